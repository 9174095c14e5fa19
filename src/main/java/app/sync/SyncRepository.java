package app.sync;

import java.util.List;

import app.cache6.CachingLoader;

/**
 * Loads the first items of a source folder, limited to the item types set with setItems.
 */
public interface SyncRepository extends CachingLoader {
    void setItems(List items);
}
