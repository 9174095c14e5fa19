/*
 * Builds the background jobs the app runs for downloads, uploads, ZIP archive downloads,
 * edited-file synchronisation and favourites caching. It is a single injected object that holds
 * the shared collaborators those jobs need, and each create method returns a fresh job wired with
 * the right API client wrapper. Uploads choose between the default-with-timeout and private-folder
 * wrappers by JobType, camera uploads always use the camera-upload wrapper, and downloads use
 * whatever wrapper the caller passes. Download jobs get a new download manager from one of the two
 * private helpers at the bottom, and both helpers share the same get-file gateway factory.
 */
package com.belnonex.evmelix.loading.upload;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.api.bll.encrypting.DefaultOrEncryptedGetFileGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedRenameGatewayFactory;
import com.belnonex.evmelix.api.bll.pause_uploading.PausingUploaderType;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.background.jobs.CameraUploadJob;
import com.belnonex.evmelix.background.jobs.DownloadJob;
import com.belnonex.evmelix.background.jobs.FavoriteExtendedTypeImageDownloadJob;
import com.belnonex.evmelix.background.jobs.FavoriteFileDownloadJob;
import com.belnonex.evmelix.background.jobs.FavoriteImageDownloadJob;
import com.belnonex.evmelix.background.jobs.SafeUploadJob;
import com.belnonex.evmelix.background.jobs.SynchronizeEditedFileJob;
import com.belnonex.evmelix.background.jobs.UploadJobWithAutoname;
import com.belnonex.evmelix.background.jobs.UploadJobWithOverwrite;
import com.belnonex.evmelix.background.jobs.ZIPDownloadJob;
import com.belnonex.evmelix.background.jobs.download_directory.TargetDownloadDirectoryCreator;
import com.belnonex.evmelix.background.jobs.zip_download_strategy.ZipDownloadStrategyImpl;
import com.belnonex.evmelix.core.api.bll.file.archive.download.DownloadArchiveGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;
import com.belnonex.evmelix.dependency_injection.qualifiers.CameraUpload;
import com.belnonex.evmelix.dependency_injection.qualifiers.DefaultWithTimeout;
import com.belnonex.evmelix.dependency_injection.qualifiers.PrivateFolder;
import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.manager.download.ContentResolverDownloadManager;
import com.belnonex.evmelix.manager.download.DownloadManager;
import com.belnonex.evmelix.utils.ApplicationNameProvider;
import com.belnonex.evmelix.utils.DisplayMessageOnUIThreadAction;
import com.belnonex.evmelix.utils.ZipFileNameGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class BackgroundJobFactory {

    private final Context context;
    private final DisplayMessageOnUIThreadAction displayMessageOnUIThreadAction;
    /**
     * Three API client wrappers of one type, told apart only by the qualifier on their constructor
     * parameter. The DEFAULT and PRIVATE branches of the upload methods choose between this one
     * and the private-folder one, and camera uploads always take the camera-upload one.
     */
    private final ApiClientWrapper defaultWithTimeoutApiClientWrapper;
    private final ApiClientWrapper privateFolderApiClientWrapper;
    private final ApiClientWrapper cameraUploadApiClientWrapper;
    private final ApplicationNameProvider applicationNameProvider;
    private final EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory;
    private final DefaultOrEncryptedGetFileGatewayFactory getFileGatewayFactory;
    private final EncryptedRenameGatewayFactory renameGatewayFactory;
    private final ThumbnailSizeCalculator thumbnailSizeCalculator;
    private final CameraUploadUtils cameraUploadUtils;
    private final TargetDownloadDirectoryCreator<DocumentFile> targetDownloadDirectoryCreator;
    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final com.belnonex.evmelix.core.manager.interfaces.FileCacheManager fileCacheManager;
    /**
     * Kept as a Provider and resolved with get() each time a favourites job is created, so no
     * FavoritesController is looked up when this factory is built.
     */
    private final Provider<FavoritesController> favoritesControllerProvider;
    private final Logger logger;

    /**
     * Only stores the collaborators. The qualifiers decide which ApiClientWrapper lands in which
     * field, so any caller must pass the default-with-timeout, camera-upload and private-folder
     * wrappers in exactly this sequence, because the compiler cannot catch a swap between values
     * of the same type.
     */
    @Inject
    BackgroundJobFactory(final Context context,
                         final com.belnonex.evmelix.core.manager.interfaces.FileCacheManager fileCacheManager,
                         final @DefaultWithTimeout ApiClientWrapper defaultWithTimeoutApiClientWrapper,
                         final @CameraUpload ApiClientWrapper cameraUploadApiClientWrapper,
                         final @PrivateFolder ApiClientWrapper privateFolderApiClientWrapper,
                         final TargetDownloadDirectoryCreator<DocumentFile> targetDownloadDirectoryCreator,
                         final CameraUploadUtils cameraUploadUtils,
                         final ThumbnailSizeCalculator thumbnailSizeCalculator,
                         final ICachedRemoteFileMgr cachedRemoteFileMgr,
                         final ApplicationNameProvider applicationNameProvider,
                         final DisplayMessageOnUIThreadAction displayMessageOnUIThreadAction,
                         final Provider<FavoritesController> favoritesControllerProvider,
                         final EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory,
                         final DefaultOrEncryptedGetFileGatewayFactory getFileGatewayFactory,
                         final EncryptedRenameGatewayFactory renameGatewayFactory,
                         final Logger logger) {
        this.context = context;
        this.fileCacheManager = fileCacheManager;
        this.defaultWithTimeoutApiClientWrapper = defaultWithTimeoutApiClientWrapper;
        this.cameraUploadApiClientWrapper = cameraUploadApiClientWrapper;
        this.privateFolderApiClientWrapper = privateFolderApiClientWrapper;
        this.targetDownloadDirectoryCreator = targetDownloadDirectoryCreator;
        this.cameraUploadUtils = cameraUploadUtils;
        this.thumbnailSizeCalculator = thumbnailSizeCalculator;
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.applicationNameProvider = applicationNameProvider;
        this.displayMessageOnUIThreadAction = displayMessageOnUIThreadAction;
        this.favoritesControllerProvider = favoritesControllerProvider;
        this.getThumbnailGatewayFactory = getThumbnailGatewayFactory;
        this.getFileGatewayFactory = getFileGatewayFactory;
        this.renameGatewayFactory = renameGatewayFactory;
        this.logger = logger;
    }

    /**
     * Shortcut for the four-argument overload with true passed for shouldOpenAfterDownload.
     */
    public BaseBackgroundJob createDownloadJob(final FileInfo fileInfo,
                                               final String destPath,
                                               final ApiClientWrapper apiClientWrapper) {
        return createDownloadJob(fileInfo, destPath, apiClientWrapper, true);
    }

    public BaseBackgroundJob createDownloadJob(final FileInfo fileInfo,
                                               final String destPath,
                                               final ApiClientWrapper apiClientWrapper,
                                               final boolean shouldOpenAfterDownload) {
        // Uses the plain DownloadManager from createDefaultDownloadManager, and the caller's
        // wrapper decides which API client serves the download.
        return new DownloadJob(
                context,
                fileInfo,
                destPath,
                createDefaultDownloadManager(apiClientWrapper),
                shouldOpenAfterDownload);
    }

    /**
     * Variant for a DocumentFile target. The content-resolver download manager is bound to
     * documentFile, destPath is handed to the job as given, and this DownloadJob constructor takes
     * no open-after-download flag.
     */
    public BaseBackgroundJob createDownloadJob(final FileInfo fileInfo,
                                               final String destPath,
                                               final ContentResolver resolver,
                                               final DocumentFile documentFile,
                                               final ApiClientWrapper apiClientWrapper) {
        return new DownloadJob(
                context,
                fileInfo,
                destPath,
                createContentResolverDownloadManager(resolver, documentFile, apiClientWrapper));
    }

    public BaseBackgroundJob createSynchronizeEditedFileJob(
            final Context context, final File file, final UploadJobListener uploadJobListener) {
        // Uses the context argument rather than the stored one.
        SynchronizeEditedFileJob synchronizeEditedFileJob = new SynchronizeEditedFileJob(context, file);
        // The listener is attached after construction, so the returned job already carries it.
        synchronizeEditedFileJob.setUIListener(uploadJobListener);
        return synchronizeEditedFileJob;
    }

    /**
     * Arguments are reordered to fit the CameraUploadJob constructor. The API client wrapper and
     * cameraUploadUtils come from this factory, so callers cannot pick the client for camera
     * uploads, and uploaderType is passed straight through.
     */
    public BaseBackgroundJob createCameraUploadJob(
            final Context context,
            final String remotePath,
            final DocumentFileContract fileContract,
            final String fileName,
            Optional<FileInfo> fileToEdit,
            final String mimeType,
            final UploadJobListener uploadJobListener,
            final PausingUploaderType uploaderType) {
        return new CameraUploadJob(
                context,
                remotePath,
                fileName,
                fileToEdit,
                mimeType,
                fileContract,
                uploadJobListener,
                cameraUploadApiClientWrapper,
                uploaderType,
                cameraUploadUtils);
    }

    public BaseBackgroundJob createUploadJobWithOverwrite(
            final Context context,
            final String remotePath,
            final Uri fileToUpload,
            final String fileName,
            Optional<FileInfo> fileToEdit,
            final UploadJobListener uploadJobListener,
            final JobType jobType) {
        // DEFAULT routes through the default-with-timeout wrapper and PRIVATE through the
        // private-folder wrapper; every other argument is identical in both branches.
        switch (jobType) {
            case DEFAULT:
                return new UploadJobWithOverwrite(
                        context, remotePath, fileName, fileToEdit, fileToUpload, uploadJobListener, defaultWithTimeoutApiClientWrapper);
            case PRIVATE:
                return new UploadJobWithOverwrite(
                        context, remotePath, fileName, fileToEdit, fileToUpload, uploadJobListener, privateFolderApiClientWrapper);
        }
        // Reached only for a JobType value without a case above. A null jobType fails earlier,
        // with NullPointerException, when the switch reads it.
        throw new IllegalArgumentException();
    }

    /**
     * Unlike the other upload jobs this one takes no remote path. It receives the rename gateway
     * factory, the cached remote file manager and the logger from this factory.
     */
    public BaseBackgroundJob createSafeUploadJob(
            final Context context,
            final Uri fileToUpload,
            final String fileName,
            final Optional<FileInfo> fileToEdit,
            final UploadJobListener uploadJobListener,
            final JobType jobType) {
        // Same DEFAULT/PRIVATE wrapper choice as createUploadJobWithOverwrite.
        switch (jobType) {
            case DEFAULT:
                return new SafeUploadJob(context, fileName, fileToEdit, fileToUpload, uploadJobListener,
                        defaultWithTimeoutApiClientWrapper, renameGatewayFactory, cachedRemoteFileMgr, logger);
            case PRIVATE:
                return new SafeUploadJob(context, fileName, fileToEdit, fileToUpload, uploadJobListener,
                        privateFolderApiClientWrapper, renameGatewayFactory, cachedRemoteFileMgr, logger);
        }
        // Same fallback for a JobType without a case as in the other upload methods.
        throw new IllegalArgumentException();
    }

    /**
     * Same wrapper choice as createUploadJobWithOverwrite, but it builds an UploadJobWithAutoname
     * and lists fileToEdit before fileToUpload among its parameters.
     */
    public BaseBackgroundJob createUploadJobWithAutoname(
            final Context context,
            final String remotePath,
            final String fileName,
            final Optional<FileInfo> fileToEdit,
            final Uri fileToUpload,
            final UploadJobListener uploadJobListener,
            final JobType jobType) {
        switch (jobType) {
            case DEFAULT:
                return new UploadJobWithAutoname(
                        context, remotePath, fileName, fileToEdit, fileToUpload, uploadJobListener, defaultWithTimeoutApiClientWrapper);
            case PRIVATE:
                return new UploadJobWithAutoname(
                        context, remotePath, fileName, fileToEdit, fileToUpload, uploadJobListener, privateFolderApiClientWrapper);
        }
        throw new IllegalArgumentException();
    }

    /**
     * Builds one DownloadJob per file, each with its own content-resolver download manager. A file
     * whose decoded name appears more than once in the list gets a directory from
     * targetDownloadDirectoryCreator; all others go straight into documentFile. Example: for
     * a.jpg, a.jpg and b.txt the creator is called twice, once for each a.jpg, and b.txt goes into
     * documentFile. An empty list yields an empty list.
     */
    public List<BaseBackgroundJob> createMultipleDownloadJobs(
            final List<FileInfo> files,
            final DocumentFile documentFile,
            final ContentResolver contentResolver,
            final ApiClientWrapper apiClientWrapper
    ) {
        List<BaseBackgroundJob> jobs = new ArrayList<>();
        for (FileInfo file : files) {
            if (containsFilesWithSameName(files, file)) {
                // Called for every file that has a name clash, including the first of its group,
                // and the returned directory supplies both the job's path and the download
                // manager's target.
                DocumentFile targetDirectory = targetDownloadDirectoryCreator.create(documentFile, file);
                jobs.add(new DownloadJob(
                        context,
                        file,
                        targetDirectory.getUri().getPath(),
                        createContentResolverDownloadManager(contentResolver, targetDirectory, apiClientWrapper)));
            } else {
                jobs.add(new DownloadJob(
                        context,
                        file,
                        documentFile.getUri().getPath(),
                        createContentResolverDownloadManager(contentResolver, documentFile, apiClientWrapper)));
            }
        }
        return jobs;
    }

    private boolean containsFilesWithSameName(final List<FileInfo> files, final FileInfo file) {
        // Scans the whole list for each call. The count includes file itself, so a result above 1
        // means at least one other entry has an equal decoded name.
        return Stream.of(files).filter(otherFile -> otherFile.getDecodedName().equals(file.getDecodedName())).count() > 1;
    }

    public BaseBackgroundJob createZIPDownloadJob(
            List<FileInfo> filesToDownload,
            Optional<FileInfo> folderToDownload,
            String expectedZIPFileName,
            DocumentFile destDirectory,
            Context addressee,
            DownloadArchiveGatewayFactory gatewayFactory) {
        // The addressee context, not the stored one, goes to both the name generator and the
        // strategy that writes into destDirectory; both are made new for every job.
        ZipFileNameGenerator zipFileNameGenerator = new ZipFileNameGenerator(addressee, applicationNameProvider);
        ZipDownloadStrategyImpl downloadStrategy = new ZipDownloadStrategyImpl(addressee, destDirectory);
        return new ZIPDownloadJob(filesToDownload, folderToDownload, expectedZIPFileName,
                zipFileNameGenerator, downloadStrategy, gatewayFactory);
    }

    /**
     * The controller is resolved here, at job creation, through the provider.
     */
    public BaseBackgroundJob createFavoriteImageDownloadJob(FileInfo fileInfo) {
        return new FavoriteImageDownloadJob(
                fileInfo,
                thumbnailSizeCalculator,
                getThumbnailGatewayFactory,
                displayMessageOnUIThreadAction,
                favoritesControllerProvider.get());
    }

    /**
     * Like createFavoriteImageDownloadJob, but it also hands over the caller's wrapper, the
     * get-file gateway factory and the file cache manager alongside the thumbnail collaborators.
     */
    public BaseBackgroundJob createFavoriteExtendedTypeImageDownloadJob(final FileInfo fileInfo, ApiClientWrapper apiClientWrapper) {
        return new FavoriteExtendedTypeImageDownloadJob(
                fileInfo,
                thumbnailSizeCalculator,
                getThumbnailGatewayFactory,
                displayMessageOnUIThreadAction,
                favoritesControllerProvider.get(),
                apiClientWrapper,
                getFileGatewayFactory,
                fileCacheManager);
    }

    /**
     * The destination path is the cache directory that fileCacheManager reports for this file, and
     * the download goes through a plain download manager bound to the caller's wrapper.
     */
    public BaseBackgroundJob createFavoriteFileDownloadJob(final FileInfo fileInfo, final ApiClientWrapper apiClientWrapper) {
        return new FavoriteFileDownloadJob(
                context,
                fileInfo,
                fileCacheManager.getCacheFileDirectoryPath(fileInfo),
                createDefaultDownloadManager(apiClientWrapper),
                favoritesControllerProvider.get()
        );
    }

    /**
     * Each call builds a new manager bound to one DocumentFile, which is why
     * createMultipleDownloadJobs makes one per job.
     */
    private ContentResolverDownloadManager createContentResolverDownloadManager(final ContentResolver contentResolver,
                                                                                final DocumentFile documentFile,
                                                                                final ApiClientWrapper apiClientWrapper) {
        return new ContentResolverDownloadManager(contentResolver, documentFile, apiClientWrapper, getFileGatewayFactory);
    }

    /**
     * Shares the same get-file gateway factory instance with the content-resolver variant,
     * differing only in having no resolver or target document.
     */
    private DownloadManager createDefaultDownloadManager(final ApiClientWrapper apiClientWrapper) {
        return new DownloadManager(apiClientWrapper, getFileGatewayFactory);
    }
}
