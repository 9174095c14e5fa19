/*
 * Map that keeps at most maxSize entries, dropping the least recently accessed one whenever an
 * insertion pushes the size past the limit.
 */
package util.lrucache;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public LruMap(int maxSize) {
        // True selects access order, so each get or put moves its entry to the end and the eldest
        // entry is the least recently used.
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Checked after each insertion; with maxSize 2, adding a third entry removes the eldest,
        // leaving 2.
        return size() > maxSize;
    }
}
