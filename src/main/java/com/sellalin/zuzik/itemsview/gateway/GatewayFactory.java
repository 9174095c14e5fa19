/*
 * Creates gateways, either for everything or for a window given by offset and length.
 */
package com.sellalin.zuzik.itemsview.gateway;

public interface GatewayFactory<T> {

    Gateway<T> create();

    Gateway<T> create(int offset, int length);
}
