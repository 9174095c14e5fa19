/*
 * Item with a title and a subtitle, plus selected and enabled flags, all fixed at construction.
 * getTitle returns the primary text and getSubtitle the secondary text, exactly as passed in, with
 * no null checks.
 */
package app.model6;

public class LabelItem extends BaseItem {
    private String primaryText;
    private String secondaryText;
    private boolean selected;

    public LabelItem(String primaryText, String secondaryText, boolean isSelected, boolean isEnabled) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.selected = isSelected;
        this.enabled = isEnabled;
    }

    public String getSubtitle() {
        return this.secondaryText;
    }

    public String getTitle() {
        return this.primaryText;
    }

    public boolean isSelected() {
        return this.selected;
    }

}
