/*
 * Item carrying a single text string; its enabled flag is never set and stays false.
 */
package app.model6;

public class TextItem extends BaseItem {
    private String text;

    public TextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

}
