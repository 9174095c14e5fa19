/*
 * Runs cacheManager.deleteTempFile for a path off the caller's thread and never reports the
 * outcome to the caller.
 */
package com.belnonex.evmelix.manager.temp_directory_cleaner;

import com.belnonex.evmelix.core.manager.interfaces.CacheManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class TempDirectoryCleanerImpl implements TempDirectoryCleaner {

    private final CacheManager cacheManager;

    public TempDirectoryCleanerImpl(
            CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public void clean(String tempFilePath) {
        // The delete runs on the io scheduler and clean returns at once. onErrorComplete swallows
        // any exception. The bare subscribe keeps no Disposable, so the delete can't be cancelled.
        Completable.fromAction(() -> cacheManager.deleteTempFile(tempFilePath))
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
