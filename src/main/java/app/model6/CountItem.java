/*
 * Immutable item that pairs a label with a count and carries selected and enabled flags. The
 * constructor takes the label before the count, and every value is fixed there and read back
 * through getters.
 */
package app.model6;

public class CountItem extends BaseItem {
    private int count;
    private String label;
    private boolean selected;

    public CountItem(String label, int count, boolean selected, boolean enabled) {
        this.label = label;
        this.count = count;
        this.selected = selected;
        this.enabled = enabled;
    }

    public int getCount() {
        return this.count;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean isSelected() {
        return this.selected;
    }

}
