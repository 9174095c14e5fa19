/*
 * A callback that receives one GatewayResult pairing a key with its value.
 */
package com.sellalin.zuzik.itemsview.gateway;

public interface GatewayResultListener<K, V> {
    void onResult(GatewayResult<K, V> gatewayResult);
}
