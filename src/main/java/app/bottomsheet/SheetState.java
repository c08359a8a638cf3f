/*
 * Positions a bottom sheet can be in, including mid-drag.
 */
package app.bottomsheet;

public enum SheetState {
    EXPANDED,
    COLLAPSED,
    ANCHORED,
    HIDDEN,
    DRAGGING
}
