/*
 * A null object for GatewayFactory: one shared, raw-typed instance serves every T. Both create
 * methods return NullGateway.getInstance(), whatever offset or length is given.
 */
package com.sellalin.zuzik.itemsview.gateway.null_objects;

import com.sellalin.zuzik.itemsview.gateway.Gateway;
import com.sellalin.zuzik.itemsview.gateway.GatewayFactory;

public class NullGatewayFactory <T> implements GatewayFactory<T> {

    private static final NullGatewayFactory INSTANCE = new NullGatewayFactory();

    public static <T> NullGatewayFactory<T> getInstance() {
        return INSTANCE;
    }

    private NullGatewayFactory() {
    }

    @Override
    public Gateway<T> create() {
        return NullGateway.getInstance();
    }

    @Override
    public Gateway<T> create(int offset, int length) {
        return NullGateway.getInstance();
    }
}
