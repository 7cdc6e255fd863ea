// Stand-in for the DateChooser library's calendar appearance.
package datechooser.view.appearance;

public class ViewAppearance {
}
