package display;

import app.layout2.ViewMode;
import app.sort.SortType;

/**
 * How a file list is shown: its sort type and its view mode. Immutable; the with* methods return
 * a changed copy.
 */
public final class DisplayParams {
    private final SortType sortType;
    private final ViewMode viewMode;

    public DisplayParams(SortType sortType, ViewMode viewMode) {
        this.sortType = sortType;
        this.viewMode = viewMode;
    }

    public SortType getSortType() {
        return sortType;
    }

    public ViewMode getViewMode() {
        return viewMode;
    }

    public DisplayParams withSortType(SortType sortType) {
        return new DisplayParams(sortType, viewMode);
    }

    public DisplayParams withViewMode(ViewMode viewMode) {
        return new DisplayParams(sortType, viewMode);
    }
}
