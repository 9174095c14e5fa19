/*
 * Returns a fixed String unchanged, with no Context or resource lookup.
 */
package app.text2;

public class PlainText implements Text {
    private final String text;

    public PlainText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
