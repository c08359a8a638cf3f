/*
 * The two kinds of combo selection; ComboModifierItem requires one of them.
 */
package app.combo3;

public enum ComboItemType {

    SIZE,
    MODIFIER
}
