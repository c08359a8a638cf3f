/*
 * Immutable record of one combo selection: its kind, the chosen item, and the component's position
 * and name. Equality, hashing and the text form all cover every one of the four fields.
 */
package app.combo3;

import app.format.ObjectPrinter;

import java.io.Serializable;

import util.Checks;

public final class ComboModifierItem {


    public final ComboItemType modifierType;


    public final Object selectedItem;

    public final int componentPosition;

    public final String componentName;

    /**
     * Only modifierType is checked for null. selectedItem must be Serializable when passed in but
     * is stored as a plain Object.
     */
    public ComboModifierItem(ComboItemType modifierType, Serializable selectedItem, int componentPosition, String componentName) {
        Checks.checkNotNullParameter(modifierType, "modifierType");

        this.modifierType = modifierType;
        this.selectedItem = selectedItem;
        this.componentPosition = componentPosition;
        this.componentName = componentName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof ComboModifierItem)) {
                return false;
            }
            ComboModifierItem item = (ComboModifierItem) other;
            // Fields are checked in order: kind by reference, then selectedItem, then position,
            // then name. The first mismatch returns false.
            return modifierType == item.modifierType ? (Checks.areEqual(selectedItem, item.selectedItem) ? (componentPosition != item.componentPosition ? false : Checks.areEqual(componentName, item.componentName)) : false) : false;

        }
    }

    public int hashCode() {
        // The hash folds in the four fields in the same order equals compares them, so items that
        // are equal hash alike.
        int n = modifierType.hashCode();
        // A null selectedItem or componentName hashes as 0, since equals accepts null for
        // both.
        n = (n * 31 + (selectedItem == null ? 0 : selectedItem.hashCode())) * 31;
        return ObjectPrinter.combine(componentPosition, n, 31) + (componentName == null ? 0 : componentName.hashCode());

    }

    public String toString() {
        // The text uses the label ComboModifierItems, which differs from the class name.
        return "ComboModifierItems(modifierType=" + modifierType + ", selectedItem=" + selectedItem + ", componentPosition=" + componentPosition + ", componentName=" + componentName + ")";

    }
}
