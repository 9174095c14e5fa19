/*
 * Single-method contract for anything that can supply display text on demand.
 */
package app.text2;

public interface Text {
    String getText();
}
