// Stand-in for the DateChooser library's selection behaviour.
package datechooser.model.multiple;

public enum MultyModelBehavior {
    SELECT_SINGLE
}
