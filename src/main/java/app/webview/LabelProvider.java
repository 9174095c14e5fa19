/*
 * Supplies a prompt's title, subtitle and message, plus its positive and negative labels.
 */
package app.webview;

public interface LabelProvider {

    String getTitle();

    String getSubtitle();

    String getMessage();

    String getPositiveLabel();

    String getNegativeLabel();
}
