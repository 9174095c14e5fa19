/*
 * Loads a thumbnail for one item with the supplied loader and emits it paired with that item, but
 * only while thumbnail display is enabled in settings. RemoteFileThumbnailGatewayFactory creates
 * these for FileInfo items.
 */
package com.belnonex.evmelix.entity_view.external_resource_gateway;

import android.graphics.Bitmap;

import com.sellalin.zuzik.itemsview.gateway.GatewayResult;
import com.sellalin.zuzik.itemsview.gateway.KeyValueGateway;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailsLoader;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ThumbnailGateway<Item> implements KeyValueGateway<Item, Bitmap> {

    final private PreferenceSettingsManager preferenceSettingsManager;
    final private Item item;
    protected ThumbnailsLoader<Item> thumbnailLoader;

    public ThumbnailGateway(Item item, PreferenceSettingsManager preferenceSettingsManager, ThumbnailsLoader<Item> thumbnailLoader){
        this.item = item;
        this.preferenceSettingsManager = preferenceSettingsManager;
        this.thumbnailLoader = thumbnailLoader;
    }

    @Override
    public Observable<GatewayResult<Item, Bitmap>> execute() {
        // When thumbnails are disabled, the returned observable completes at once with no value,
        // so callers must treat "no emission" as a normal outcome.
        if (!preferenceSettingsManager.showThumbnails()) {
            return Observable.empty();
        }

        // The load runs on the IO scheduler so it stays off the main thread, and observeOn returns
        // the pairing to the main thread for UI consumers.
        return thumbnailLoader.load(item)
                .map(bitmap -> new GatewayResult<>(item, bitmap))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
