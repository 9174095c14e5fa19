/*
 * Ignores any real source and emits, for whatever item it holds, a bitmap decoded from the
 * platform's delete icon one second after subscription.
 */
package com.belnonex.evmelix.entity_view.external_resource_gateway;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sellalin.zuzik.itemsview.gateway.GatewayResult;
import com.sellalin.zuzik.itemsview.gateway.KeyValueGateway;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

class StubThumbnailGateway<K> implements KeyValueGateway<K, Bitmap> {

    final private Context context;
    final private K item;

    public StubThumbnailGateway(Context context, K item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public Observable<GatewayResult<K, Bitmap>> execute() {
        // fromCallable defers decoding until subscription, and delay(1, SECONDS) then moves the
        // emission onto RxJava's computation scheduler one second later.
        return Observable.fromCallable(() -> new GatewayResult<>(item, getBitmap()))
                .delay(1, TimeUnit.SECONDS);
    }

    private Bitmap getBitmap() {
        return  BitmapFactory.decodeResource(context.getResources(), android.R.drawable.ic_delete);
    }
}
