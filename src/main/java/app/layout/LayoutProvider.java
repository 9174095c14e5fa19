package app.layout;

import app.layout2.ViewMode;

import java.util.function.Supplier;

/**
 * Tells how a file list is laid out now (a list or a grid), read afresh at each get, so a thumbnail
 * made later takes the size of the layout shown then.
 */
public interface LayoutProvider {
    Supplier<ViewMode> getLayoutMode();
}
