/*
 * Builds the gateway that loads the value for a given key.
 */
package com.sellalin.zuzik.itemsview.gateway;

public interface KeyValueGatewayFactory<K, V> {
    KeyValueGateway<K, V> create(K key);
}
