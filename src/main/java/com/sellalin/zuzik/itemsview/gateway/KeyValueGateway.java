/*
 * Fetches the value for one key and emits it as a GatewayResult paired with that key.
 */
package com.sellalin.zuzik.itemsview.gateway;

import io.reactivex.Observable;

public interface KeyValueGateway<K, V> {
    Observable<GatewayResult<K, V>> execute();
}
