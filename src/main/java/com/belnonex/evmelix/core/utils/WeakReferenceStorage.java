package com.belnonex.evmelix.core.utils;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.HashMap;

public abstract class WeakReferenceStorage<K, V> {
    /**
     * Static, so all subclasses share one map; keys are paired with the subclass, so equal keys
     * from different subclasses stay apart. Entries are never removed.
     */
    private static final HashMap<Object, WeakReference<Object>> objectsHash = new HashMap<>();

    @SuppressWarnings("unchecked")
    public V get(K key) {

        Object mapKey = new AbstractMap.SimpleImmutableEntry<>(getClass(), key);
        if (objectsHash.containsKey(mapKey)) {
            WeakReference< V > objectWeakReference = (WeakReference<V>) objectsHash.get(mapKey);
            V value = objectWeakReference.get();
            // The value has been collected, so it is created again for the same key.
            if (value == null) {
                value = createValueForKey(key);
                objectsHash.put(mapKey, new WeakReference<>(value));
                // A local strong reference keeps the new value alive until it is returned.
                return value;
            }
            return value;
        }

        V value = createValueForKey(key);
        objectsHash.put(mapKey, new WeakReference<>(value));
        return value;
    }

    protected abstract V createValueForKey(K key);
}
