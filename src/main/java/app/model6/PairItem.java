/*
 * Item with a title and a subtitle, plus selected and enabled flags, set once in the constructor
 * and read through getters. It has the same fields as LabelItem but is a separate subclass of
 * BaseItem.
 */
package app.model6;

public class PairItem extends BaseItem {
    private String elementTitle;
    private String secondaryText;
    private boolean selected;

    public PairItem(String title, String secondaryText, boolean selected, boolean enabled) {
        this.elementTitle = title;
        this.secondaryText = secondaryText;
        this.selected = selected;
        this.enabled = enabled;
    }

    public String getSubtitle() {
        return this.secondaryText;
    }

    public String getTitle() {
        return this.elementTitle;
    }

    public boolean isSelected() {
        return this.selected;
    }

}
