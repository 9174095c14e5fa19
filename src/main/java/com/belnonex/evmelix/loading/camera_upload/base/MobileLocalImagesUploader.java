/*
 * Runs automatic camera upload: it scans the auto-uploadable source folders on the device, keeps
 * the image and video files that are not in the upload history and not already on the server, and
 * hands them to the shared progress service as upload jobs. The public entry points first check
 * the photo-upload preference. If the remote folder structure is not yet migrated, they start the
 * migration controller and pass the real work in as its callback. The work then runs on a private
 * scheduler as a chain of blocking steps: list local files, check preconditions, create the remote
 * folder, cache its remote tree, load history, filter, cancel stale jobs and add new ones. A
 * job-result listener registered in the constructor records the last successful upload date, and
 * each uploaded file is saved to history and inserted into the remote file cache.
 */
package com.belnonex.evmelix.loading.camera_upload.base;

import android.content.Context;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.background.jobs.CameraAutoUploadJob;
import com.belnonex.evmelix.background.jobs.CameraUploadWithFoldersCreationJob;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.upload.JobLoadingStatus;
import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.hash.FileInfoUtil;
import com.belnonex.evmelix.core.utils.kotlin.extension.RxExtensionsKt;
import com.belnonex.evmelix.dependency_injection.qualifiers.DefaultWithoutRetry;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadLoadedFile;
import com.belnonex.evmelix.loading.camera_upload.migration.CameraUploadMigrationController;
import com.belnonex.evmelix.loading.camera_upload.notification.GatheringFilesForAutoUploadNotificationController;
import com.belnonex.evmelix.loading.camera_upload.predicate.CompositePredicate;
import com.belnonex.evmelix.loading.camera_upload.predicate.FileAlreadySyncedPredicate;
import com.belnonex.evmelix.loading.camera_upload.predicate.ImageMimeTypePredicate;
import com.belnonex.evmelix.loading.camera_upload.predicate.SupportedImagePredicate;
import com.belnonex.evmelix.loading.camera_upload.predicate.VideoMimeTypePredicate;
import com.belnonex.evmelix.loading.camera_upload.preparator.CameraUploadPreconditions;
import com.belnonex.evmelix.loading.camera_upload.preparator.RemoteFileStructure;
import com.belnonex.evmelix.loading.camera_upload.storage.file_reading.all.DeviceAllFilesReader;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadDirectoryCreator;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.RxUtil;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Held as a single instance, so the cancel flags, the scheduler and the job-result listener
 * registered in the constructor are shared by every caller.
 */
@Singleton
public class MobileLocalImagesUploader {

    public static final String TAG = "CameraUpload";
    private final FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    private final IFileInfoDecorator fileInfoDecorator;
    private final CameraUploadPreconditions cameraUploadPreconditions;
    private final CompositeDisposable compositeDisposable;
    private final ApiClientWrapper apiClientWrapper;
    private final DeviceAllFilesReader deviceFileStructure;
    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final CameraUploadUtils cameraUploadUtils;
    private final Logger logger;
    private final AutoUploadRepository autoUploadRepository;
    private final CameraUploadHistoryRepository cameraUploadHistoryRepository;
    private final RemoteFileStructure remoteFileStructure;
    private final UploadPathsProvider uploadPathsProvider;
    /**
     * Set by stopGatheringFilesForAutoUpload and cleared at the start of each gathering. It is
     * read only once, just before jobs are queued, so a stop during filtering still lets filtering
     * finish but skips adding jobs.
     */
    private final AtomicBoolean isCanceled = new AtomicBoolean();
    private final Context context;
    /**
     * Backed by a pool of five threads. Gathering is synchronized on this instance, so overlapping
     * runs wait on the lock instead of scanning in parallel.
     */
    private final Scheduler scheduler = Schedulers.from(Executors.newScheduledThreadPool(5));
    private final CameraUploadMigrationController.Factory cameraUploadMigrationControllerFactory;
    private final UploadDirectoryCreator.Factory uploadDirectoryCreatorFactory;
    private final PreferenceSettingsManager preferenceSettingsManager;
    /**
     * Used only when the remote target folder is known and already has children; otherwise a file
     * is judged by the upload history alone.
     */
    private final FileAlreadySyncedPredicate fileAlreadySyncedPredicate;

    @Inject
    MobileLocalImagesUploader(Context context,
                              FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel,
                              IFileInfoDecorator fileInfoDecorator,
                              @DefaultWithoutRetry ApiClientWrapper apiClientWrapper,
                              ICachedRemoteFileMgr cachedRemoteFileMgr,
                              CameraUploadUtils cameraUploadUtils,
                              Logger logger,
                              AutoUploadRepository autoUploadRepository,
                              CameraUploadHistoryRepository cameraUploadHistoryRepository,
                              RemoteFileStructure remoteFileStructure,
                              UploadPathsProvider uploadPathsProvider,
                              CameraUploadMigrationController.Factory cameraUploadMigrationControllerFactory,
                              UploadDirectoryCreator.Factory uploadDirectoryCreatorFactory,
                              PreferenceSettingsManager preferenceSettingsManager) {
        // Created here rather than injected, so its cancel flag belongs to this uploader and is
        // toggled together with isCanceled.
        this.deviceFileStructure = new DeviceAllFilesReader();
        this.compositeDisposable = new CompositeDisposable();
        // Shared preconditions object consulted by isChanged before any remote work. It is cleared
        // on the paths where the upload directory or the upload history could not be obtained.
        this.cameraUploadPreconditions = CameraUploadPreconditions.getInstance();
        this.context = context;
        this.filesLoadingModel = filesLoadingModel;
        this.fileInfoDecorator = fileInfoDecorator;
        this.apiClientWrapper = apiClientWrapper;
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.cameraUploadUtils = cameraUploadUtils;
        this.logger = logger;
        this.autoUploadRepository = autoUploadRepository;
        this.cameraUploadHistoryRepository = cameraUploadHistoryRepository;
        this.remoteFileStructure = remoteFileStructure;
        this.uploadPathsProvider = uploadPathsProvider;
        this.cameraUploadMigrationControllerFactory = cameraUploadMigrationControllerFactory;
        this.uploadDirectoryCreatorFactory = uploadDirectoryCreatorFactory;
        this.preferenceSettingsManager = preferenceSettingsManager;
        // Built last because it needs the cache manager and paths provider passed in above.
        this.fileAlreadySyncedPredicate = new FileAlreadySyncedPredicate(cachedRemoteFileMgr, uploadPathsProvider);


        // Subscribes once per instance. The Single succeeds when filesLoadingModel hands over the
        // service, and only then is the listener attached, so job results that arrive earlier are
        // not seen.
        compositeDisposable.add(
                getProgressDisplayViewService()
                        .subscribe(
                                progressDisplayViewService ->
                                        progressDisplayViewService.addJobResultListener((baseBackgroundJob, jobsBundle) -> {
                                            // Results from other job types are ignored. A camera
                                            // job that finishes while others in its bundle are
                                            // still pending also leaves the date unchanged.
                                            if (baseBackgroundJob instanceof CameraAutoUploadJob
                                                    && jobsBundle.areAllCameraUploadJobsLoaded()) {
                                                updateLastSuccessfulUploadDate();
                                            }
                                        })
                        )
        );
    }

    /**
     * Does nothing when photo upload is off, even if video upload is on. The video flag only
     * widens what a photo-enabled run collects.
     */
    public void run() {
        if (preferenceSettingsManager.cameraPhotoUpload()) {
            if (!preferenceSettingsManager.cameraUploadStructureMigrated()) {
                // The controller receives the private scheduler and a callback that re-reads both
                // preferences when it fires, so the values current at that moment are used.
                // Whether and when the callback runs is decided by runMigrationIfNeeded.
                cameraUploadMigrationControllerFactory.create(scheduler, () ->
                        run(
                                preferenceSettingsManager.cameraPhotoUpload(),
                                preferenceSettingsManager.cameraVideoUpload()
                        )
                ).runMigrationIfNeeded();
            } else {
                run(
                        preferenceSettingsManager.cameraPhotoUpload(),
                        preferenceSettingsManager.cameraVideoUpload()
                );
            }
        }
    }

    /**
     * Completes after gathering has finished or failed, or at once when photo upload is off.
     * Errors inside the gathering are logged and turned into completion by the three-argument run,
     * so they do not reach the subscriber as errors.
     */
    public Completable runCompletable() {
        return Completable.create(emitter -> {
            Action action = () ->
                    run(
                            preferenceSettingsManager.cameraPhotoUpload(),
                            preferenceSettingsManager.cameraVideoUpload(),
                            () -> RxExtensionsKt.checkedOnComplete(emitter)
                    );
            if (preferenceSettingsManager.cameraPhotoUpload()) {
                if (!preferenceSettingsManager.cameraUploadStructureMigrated()) {
                    cameraUploadMigrationControllerFactory.create(scheduler, action)
                            .runMigrationIfNeeded();
                } else {
                    action.execute();
                }

            } else {
                // With photo upload off there is nothing to gather, so the emitter is completed
                // without touching the migration controller.
                RxExtensionsKt.checkedOnComplete(emitter);
            }
        });
    }

    /**
     * Passes NullAction, so completion and failure leave no follow-up work beyond the error
     * logging inside the three-argument run.
     */
    private void run(boolean shouldCheckPhoto, boolean shouldCheckVideo) {
        run(shouldCheckPhoto, shouldCheckVideo, NullAction.INSTANCE);
    }

    /**
     * Waits for the progress service through filesLoadingModel and then runs gathering on the
     * private scheduler; the service itself is not used here. onComplete runs after success and
     * also after an error. In the error case the gathering notification is hidden here, because
     * startGatheringFilesForAutoUpload hides it only when it returns normally.
     */
    private void run(boolean shouldCheckPhoto, boolean shouldCheckVideo, Action onComplete) {
        filesLoadingModel.execute(progressDisplayViewService ->
                Completable.fromAction(() -> {
                    // Without a suitable network the whole run is skipped, yet onComplete still
                    // fires, so the Completable from runCompletable completes.
                    if (cameraUploadUtils.isAppropriateNetworkAccessible()) {
                        startGatheringFilesForAutoUpload(shouldCheckPhoto, shouldCheckVideo);
                    }
                })
                        .subscribeOn(scheduler)
                        .subscribe(onComplete::execute, throwable -> {
                            logger.printStackTrace(throwable);
                            GatheringFilesForAutoUploadNotificationController.Companion.hide(context);
                            onComplete.execute();
                        })
        );
    }

    /**
     * Both cancel flags are cleared first, so a stop requested during an earlier run does not
     * block this one.
     */
    private synchronized void startGatheringFilesForAutoUpload(boolean shouldCheckPhoto,
                                                               boolean shouldCheckVideo) {
        deviceFileStructure.setCanceled(false);
        isCanceled.set(false);
        logInfo("Start camera upload preparation");
        GatheringFilesForAutoUploadNotificationController.Companion.show(context);

        // Blocks until the repository's folder list has been flattened and filtered to
        // auto-uploadable entries. An empty list is not null: it leads to a scan that yields no
        // files.
        final List<AutoUploadSourceFolder> sourceFolders = RxUtil.blockingGet(
                autoUploadRepository.getSourceFolders()
                        .toObservable()
                        .flatMapIterable(source -> source)
                        .filter(AutoUploadSourceFolder::isAutoUploadable)
                        .toList()
        );

        if (sourceFolders != null) {
            logInfo("Start getLocalFiles");
            List<DocumentFileContract> localFiles = getLocalFiles(sourceFolders);
            logInfo("End getLocalFiles:" + localFiles.size());
            // Remote work starts only when the preconditions object reports a change for this file
            // list and video setting. Otherwise the run ends after the local scan.
            if (cameraUploadPreconditions.isChanged(localFiles, shouldCheckVideo)) {
                // Blocks while the base upload folder at getUploadDirPath is created through the
                // client qualified as DefaultWithoutRetry. A null result stops the run.
                FileInfo targetUploadDirectory = RxUtil.blockingGet(
                        uploadDirectoryCreatorFactory.create(uploadPathsProvider.getUploadDirPath(), apiClientWrapper)
                                .createUploadFolder()
                );
                if (targetUploadDirectory != null) {
                    startRetrievingLocalGalleryImagesAsync(targetUploadDirectory, shouldCheckPhoto, shouldCheckVideo, localFiles);
                } else {
                    logInfo("Can't create upload directory");
                    // Clearing here keeps a failed folder creation from leaving the current file
                    // list recorded in the preconditions.
                    cameraUploadPreconditions.clear();
                }
            } else {
                logInfo("CameraUploadPreconditions didn't change");
            }
        } else {
            logInfo("Source folders = null");
        }
        // The gathering notification is hidden on every path that returns normally. An exception
        // thrown above leaves it to the caller's error consumer to hide.
        GatheringFilesForAutoUploadNotificationController.Companion.hide(context);
        logInfo("Finish camera upload preparation");
    }

    /**
     * Sets both flags: the device reader stops its scan, and isCanceled makes
     * startUploadLocalStorageImages skip queuing. A job enqueue that is already under way is not
     * interrupted.
     */
    public void stopGatheringFilesForAutoUpload() {
        deviceFileStructure.setCanceled(true);
        isCanceled.set(true);
    }

    /**
     * Runs synchronously on the gathering thread despite its name. The photo preference is checked
     * again because it may have been turned off during the scan. With no local files, remote
     * caching and history reading are skipped and filtering continues with an empty set. That lets
     * the upload step still cancel queued jobs.
     */
    private void startRetrievingLocalGalleryImagesAsync(FileInfo targetUploadDirectory, boolean shouldCheckPhoto,
                                                        boolean shouldCheckVideo, List<DocumentFileContract> localFiles) {
        if (preferenceSettingsManager.cameraPhotoUpload()) {
            Set<CameraUploadLoadedFile> loadedFiles = new HashSet<>();
            if (!localFiles.isEmpty()) {
                cacheRemoteStructure(targetUploadDirectory);
                // A null result is treated as unavailable history. It clears the preconditions and
                // stops the run before any filtering.
                loadedFiles = RxUtil.blockingGet(cameraUploadHistoryRepository.getLoadedFiles());
            }
            if (loadedFiles != null) {
                logInfo("Loaded files size:" + loadedFiles.size());
                startRetrievingLocalGalleryImages(targetUploadDirectory, shouldCheckPhoto, shouldCheckVideo, localFiles, loadedFiles);
            } else {
                logInfo("Canceled retrieving of local nodes(loadedFiles = null)");
                cameraUploadPreconditions.clear();
            }
        } else {
            logInfo("Canceled retrieving of local nodes(cameraPhotoUpload = " + preferenceSettingsManager.cameraPhotoUpload() + ")");

        }
    }

    /**
     * Fills the remote cache for the device-specific target folder before filtering. If that
     * folder cannot be resolved, nothing is cached and filtering still proceeds.
     */
    private void cacheRemoteStructure(FileInfo targetUploadDirectory) {
        logInfo("Start remote file structure caching");
        FileInfo targetDirectory = getTargetUploadDirectory(targetUploadDirectory);
        if (targetDirectory != null) {
            remoteFileStructure.recursiveCacheDirectory(targetDirectory.getPath());
        }
        logInfo("Finish remote file structure caching");
    }

    /**
     * The photo and video passes add to one HashSet, so contracts that are equal under equals are
     * queued only once even if both passes select them.
     */
    private synchronized void startRetrievingLocalGalleryImages(FileInfo targetUploadDirectory,
                                                                boolean shouldCheckPhoto,
                                                                boolean shouldCheckVideo,
                                                                List<DocumentFileContract> documentFiles,
                                                                Set<CameraUploadLoadedFile> loadedFiles) {
        Set<DocumentFileContract> nodesToSave = new HashSet<>();

        logInfo("Start filter files for upload");
        if (shouldCheckPhoto) {
            // Images must satisfy a CompositePredicate built from a MIME-type check and a
            // supported-image check, while videos are tested only by MIME type.
            Predicate<DocumentFileContract> predicate = new CompositePredicate<>(
                    new ImageMimeTypePredicate(),
                    new SupportedImagePredicate()
            );
            List<DocumentFileContract> filesFiltered =
                    Stream.of(documentFiles).filter(predicate::satisfied).toList();
            nodesToSave
                    .addAll(extractUnsyncedNodes(targetUploadDirectory, filesFiltered, loadedFiles));
        }

        if (shouldCheckVideo) {
            Predicate<DocumentFileContract> predicate = new CompositePredicate<>(
                    new VideoMimeTypePredicate()
            );
            List<DocumentFileContract> filesFiltered =
                    Stream.of(documentFiles).filter(predicate::satisfied).toList();
            nodesToSave
                    .addAll(extractUnsyncedNodes(targetUploadDirectory, filesFiltered, loadedFiles));
        }
        logInfo("End filter files for upload");

        // A last check of the preference and the network. If either fails, nothing is queued and
        // no existing job is cancelled.
        if (preferenceSettingsManager.cameraPhotoUpload() && cameraUploadUtils.isAppropriateNetworkAccessible()) {
            startUploadLocalStorageImages(nodesToSave);
        }
    }

    /**
     * Converts each source folder to a DocumentFile, reads every file under it and flattens the
     * results in folder order. A folder that cannot be read adds nothing rather than failing the
     * run.
     */
    private List<DocumentFileContract> getLocalFiles(List<AutoUploadSourceFolder> sourceFolders) {
        return Stream.of(sourceFolders)
                .map(sourceFolder -> sourceFolder.toDocumentFile(context))
                .map(this::getAllFilesForDocumentFile)
                .flatMap(Stream::of)
                .toList();
    }

    /**
     * Reads on the io scheduler while the gathering thread blocks, with an empty list passed as
     * the fallback value.
     */
    private List<DocumentFileContract> getAllFilesForDocumentFile(DocumentFile documentFile) {
        return RxUtil.blockingGet(
                deviceFileStructure.getAllFiles(context, documentFile).subscribeOn(Schedulers.io()),
                Collections.emptyList()
        );
    }

    private List<DocumentFileContract> extractUnsyncedNodes(FileInfo uploadFolder,
                                                            List<DocumentFileContract> documentFiles,
                                                            Set<CameraUploadLoadedFile> loadedFiles) {
        // Resolved on every call, so a run that checks both photos and videos looks up the target
        // folder twice, once per pass.
        FileInfo targetUploadDirectory = getTargetUploadDirectory(uploadFolder);
        List<DocumentFileContract> filesToSave = new ArrayList<>();
        for (DocumentFileContract documentFile : documentFiles) {
            if (shouldSyncDocumentFile(targetUploadDirectory, documentFile, loadedFiles)) {
                filesToSave.add(documentFile);
            }
        }
        return filesToSave;
    }

    /**
     * Looks up the given folder by its full path. Depending on whether it is an encrypted folder,
     * it then looks up the encrypted or the plain device-named path and returns that result. Null
     * at either step yields null. For example, a plain base folder found in the cache leads to a
     * lookup of getUploadDirPathWithDeviceName, whose result is returned as it is.
     */
    private FileInfo getTargetUploadDirectory(FileInfo uploadFolder) {
        FileInfo resultTargetUploadDir = getFileInfoForPath(uploadFolder.getFullPath());
        if (resultTargetUploadDir != null) {
            if (fileInfoDecorator.isEncryptedFolder(resultTargetUploadDir)) {
                resultTargetUploadDir = getFileInfoForPath(uploadPathsProvider.getUploadDirEncryptedPathWithDeviceName());
            } else {
                resultTargetUploadDir = getFileInfoForPath(uploadPathsProvider.getUploadDirPathWithDeviceName());
            }
        }
        return resultTargetUploadDir;
    }

    /**
     * Blocking read through the cached remote file manager. A null result makes callers skip
     * remote checks and caching.
     */
    private FileInfo getFileInfoForPath(final String dirPath) {
        return RxUtil.blockingGet(cachedRemoteFileMgr.getDirInfo(dirPath));
    }

    /**
     * A file is a candidate only if it exists, has non-zero length and has a URI path. The history
     * check comes first. The remote check runs only when the target folder is known and has
     * children, so an empty or unresolved folder means every file that is not in history gets
     * uploaded. Example: a 0-byte file gives false; a 5 KB file missing from history, with a
     * target folder that has no children, gives true.
     */
    private boolean shouldSyncDocumentFile(FileInfo uploadDir,
                                           DocumentFileContract contract,
                                           Set<CameraUploadLoadedFile> loadedFiles) {
        boolean shouldSyncFile = contract.exists()
                && contract.length() != 0
                && contract.getUri().getPath() != null;
        if (shouldSyncFile) {
            boolean fileNameAlreadyUploaded = isFileWithOriginalOrModifiedNameContainedInUploadHistory(loadedFiles, contract);
            if (fileNameAlreadyUploaded) {
                shouldSyncFile = false;
            } else if (uploadDir != null && !uploadDir.getChilds().isEmpty()) {
                shouldSyncFile = !isFileAlreadySynced(contract);
            }
        }
        return shouldSyncFile;
    }

    /**
     * Builds two keys with the same URI path: one uses the file's own hash, the other a hash
     * computed from the name with the modify suffix plus the same directory flag, length and
     * last-modified time. A history entry equal to either key counts as already uploaded.
     */
    private boolean isFileWithOriginalOrModifiedNameContainedInUploadHistory(Set<CameraUploadLoadedFile> loadedFiles,
                                                                             DocumentFileContract documentFile) {
        CameraUploadLoadedFile searchedFileWithOriginalName = new CameraUploadLoadedFile(
                documentFile.getUri().getPath(),
                documentFile.mHash()
        );
        String searchedFileWithModifiedName = FileUtils.makeFileNameWithModifySuffix(documentFile.getName());
        CameraUploadLoadedFile searchedFileWithModifiedHash = new CameraUploadLoadedFile(
                documentFile.getUri().getPath(),
                FileInfoUtil.mHash(
                        documentFile.isDirectory(),
                        searchedFileWithModifiedName,
                        documentFile.length(),
                        documentFile.lastModified()
                )
        );
        return loadedFiles.contains(searchedFileWithOriginalName)
                || loadedFiles.contains(searchedFileWithModifiedHash);
    }

    private boolean isFileAlreadySynced(DocumentFileContract documentFileContract) {
        return fileAlreadySyncedPredicate.satisfied(documentFileContract);
    }

    /**
     * Blocks the gathering thread until the service has cancelled stale jobs and accepted the new
     * ones. Stale jobs are cancelled before the new list is built. The new list leaves out files
     * that already have a non-cancelled job in the service, so a file is not queued twice.
     */
    private synchronized void startUploadLocalStorageImages(Set<DocumentFileContract> filesToSave) {
        if (!isCanceled.get()) {
            RxUtil.blockingGet(
                    getProgressDisplayViewService()
                            .flatMapCompletable(progressDisplayViewService -> {
                                List<JobWrapper> filesFromCloudUpload =
                                        progressDisplayViewService.getCameraUploadJobWrappers();
                                // Example: the service holds A loading, B loaded and C loading,
                                // and filesToSave is {A, D}. Only C is cancelled, since B is
                                // loaded and A is still wanted. The new job list then becomes {D},
                                // because A, B and C are removed from the set first.
                                List<JobWrapper> filesToCancel = getJobsToCancel(filesToSave, filesFromCloudUpload);
                                logInfo("jobsToCancel: " +filesToCancel.size());
                                if (!filesToCancel.isEmpty()) {
                                    progressDisplayViewService.cancelAndRemoveJobs(filesToCancel);
                                }
                                List<BaseBackgroundJob> result = Stream
                                        .of(getFilesToUploadWithoutAlreadyExistInServiceFiles(filesToSave, filesFromCloudUpload))
                                        .map(this::createCameraUploadJobForDocumentFileContract)
                                        .toList();
                                logInfo("newCameraUploadJobs: " +result.size());
                                Completable completable;
                                // The preference is checked again just before enqueueing, so
                                // turning photo upload off during filtering still prevents new
                                // jobs, while the cancellations above have already been applied.
                                if (preferenceSettingsManager.cameraPhotoUpload() && !result.isEmpty()) {
                                    completable = progressDisplayViewService.addJobsCompletable(result);
                                } else {
                                    completable = Completable.complete();
                                }
                                return completable;
                            })
            );
        } else {
            logInfo("isCanceled");
        }
    }

    /**
     * Removes from the caller's set in place and returns that same set. Every non-cancelled
     * wrapper's job is cast to CameraAutoUploadJob, so the service's camera list must hold only
     * that type.
     */
    private Set<DocumentFileContract> getFilesToUploadWithoutAlreadyExistInServiceFiles(Set<DocumentFileContract> filesToSave,
                                                                                        List<JobWrapper> filesFromCloudUpload) {
        List<DocumentFileContract> filesFromCloudUploadDocumentFiles =
                Stream.of(filesFromCloudUpload)
                        .filterNot(jobWrapper -> jobWrapper.getStatus() == JobLoadingStatus.CANCELED)
                        .map(jobWrapper -> (CameraAutoUploadJob) jobWrapper.getJob())
                        .map(CameraAutoUploadJob::getDocumentFile)
                        .toList();
        filesToSave.removeAll(filesFromCloudUploadDocumentFiles);
        return filesToSave;
    }

    /**
     * With an empty set, every wrapper is returned, including loaded and cancelled ones. Otherwise
     * only wrappers that are neither loaded nor cancelled and whose file is no longer wanted are
     * returned.
     */
    private List<JobWrapper> getJobsToCancel(Set<DocumentFileContract> nodesToSave, List<JobWrapper> filesToCancel) {
        if (nodesToSave.isEmpty()) {
            return filesToCancel;
        } else {
            List<JobWrapper> jobWrappers = new ArrayList<>();

            for (JobWrapper jobWrapper : filesToCancel) {
                if (jobWrapper.getStatus() != JobLoadingStatus.LOADED && jobWrapper.getStatus() != JobLoadingStatus.CANCELED) {
                    CameraAutoUploadJob cameraAutoUploadJob = (CameraAutoUploadJob) jobWrapper.getJob();

                    if (!nodesToSave.contains(cameraAutoUploadJob.getDocumentFile())) {
                        jobWrappers.add(jobWrapper);
                    }
                }
            }

            return jobWrappers;
        }
    }



    /**
     * Turns the callback of filesLoadingModel.execute into a Single that succeeds with the
     * service. Each subscription issues a new request.
     */
    private Single<ProgressDisplayViewService> getProgressDisplayViewService() {
        return Single.create(emitter ->
                filesLoadingModel.execute(progressDisplayViewService ->
                        RxExtensionsKt.checkedOnSuccess(emitter, progressDisplayViewService)
                )
        );
    }

    /**
     * Each job gets its own final remote path from getFinalUploadDirPath. All jobs share
     * uploadListener, which is how a success reaches the history and the cache.
     */
    private BaseBackgroundJob createCameraUploadJobForDocumentFileContract(DocumentFileContract documentFileContract) {
        return new CameraUploadWithFoldersCreationJob(context,
                documentFileContract,
                uploadPathsProvider.getFinalUploadDirPath(documentFileContract),
                uploadListener);
    }

    /**
     * Deactivates camera upload in the service before calling run, which checks the preferences
     * and the migration again from the start.
     */
    public void restartUploading() {
        filesLoadingModel.execute(progressDisplayViewService -> {
            progressDisplayViewService.deactivateCameraUpload();
            run();
        });
    }

    /**
     * Only success is forwarded. Completion, failure and deactivation events have no effect on
     * this uploader.
     */
    private final UploadJobListener uploadListener = new UploadJobListener() {
        @Override
        public void onUploadComplete() {

        }

        @Override
        public void onUploadFileFail(Throwable throwable) {
        }

        @Override
        public void onAutoUploadDeactivated() {

        }

        @Override
        public void onUploadFileSuccess(final String originalFilePath, final RemoteFileInfo fileInfo) {
            MobileLocalImagesUploader.this.onUploadFileSuccess(originalFilePath, fileInfo);
        }
    };

    /**
     * Runs on the io scheduler. For a parent that is an encrypted folder, the decoded name is set
     * from FileUtils.getCurrentDirName of the original path. Then the original path and remote
     * hash are saved as the history entry that later runs check against, and the file is inserted
     * into the remote cache tree. Any exception is only logged.
     */
    private void onUploadFileSuccess(final String originalFilePath, final RemoteFileInfo fileInfo) {
        compositeDisposable.add(
                Completable.fromAction(() -> {
                    RemoteFileInfo parent = cachedRemoteFileMgr.blockingFindParent(fileInfo);
                    if (fileInfoDecorator.isEncryptedFolder(parent)) {
                        fileInfo.setDecodedName(FileUtils.getCurrentDirName(originalFilePath));
                    }
                    // History is saved before the cache insert, so a failure while saving also
                    // skips the insert for that file.
                    cameraUploadHistoryRepository.saveFile(new CameraUploadLoadedFile(originalFilePath, fileInfo.getMHash()));
                    cachedRemoteFileMgr.buildMissingTreeAndInsertDir(fileInfo);
                })
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                NullAction.INSTANCE::execute,
                                logger::printStackTrace
                        )
        );
    }

    /**
     * Only stores the preference. The new directory is picked up through the preferences and the
     * paths provider on later runs.
     */
    public void setUploadDirPath(String dirPath) {
        preferenceSettingsManager.setCameraUploadDirectory(dirPath);
    }

    /**
     * Stores epoch milliseconds. The English-locale formatted string is used only for the debug
     * log.
     */
    private void updateLastSuccessfulUploadDate() {
        final long currentTime = System.currentTimeMillis();
        preferenceSettingsManager.setLastSuccessfulCameraUploadDate(currentTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd 'at' HH:mm:ss", Locale.ENGLISH);
        logInfo("Last Successful Camera Upload Date: " + simpleDateFormat.format(new Date(currentTime)));
    }

    /**
     * Goes to the Android debug log under TAG. The injected logger is used only for stack traces.
     */
    private void logInfo(String message) {
        Log.d(TAG, message);
    }
}
