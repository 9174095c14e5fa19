/*
 * Keeps the current synced items together with a set of their titles, and setItems replaces both
 * sets in one step.
 */
package app.sync6;

import app.media3.MediaInfoSource;
import app.resultcache.ResultCache;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SyncedItems extends ResultCache {
    private final Set items = new HashSet();

    private final Set ids = new HashSet();

    public Set getItems() {
        return this.items;
    }

    public Set getIds() {
        return this.ids;
    }

    /**
     * Both sets are rebuilt while holding the lock on items; list elements must be
     * MediaInfoSource, and items that share a title leave one entry in ids.
     */
    public void setItems(List list) {
        synchronized (this.items) {
            this.items.clear();
            this.items.addAll(list);
            this.ids.clear();
            for (MediaInfoSource mediaInfoSource : (List<MediaInfoSource>) list) {
                this.ids.add(mediaInfoSource.getTitle());
            }
        }
    }
}
