/*
 * Reports whether a target path already names an existing remote item. It first asks the cache
 * manager whether the parent directory lists a child with the same file name. Only if that answer
 * is false, or the check fails, does it ask whether the full path itself is cached.
 */
package com.belnonex.evmelix.bll.override_file_predicate;

import com.belnonex.evmelix.core.interfaces.predicate.RxPredicate;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.FileUtils;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Provider;

public class RemoteFileOverridePredicate implements RxPredicate<String> {

    private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

    @Inject
    public RemoteFileOverridePredicate(Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
        this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    }

    @Override
    public Single<Boolean> satisfied(String targetPath) {
        String parentDirPath = FileUtils.getParentDirPath(targetPath);
        String fileName = FileUtils.extractFileName(targetPath);
        // A failed directory check counts as false. filter drops a false answer so switchIfEmpty
        // falls back, and first(false) yields false if the cache lookup emits nothing.
        return getCachedRemoteFileMgr().dirContainsChildWithName(parentDirPath, fileName)
                                       .onErrorReturn(e -> false)
                                       .filter(Boolean::booleanValue)
                                       .switchIfEmpty(getCachedRemoteFileMgr().isItemInCache(targetPath).first(false));
    }

    /**
     * Reads the provider again on each call. satisfied calls this twice while it assembles the
     * chain, because the fallback lookup is built as an argument.
     */
    private ICachedRemoteFileMgr getCachedRemoteFileMgr() {
        return cachedRemoteFileMgrProvider.get();
    }
}
