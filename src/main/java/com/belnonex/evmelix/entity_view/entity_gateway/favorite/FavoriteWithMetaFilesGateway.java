/*
 * Loads one page of favorites and, when the network is reachable, reconciles each entry with its
 * server metadata before emitting the list. For every favorite, the server metadata and the local
 * transfer status are fetched together. merge then sorts those pairs into lists of entries to
 * delete, insert, update, refresh from the server and upload. The store changes are applied on the
 * controller's favorites scheduler, after which downloads of newer server copies and uploads of
 * locally edited PDFs are started, and the reconciled entries are emitted. Offline, the stored
 * favorites are emitted unchanged.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.favorite;

import android.net.Uri;

import com.sellalin.zuzik.itemsview.gateway.Gateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.FileProcessing;
import com.belnonex.evmelix.bll.cached_file_provider.CachedFileProvider;
import com.belnonex.evmelix.core.api.bll.meta.file.GetFileMetadataGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.predicate.hidrivesdk.NotFoundApiExceptionPredicate;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.db.dal.RemoteFileDBInfo;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.manager.FavoritesController;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The page request (offset, limit, sortType) is fixed at construction, so every execute call
 * repeats the same query and the same reconciliation.
 */
class FavoriteWithMetaFilesGateway implements Gateway<List<FileInfo>> {
    private final FavoritesController favoritesController;
    private final FileProcessing fileProcessing;
    private final UploadEditedPdfFileModel uploadEditedPdfFileModel;
    private final CachedFileProvider<FileInfo> cachedFileProvider;
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final Availability networkAvailability;
    /**
     * Decides which metadata errors mean the file no longer exists on the server; only those
     * errors remove the favorite from the store.
     */
    private final NotFoundApiExceptionPredicate notFoundApiExceptionPredicate;
    private final SortType sortType;
    private final int offset;
    private final int limit;

    /**
     * Delegates with offset and limit both zero; what getInRange returns for a zero limit is left
     * to the favorites controller.
     */
    FavoriteWithMetaFilesGateway(FavoritesController favoritesController
            , FileProcessing fileProcessing
            , UploadEditedPdfFileModel uploadEditedPdfFileModel
            , CachedFileProvider<FileInfo> cachedFileProvider
            , ApiClientWrapper apiClientWrapper
            , PidRepository pidRepository
            , Availability networkAvailability
            , SortType sortType) {
        this(favoritesController
                , fileProcessing
                , uploadEditedPdfFileModel
                , cachedFileProvider
                , apiClientWrapper
                , pidRepository
                , networkAvailability
                , sortType
                , 0
                , 0);
    }

    FavoriteWithMetaFilesGateway(FavoritesController favoritesController
            , FileProcessing fileProcessing
            , UploadEditedPdfFileModel uploadEditedPdfFileModel
            , CachedFileProvider<FileInfo> cachedFileProvider
            , ApiClientWrapper apiClientWrapper
            , PidRepository pidRepository
            , Availability networkAvailability
            , SortType sortType
            , int offset
            , int limit) {
        this.favoritesController = favoritesController;
        this.fileProcessing = fileProcessing;
        this.uploadEditedPdfFileModel = uploadEditedPdfFileModel;
        this.cachedFileProvider = cachedFileProvider;
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.networkAvailability = networkAvailability;
        this.notFoundApiExceptionPredicate = new NotFoundApiExceptionPredicate();
        this.sortType = sortType;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public Observable<List<FileInfo>> execute() {
        // The network check runs each time a favorites list arrives, not when the gateway is
        // built, so a gateway created offline can still reconcile later.
        return favoritesController.getInRange(offset, limit, sortType)
                .toObservable()
                .flatMap(favorites -> {
                    if (networkAvailability.available()) {
                        return createFavoriteMetaLoaderObservable(favorites);
                    } else {
                        return Observable.just(favorites);
                    }
                });
    }

    /**
     * With no favorites, toList emits an empty list, and the store call still runs with three
     * empty lists before an empty result is emitted.
     */
    private Observable<List<FileInfo>> createFavoriteMetaLoaderObservable(List<FileInfo> favorites) {
        // concatMapEager keeps the requested order, so the merged list follows sortType. One
        // failing metadata or status stream fails the whole list.
        return Observable.fromIterable(favorites)
                .concatMapEager(this::loadFileMetadata)
                .toList()
                .map(this::merge)
                .flatMap(this::applyMergeResult)
                .doOnSuccess(this::startUpdatingDataFromServer)
                .doOnSuccess(this::startUploadingEditedPdfFilesToServer)
                .toObservable()
                .map(mergeResult -> {
                    // Copies the merged entries into a new list typed as FileInfo; files whose
                    // metadata request failed are not in it.
                    return new ArrayList<FileInfo>(mergeResult.filesToReturn);
                });
    }

    /**
     * zip pairs the first metadata result with the first processing flag for this file; if either
     * stream completes without an item, no pair is produced for the file.
     */
    private Observable<FavoritesEntityToMerge> loadFileMetadata(FileInfo localFile) {
        return Observable.zip(new GetFileMetadataGatewayFactoryImpl(apiClientWrapper, pidRepository).create(localFile).execute()
                , isFileProcessing(localFile)
                , (remoteFileInfo, isFileProcessing) -> new FavoritesEntityToMerge(localFile, remoteFileInfo, isFileProcessing));
    }

    private MergeResult merge(List<FavoritesEntityToMerge> entitiesToMerge) {
        MergeResult result = new MergeResult();
        for (FavoritesEntityToMerge entityToMerge : entitiesToMerge) {
            // The remote part is checked for an error before its result is read, because a failed
            // lookup carries no usable metadata.
            Throwable error = entityToMerge.getRemote().getError();
            RemoteFileDBInfo localFile = new RemoteFileDBInfo(entityToMerge.getFileInfo());
            File cachedLocalFile = cachedFileProvider.provide(localFile);
            // The cached file's timestamp is preferred when the cache file exists; otherwise the
            // stored lastModified stands in for it in the comparisons below.
            long cachedLocalFileModificationDate = cachedLocalFile != null
                    && cachedLocalFile.exists() ? cachedLocalFile.lastModified() : localFile.getLastModified();
            if (error != null) {
                // Only a not-found error deletes the stored favorite; any other error skips the
                // file, leaving the stored entry untouched but missing from the returned list.
                if (notFoundApiExceptionPredicate.satisfied(error)) {
                    result.filesToDelete.add(localFile);
                }
                continue;
            }
            RemoteFileDBInfo remoteFileInfo = new RemoteFileDBInfo(localFile);
            remoteFileInfo.copyInfoFrom(entityToMerge.getRemote().getResult());
            // Every file with server metadata is returned, whichever of the store branches below
            // it falls into.
            result.filesToReturn.add(remoteFileInfo);
            // A path that differs from the server path is handled as deleting the old entry and
            // inserting the new one, not as an in-place update.
            if (localFile.getPath().equals(remoteFileInfo.getPath())) {
                result.filesToUpdate.add(remoteFileInfo);
            } else {
                result.filesToDelete.add(localFile);
                result.filesToInsert.add(remoteFileInfo);
            }
            // Newer on the server: refresh the local copy; newer locally (edited PDF not in transfer): upload it
            if (cachedLocalFileModificationDate < remoteFileInfo.getLastModified()) {
                result.filesToUpdateDataFromServer.add(remoteFileInfo);
            } else if (cachedLocalFileModificationDate > remoteFileInfo.getLastModified()
                    && (FileProcessingManager.isPdfContent(localFile) && !entityToMerge.isFileProcessing())) {
                // Example: the cached copy was modified at 2000 and the server copy at 1500, the
                // content is PDF and the file is neither downloading nor uploading, so it is
                // queued for upload; equal timestamps queue nothing.
                result.editedPdfFilesToUploadToServer.add(remoteFileInfo);
            }
        }
        return result;
    }

    private Single<MergeResult> applyMergeResult(MergeResult mergeResult) {
        // Completes with the same merge result so later steps can read its lists; subscribeOn
        // moves this store work onto the controller's favorites scheduler.
        return favoritesController.deleteThanInsertThanUpdate(mergeResult.filesToDelete, mergeResult.filesToInsert, mergeResult.filesToUpdate)
                .toSingle(() -> mergeResult)
                .subscribeOn(favoritesController.getFavoritesScheduler());
    }

    /**
     * Runs only after the store changes succeed, and is skipped when no file is newer on the
     * server.
     */
    private void startUpdatingDataFromServer(MergeResult mergeResult) {
        List<RemoteFileDBInfo> updatedDataFromServerFiles = mergeResult.filesToUpdateDataFromServer;
        if (!updatedDataFromServerFiles.isEmpty()) {
            favoritesController.startUpdatingDataFromServer(updatedDataFromServerFiles);
        }
    }

    /**
     * Looks up each cached copy again at upload time; files whose cache file is missing by then
     * are skipped without an error. Each upload is started with Optional.absent() as its second
     * argument.
     */
    private void startUploadingEditedPdfFilesToServer(MergeResult mergeResult) {
        for (FileInfo editedPdfFile : mergeResult.editedPdfFilesToUploadToServer) {
            File cachedEditedPdfFile = cachedFileProvider.provide(editedPdfFile);
            Uri editedPdfFileUri = cachedEditedPdfFile != null && cachedEditedPdfFile.exists() ? Uri.fromFile(cachedEditedPdfFile) : null;
            if (editedPdfFileUri != null) {
                uploadEditedPdfFileModel.upload(editedPdfFileUri, Optional.absent());
            }
        }
    }

    /**
     * True only for FILE_IS_DOWNLOADING or FILE_IS_UPLOADING. Any other status counts as idle,
     * which lets an edited PDF be queued for upload.
     */
    private Observable<Boolean> isFileProcessing(FileInfo localFile) {
        return fileProcessing.getFileProcessingStatus(localFile)
                .map(fileProcessingStatus -> {
                    return fileProcessingStatus.equals(FileProcessing.FileProcessingStatus.FILE_IS_DOWNLOADING)
                            || fileProcessingStatus.equals(FileProcessing.FileProcessingStatus.FILE_IS_UPLOADING);
                })
                .toObservable();
    }

    /**
     * Holds the outputs of one merge call; the lists are filled only by merge and read by the
     * later steps of the same chain.
     */
    private static class MergeResult {
        List<RemoteFileDBInfo> filesToReturn = new ArrayList<>();
        List<RemoteFileDBInfo> filesToDelete = new ArrayList<>();
        List<RemoteFileDBInfo> filesToInsert = new ArrayList<>();
        List<RemoteFileDBInfo> filesToUpdate = new ArrayList<>();
        List<RemoteFileDBInfo> filesToUpdateDataFromServer = new ArrayList<>();
        List<RemoteFileDBInfo> editedPdfFilesToUploadToServer = new ArrayList<>();
    }
}
