/*
 * Caches thumbnail portions per auto-upload source folder in memory, through
 * RamCachedPortionProvider, and adds a file count. The constructor gives the same desired file
 * types to the thumbnail provider and to the counter, so both filter by one MIME set.
 * countSupportedFiles runs the counter to its last value and stores a copy of a response carrying
 * that count under the same key. getAllProviders exposes the counter and the thumbnail provider to
 * the base class.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider;

import com.belnonex.evmelix.cache.CachedKey;
import com.belnonex.evmelix.cache.DataProvider;
import com.belnonex.evmelix.cache.RamCachedPortionProvider;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.ThumbnailProviderRespond;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter.SimpleCounter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter.StorageThumbnailCounter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_provider.StorageThumbnailProvider;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class CachedFolderThumbnailsProvider
    extends RamCachedPortionProvider<AutoUploadSourceFolder, ThumbnailProviderRespond> {
    /**
     * Names the injected Integer that the constructor passes to the base class as itemsQuantity.
     */
    public static final String AUTO_UPLOAD_CACHE_QUALIFIER = "AUTO_UPLOAD_CACHE_QUALIFIER";

    private final StorageThumbnailCounter storageThumbnailCounter;

    @Inject
    public CachedFolderThumbnailsProvider(
        StorageThumbnailProvider thumbnailProvider,
        StorageThumbnailCounter storageThumbnailCounter,
        List<FileThumbnail> desiredFileTypes,
        @Named(AUTO_UPLOAD_CACHE_QUALIFIER) Integer itemsQuantity) {
        super(thumbnailProvider, itemsQuantity);
        this.storageThumbnailCounter = storageThumbnailCounter;
        setConstraints(desiredFileTypes);
    }

    /**
     * Casts the base class's asyncDataProvider to StorageThumbnailProvider to push the constraints
     * into it.
     */
    private void setConstraints(List<FileThumbnail> desiredFileTypes) {
        ((StorageThumbnailProvider) asyncDataProvider).setConstraints(desiredFileTypes);
        storageThumbnailCounter.setConstraints(desiredFileTypes);
    }

    public Single<Integer> countSupportedFiles(
        CachedKey<AutoUploadSourceFolder> key,
        ThumbnailProviderRespond respond) {

        // lastOrError waits for the counter's final emission, and an empty stream fails with
        // NoSuchElementException. On an error the stack trace is printed, nothing is stored, and
        // the error still reaches the subscriber, because doOnEvent only observes it. On success,
        // for example with a count of 42, the same loaded data is stored with SimpleCounter(42),
        // whose finished flag stays false.
        return storageThumbnailCounter
            .getDataForKey(key.getDataKey())
            .lastOrError()
            .doOnEvent((count, throwable) -> {
                if (throwable != null) {
                    throwable.printStackTrace();
                } else {
                    ThumbnailProviderRespond countedRespond = new ThumbnailProviderRespond(
                        respond.getLoadedData(),
                        new SimpleCounter(count));
                    tryPersist(key, countedRespond);
                }
            });
    }

    @Override
    protected List<DataProvider<AutoUploadSourceFolder, ?>> getAllProviders() {
        // Lists the counter first, then the thumbnail provider.
        return Arrays.asList(storageThumbnailCounter, asyncDataProvider);
    }
}
