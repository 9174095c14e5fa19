/*
 * Refreshes the local cache of a remote directory tree. It removes the cached tree under a root,
 * then fetches that directory from the server and walks down through each subdirectory, inserting
 * every fetched directory into the cache. Every step blocks the calling thread.
 */
package com.belnonex.evmelix.loading.camera_upload.preparator;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.utils.RxUtil;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RemoteFileStructure {

    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;

    @Inject
    RemoteFileStructure(ICachedRemoteFileMgr cachedRemoteFileMgr,
                        @Default ApiClientWrapper apiClientWrapper,
                        PidRepository pidRepository) {
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
    }

    /**
     * Waits for the delete to finish before fetching, so the drop cannot remove entries inserted
     * by this pass.
     */
    public final void recursiveCacheDirectory(String rootDir) {
        // drop tree cache
        RxUtil.blockingGet(cachedRemoteFileMgr.delete(rootDir));
        cacheDirectory(rootDir);
    }

    private void cacheDirectory(String path) {
        // The light gateway request runs on the io scheduler while this thread waits for its
        // result.
        RemoteFileInfo dir = RxUtil.blockingGet(new GetDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository)
                .createLightGateway(path).execute()
                .map(DomainGatewayResult::getResult)
                .subscribeOn(Schedulers.io()));

        // A null result skips this directory and its whole subtree.
        if (dir != null) {
            // The directory is inserted before its children are visited, so the walk is
            // depth-first with each parent cached before its descendants.
            RxUtil.blockingGet(cachedRemoteFileMgr.buildMissingTreeAndInsertDirSingle(dir));
            for (FileInfo subDir : dir.getChilds()) {
                if (subDir.isDirectory()) {
                    cacheDirectory(subDir.getPath());
                }
            }
        }
    }
}
