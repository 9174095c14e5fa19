/*
 * Uploads a file under a temporary name and renames it to the real name only after the upload
 * finishes. The parent job uploads the file as name.tmp with a no-op listener, and the constructor
 * then installs SafeUploadListener. On success, that listener renames the temp file with overwrite
 * and reports success and completion to the caller's listener on the main thread. It then patches
 * size and modification time into the cached entry on the io scheduler. Failures and cancellation
 * go straight to the caller's listener.
 */
package com.belnonex.evmelix.background.jobs;

import android.content.Context;
import android.net.Uri;

import com.belnonex.evmelix.api.bll.OnExist;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedRenameGatewayFactory;
import com.belnonex.evmelix.api.bll.pause_uploading.PausingUploaderType;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.bll.EntityProviderFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.background.jobs.interfaces.NullUploadJobListener;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.exception.UploadCanceledException;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.Cast;
import com.belnonex.evmelix.utils.FileInfoUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SafeUploadJob extends UploadJob {
    private static final String TMP_FILE_EXTENSION = ".tmp";
    /**
     * Shared by all instances, and used only to read the display name for a Uri.
     */
    private static final EntityProviderFactory entityProviderFactory = new EntityProviderFactory();

    private final UploadJobListener uploadJobListener;
    private final String originalFileName;
    private final String fullRemoteTmpFilePath;
    private final String fullRemoteOriginalFilePath;

    public SafeUploadJob(Context context,
                         String remoteDir,
                         Optional<FileInfo> fileHierarchy,
                         Uri uri,
                         UploadJobListener jobListener,
                         ApiClientWrapper apiClientWrapper,
                         EncryptedRenameGatewayFactory renameGatewayFactory,
                         ICachedRemoteFileMgr cachedRemoteFileMgr,
                         Logger logger) {
        // The parent is built with the temp name and NullUploadJobListener, and the real listener
        // is set further down.
        super(context, uri.getPath(), remoteDir, fileHierarchy, getTmpRemoteFileName(context, uri), uri,
                NullUploadJobListener.INSTANCE, apiClientWrapper);

        originalFileName = getOriginalFileName(context, uri);

        // Both paths join remoteDir and a name with a slash, so /docs with photo.jpg gives
        // /docs/photo.jpg and /docs/photo.jpg.tmp.
        fullRemoteOriginalFilePath = getFullRemoteOriginalFilePath(context, remoteDir, uri);
        fullRemoteTmpFilePath = getFullRemoteTmpFilePath(context, remoteDir, uri);

        this.uploadJobListener = new SafeUploadListener(getOriginalFileName(context, uri),
                jobListener, apiClientWrapper, renameGatewayFactory, cachedRemoteFileMgr, logger);
        // Replaces the no-op listener passed to super, so upload events reach SafeUploadListener
        // from this point on.
        setUploadListener(uploadJobListener);
    }

    @Override
    protected PausingUploaderType getPausingUploaderType() {
        // Returns OVERWRITE, the same policy that the rename on success applies to an existing
        // target.
        return PausingUploaderType.OVERWRITE;
    }

    @Override
    public String getFileName() {
        // Reports the original name, not the .tmp name the parent uploads under.
        return originalFileName;
    }

    @Override
    public boolean isAssociatedWith(FileInfo fileInfo) {
        // A remote entry matches by its decoded full path against either the final path or the
        // temp path, which ties the job to both the in-flight file and the renamed one.
        String decodedFileNamePath = FileInfoUtils.getFullPathWithDecodedFileName(fileInfo);

        return decodedFileNamePath.equals(fullRemoteOriginalFilePath) || decodedFileNamePath.equals(fullRemoteTmpFilePath);
    }

    @Override
    protected void cancelLoading() {
        // After the parent stops the upload, the caller's listener is notified through
        // SafeUploadListener with an UploadCanceledException.
        super.cancelLoading();
        uploadJobListener.onUploadFileFail(new UploadCanceledException());
    }

    @Override
    protected boolean isEqual(Object o) {
        // Equality uses only the final remote path, so two uploads to the same target compare
        // equal even when they come from different Uris.
        return o instanceof SafeUploadJob
                && ((SafeUploadJob) o).fullRemoteOriginalFilePath.equals(fullRemoteOriginalFilePath);
    }

    private String getFullRemoteTmpFilePath(Context context, String remoteDir, Uri uri) {
        return remoteDir + "/" + getTmpRemoteFileName(context, uri);
    }

    private String getFullRemoteOriginalFilePath(Context context, String remoteDir, Uri uri) {
        return remoteDir + "/" + getOriginalFileName(context, uri);
    }

    private static String getTmpRemoteFileName(Context context, Uri uri) {
        // Appends the extension: "photo.jpg" becomes "photo.jpg.tmp".
        return getOriginalFileName(context, uri) + TMP_FILE_EXTENSION;
    }

    private static String getOriginalFileName(Context context, Uri uri) {
        return entityProviderFactory.create(context, uri).getName();
    }

    private static class SafeUploadListener implements UploadJobListener {
        private final String originalFileName;
        private final UploadJobListener delegatedUploadListener;
        private final ApiClientWrapper apiClientWrapper;
        private final EncryptedRenameGatewayFactory renameGatewayFactory;
        private final ICachedRemoteFileMgr cachedRemoteFileMgr;
        private final Logger logger;

        SafeUploadListener(String originalFileName,
                           UploadJobListener delegatedUploadListener,
                           ApiClientWrapper apiClientWrapper,
                           EncryptedRenameGatewayFactory renameGatewayFactory,
                           ICachedRemoteFileMgr cachedRemoteFileMgr,
                           Logger logger) {
            this.originalFileName = originalFileName;
            this.delegatedUploadListener = delegatedUploadListener;
            this.apiClientWrapper = apiClientWrapper;
            this.renameGatewayFactory = renameGatewayFactory;
            this.cachedRemoteFileMgr = cachedRemoteFileMgr;
            this.logger = logger;
        }

        @Override
        public void onUploadFileFail(Throwable t) {
            delegatedUploadListener.onUploadFileFail(t);
        }

        @Override
        public void onUploadFileSuccess(String path, RemoteFileInfo remoteFileInfo) {
            // Renames the uploaded temp entry to the original name with OVERWRITE. castOrDefault
            // is given the upload's own info as its default in case the rename result is not a
            // RemoteFileInfo.
            renameTargetFile(remoteFileInfo.getPath(), originalFileName)
                    .map(result -> Cast.castOrDefault(result.getResult(), RemoteFileInfo.class, remoteFileInfo))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            finallyUploadedFileInfo -> {
                                // Success and then completion are reported on the main thread, and
                                // only after the rename succeeds; a rename error goes to
                                // onUploadFileFail instead.
                                delegatedUploadListener.onUploadFileSuccess(path, finallyUploadedFileInfo);
                                delegatedUploadListener.onUploadComplete();
                                // The cache update runs last on its own io subscription, so its
                                // outcome does not change what the caller was told.
                                updateFileInfoInCacheToPreventDataInconsistency(finallyUploadedFileInfo);
                            },
                            e -> delegatedUploadListener.onUploadFileFail(e));
        }

        @Override
        public void onUploadComplete() {
            // is called inside onUploadFileSuccess instead.
        }

        @Override
        public void onAutoUploadDeactivated() {
            delegatedUploadListener.onAutoUploadDeactivated();
        }

        private Single<DomainGatewayResult<RemoteFileInfo>> renameTargetFile(String remoteTempFilePath, String targetName) {
            // firstOrError takes the gateway's first emission. A stream that completes empty
            // becomes an error, which reaches the failure branch in onUploadFileSuccess.
            return renameGatewayFactory.create(new RemoteFileInfo(remoteTempFilePath), targetName, OnExist.OVERWRITE, apiClientWrapper).execute().firstOrError();
        }

        private void updateFileInfoInCacheToPreventDataInconsistency(RemoteFileInfo uploadedFile) {
            Single.just(uploadedFile.getPath())
                    .flatMap(path -> {
                        // This blocking read runs on the io scheduler that is set further down the
                        // chain.
                        RemoteFileInfo fileFromCache = cachedRemoteFileMgr.blockingGetFileFromCacheWithoutChildrenAndShares(path);

                        if (fileFromCache != null) {
                            // Only size and modification time are copied onto the cached entry
                            // before it is written back through buildMissingTreeAndInsertDir.
                            fileFromCache.setContentLength(uploadedFile.getContentLength());
                            fileFromCache.setLastModified(uploadedFile.getLastModified());
                            cachedRemoteFileMgr.buildMissingTreeAndInsertDir(fileFromCache);

                            return Single.just(fileFromCache);
                        } else {
                            // A missing cache entry ends in an error that is only logged.
                            return Single.error(new RuntimeException("No item in cache"));
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            fileFromCache -> { },
                            error -> logger.printStackTrace(error)
                    );
        }
    }
}
