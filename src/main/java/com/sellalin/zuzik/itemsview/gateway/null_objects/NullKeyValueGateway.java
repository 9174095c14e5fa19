/*
 * A null object for KeyValueGateway: one raw-typed instance serves every K and V. execute returns
 * an Observable that completes at once without emitting a result. In GatewaysQueueExecutor that
 * completion still runs the next-item callback.
 */
package com.sellalin.zuzik.itemsview.gateway.null_objects;

import com.sellalin.zuzik.itemsview.gateway.GatewayResult;
import com.sellalin.zuzik.itemsview.gateway.KeyValueGateway;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class NullKeyValueGateway<K, V> implements KeyValueGateway<K, V> {

    private static final NullKeyValueGateway INSTANCE = new NullKeyValueGateway();

    public static <K, V> NullKeyValueGateway<K, V> getInstance() {
        return INSTANCE;
    }

    private NullKeyValueGateway() {
    }

    @Override
    public Observable<GatewayResult<K, V>> execute() {
        return Observable.create(new ObservableOnSubscribe<GatewayResult<K, V>>() {
            @Override
            public void subscribe(ObservableEmitter<GatewayResult<K, V>> e) throws Exception {
                // Completion is skipped if the subscriber has already disposed.
                if (!e.isDisposed()) {
                    e.onComplete();
                }
            }
        });
    }
}
