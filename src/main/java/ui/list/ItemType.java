/*
 * Distinguishes section rows from regular item rows in a list.
 */
package ui.list;

public enum ItemType {
    SECTION,
    ITEM
}
