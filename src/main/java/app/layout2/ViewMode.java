package app.layout2;

/**
 * The view mode: either a list or a grid.
 */
public enum ViewMode {
    /**
     * A list or grid mode is the value listeners receive.
     */
    LIST,
    GRID
}
