// Stand-in for the DateChooser library's list of calendar appearances; the stand-in combo draws none.
package datechooser.view.appearance;

public class AppearancesList {

    public AppearancesList(String nome, ViewAppearance[] aparencias) {
    }

}
