/*
 * Migration step that moves camera-upload files from the old remote folder into a new folder
 * layout. canExecute gates it on two preference flags. execute creates the upload directory, lists
 * the remote files and matches them by mHash against device photos and videos. It then creates a
 * destination folder for each file and moves the files in batches per folder, one after another,
 * through the shared Clipboard. Progress arrives as MigrationStage values ending in Success, or in
 * Error on any failure. All steps run on one static single-thread scheduler.
 */
package com.belnonex.evmelix.migration.camera_upload;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.clipboard.Clipboard;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.CursorWrapper;
import com.belnonex.evmelix.core.utils.hash.Sha1Hash;
import com.belnonex.evmelix.core.utils.kotlin.extension.RxExtensionsKt;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.loading.camera_upload.migration.MigrationFileInfoValidator;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadDirectoryCreator;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.manager.GetDirChildrenByChunkIterator;
import com.belnonex.evmelix.migration.model.MigrationCommand;
import com.belnonex.evmelix.migration.model.MigrationStage;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class CameraUploadMigrationCommand implements MigrationCommand {
    /**
     * Maximum number of files moved in one clipboard operation
     */
    private static final int MAX_FILES_COUNT_IN_BATCH = 500;
    /**
     * DISPLAY_NAME, SIZE and DATE_MODIFIED feed the mHash, and DATA supplies the local path. The
     * same array is used for the video query.
     */
    private final static String[] MediaStore_COLUMS = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.MediaColumns.DISPLAY_NAME
    };
    /**
     * Static, so work from every instance is queued on one thread and no two scheduled steps run
     * at once.
     */
    private static final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    private final Clipboard clipboard;
    private final Context context;
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final MigrationFileInfoValidator migrationFileInfoValidator;
    private final UploadPathsProvider uploadPathsProvider;
    private final UploadDirectoryCreator.Factory uploadDirectoryCreatorFactory;
    private final PreferenceSettingsManager preferenceSettingsManager;

    @Inject
    CameraUploadMigrationCommand(Context context,
                                 @Default ApiClientWrapper apiClientWrapper,
                                 PidRepository pidRepository,
                                 MigrationFileInfoValidator migrationFileInfoValidator,
                                 UploadPathsProvider uploadPathsProvider,
                                 UploadDirectoryCreator.Factory uploadDirectoryCreatorFactory,
                                 PreferenceSettingsManager preferenceSettingsManager) {
        // The shared Clipboard instance. moveFileInfo loads it and then pastes from it, so its
        // contents between those two calls belong to the migration.
        this.clipboard = Clipboard.getInstance();
        this.context = context;
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.migrationFileInfoValidator = migrationFileInfoValidator;
        this.uploadPathsProvider = uploadPathsProvider;
        this.uploadDirectoryCreatorFactory = uploadDirectoryCreatorFactory;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    @Override
    public boolean canExecute() {
        // The migrated flag is set only on Success, so a failed or cancelled run is offered again
        // on the next check.
        return preferenceSettingsManager.autoUploadInterstitialHasBeenProceed()
                && !preferenceSettingsManager.cameraUploadStructureMigrated();
    }

    @Override
    public Observable<MigrationStage> execute() {
        return migrateCameraUploadStructure();
    }

    private Observable<MigrationStage> migrateCameraUploadStructure() {
        // Creating the upload root comes first. Its FileInfo is ignored, but if that Single fails,
        // every later step is skipped and onErrorReturn emits an Error stage.
        return createFolderSingle(uploadPathsProvider.getUploadDirPath())
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .map(uploadDir -> getFilesToMove(getUploadedFiles(), getLocalMediaFiles()))
                .map(dirsAndFiles -> getGroupedFilesByDestinationFolder(dirsAndFiles))
                .map(dirsAndFiles -> getGroupedFilesBySize(dirsAndFiles))
                .flatMapObservable(dirsAndFiles -> {
                    return Observable.fromIterable(dirsAndFiles)
                            .subscribeOn(scheduler)
                            .concatMap(dirAndFilesToMove -> moveFileInfo(dirAndFilesToMove))
                            .scan(0, (integer, integer2) -> integer + integer2)
                            .map(doneSoFarCount -> {
                                if (doneSoFarCount == getTotalFilesCount(dirsAndFiles)) {
                                    // The flag is written before Success is returned, so it is
                                    // already set when subscribers see that stage.
                                    preferenceSettingsManager.setCameraUploadStructureMigrated();
                                    return new CameraUploadStages.Success(context);
                                }
                                return new CameraUploadStages.Progress(context, doneSoFarCount, getTotalFilesCount(dirsAndFiles));
                            });
                })
                .onErrorReturn(throwable -> new CameraUploadStages.Error(context, throwable));
    }

    private Map<String, FileInfo> getUploadedFiles() {
        // Remote files from the old camera-upload folder are fetched in chunks of 5000 and kept
        // only if the validator accepts them. When two files share an mHash, the later one wins.
        Map<String, FileInfo> uploadedFilesByMHash = new HashMap<String, FileInfo>();
        GetDirChildrenByChunkIterator uploadDirChildrenIterator = new GetDirChildrenByChunkIterator(apiClientWrapper, pidRepository, uploadPathsProvider.getOldCameraUploadFolderPath(), 5000);
        while (uploadDirChildrenIterator.hasNext()) {
            for (FileInfo fileInfo : uploadDirChildrenIterator.next()) {
                if (migrationFileInfoValidator.validate(fileInfo)) {
                    uploadedFilesByMHash.put(fileInfo.getMHash(), fileInfo);
                }
            }
        }
        return uploadedFilesByMHash;
    }

    /**
     * Iterate existing media files on device and prepare collection of origin paths by mHash
     *
     * @return Map<String, String> filePathsByMHash
     */
    private Map<String, String> getLocalMediaFiles() {
        ContentResolver cr = context.getContentResolver();
        // Photos and videos are queried separately and read through one merged cursor. The sort
        // order does not affect the result, since rows go into a map.
        Cursor mediaStorePhotosCursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore_COLUMS, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        Cursor mediaStoreVideosCursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore_COLUMS, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        Map<String, String> localFilesByMHash = new HashMap<String, String>();
        try (MergeCursor mergedCursor = new MergeCursor(new Cursor[]{mediaStorePhotosCursor, mediaStoreVideosCursor})) {
            CursorWrapper cursorWrapper = new CursorWrapper(mergedCursor);

            while (mergedCursor.moveToNext()) {
                String displayName = cursorWrapper.getString(MediaStore.MediaColumns.DISPLAY_NAME);
                long size = cursorWrapper.getLong(MediaStore.Images.Media.SIZE);
                long dataModified = cursorWrapper.getLong(MediaStore.MediaColumns.DATE_MODIFIED);
                String filePath = cursorWrapper.getString(MediaStore.MediaColumns.DATA);
                // Only name, size and modification date go into the hash. Files with equal triples
                // collapse to the last path read.
                String mHash = Sha1Hash.mHash(displayName, size, dataModified);

                localFilesByMHash.put(mHash, filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localFilesByMHash;
    }

    /**
     * Pairs each uploaded file with its destination folder, creating that folder on the server if
     * needed. The local path is looked up by the same mHash and may be null.
     */
    private List<FileToMove> getFilesToMove(Map<String, FileInfo> uploadedFilesByMHash, Map<String, String> filePathsByMHashMap) throws FolderIsNotCreatedException {
        List<FileToMove> filesToMove = new ArrayList<>(uploadedFilesByMHash.size());
        Map<String, FileInfo> foldersByPath = new HashMap<>();
        Set<String> mHashes = uploadedFilesByMHash.keySet();
        for (String mHash : mHashes) {
            String filePath = filePathsByMHashMap.get(mHash);
            FileInfo file = uploadedFilesByMHash.get(mHash);
            if (file != null) {
                String destinationFolderPath = getDestinationFolderPath(filePath, file);
                // Folders created earlier in this pass are looked up by path before createFolder
                // is called.
                FileInfo destinationFolder = foldersByPath.get(destinationFolderPath);
                if (destinationFolder == null) {
                    destinationFolder = createFolder(destinationFolderPath);
                }
                foldersByPath.put(destinationFolder.getPath(), destinationFolder);
                filesToMove.add(new FileToMove(file, destinationFolder));
            }
        }
        return filesToMove;
    }

    private List<DestinationFolderAndFilesToMoveBundle> getGroupedFilesByDestinationFolder(List<FileToMove> filesToMove) {
        // Groups by the destination FileInfo used as the map key, then keeps only the files of
        // each group.
        return Stream.of(filesToMove)
                .groupBy(fileToMove -> fileToMove.destinationFolder)
                .map(e -> new DestinationFolderAndFilesToMoveBundle(e.getKey(), Stream.of(e.getValue()).map(fileToMove -> fileToMove.file).toList()))
                .toList();
    }

    private List<DestinationFolderAndFilesToMoveBundle> getGroupedFilesBySize(List<DestinationFolderAndFilesToMoveBundle> bundlesGroupedByDestinationFolder) {
        return Stream.of(bundlesGroupedByDestinationFolder)
                .flatMap(bundleByDestinationFolder -> {
                    // Equal window size and step give consecutive, non-overlapping chunks. For
                    // example, 1200 files bound for one folder become bundles of 500, 500 and 200,
                    // all still tied to that folder.
                    return Stream.of(bundleByDestinationFolder.filesToMove)
                            .slidingWindow(MAX_FILES_COUNT_IN_BATCH, MAX_FILES_COUNT_IN_BATCH)
                            .map(filesToMove -> new DestinationFolderAndFilesToMoveBundle(bundleByDestinationFolder.destinationFolder, filesToMove));
                }).toList();
    }

    private Observable<Integer> moveFileInfo(DestinationFolderAndFilesToMoveBundle bundle) {
        // Nothing happens until concatMap subscribes. The listener then turns the paste's outcome
        // into either one count followed by completion, or an error.
        return Observable.create(emitter -> {
            clipboard.moveCameraUploadFilesForMigration(context, bundle.filesToMove);
            clipboard.paste(context, bundle.destinationFolder, new ICommandListener() {
                @Override
                public void onCommandDidStart(ICommand command) {

                }

                @Override
                public void onCommandDidFinishWithError(ICommand command, String s, Throwable throwable) {
                    RxExtensionsKt.checkedOnError(emitter, throwable);
                }

                // A cancel ends the stream with an error, so the migration reports an error stage
                // and leaves the migrated flag unset.
                @Override
                public void onCommandDidCancel(ICommand command) {
                    RxExtensionsKt.checkedOnError(emitter, new CancellationException());
                }

                @Override
                public void onCommandDidFinish(ICommand command, String paths) {
                    // Emits the bundle's size, which drives the running total, and completes so
                    // that concatMap moves on to the next bundle.
                    RxExtensionsKt.checkedOnNextAndComplete(emitter, bundle.filesToMove.size());
                }
            });
        });
    }

    /**
     * Waits for createFolderSingle through RxUtil.blockingGet. A null folder becomes
     * FolderIsNotCreatedException, which stops the migration.
     */
    private FileInfo createFolder(String folderPath) throws FolderIsNotCreatedException {
        FileInfo folder = RxUtil.blockingGet(createFolderSingle(folderPath));
        if (folder == null) {
            throw new FolderIsNotCreatedException();
        }
        return folder;
    }

    private Single<FileInfo> createFolderSingle(String folderPath) {
        return uploadDirectoryCreatorFactory.create(folderPath, apiClientWrapper).createUploadFolder();
    }

    private String getDestinationFolderPath(String filePath, FileInfo file) {
        // Directories go to the default upload dir. Files with a local match get a path from their
        // local location and last-modified time. Files without a match get one built from the
        // device name and date.
        if (file.isDirectory()) {
            return uploadPathsProvider.getDefaultUploadDirPath();
        } else if (filePath != null) {
            return uploadPathsProvider.getFinalMigrationDirPath(filePath, file.getLastModified());
        } else {
            return uploadPathsProvider.getUploadDirPathWithDeviceNameAndDate(file.getLastModified());
        }
    }

    private int getTotalFilesCount(List<DestinationFolderAndFilesToMoveBundle> dirsAndFiles) {
        // The total equals the number of validated uploaded files, because grouping and batching
        // only split the list.
        int total = 0;
        for (DestinationFolderAndFilesToMoveBundle bundle : dirsAndFiles) {
            total += bundle.filesToMove.size();
        }
        return total;
    }

    private static class FileToMove {
        public final FileInfo file;
        public final FileInfo destinationFolder;

        public FileToMove(FileInfo file, FileInfo destinationFolder) {
            this.file = file;
            this.destinationFolder = destinationFolder;
        }
    }

    /**
     * One paste job: after getGroupedFilesBySize, a bundle holds at most MAX_FILES_COUNT_IN_BATCH
     * files, all for destinationFolder.
     */
    static class DestinationFolderAndFilesToMoveBundle {
        public final FileInfo destinationFolder;
        public final List<FileInfo> filesToMove;

        public DestinationFolderAndFilesToMoveBundle(FileInfo destinationFolder, List<FileInfo> filesToMove) {
            this.destinationFolder = destinationFolder;
            this.filesToMove = filesToMove;
        }
    }
}
