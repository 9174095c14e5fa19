package com.sellalin.zuzik.itemsview.gateway;

/**
 * A value loaded by a gateway, paired with the key it was loaded for.
 */
public class GatewayResult<K, V> {
    private final K key;
    private final V value;

    public GatewayResult(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
