package changes;

import java.util.List;

/**
 * A screen told which of its items changed elsewhere (for example by another screen's result).
 */
public interface ItemsChangedListener {
    void onItemsChanged(List changedPaths);
}
