/*
 * Keeps the signed-in account's favorite files in the favorites table and starts downloads of
 * their content into the local cache. Adding writes rows on an io thread, then queues download
 * jobs for favorites whose cached copy is missing or differs in size or age. Removing deletes each
 * cache file (and, for encrypted content, its thumbnails), then the rows, then cancels their
 * favorite download jobs. Single-path removals are batched through a PublishSubject before their
 * rows are looked up. After a toggle succeeds or fails, both listener lists are told on the main
 * thread, and lookups by path block the caller until the favorites scheduler returns the row.
 */
package com.belnonex.evmelix.manager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.background.jobs.FavoriteFileDownloadJob;
import com.belnonex.evmelix.background.jobs.FavoriteImageDownloadJob;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.jobs.BackgroundJobType;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FavoritesControllerListener;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator;
import com.belnonex.evmelix.db.dal.RemoteFileDBInfo;
import app.auth.OAuthTokenStorage;
import app.favorite.dao.FavoriteDao;
import com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity;
import com.belnonex.evmelix.db.room.entity.image_info.ImageInfoDatabaseEntity;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.database.FavoritesDatabase;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;
import com.belnonex.evmelix.utils.RxUtil;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public final class FavoritesController implements IFavoritesController {

    private final FileInfoDecorator fileInfoDecorator;
    /**
     * Hands out the loading service asynchronously; used here to queue, cancel and inspect
     * favorite download jobs.
     */
    private final FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    /**
     * Resolved with get() at each cache lookup rather than once at construction.
     */
    private final Provider<CacheManager> cacheManagerProvider;
    private final EntityCacheCleaner<FileInfo> thumbnailCacheCleaner;
    private final FileCacheManager fileCacheManager;
    private final ApiClientWrapper apiClientWrapper;
    private final Scheduler favoritesScheduler;
    private final Provider<BackgroundJobFactory> backgroundJobFactoryProvider;
    private final Logger logger;
    /**
     * Plain lists with no locking; the add methods keep duplicates out by equals.
     */
    private final List<FavoritesControllerListener> listeners = new ArrayList<>();
    private final List<FileFavoriteStatusChangedListener> fileFavoriteStatusChangedListeners = new ArrayList<>();

    /**
     * A removal batch closes after 500 paths or 500 ms, whichever comes first; for example, 1200
     * paths sent within 100 ms give batches of 500 and 500, and then 200 once the time span ends.
     */
    private static final int REMOVE_FILE_BUFFER_SIZE = 500;
    private static final long REMOVE_FILE_TIME_SPAN = 500L;
    /**
     * Receives single paths from removeFromFavorites(String); the pipeline built in the
     * constructor drains it.
     */
    private final PublishSubject<String> onRemoveFileAction = PublishSubject.create();
    private final FavoriteDao dao;
    private final OAuthTokenStorage userIdStore;
    /**
     * Every read and write of favorite rows goes through this adapter via getDao().
     */
    private final FavoriteRows favoriteRows = new FavoriteRows();

    @Inject
    FavoritesController(final FavoriteDao dao,
                        final FileInfoDecorator fileInfoDecorator,
                        final FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel,
                        final Provider<CacheManager> cacheManagerProvider,
                        final EntityCacheCleaner<FileInfo> thumbnailCacheCleaner,
                        final FileCacheManager fileCacheManager,
                        final @Default ApiClientWrapper apiClientWrapper,
                        final @FavoritesDatabase Scheduler favoritesScheduler,
                        final Provider<BackgroundJobFactory> backgroundJobFactoryProvider,
                        final Logger logger,
                        final OAuthTokenStorage userIdStore) {
        this.dao = dao;
        this.userIdStore = userIdStore;
        this.fileInfoDecorator = fileInfoDecorator;
        this.filesLoadingModel = filesLoadingModel;
        this.cacheManagerProvider = cacheManagerProvider;
        this.thumbnailCacheCleaner = thumbnailCacheCleaner;
        this.fileCacheManager = fileCacheManager;
        this.apiClientWrapper = apiClientWrapper;
        this.favoritesScheduler = favoritesScheduler;
        this.backgroundJobFactoryProvider = backgroundJobFactoryProvider;
        this.logger = logger;
        // A time-based buffer also emits empty lists when no path arrived, so the filter drops
        // those. Each batch is looked up in one query on the io scheduler. Paths without a row
        // simply do not appear in the result, and the rows found go to removeFromFavorites(List).
        // Errors are only logged.
        this.onRemoveFileAction.buffer(REMOVE_FILE_TIME_SPAN, TimeUnit.MILLISECONDS, REMOVE_FILE_BUFFER_SIZE)
                .filter(pathList -> !pathList.isEmpty())
                .flatMapSingle(pathList -> getDao().getByPaths(pathList.toArray(new String[pathList.size()]))
                        .subscribeOn(Schedulers.io()))
                .subscribeOn(favoritesScheduler)
                .subscribe(this::removeFromFavorites, logger::printStackTrace);
    }

    public Scheduler getFavoritesScheduler() {
        return favoritesScheduler;
    }

    @Override
    public void subscribeListener(FavoritesControllerListener l) {
        // Adding the same listener twice leaves a single entry, so it is notified once per event.
        if (!this.listeners.contains(l)) {
            this.listeners.add(l);
        }
    }

    @Override
    public void unsubscribeListener(FavoritesControllerListener l) {
        this.listeners.remove(l);
    }

    /**
     * Runs the callbacks on the caller's thread; the toggle paths call it from the main thread.
     */
    @Override
    public void notifyListenersAboutUpdate() {
        for (FavoritesControllerListener listener : listeners) {
            listener.onStatusChanged();
        }
    }

    public void addFileFavoriteStatusChangedListener(final FileFavoriteStatusChangedListener l) {
        if (!fileFavoriteStatusChangedListeners.contains(l)) {
            fileFavoriteStatusChangedListeners.add(l);
        }
    }

    public void removeFileFavoriteStatusChangedListener(final FileFavoriteStatusChangedListener l) {
        this.fileFavoriteStatusChangedListeners.remove(l);
    }

    /**
     * Every listener receives the same list instance.
     */
    private void notifyFileFavoriteStatusChangedListeners(final List<? extends FileInfo> fileInfos) {
        for (final FileFavoriteStatusChangedListener listener : fileFavoriteStatusChangedListeners) {
            listener.onFileFavoriteStatusChange(fileInfos);
        }
    }

    private void notifyListenersAboutSuccess(final int amountAdded) {
        for (final FavoritesControllerListener listener : listeners) {
            listener.onFilesAddedSuccessfully(amountAdded);
        }
    }

    private void notifyFileFavoriteStatusChangedListenersAboutError(final Throwable throwable) {
        for (final FileFavoriteStatusChangedListener listener : fileFavoriteStatusChangedListeners) {
            listener.onError(throwable);
        }
    }

    private void notifyListenersAboutError(final Throwable throwable) {
        for (final FavoritesControllerListener listener : listeners) {
            listener.onError(throwable);
        }
    }

    /**
     * Logs first, then tells status-change listeners before controller listeners.
     */
    private void onFavoritesChangeFailed(final Throwable throwable) {
        logger.printStackTrace(throwable);
        notifyFileFavoriteStatusChangedListenersAboutError(throwable);
        notifyListenersAboutError(throwable);
    }

    /**
     * Returns the FavoriteRows adapter, not the raw FavoriteDao, so callers work in
     * RemoteFileDBInfo terms.
     */
    private FavoriteRows getDao() {
        return favoriteRows;
    }

    /**
     * The signed-in account's rows of the app database's favorites (FavoriteDao), read and written
     * as the RemoteFileDBInfo items this controller works with. Rows carry the account's user id,
     * as the rewritten generation's FavoriteEntityMapper stamps them.
     */
    private final class FavoriteRows {
        Single<List<RemoteFileDBInfo>> getByPaths(final String... paths) {
            // The DAO result is awaited inside fromCallable, so the query runs on whatever
            // scheduler the returned Single is subscribed on, and the user id is read at that
            // moment.
            return Single.fromCallable(() -> toInfos((List<FavoriteFileInfoDatabaseEntity>) dao.findFavoritesIn(userIdStore.getUserId(), paths).blockingGet()));
        }

        Single<List<RemoteFileDBInfo>> getByPath(final String path) {
            return Single.fromCallable(() -> {
                final FavoriteFileInfoDatabaseEntity entity = (FavoriteFileInfoDatabaseEntity) dao.findFavorite(path, userIdStore.getUserId()).blockingGet();
                // A missing row gives an empty list, never null, so callers only test isEmpty().
                return entity == null ? new ArrayList<RemoteFileDBInfo>() : toInfos(java.util.Collections.singletonList(entity));
            });
        }

        Single<List<RemoteFileDBInfo>> getAll() {
            return Single.fromCallable(() -> toInfos((List<FavoriteFileInfoDatabaseEntity>) dao.findFavoritesByAccount(userIdStore.getUserId()).blockingGet()));
        }

        Single<Long> getCount() {
            // Counts by loading every row of the account into memory.
            return getAll().map(infos -> (long) infos.size());
        }

        void create(final RemoteFileDBInfo... infos) {
            // Entities are stamped with the user id current at conversion time.
            dao.insertFavorites(toEntities(infos));
        }

        void delete(final RemoteFileDBInfo... infos) {
            dao.deleteFavorites(toEntities(infos));
        }

        /** Rows are written with INSERT OR REPLACE, keyed by path. */
        void update(final RemoteFileDBInfo info) {
            // The same path overwrites the row, which is why update(String, FileInfo) uses this
            // only when the path is unchanged.
            dao.insert(toEntity(info));
        }

        void update(final List<RemoteFileDBInfo> infos) {
            // Writes the whole list in one insertAll call.
            dao.insertAll(Stream.of(infos).map(this::toEntity).collect(Collectors.toList()));
        }

        void deleteAll() {
            // Used by clearFavoritesDb.
            dao.deleteAll();
        }

        private FavoriteFileInfoDatabaseEntity[] toEntities(final RemoteFileDBInfo... infos) {
            return Stream.of(infos).map(this::toEntity).toArray(FavoriteFileInfoDatabaseEntity[]::new);
        }

        /** Like the old rows moved over by FavoriteDatabaseMigration: no name collation key and no parent id. */
        private FavoriteFileInfoDatabaseEntity toEntity(final RemoteFileDBInfo info) {
            // A null hash is stored as an empty string, and a null image info stays null instead
            // of being wrapped.
            return new FavoriteFileInfoDatabaseEntity(info.getId(), info.getPath(), info.getName(), info.isDirectory(),
                    info.getLastModified(), info.getCreationTime(), info.getContentLength(), info.isReadable(),
                    info.isWritable(), info.isTeamfolder(),
                    info.getImageInfo() == null ? null : new ImageInfoDatabaseEntity(info.getImageInfo()),
                    info.getDecodedName(), null, info.getMHash() == null ? "" : info.getMHash(), userIdStore.getUserId(), null);
        }

        private List<RemoteFileDBInfo> toInfos(final List<FavoriteFileInfoDatabaseEntity> entities) {
            // Every row read back passes false as the eighth RemoteFileDBInfo constructor
            // argument, whatever was written.
            return Stream.of(entities).map(entity -> new RemoteFileDBInfo(entity.getId(), entity.getPath(), entity.getName(),
                    entity.isDirectory(), entity.getLastModified(), entity.getCreationTime(), entity.getContentLength(), false,
                    entity.isReadable(), entity.isWritable(), entity.isTeamfolder(), entity.getImageInfo(),
                    entity.getDecodedName(), entity.getMHash())).collect(Collectors.toList());
        }
    }

    /**
     * With isFavorite true, removableFiles collects the files that have no row yet and adds them;
     * with false, favoritesFiles collects the stored rows and removes them. For example, given a
     * (favorite) and b (not), true adds only b and false removes only a. An add with nothing new
     * still runs and ends in notifyListenersAboutSuccess(0).
     */
    public void toggleFavorites(final List<FileInfo> fileInfoList, final boolean isFavorite) {
        final List<FileInfo> removableFiles = new ArrayList<>();
        final List<RemoteFileDBInfo> favoritesFiles = new ArrayList<>();

        for (final FileInfo info : fileInfoList) {
            // Blocking lookup, one query per file, on the caller's thread.
            RemoteFileDBInfo dbInfo = getByPath(info.getPath());
            if (isFavorite) {
                if (dbInfo == null) {
                    removableFiles.add(info);
                }
            } else {
                if (dbInfo != null) {
                    favoritesFiles.add(dbInfo);
                }
            }
        }

        if (isFavorite) {
            addToFavorites(Single.just(removableFiles));
        } else {
            removeFromFavorites(favoritesFiles);
        }
    }

    @Override
    public void toggleFavorite(FileInfo fileInfo, boolean isFavorite) {
        List<FileInfo> listOfOneElement = new ArrayList<>();
        listOfOneElement.add(fileInfo);
        toggleFavorites(listOfOneElement, isFavorite);
    }

    /**
     * All file and row work runs on the io thread in doOnSuccess. The Single then waits for the
     * loading service callback to cancel download jobs, and listeners are told on the main thread
     * only after that callback has emitted.
     */
    private void removeFromFavorites(final List<RemoteFileDBInfo> entities) {
        Single.just(entities)
                .doOnSuccess(entitiesToDelete -> {
                    for (final RemoteFileDBInfo info : entitiesToDelete) {
                        // The cache file is deleted whether or not the content is encrypted;
                        // thumbnails are cleaned only for encrypted content.
                        FileUtils.deleteFileOrDir(cacheManagerProvider.get().getCacheFile(info));
                        if (fileInfoDecorator.isFileContentEncrypted(info)) {
                            thumbnailCacheCleaner.clean(info);
                        }
                    }
                    // Rows are deleted after the cache files; an exception while deleting files
                    // skips this and reaches onFavoritesChangeFailed.
                    getDao().delete(entitiesToDelete.toArray(new RemoteFileDBInfo[entitiesToDelete.size()]));
                })
                .flatMap(entitiesToDelete -> Single.<List<RemoteFileDBInfo>>create(emitter ->
                        filesLoadingModel.execute(service -> {
                            service.cancelFavoriteDownloadJob(entitiesToDelete);
                            // Skips emitting when the subscriber is already gone.
                            if (!emitter.isDisposed()) {
                                emitter.onSuccess(entitiesToDelete);
                            }
                        })
                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entitiesToDelete -> {
                    notifyFileFavoriteStatusChangedListeners(entitiesToDelete);
                    notifyListenersAboutUpdate();
                }, this::onFavoritesChangeFailed);
    }

    private void addToFavorites(final Single<List<FileInfo>> single) {
        single
                .flatMap(fileList -> {
                    // Each FileInfo is copied into a new RemoteFileDBInfo, because the adapter
                    // stores only that type.
                    List<RemoteFileDBInfo> dbFileInfoList = Stream.of(fileList).map(fileInfo -> {
                        RemoteFileDBInfo remoteFileDBInfo = new RemoteFileDBInfo();
                        remoteFileDBInfo.copyInfoFrom(fileInfo);
                        return remoteFileDBInfo;
                    }).collect(Collectors.toList());

                    // The array size equals the list size, since the mapping is one-to-one.
                    getDao().create(dbFileInfoList.toArray(new RemoteFileDBInfo[fileList.size()]));
                    // Runs on the io thread right after the insert, so jobs are queued before
                    // listeners hear of the change.
                    startUpdatingDataFromServer(fileList);

                    return Single.just(fileList);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileList -> {
                    // Listeners get the original FileInfo list, not the stored copies.
                    notifyFileFavoriteStatusChangedListeners(fileList);
                    notifyListenersAboutUpdate();
                }, this::onFavoritesChangeFailed);
    }

    @Override
    public int isInFavorites(List<FileInfo> fileInfoList) {
        int result = 0;
        for (FileInfo info : fileInfoList) {
            if (!isInFavorites(info)) {
                break;
            } else {
                result++;
            }
        }
        return result;
    }

    @Override
    public boolean isInFavorites(final FileInfo fileItem) {
        // Blocks until the favorites scheduler answers.
        return getByPath(fileItem.getPath()) != null;
    }

    @Override
    public Single<Boolean> isInFavoritesSingle(final FileInfo fileItem) {
        return isInFavoritesSingle(fileItem.getPath());
    }

    @Override
    public Single<Boolean> isInFavoritesSingle(final String path) {
        // Non-blocking form: an empty result maps to false.
        return getDao().getByPath(path)
                .map(files -> !files.isEmpty());
    }

    @Override
    public boolean isInFavorites(final String path) {
        return getByPath(path) != null;
    }

    @Override
    public void removeFromFavorites(final String path) {
        // Returns at once; the removal happens later, when the batch holding this path is flushed.
        onRemoveFileAction.onNext(path);
    }

    @Override
    public void clearFavoritesDb() {
        // Fire-and-forget: errors are only logged and no listener is notified.
        Completable.fromAction(() -> getDao().deleteAll())
                .subscribeOn(favoritesScheduler)
                .subscribe(Functions.EMPTY_ACTION, logger::printStackTrace);
    }

    /**
     * Subscribes on the favorites scheduler and blocks the caller until the result arrives. A null
     * or empty result gives null, and when several rows match, the first is returned.
     */
    public RemoteFileDBInfo getByPath(String path) {
        final Single<List<RemoteFileDBInfo>> favoritesFilesSingle = getDao()
                .getByPath(path)
                .subscribeOn(favoritesScheduler);
        final List<RemoteFileDBInfo> favoritesFilesList = RxUtil.blockingGet(favoritesFilesSingle);
        return favoritesFilesList != null && !favoritesFilesList.isEmpty() ? favoritesFilesList.get(0) : null;
    }

    /**
     * Returns null and writes nothing when no row exists for originalPath. Otherwise it blocks
     * until the write is done and returns the same object, now holding newInfo's data. No listener
     * is notified.
     */
    public RemoteFileDBInfo update(String originalPath, FileInfo newInfo) {
        RemoteFileDBInfo remoteFileDBInfo = getByPath(originalPath);
        if (remoteFileDBInfo != null) {
            Completable.fromAction(() -> {
                final FavoriteRows dao = getDao();
                // Unchanged path: overwrite in place. Changed path: the old row must go, because
                // rows are keyed by path.
                if (originalPath.equals(newInfo.getPath())) {
                    remoteFileDBInfo.copyInfoFrom(newInfo);
                    dao.update(remoteFileDBInfo);
                } else {
                    // Delete runs before copyInfoFrom, since the entity to delete is built from
                    // the info's current fields, which still hold the old path.
                    dao.delete(remoteFileDBInfo);
                    remoteFileDBInfo.copyInfoFrom(newInfo);
                    dao.create(remoteFileDBInfo);
                }
            })
                    .subscribeOn(favoritesScheduler)
                    .blockingAwait();
            return remoteFileDBInfo;
        }
        return null;
    }

    @Override
    public Single<List<FileInfo>> getAllAsFiles(SortType sortType) {
        // Returns the rows in the order the DAO yields them; the new ArrayList widens the element
        // type to FileInfo.
        return getDao().getAll()
                .map(files -> new ArrayList<FileInfo>(files));
    }

    @Override
    public Single<List<FileInfo>> getInRange(int startPosition, int endPosition, SortType sortType) {
        return getDao().getAll()
                .map(files -> new ArrayList<FileInfo>(files.subList(startPosition, Math.min(startPosition + endPosition, files.size()))));
    }

    @Override
    public Single<Boolean> isEmpty() {
        // True when the account has no favorite rows.
        return getDao().getCount().map(count -> count == 0);
    }

    /* Queues download jobs for the given favorites whose cached copy is missing or outdated;
        an outdated copy and its thumbnails are removed first.
     */
    public void startUpdatingDataFromServer(final List<? extends FileInfo> items) {
        List<BaseBackgroundJob> favoriteJobs = new ArrayList<>();
        for (final FileInfo info : items) {
            // Looked up through a freshly resolved CacheManager for each item.
            File cachedFile = cacheManagerProvider.get().getCacheFile(info);
            if (!cachedFile.exists()) {
                favoriteJobs.add(createFavouriteDownloadJob(info));
            } else if (cachedFile.length() != info.getContentLength() || cachedFile.lastModified() < info.getLastModified()) {
                cachedFile.delete();
                thumbnailCacheCleaner.clean(info);
                favoriteJobs.add(createFavouriteDownloadJob(info));
            }
        }
        // Success is reported here only when nothing had to be downloaded, counting every item
        // given; when any job is queued this method reports no success itself.
        if (favoriteJobs.isEmpty()) {
            final int amountAdded = items.size();
            AndroidSchedulers.mainThread().scheduleDirect(() -> notifyListenersAboutSuccess(amountAdded));
        }
        // Called even when the job list is empty.
        filesLoadingModel.execute(service -> service.addJobs(favoriteJobs));
    }

    private BaseBackgroundJob createFavouriteDownloadJob(FileInfo info) {
        // Native image types are checked before extended image types; only the extended-image and
        // generic file jobs receive the API client.
        if (FileProcessingManager.isNativeTypeImageContent(info)) {
            return backgroundJobFactoryProvider.get().createFavoriteImageDownloadJob(info);
        } else if (FileProcessingManager.isExtendedTypeImageContent(info)) {
            return backgroundJobFactoryProvider.get().createFavoriteExtendedTypeImageDownloadJob(info, apiClientWrapper);
        } else {
            return backgroundJobFactoryProvider.get().createFavoriteFileDownloadJob(info, apiClientWrapper);
        }
    }

    @Override
    public boolean isFileLoaded(FileInfo fileInfo) {
        // Passes false, so a native image whose cached size differs counts as not loaded.
        return fileCacheManager.getCachedFile(fileInfo, false) != null;
    }

    @Override
    public void isFileDownloading(FileInfo fileInfo, ParamAction<Boolean> action) {
        // Scans active FAVORITE jobs: image jobs match by exact path, file jobs through hasFile.
        // The action runs once, with true at the first match or false after the scan, on whatever
        // thread execute uses for the callback.
        filesLoadingModel.execute(service -> {
            for (final BaseBackgroundJob job : service.getActiveJobsByType(BackgroundJobType.FAVORITE)) {
                if (job instanceof FavoriteImageDownloadJob) {
                    final FavoriteImageDownloadJob downloadJob = (FavoriteImageDownloadJob) job;
                    if (downloadJob.getFileInfo().getPath().equals(fileInfo.getPath())) {
                        action.execute(true);
                        return;
                    }
                } else if (job instanceof FavoriteFileDownloadJob) {
                    final FavoriteFileDownloadJob downloadJob = (FavoriteFileDownloadJob) job;
                    if (downloadJob.hasFile(fileInfo)) {
                        action.execute(true);
                        return;
                    }
                }
            }
            action.execute(false);
        });
    }

    /**
     * Deferred: nothing runs until the Completable is subscribed, on a scheduler chosen by the
     * caller. Steps run in the order delete, create, update; empty queues are skipped, an
     * exception stops the later steps, and no listener is notified.
     */
    public Completable deleteThanInsertThanUpdate(List<RemoteFileDBInfo> deleteQueue,
                                                  List<RemoteFileDBInfo> createQueue,
                                                  List<RemoteFileDBInfo> updateQueue) {
        return Completable.fromAction(() -> {
            if (!deleteQueue.isEmpty()) {
                getDao().delete(deleteQueue.toArray(new RemoteFileDBInfo[0]));
            }

            if (!createQueue.isEmpty()) {
                getDao().create(createQueue.toArray(new RemoteFileDBInfo[0]));
            }

            if(!updateQueue.isEmpty()) {
                getDao().update(updateQueue);
            }
        });
    }
}
