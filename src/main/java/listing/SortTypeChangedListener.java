package listing;

import app.sort.SortType;

/**
 * Told when the user picks another sort order for a file list.
 */
public interface SortTypeChangedListener {

    void onSortTypeChanged(SortType sortType);
}
