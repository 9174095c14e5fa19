/*
 * Deletes share links for files, first through a gateway and then locally. Each file's link comes
 * from the links manager. A directory goes through the share gateway and a plain file through the
 * share-link gateway, with the request run on an io thread and its outcome handled on the main
 * thread. After the gateway returns a result, the link is deleted through the manager and dropped
 * from the FileInfo before the listener hears success. A list shares one counting listener, which
 * the Completable form wraps.
 */
package com.belnonex.evmelix.bll.sharelink;

import com.belnonex.evmelix.api.bll.share.delete.DeleteShareGateway;
import com.belnonex.evmelix.api.bll.sharelink.delete.DeleteShareLinkGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.utils.kotlin.extension.RxExtensionsKt;
import com.belnonex.evmelix.repository.ShareLinkEntityRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShareLinkDeleter {

    private final ApiClientWrapper apiClientWrapper;
    private final ShareLinkEntityRepository shareLinkEntityRepository;
    private final IShareLinksManager shareLinksManager;

    public ShareLinkDeleter(ApiClientWrapper apiClientWrapper, ShareLinkEntityRepository shareLinkEntityRepository,
                            IShareLinksManager shareLinksManager) {
        this.apiClientWrapper = apiClientWrapper;
        this.shareLinkEntityRepository = shareLinkEntityRepository;
        this.shareLinksManager = shareLinksManager;
    }

    /**
     * With no link for the file, a listener that is present hears an error at once and no request
     * is made. A null listener makes the call fire-and-forget.
     */
    public void delete(FileInfo fileInfo, ShareLinkDeleteListener deleteListener) {
        ShareLinkEntity shareLink = shareLinksManager.getShareLink(fileInfo);
        if (shareLink != null) {
            delete(fileInfo, shareLink, deleteListener);
        } else if (deleteListener != null) {
            deleteListener.onDeleteError(new Exception("Share link is null"));
        }
    }

    /**
     * Every file reports exactly once to the counting listener, either right here when it has no
     * link or later from the request, so the wrapped listener hears once, after the last file.
     * With an empty list the wrapped listener hears success at once.
     */
    private void delete(List<FileInfo> fileInfos, ShareLinkDeleteListener deleteListener) {
        if (fileInfos.isEmpty()) {
            if (deleteListener != null) {
                deleteListener.onDeleteSuccessful();
            }
            return;
        }
        // All files are counted up front, so the final callback cannot fire until every file in
        // this loop has reported.
        ShareLinkDeleteListener multipleDeleteListener = new MultipleDeleteListener(deleteListener, fileInfos.size());
        for (FileInfo fileInfo : fileInfos) {
            ShareLinkEntity shareLinkEntity = shareLinksManager.getShareLink(fileInfo);
            if (shareLinkEntity != null) {
                delete(fileInfo, shareLinkEntity, multipleDeleteListener);
            } else {
                // This error reaches the counting listener synchronously on the calling thread,
                // while request outcomes arrive later on the main thread.
                multipleDeleteListener.onDeleteError(new Error("Share link is null"));
            }
        }
    }

    /**
     * The Completable finishes only after every file has reported: it errors with the first error
     * if any file failed, and completes only if every file succeeded. With an empty list it
     * completes at once.
     */
    public Completable delete(List<FileInfo> fileInfos) {
        // The work starts only on subscription, and each subscription starts a new set of delete
        // requests.
        return Completable.create(emitter -> delete(fileInfos, new ShareLinkDeleteListener() {
            @Override
            public void onDeleteSuccessful() {
                RxExtensionsKt.checkedOnComplete(emitter);
            }

            @Override
            public void onDeleteError(Throwable error) {
                RxExtensionsKt.checkedOnError(emitter, error);
            }
        }));
    }

    /**
     * Gathers every link of every given file into one array and removes them in one repository
     * call on an io thread. The method returns before the delete runs, and failures are only
     * printed. An empty list passes an empty array.
     */
    public void deleteShareLinksFromDb(List<FileInfo> fileInfosToDelete) {
        Observable.fromIterable(fileInfosToDelete)
                .map(FileInfo::getShares)
                .collectInto(new ArrayList<ShareLinkEntity>(), ArrayList::addAll)
                .map(shareLinks -> shareLinks.toArray(new ShareLinkEntity[0]))
                .flatMapCompletable(shareLinkEntityRepository::delete)
                .subscribeOn(Schedulers.io())
                .subscribe(NullAction.INSTANCE::execute, Throwable::printStackTrace);
    }

    /**
     * Both the gateway error and the callbacks from handleResult reach the listener on the main
     * thread.
     */
    private void delete(FileInfo fileInfo, ShareLinkEntity shareLink, ShareLinkDeleteListener deleteListener) {
        createGateway(fileInfo, shareLink).execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleResult(fileInfo, shareLink, deleteListener, result),
                        error -> {
                            if (deleteListener != null) {
                                deleteListener.onDeleteError(error);
                            }
                        });
    }

    private void handleResult(FileInfo fileInfo, ShareLinkEntity shareLink, ShareLinkDeleteListener deleteListener,
                              DomainGatewayResult<String> result) {
        // A result that carries an error is passed on without touching the local link.
        if (result.getError() != null) {
            if (deleteListener != null) {
                deleteListener.onDeleteError(result.getError());
            }
        } else {
            String deleteResult = result.getResult();
            if (deleteResult != null) {
                // Local removal runs only after the gateway returned a non-null result. The
                // FileInfo's copy is dropped only after the manager delete completes, so a failure
                // there leaves that copy in place and is reported as an error.
                shareLinksManager.deleteShareLink(shareLink.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            fileInfo.deleteSharelinkById(shareLink.getId());
                            if (deleteListener != null) {
                                deleteListener.onDeleteSuccessful();
                            }
                        }, error -> {
                            if (deleteListener != null) {
                                deleteListener.onDeleteError(error);
                            }
                        });
            }
        }
    }

    private Gateway<String> createGateway(FileInfo fileInfo, ShareLinkEntity shareLink) {
        // Folders and files use different gateways, both keyed by the link id.
        return fileInfo.isDirectory() ? new DeleteShareGateway(shareLink.getId(), apiClientWrapper) :
                new DeleteShareLinkGateway(shareLink.getId(), apiClientWrapper);
    }

    /**
     * Counts down once per file whatever the outcome, and forwards only the final callback.
     * The first error is kept and forwarded at the end if any file failed.
     */
    private static class MultipleDeleteListener implements ShareLinkDeleteListener {

        private final ShareLinkDeleteListener deleteListener;
        /**
         * Decremented on every callback. Example with three files where the second has no link: it
         * goes 3 to 2 on the immediate error for that file, which is kept as firstError. It then
         * goes 2 to 1 and 1 to 0 on the two later successes, and the last success forwards the
         * kept error.
         */
        private int filesCount;
        private Throwable firstError;

        private MultipleDeleteListener(ShareLinkDeleteListener deleteListener, int filesCount) {
            this.deleteListener = deleteListener;
            this.filesCount = filesCount;
        }

        @Override
        public void onDeleteSuccessful() {
            filesCount--;
            if (filesCount == 0 && deleteListener != null) {
                if (firstError != null) {
                    deleteListener.onDeleteError(firstError);
                } else {
                    deleteListener.onDeleteSuccessful();
                }
            }
        }

        @Override
        public void onDeleteError(Throwable error) {
            if (firstError == null) {
                firstError = error;
            }
            filesCount--;
            if (filesCount == 0 && deleteListener != null) {
                deleteListener.onDeleteError(firstError);
            }
        }
    }

    /**
     * Receives the outcome of a delete. Request outcomes arrive on the main thread, and a missing
     * link is reported on the calling thread.
     */
    public interface ShareLinkDeleteListener {
        void onDeleteSuccessful();

        void onDeleteError(Throwable error);
    }

}
