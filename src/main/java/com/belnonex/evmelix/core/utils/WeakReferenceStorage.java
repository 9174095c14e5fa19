package com.belnonex.evmelix.core.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class WeakReferenceStorage<K, V> {
    /**
     * Static, so all subclasses share one map, and equal keys from different subclasses overwrite
     * each other. Entries are never removed.
     */
    private static final HashMap<Object, WeakReference<Object>> objectsHash = new HashMap<>();

    @SuppressWarnings("unchecked")
    public V get(K key) {

        if (objectsHash.containsKey(key)) {
            WeakReference< V > objectWeakReference = (WeakReference<V>) objectsHash.get(key);
            // The value has been collected, so it is created again for the same key.
            if (objectWeakReference.get() == null) {
                objectsHash.put(key, new WeakReference<>(createValueForKey(key)));
                // Reading through a new weak reference can return null if collection runs first; a
                // local strong reference would prevent that.
                return (V)objectsHash.get(key).get();
            }
            return (V) objectWeakReference.get();
        }

        objectsHash.put(key, new WeakReference<>(createValueForKey(key)));
        return (V)objectsHash.get(key).get();
    }

    protected abstract V createValueForKey(K key);
}
