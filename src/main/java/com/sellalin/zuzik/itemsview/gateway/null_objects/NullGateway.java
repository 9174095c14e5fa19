/*
 * One shared instance serves every element type because execute emits no items that could have the
 * wrong type; subscribers see only completion.
 */
package com.sellalin.zuzik.itemsview.gateway.null_objects;

import com.sellalin.zuzik.itemsview.gateway.Gateway;

import io.reactivex.Observable;

/**
 * Gateway that completes without emitting anything.
 */
public class NullGateway<T> implements Gateway<T> {

    private static final NullGateway INSTANCE = new NullGateway();

    public static <T> NullGateway<T> getInstance() {
        return INSTANCE;
    }

    private NullGateway() {
    }

    @Override
    public Observable<T> execute() {
        return Observable.empty();
    }
}
