package defaults;

import changes.ItemsChangedListener;

import java.util.List;

/**
 * Stands in for a screen that does not follow item changes.
 */
public class NoOpItemsChangedListener implements ItemsChangedListener {
    @Override
    public void onItemsChanged(List changedPaths) {
    }
}
