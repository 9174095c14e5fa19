/*
 * A null object for KeyValueGatewayFactory and the default in GatewaysQueueExecutor. Its single
 * shared instance ignores the key and always returns the shared NullKeyValueGateway, which
 * completes without a value.
 */
package com.sellalin.zuzik.itemsview.gateway.null_objects;

import com.sellalin.zuzik.itemsview.gateway.KeyValueGateway;
import com.sellalin.zuzik.itemsview.gateway.KeyValueGatewayFactory;

public class NullKeyValueGatewayFactory<K, V> implements KeyValueGatewayFactory<K, V> {

    private static final NullKeyValueGatewayFactory INSTANCE = new NullKeyValueGatewayFactory();

    private NullKeyValueGatewayFactory() {
    }

    public static <K, V> NullKeyValueGatewayFactory<K, V> getInstance() {
        return INSTANCE;
    }

    @Override
    public KeyValueGateway<K, V> create(K key) {
        return NullKeyValueGateway.getInstance();
    }
}
