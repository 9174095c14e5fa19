/*
 * Bounded registry of Cancellable entries keyed by each ValueSupplier's value. replace cancels any
 * entry already under that key and stores a fresh one from the subclass's newEntry, and clear
 * cancels and drops every entry. When the map grows past getMaxSize, the least recently used entry
 * is cancelled. All access locks on the map itself.
 */
package app.resultcache;

import java.util.Map;

import app.cache.Cache;
import app.cache6.ValueSupplier;
import util.lrucache.LruMap;

public abstract class ResultCache implements Cache {

    /**
     * getMaxSize is called during field initialization, before a subclass constructor runs, so an
     * override must not rely on subclass fields.
     */
    private final Map<Object, Cancellable> entries = new EvictingMap(getMaxSize());

    @Override
    public void clear() {
        synchronized (entries) {
            for (Cancellable c : entries.values()) {
                if (c != null) {
                    c.setCancelled(true);
                }
            }
            entries.clear();
        }
    }

    public Cancellable replace(ValueSupplier key) {
        synchronized (entries) {
            Cancellable current = getEntry(key);
            if (current != null) {
                current.setCancelled(true);
            }
            Cancellable result = newEntry();
            entries.put(key.getValue(), result);
            return result;
        }
    }

    protected abstract Cancellable newEntry();

    protected Cancellable getEntry(ValueSupplier key) {
        synchronized (entries) {
            return entries.get(key.getValue());
        }
    }

    protected int getMaxSize() {
        return 50;
    }

    private class EvictingMap extends LruMap<Object, Cancellable> {

        public EvictingMap(int maxSize) {
            super(maxSize);
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<Object, Cancellable> eldest) {
            boolean result = super.removeEldestEntry(eldest);
            if (result) {
                eldest.getValue().setCancelled(true);
            }
            return result;
        }
    }
}
