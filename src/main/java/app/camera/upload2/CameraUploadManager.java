/*
 * Scans the device folders picked for automatic upload, works out which photos and videos still
 * need uploading, and queues background upload jobs for them. A call to upload returns a
 * Completable. On subscription it checks the settings and the running flag, may wait for a
 * structure migration, and then runs prepareUpload on a private five-thread scheduler.
 * prepareUpload lists local files and stops early when the precondition tracker reports no change
 * or the upload directory can't be obtained. Otherwise loadFilesAndFilter, filterFilesForUpload
 * and startUpload run in turn, each blocking on its remote steps. The running and cancellation
 * flags are shared with cancel, which makes a run in progress skip enqueuing.
 */
package app.camera.upload2;

import android.content.Context;
import android.net.Uri;
import app.autoupload.CameraUploadLoadedFile;
import app.autoupload.PlayerStore;
import app.backgroundjob.repository.SyncQueries;
import app.cache.file.ImageTypeFilter;
import app.cache.file.LocalFileMatcher;
import app.cache.file.SupportedTypeFilter;
import app.cache.file.VideoTypeFilter;
import app.cache.keys.CacheKeys;
import app.common.BlockingHelper;
import app.crypto.FileProcessingManager;
import app.documentfile.DocumentFileContract;
import app.domain.repository.AutoUploadSourceFolder;
import app.domain.repository.FileRepository;
import app.encrypt.filter.EncryptedFileFilter;
import app.encrypt.filter.HiddenPathPredicate;
import app.filter4.AllPredicate;
import app.filter4.Predicate;
import app.lifecycle2.Releasable;
import app.log.Log2;
import app.model.FileInfo2;
import app.model.RemoteDir;
import app.storage3.RemoteStorage;
import app.sync2.ChecksumTracker;
import app.sync2.FileSyncer;
import app.upload.jobs.CameraUploadBackgroundJobInfo;
import app.upload.jobs.CameraUploadTemplateMapper;
import app.upload.jobs.UploadTemplateMapper;
import app.upload3.FileUploader;
import app.upload3.UploadPathResolver;
import app.util.RxExtensionsKt;
import app.util3.PathUtils;
import ah.FileLister;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import androidx.documentfile.provider.DocumentFile;
import com.annimon.stream.Stream;
import sync.SyncPresenter;
import ui.SyncPolicy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CameraUploadManager {

    private final Context context;
    private final ApiClientWrapper account;
    private final RemoteStorage storage;
    private final SyncPolicy scanner;
    private final FileRepository folderStore;
    private final PlayerStore fileStore;
    // Caches the remote file structure of the upload directory
    private final FileSyncer structureCache;
    private final UploadPathResolver pathResolver;
    private final SyncPresenter.Factory fileFilter;
    private final FileUploader.FileUploaderFactory directoryExistsChecker;
    private final PreferenceSettingsManager settingsManager;
    private final SyncQueries uploadDirectoryRecordUpdater;
    private final UploadTemplateMapper uploadJobFactory;
    private final CameraUploadTemplateMapper uploadJobRouter;
    private final FileProcessingManager jobStateUpdater;
    private final EncryptedFileFilter fileCache;
    private final LocalFileMatcher excludester;

    // Tracks whether the camera upload preconditions changed
    private final ChecksumTracker preconditions;
    /**
     * Folder listing goes through this object; its cancelled flag is cleared at the start of every
     * prepareUpload and set by cancel.
     */
    private final FileLister cancellation;
    /**
     * True while prepareUpload runs, unless cancel clears it early; uploadWhenAllowed completes at
     * once while it is set, and startUpload skips enqueuing once it is cleared.
     */
    private final AtomicBoolean running;

    /**
     * Each manager instance creates its own pool of five threads; every upload attempt runs here
     * through scheduleDirect, and the migration presenter gets this same scheduler.
     */
    private final Scheduler scheduler = Schedulers.from(Executors.newScheduledThreadPool(5));

    CameraUploadManager(
            Context context,
            ApiClientWrapper account,
            RemoteStorage storage,
            SyncPolicy scanner,
            FileRepository folderStore,
            PlayerStore fileStore,
            FileSyncer structureCache,
            UploadPathResolver pathResolver,
            SyncPresenter.Factory fileFilter,
            FileUploader.FileUploaderFactory directoryExistsChecker,
            PreferenceSettingsManager settingsManager,
            SyncQueries uploadDirectoryRecordUpdater,
            UploadTemplateMapper uploadJobFactory,
            CameraUploadTemplateMapper uploadJobRouter,
            FileProcessingManager jobStateUpdater) {
        this.context = context;
        this.account = account;
        this.storage = storage;
        this.scanner = scanner;
        this.folderStore = folderStore;
        this.fileStore = fileStore;
        this.structureCache = structureCache;
        this.pathResolver = pathResolver;
        this.fileFilter = fileFilter;
        this.directoryExistsChecker = directoryExistsChecker;
        this.settingsManager = settingsManager;
        this.uploadDirectoryRecordUpdater = uploadDirectoryRecordUpdater;
        this.uploadJobFactory = uploadJobFactory;
        this.uploadJobRouter = uploadJobRouter;
        this.jobStateUpdater = jobStateUpdater;

        // resolveRemoteNode tests the remote upload directory's info against this filter to choose
        // between the account folder and the user folder.
        this.fileCache = new EncryptedFileFilter(new HiddenPathPredicate());
        // Its isUpToDate answer is what isExcluded returns, and shouldUpload only consults it once
        // the remote directory has children.
        this.excludester = new LocalFileMatcher(storage, pathResolver);

        this.preconditions = ChecksumTracker.getInstance();
        this.cancellation = new FileLister();
        this.running = new AtomicBoolean();
    }

    /**
     * andThen runs three steps one after another on the same list instance: removeExistingJobs,
     * then createUploadStream, which removes from that list every template produced from a pending
     * job, then enqueueJobTemplates.
     */
    private Completable getCompletable(List list) {
        return uploadDirectoryRecordUpdater.removeExistingJobs(list)
                .andThen(createUploadStream(list))
                .andThen(uploadDirectoryRecordUpdater.enqueueJobTemplates(list));
    }

    private void log(String message) {
        Log2.debug("CameraUpload", message);
    }

    /**
     * uploadJobRouter maps each pending CameraUploadBackgroundJobInfo back to a template, and
     * List.removeAll then drops every equal element from source, so the template type's equals
     * decides what counts as already queued. Example: source holds A, B, C and the pending jobs
     * map to B, so source becomes A, C. An empty pending list leaves source unchanged.
     */
    private Completable createUploadStream(List source) {
        return uploadDirectoryRecordUpdater.getPendingJobs()
                .toObservable()
                .flatMapIterable(jobs -> toIterable((List) jobs))
                .map(job -> uploadJobRouter.transform((CameraUploadBackgroundJobInfo) job))
                .toList()
                // Removes the already stored jobs from the source list
                .flatMapCompletable(uploadedJobs -> removeAllCompletable(source, (List) uploadedJobs));
    }

    /**
     * A file is rejected when its last-modified time is 0, its URI has no path, or either of its
     * keys is in loadedFiles. Otherwise, a null or childless remote directory counts as an initial
     * upload and every such file passes. When the remote directory has children, a file passes
     * only if excludester does not report it as up to date.
     */
    private boolean shouldUpload(RemoteDir remoteDir, DocumentFileContract file, Set loadedFiles) {
        if (file.getLastModified() == 0 || file.getUri().getPath() == null) {
            return false;
        }

        if (isAlreadyUploaded(loadedFiles, file)) {
            return false;
        }

        // Example: a file not in loadedFiles with lastModified 5 passes when remoteDir is null,
        // even if isExcluded would be true; once remoteDir has one child, the same file passes
        // only if isExcluded is false.
        boolean isInitialUpload = remoteDir == null || remoteDir.getChildren().isEmpty();

        return isInitialUpload || !isExcluded(file);
    }

    /**
     * The photo and video settings are read here and passed on as plain booleans, so a change made
     * after this call does not alter which types this run filters.
     */
    private void uploadIfEnabled(List list) {
        if (scanner.shouldSync()) {
            prepareUpload(settingsManager.isPhotoUploadEnabled(), settingsManager.isVideoUploadEnabled(), list);
        }
    }

    /**
     * The method is synchronized, so scheduled runs execute one at a time. The nested synchronized
     * calls to filterFilesForUpload and startUpload re-enter the same monitor on the same thread.
     */
    private synchronized void prepareUpload(boolean uploadPhotos, boolean uploadVideos, List folders) {
        // Clears any earlier cancel so that this run can list folders; running stays true until
        // the finally block or a cancel call.
        cancellation.setCancelled(false);
        running.set(true);

        try {
            log("Start camera upload preparation");

            // An empty argument means all source folders. folderStore is read once, folders that
            // are not auto-uploadable are dropped, and the rest become URIs that getLocalFiles
            // opens as document trees.
            if (folders.isEmpty()) {
                folders = (List) BlockingHelper.await(
                        folderStore.observeFiles()
                                .toObservable()
                                .flatMapIterable(sourceFolders -> listToIterable((List) sourceFolders))
                                .filter(folder -> ((AutoUploadSourceFolder) folder).isAutoUploadable())
                                .map(folder -> ((AutoUploadSourceFolder) folder).toUri())
                                .toList());
            }

            // folders is null only when the blocking folder lookup yields null; in that case the
            // run logs and ends without listing anything.
            if (folders != null) {
                log("Start getLocalFiles");

                List allFiles = getLocalFiles(folders);

                log("End getLocalFiles:" + allFiles.size());

                // The tracker gets the full local file list and the video flag; when it reports no
                // change, this run makes no remote call.
                if (preconditions.hasChanged(allFiles, uploadVideos)) {
                    String uploadPath = pathResolver.getUploadRoot();

                    // Blocks until the uploader flow for the upload root finishes. A null result
                    // takes the failure branch, which resets the tracker.
                    FileInfo2 uploadFolder =
                            (FileInfo2) BlockingHelper.await(
                                    directoryExistsChecker.create(uploadPath, account).createUploadFlow());

                    if (uploadFolder != null) {
                        loadFilesAndFilter(uploadFolder, uploadPhotos, uploadVideos, allFiles);
                    } else {
                        log("Can't create upload directory");
                        preconditions.reset();
                    }
                } else {
                    log("CameraUploadPreconditions didn't change");
                }
            } else {
                log("Source folders = null");
            }

            log("Finish camera upload preparation");
        } finally {
            // In a finally block, so a step that throws does not leave running true.
            running.set(false);
        }
    }

    /**
     * A photo must pass both the image-type check and the supported-type check built on
     * jobStateUpdater; a video only has to pass the video-type check. Each group goes through
     * selectUploadable on its own, and the results merge into one HashSet, so a file picked by
     * both collapses to one entry under its equals and hashCode.
     */
    private synchronized void filterFilesForUpload(
            FileInfo2 uploadDirectory, boolean uploadPhotos, boolean uploadVideos, List allFiles, Set loadedFiles) {
        // Contains all local files which must be uploaded to server
        Set uploadTargets = new HashSet<>();

        log("Start filter files for upload");

        if (uploadPhotos) {
            Predicate imageFilter =
                    new AllPredicate(
                            new ImageTypeFilter(), new SupportedTypeFilter(jobStateUpdater));

            List photos = Stream.of(allFiles).filter(imageFilter::test).toList();

            uploadTargets.addAll(selectUploadable(uploadDirectory, photos, loadedFiles));
        }

        if (uploadVideos) {
            Predicate videoFilter = new AllPredicate(new VideoTypeFilter());

            List videos = Stream.of(allFiles).filter(videoFilter::test).toList();

            uploadTargets.addAll(selectUploadable(uploadDirectory, videos, loadedFiles));
        }

        log("End filter files for upload");

        // These settings are read again here rather than reusing the flags passed in, so turning
        // off photo upload or sync during filtering prevents the upload.
        if (settingsManager.isPhotoUploadEnabled() && scanner.shouldSync()) {
            startUpload(uploadTargets);
        }
    }

    /**
     * With no local files, the remote cache step and the loaded-file lookup are skipped, and
     * filtering still runs against an empty set. A null result from fileStore ends the run and
     * resets the tracker.
     */
    private void loadFilesAndFilter(
            FileInfo2 uploadDirectory, boolean uploadPhotos, boolean uploadVideos, List allFiles) {
        if (settingsManager.isPhotoUploadEnabled()) {
            Set loadedFiles = new HashSet<>();

            if (!allFiles.isEmpty()) {
                cacheRemoteStructure(uploadDirectory);

                loadedFiles = (Set) BlockingHelper.await(fileStore.getController());
            }

            if (loadedFiles != null) {
                long debugSize = loadedFiles.size();

                log("Loaded files size:" + debugSize);

                filterFilesForUpload(uploadDirectory, uploadPhotos, uploadVideos, allFiles, loadedFiles);
            } else {
                log("Canceled retrieving of local nodes(loadedFiles = null)");
                preconditions.reset();
            }
        } else {
            log(
                    "Canceled retrieving of local nodes(cameraPhotoUpload = "
                            + settingsManager.isPhotoUploadEnabled()
                            + ")");
        }
    }

    /**
     * When running is false, as it is after cancel, this only logs. Otherwise it maps every target
     * to a template, collects the templates into a list and blocks until getCompletable finishes.
     * An empty target set still goes through all three job steps with an empty list.
     */
    private synchronized void startUpload(Set uploadTargets) {
        if (running.get()) {
            log("files to upload: " + uploadTargets.size());

            BlockingHelper.awaitCompletion(
                    Observable.fromIterable(uploadTargets)
                            .map(file -> uploadJobFactory.transform((DocumentFileContract) file))
                            .toList()
                            .flatMapCompletable(templates -> getCompletable((List) templates)));
        } else {
            log("isCanceled");
        }
    }

    /**
     * Removes the structureCache entry for the resolved node's path; when the upload directory
     * can't be resolved, the cache is left as it was.
     */
    private void cacheRemoteStructure(FileInfo2 uploadDirectory) {
        log("Start remote file structure caching");

        RemoteDir node = resolveRemoteNode(uploadDirectory);

        if (node != null) {
            structureCache.removeFile(node.getInfo().getPath());
        }

        log("Finish remote file structure caching");
    }

    /**
     * The remote node is resolved once per call and used for every file in the loop. Because
     * photos and videos are filtered in separate calls, it is resolved once for each type.
     */
    private List selectUploadable(FileInfo2 uploadDirectory, List allFiles, Set loadedFiles) {
        RemoteDir remoteDir = resolveRemoteNode(uploadDirectory);

        List uploadable = new ArrayList<>();

        for (DocumentFileContract file : (List<DocumentFileContract>) allFiles) {
            if (shouldUpload(remoteDir, file, loadedFiles)) {
                uploadable.add(file);
            }
        }

        return uploadable;
    }

    /**
     * The listing runs on the io scheduler while the calling thread blocks; awaitOr supplies an
     * empty list as its fallback value.
     */
    private List listDocumentFiles(DocumentFile folder) {
        return (List) BlockingHelper.awaitOr(
                cancellation.listFiles(context, folder).subscribeOn(Schedulers.io()), Collections.emptyList());
    }

    private RemoteDir fetchRemoteNode(String path) {
        return (RemoteDir) BlockingHelper.await(storage.getInfo(path));
    }

    /**
     * Joins the listings of all folders into one list, in folder order; duplicates from
     * overlapping folders are kept.
     */
    private List getLocalFiles(List folders) {
        return Stream.of(folders)
                .map(uri -> toDocumentFile((Uri) uri))
                .map(folder -> listDocumentFiles((DocumentFile) folder))
                .flatMap(files -> Stream.of((Iterable) files))
                .toList();
    }

    /**
     * The first fetch only tests the upload directory. When it exists, fileCache checks its info
     * to pick the account folder or the user folder, and that folder's node is returned instead. A
     * null first fetch returns null without a second one.
     */
    private RemoteDir resolveRemoteNode(FileInfo2 uploadDirectory) {
        RemoteDir remoteNode = fetchRemoteNode(uploadDirectory.getPath());

        if (remoteNode != null) {
            remoteNode = fileCache.matches(remoteNode.getInfo())
                    ? fetchRemoteNode(pathResolver.getAccountFolderPath())
                    : fetchRemoteNode(pathResolver.getUserFolderPath());
        }

        return remoteNode;
    }

    private boolean isExcluded(DocumentFileContract file) {
        return excludester.isUpToDate(file);
    }

    /**
     * Builds two keys that share the URI path: one uses the file's hash, the other the cache key
     * built from the directory flag, the document-id path, the last-modified time and the size. A
     * match on either counts, so a file can still be found by its metadata when its hash key is
     * absent.
     */
    private boolean isAlreadyUploaded(Set loadedFiles, DocumentFileContract file) {
        CameraUploadLoadedFile loadedFile = new CameraUploadLoadedFile(file.getUri().getPath(), file.getHash());
        String filePath = PathUtils.toPath(file.getDocumentId());
        CameraUploadLoadedFile localFile =
                new CameraUploadLoadedFile(
                        file.getUri().getPath(),
                        CacheKeys.buildKey(file.isDirectory(), filePath, file.getLastModified(), file.getSize()));

        return loadedFiles.contains(loadedFile) || loadedFiles.contains(localFile);
    }

    private DocumentFile toDocumentFile(Uri uri) {
        return DocumentFile.fromTreeUri(context, uri);
    }

    private static void removeAllFrom(List source, List target) {
        source.removeAll(target);
    }

    private static Completable removeAllCompletable(List source, List target) {
        return Completable.fromAction(() -> removeAllFrom(source, target));
    }

    private static Iterable toIterable(List list) {
        return list;
    }

    private static Iterable listToIterable(List folders) {
        return folders;
    }

    /**
     * Runs on a scheduler thread. A RuntimeException from the upload chain becomes an error on the
     * Completable; a normal return completes it.
     */
    private void uploadAndNotify(List folders, CompletableEmitter observer) {
        try {
            uploadIfEnabled(folders);
        } catch (RuntimeException e) {
            RxExtensionsKt.errorSafely(observer, e);
            return;
        }
        RxExtensionsKt.completeSafely(observer);
    }

    private void scheduleUpload(List folders, CompletableEmitter observer) {
        scheduler.scheduleDirect(() -> uploadAndNotify(folders, observer));
    }

    /**
     * Completes at once when photo upload is off or a run is already active. Until the upload
     * folder structure is migrated the task is handed to a presenter that migrates it and starts
     * the task afterwards. Otherwise it is scheduled now.
     */
    private void uploadWhenAllowed(List folders, CompletableEmitter observer) {
        // Building the task schedules nothing; only release does, either below or from the
        // migration presenter.
        Releasable task = () -> scheduleUpload(folders, observer);

        // Completes without work when photo upload is off, even if video upload is on, and when a
        // run is in progress. Because running is set only inside prepareUpload, two calls made
        // before either run starts are both scheduled, and prepareUpload's lock then runs them one
        // after the other.
        if (!settingsManager.isPhotoUploadEnabled() || running.get()) {
            RxExtensionsKt.completeSafely(observer);
            return;
        }

        if (!settingsManager.cameraUploadStructureMigrated()) {
            fileFilter.create(scheduler, task).start();
            return;
        }

        task.release();
    }

    // public methods

    public Completable upload(List folders) {
        // Nothing happens until subscription, and each subscription starts its own attempt. Pass
        // an empty list to upload from every auto-uploadable source folder.
        return Completable.create(observer -> uploadWhenAllowed(folders, observer));
    }

    /**
     * A run in progress then skips enqueuing in startUpload; the next prepareUpload clears both
     * flags again.
     */
    public void cancel() {
        cancellation.setCancelled(true);
        running.set(false);
    }
}
