/*
 * View contract to show a placeholder or set a visibility value for it.
 */
package app.image.views;

public interface PlaceholderView {
    void showPlaceholder();

    void setPlaceholderVisibility(int visibility);
}
