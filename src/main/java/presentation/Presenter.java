package presentation;

import sort.SortListener;

/**
 * A dialog presenter that can be shown and tells its listeners about the choice made.
 */
public interface Presenter {
    void show();

    void addListener(SortListener sortListener);
}
