// Stand-in for the DateChooser library's style of the week days' names.
package datechooser.view;

public enum WeekDaysStyle {
    NORMAL
}
