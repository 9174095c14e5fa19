/*
 * Loads the thumbnail of the file behind a share link and emits it paired with the link entity,
 * not the file. Results stay keyed by ShareLinkEntity even though the loader itself works on
 * FileInfo.
 */
package com.belnonex.evmelix.entity_view.external_resource_gateway;

import android.graphics.Bitmap;

import com.sellalin.zuzik.itemsview.gateway.GatewayResult;
import com.sellalin.zuzik.itemsview.gateway.KeyValueGateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailsLoader;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ShareLinkEntityThumbnailGateway implements  KeyValueGateway<ShareLinkEntity, Bitmap>{

    private final PreferenceSettingsManager preferenceSettingsManager;
    final private ShareLinkEntity item;
    protected ThumbnailsLoader<FileInfo> thumbnailLoader;

    public ShareLinkEntityThumbnailGateway(ShareLinkEntity item, PreferenceSettingsManager preferenceSettingsManager, ThumbnailsLoader<FileInfo> thumbnailLoader){
        this.item = item;
        this.preferenceSettingsManager = preferenceSettingsManager;
        this.thumbnailLoader = thumbnailLoader;
    }

    @Override
    public Observable<GatewayResult<ShareLinkEntity, Bitmap>> execute() {
        // With thumbnails turned off in settings, subscribers get only completion and the loader
        // is never asked for anything.
        if (!preferenceSettingsManager.showThumbnails()) {
            return Observable.empty();
        }

        // Loading is subscribed on the IO scheduler, and the result is delivered on the Android
        // main thread, where views can be updated.
        return thumbnailLoader.load(item.getFile())
                .map(bitmap -> new GatewayResult<>(item, bitmap))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
