package com.belnonex.evmelix.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map in insertion order that holds at most maxElements entries; putting one more drops the
 * eldest.
 */
public class LimitedLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxElements;

    public LimitedLinkedHashMap(int maxElements) {
        this.maxElements = maxElements;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxElements;
    }
}
