/*
 * Keeps a local store of share links and directory shares in step with the server and answers
 * share lookups for files. The reactive methods fetch from gateways built by the injected
 * factories, turn a result that holds an error into a stream error, and write entities through the
 * repository. The synchronous lookups instead block on repository reads run on the IO scheduler,
 * log any failure and fall back to an empty list or null. Before each bulk refresh, the stored
 * entities are compared with the fresh ones, and the thumbnail cache is cleaned for files whose
 * share vanished or whose size changed. A file's link is found first by matching its full path,
 * then through the file's own share data.
 */
package com.belnonex.evmelix.manager.sharelink;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.bll.share.create_directory.CreateShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.share.read.GetShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.share.read.GetSharesGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.create.CreateShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.read.GetShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.read.GetShareLinksGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.ShareLinkFilter;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.db.dal.RemoteFileDBInfo;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;
import com.belnonex.evmelix.repository.ShareLinkEntityRepository;
import com.belnonex.evmelix.utils.RxUtil;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ShareLinksManager implements IShareLinksManager {
    private static final long SECONDS_IN_DAY = 24 * 60 * 60; // 86400
    /**
     * Ten days in seconds (10 × 86400 = 864000). getCreateSharelinkObservable uses it as the
     * expiry value when validDays is absent.
     */
    private static final long DEFAULT_MAX_VALIDITY_DAYS = SECONDS_IN_DAY * 10; // 864000
    /**
     * Downloads limit used when downloadsCount is absent; only the plain share link branch of
     * getCreateSharelinkObservable sends it.
     */
    private static final long DEFAULT_MAX_DOWNLOADS_COUNT = 0L;
    /**
     * Password used when the caller gives none, for both directory shares and share links.
     */
    private static final String DEFAULT_SHARELINK_PASSWORD = "";

    private final ShareLinkEntityRepository shareLinkEntityRepository;
    private final CreateShareGatewayFactory createShareGatewayFactory;
    private final CreateShareLinkGatewayFactory createShareLinkGatewayFactory;
    private final GetSharesGatewayFactory getSharesGatewayFactory;
    private final GetShareLinksGatewayFactory getShareLinksGatewayFactory;
    private final GetShareGatewayFactory getShareGatewayFactory;
    private final GetShareLinkGatewayFactory getShareLinkGatewayFactory;
    /**
     * Used only by invalidateThumbnailsCacheIfNeeded, which passes it the file of a stored share.
     */
    private final EntityCacheCleaner<FileInfo> thumbnailCacheCleaner;
    private final Logger logger;

    @Inject
    public ShareLinksManager(ShareLinkEntityRepository shareLinkEntityRepository,
                             CreateShareGatewayFactory createShareGatewayFactory,
                             CreateShareLinkGatewayFactory createShareLinkGatewayFactory,
                             GetSharesGatewayFactory getSharesGatewayFactory,
                             GetShareLinksGatewayFactory getShareLinksGatewayFactory,
                             GetShareGatewayFactory getShareGatewayFactory,
                             GetShareLinkGatewayFactory getShareLinkGatewayFactory,
                             EntityCacheCleaner<FileInfo> thumbnailCacheCleaner, Logger logger) {
        this.shareLinkEntityRepository = shareLinkEntityRepository;
        this.createShareGatewayFactory = createShareGatewayFactory;
        this.createShareLinkGatewayFactory = createShareLinkGatewayFactory;
        this.getSharesGatewayFactory = getSharesGatewayFactory;
        this.getShareLinksGatewayFactory = getShareLinksGatewayFactory;
        this.getShareGatewayFactory = getShareGatewayFactory;
        this.getShareLinkGatewayFactory = getShareLinkGatewayFactory;
        this.thumbnailCacheCleaner = thumbnailCacheCleaner;
        this.logger = logger;
    }

    @Override
    public Observable<List<ShareLinkEntity>> loadShareLinks() {
        // combineLatest waits until both gateways have emitted once, then pairs their latest
        // results on every later emission, so each new result from either side triggers another
        // full store update.
        return Observable.combineLatest(getSharesGatewayFactory.create().execute(),
                getShareLinksGatewayFactory.create().execute(),
                Pair::new)
                .flatMapSingle(sharesAndShareLinks -> {
                    // Shares are checked first, so when both results carry errors only the shares
                    // error is emitted.
                    if (sharesAndShareLinks.first.getError() != null) {
                        return Single.error(sharesAndShareLinks.first.getError());
                    }
                    if (sharesAndShareLinks.second.getError() != null) {
                        return Single.error(sharesAndShareLinks.second.getError());
                    }

                    // Directory shares come first in the merged list, then share links.
                    // updateShares returns the stored list, or an empty list if the store fails.
                    List<ShareLinkEntity> shares = new ArrayList<>();
                    shares.addAll(sharesAndShareLinks.first.getResult());
                    shares.addAll(sharesAndShareLinks.second.getResult());

                    return updateShares(shares);
                });
    }

    @Override
    public Single<ShareLinkEntity> updateShareLinkInfo(String shareLinkId, boolean isShareDir) {
        // Directory shares and share links come from different gateways, but both paths work the
        // same way: they take only the first emitted result, persist it, and emit what the
        // repository's updateShare returns.
        return isShareDir
                ? getShareGatewayFactory.create(shareLinkId).execute()
                        .firstOrError()
                        .flatMap(gatewayResult -> {
                            // A null result counts as failure, so the gateway's error becomes the
                            // Single's error and nothing is written.
                            if (gatewayResult.getResult() != null) {
                                return Single.just(gatewayResult.getResult());
                            } else {
                                return Single.error(gatewayResult.getError());
                            }
                        })
                        .flatMap(shareLinkEntityRepository::updateShare)
                : getShareLinkGatewayFactory.create(shareLinkId).execute()
                        .firstOrError()
                        .flatMap(gatewayResult -> {
                            if (gatewayResult.getResult() != null) {
                                return Single.just(gatewayResult.getResult());
                            } else {
                                return Single.error(gatewayResult.getError());
                            }
                        })
                        .flatMap(shareLinkEntityRepository::updateShare);
    }

    @Override
    public String getLink(FileInfo fileInfo) {
        ShareLinkEntity shareLinkEntity = getShareLinkFromFile(fileInfo);
        // When no share matches by path or through the file's own data, callers get null rather
        // than an empty string.
        if (shareLinkEntity != null) {
            return shareLinkEntity.getDownloadUri();
        } else {
            return null;
        }
    }

    /**
     * Path match against stored shares comes first. Only if none matches, a database-backed file
     * supplies its first valid share or directory share, and any other file falls back to a stored
     * lookup by its share link id.
     */
    private ShareLinkEntity getShareLinkFromFile(FileInfo fileInfo) {
        ShareLinkEntity result;

        result = getShareLink(fileInfo);
        if (result == null) {
            if (fileInfo instanceof RemoteFileDBInfo) {
                result = ((RemoteFileDBInfo) fileInfo).getFirstValidShareLinkOrShareDir();
            } else {
                result = getShareLink(fileInfo.getShareLinkId());
            }
        }

        return result;
    }

    @Override
    public boolean isLinkCorrect(FileInfo fileInfo) {
        String link = getLink(fileInfo);
        // A null link and an empty link both count as incorrect.
        return !TextUtils.isEmpty(link);
    }

    @Override
    public List<FileInfo> getFilesForValidShareLinks() {
        // Blocking read. If the repository fails, the list is empty and so is the result.
        List<ShareLinkEntity> shares = getShares();
        List<FileInfo> files = new ArrayList<>();
        for (ShareLinkEntity shareLink : shares) {
            if (shareLink.isSharelinkValid()) {
                files.add(shareLink.getFile());
            }
        }
        return files;
    }

    @Override
    public List<ShareLinkEntity> getValidShareLinks(ShareLinkFilter<ShareLinkEntity> filter) {
        // The filter only ever sees entities that pass isSharelinkValid.
        List<ShareLinkEntity> shareLinks = getShareLinkEntities();
        return filter.filter(shareLinks);

    }

    private List<ShareLinkEntity> getShareLinkEntities() {
        List<ShareLinkEntity> shares = getShares();
        List<ShareLinkEntity> filteredAndValidShares = new ArrayList<>();
        for (ShareLinkEntity shareLink : shares) {
            if (shareLink.isSharelinkValid()) {
                filteredAndValidShares.add(shareLink);
            }
        }
        return filteredAndValidShares;
    }

    @Override
    public List<FileInfo> getFilesForValidShareLinks(ShareLinkFilter<FileInfo> filter) {
        List<FileInfo> result = getFilesForValidShareLinks();
        return filter.filter(result);
    }

    @Override
    public void clear() {
        // Blocks until the delete finishes. A failure is logged, not thrown.
        deleteAllShares();
    }

    @Override
    public Completable updateShareLink(FileInfo fileInfo) {
        // Attaches the stored share that matches the file's path, unless the file already lists an
        // equal one (contains uses equals). Any error is swallowed, so the Completable always
        // completes.
        return Completable.fromAction(() -> {
            ShareLinkEntity share = getShareLink(fileInfo);
            if (share == null) {
                return;
            }
            List<ShareLinkEntity> shareLinks = fileInfo.getShares();
            if (!shareLinks.contains(share)) {
                fileInfo.addSharelink(share);
            }
        }).onErrorComplete();
    }

    @Override
    public ShareLinkEntity getShareLink(FileInfo fileInfo) {
        // Linear scan over every stored share, with a blocking read on each call. Null entries are
        // skipped, and if several shares have the same path, the first in repository order wins.
        for (ShareLinkEntity share : getShares()) {
            if (share == null) continue;
            String shareLinkPath = share.getPath(); // path of the file for which the shareLink was generated.
            if (fileInfo.getFullPath().equals(shareLinkPath)) {
                return share;
            }
        }
        return null;
    }

    @Override
    public ShareLinkEntity getShareLink(String shareLinkId) {
        return getShare(shareLinkId);
    }

    @Override
    public Completable updateShareLink(ShareLinkEntity share) {
        // Deletion runs before the write. A delete error ends the chain before the write starts,
        // while a write error is swallowed by updateShare.
        return deleteShare(share).andThen(updateShare(share));
    }

    @Override
    public Completable deleteShareLink(String shareId) {
        // The entity is looked up with a blocking read before the deletion is built.
        return deleteShare(getShareLink(shareId));
    }

    @Override
    public void changePathForSharelink(String shareId, String newPath) {
        // Only the entity returned by the lookup is changed, and nothing happens when the id is
        // unknown.
        ShareLinkEntity share = getShareLink(shareId);
        if (share != null) {
            share.setPath(newPath);
        }
    }

    @Override
    public Single<Pair<FileInfo, ShareLinkEntity>> createSharelink(FileInfo fileInfo,
                                                                   Optional<Long> validDays,
                                                                   Optional<String> password,
                                                                   Optional<Long> downloadsCount,
                                                                   Optional<Boolean> isDirFolder) {
        // singleOrError fails unless the gateway emits exactly one result.
        return getCreateSharelinkObservable(fileInfo, validDays, password, downloadsCount, isDirFolder)
                .singleOrError()
                .flatMap(result -> {
                    if (result.getResult() != null) {
                        ShareLinkEntity shareLinkEntity = result.getResult();
                        // updateShare swallows store errors, so the link is added to fileInfo and
                        // the pair is emitted even when the write failed.
                        return updateShare(shareLinkEntity)
                                .doOnComplete(() -> fileInfo.addSharelink(shareLinkEntity))
                                .andThen(Single.just(Pair.create(fileInfo, shareLinkEntity)));
                    } else {
                        return Single.error(result.getError());
                    }
                });
    }

    private Observable<DomainGatewayResult<ShareLinkEntity>> getCreateSharelinkObservable(FileInfo fileInfo,
                                                                                          Optional<Long> validDays,
                                                                                          Optional<String> password,
                                                                                          Optional<Long> downloadsCount,
                                                                                          Optional<Boolean> isDirFolder) {
        // The same values are read whichever gateway is chosen below. For example, with all
        // options absent: expiry 864000, the default password, and the default downloads limit.
        long expireSeconds = validDays.or(DEFAULT_MAX_VALIDITY_DAYS);
        String sharelinkPassword = password.or(DEFAULT_SHARELINK_PASSWORD);
        long downloadsNumber = downloadsCount.or(DEFAULT_MAX_DOWNLOADS_COUNT);

        // Only a directory that is also a RemoteFileInfo goes to the share gateway, with the
        // isDirFolder flag when present. Files, and directories of any other type, get a plain
        // share link, the only branch that passes a downloads limit.
        if (fileInfo.isDirectory() && fileInfo instanceof RemoteFileInfo && isDirFolder.isPresent()) {
            return createShareGatewayFactory.create(fileInfo, expireSeconds, sharelinkPassword, isDirFolder.get()).execute();
        } else if (fileInfo.isDirectory() && fileInfo instanceof RemoteFileInfo) {
            return createShareGatewayFactory.create(fileInfo, expireSeconds, sharelinkPassword).execute();
        } else {
            return createShareLinkGatewayFactory.create(fileInfo, expireSeconds, downloadsNumber, sharelinkPassword)
                    .execute();
        }
    }

    private Completable deleteShare(ShareLinkEntity entity) {
        return shareLinkEntityRepository.delete(entity);
    }

    private Completable updateShare(ShareLinkEntity entity) {
        // Drops the stored value and turns any error into completion after logging, so callers
        // chaining andThen always continue.
        return shareLinkEntityRepository.updateShare(entity)
                .ignoreElement()
                .doOnError(logger::printStackTrace)
                .onErrorComplete();
    }

    private Single<List<ShareLinkEntity>> updateShares(List<ShareLinkEntity> shares) {
        // The current entities are read before the write so they can be compared with the incoming
        // list. A failure at any step is logged and yields an empty list.
        return shareLinkEntityRepository.getEntities()
                .doOnSuccess(existingShares -> invalidateThumbnailsCacheIfNeeded(existingShares, shares))
                .flatMap(existingShares -> shareLinkEntityRepository.updateShares(shares))
                .onErrorReturn(exception -> {
                    logger.printStackTrace(exception);
                    return Collections.emptyList();
                });
    }

    /**
     * The stored shares are the reference. For example, stored A (length 100) against incoming A
     * (length 120) cleans A's thumbnail, and stored B missing from the incoming list cleans B's.
     * Incoming shares with no stored match are not examined.
     */
    private void invalidateThumbnailsCacheIfNeeded(List<ShareLinkEntity> existingShares, List<ShareLinkEntity> shares) {
        for (ShareLinkEntity share : existingShares) {
            Optional<ShareLinkEntity> optionalExistingShare = findShareWithId(share.getId(), shares);
            if (!optionalExistingShare.isPresent() || isShareFileModified(share, optionalExistingShare.get())) {
                thumbnailCacheCleaner.clean(share.getFile());
            }
        }
    }

    /**
     * Linear search that returns the first share with an equal id, or absent when none matches or
     * the list is empty.
     */
    private Optional<ShareLinkEntity> findShareWithId(String id, List<ShareLinkEntity> shares) {
        for (ShareLinkEntity share : shares) {
            if (share.getId().equals(id)) {
                return Optional.of(share);
            }
        }
        return Optional.absent();
    }

    private boolean isShareFileModified(ShareLinkEntity initialShare, ShareLinkEntity updatedShare) {
        // Only content length is compared, so a change that keeps the same length does not count
        // as modified.
        return updatedShare.getFile().getContentLength() != initialShare.getFile().getContentLength();
    }

    private List<ShareLinkEntity> getShares() {
        // Runs on the IO scheduler and waits for the result. Errors are logged and become an empty
        // list, and a null result is also turned into an empty list, so callers never get null.
        List<ShareLinkEntity> shareLinkEntities = RxUtil.blockingGet(shareLinkEntityRepository.getEntities()
                .onErrorReturn(exception -> {
                    logger.printStackTrace(exception);
                    return Collections.emptyList();
                })
                .subscribeOn(Schedulers.io()));

        return shareLinkEntities != null ? shareLinkEntities : Collections.emptyList();
    }

    private ShareLinkEntity getShare(String shareLinkId) {
        // Errors and unknown ids both end as absent, so the method returns null instead of
        // throwing.
        return RxUtil.blockingGet(shareLinkEntityRepository.findByShareId(shareLinkId)
                .onErrorReturn(exception -> {
                    logger.printStackTrace(exception);
                    return Optional.absent();
                })
                .subscribeOn(Schedulers.io()))
                .orNull();
    }

    private void deleteAllShares() {
        // The value returned by blockingGet is treated as the error, where null means the delete
        // succeeded.
        Throwable error = RxUtil.blockingGet(shareLinkEntityRepository.deleteAll()
                .subscribeOn(Schedulers.io()));
        if (error != null) {
            logger.printStackTrace(error);
        }
    }
}
