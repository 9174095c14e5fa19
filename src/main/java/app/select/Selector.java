/*
 * Tests whether one SearchContentEvent counts as selected.
 */
package app.select;

public interface Selector {
    boolean isSelected(SearchContentEvent searchContentEvent);
}
