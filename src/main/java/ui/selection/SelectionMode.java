/*
 * Two selection modes, Single and Multiple, with no fields or behaviour.
 */
package ui.selection;

public enum SelectionMode {
    Single,
    Multiple
}
