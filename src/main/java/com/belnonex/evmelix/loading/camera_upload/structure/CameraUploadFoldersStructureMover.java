package com.belnonex.evmelix.loading.camera_upload.structure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.core.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.clipboard.Clipboard;
import com.belnonex.evmelix.bll.clipboard.command.DeleteCommand;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.bll.clipboard.NullCommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.device_info.DeviceNameProvider;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.db.room.repository.exception.RemoteFileInfoRepositoryException;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.loading.camera_upload.base.MobileLocalImagesUploader;
import com.belnonex.evmelix.utils.FileInfoUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CancellationException;

import javax.inject.Inject;

/**
 * Moves already uploaded camera files from the device folder under an old upload directory into
 * the same relative paths under a new one, then deletes the old device folder only if no step
 * recorded an error.
 */
public class CameraUploadFoldersStructureMover {
    private final Context context;
    private final ApiClientWrapper apiClientWrapper;
    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final DeviceNameProvider deviceNameProvider;
    private final UploadDirectoryCreator.Factory uploadDirectoryCreatorFactory;
    private final Logger logger;
    /**
     * Errors from every step are gathered here and never cleared, so one failure in any earlier
     * run also blocks later deletes by this instance.
     */
    private final List<Throwable> errors = new ArrayList<>();

    private String newDirPath;

    @Inject
    public CameraUploadFoldersStructureMover(Context context,
                                             @Default ApiClientWrapper apiClientWrapper,
                                             ICachedRemoteFileMgr cachedRemoteFileMgr,
                                             DeviceNameProvider deviceNameProvider,
                                             UploadDirectoryCreator.Factory uploadDirectoryCreatorFactory,
                                             Logger logger) {
        this.context = context;
        this.apiClientWrapper = apiClientWrapper;
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.deviceNameProvider = deviceNameProvider;
        this.uploadDirectoryCreatorFactory = uploadDirectoryCreatorFactory;
        this.logger = logger;
    }

    /**
     * Method is necessary to move already uploaded photos from old folder to a new one.
     * Method loads more specify data for old folder and then move files to the same path in a new folder.
     * Sub folders will be created. Files will be moved without recopy (through {@link Clipboard}).
     * After successful move files from old folder - old folder will be deleted.
     */
    public void moveUploadedPhotosToNewDir(String oldDirPath, String newDirPath) {
        // Kept in a field because handleMoveFinished, reached at the end of an asynchronous chain,
        // needs the new directory path.
        this.newDirPath = newDirPath;

        Completable.fromAction(() -> {
            Action onError = () -> Log.e(MobileLocalImagesUploader.class.getSimpleName(), "Can't load directory info. Files from old 'Camera Upload' folder don't moved to new folder.");
            // Blocking cache read; it runs inside fromAction on the io scheduler so it does not
            // block the caller's thread.
            FileInfo currentDir = cachedRemoteFileMgr.blockingGetFileFromCacheWithoutChildrenAndShares(oldDirPath);
            if (currentDir != null) {
                loadRemoteDirectoryInfo(currentDir.getPath(), loadedOldDirInfo -> moveFilesToNewFolder(loadedOldDirInfo, oldDirPath, newDirPath), onError);
            } else {
                // A missing cached directory is recorded as an error, so a later run by this
                // instance will not delete the old folder.
                errors.add(new RemoteFileInfoRepositoryException());
                onError.execute();
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(
                        NullAction.INSTANCE::execute,
                        logger::printStackTrace
                );
    }

    /**
     * Return true if dir contains a subfolder named after this device
     */
    public Single<Boolean> uploadFolderContainFiles(String cameraUploadAbsPath) {
        // singleOrError fails the Single if getDirInfo emits no item or more than one.
        return cachedRemoteFileMgr.getDirInfo(cameraUploadAbsPath)
                .singleOrError()
                .map(fullDirInfo -> getDeviceFolderWithoutChild(fullDirInfo) != null);
    }

    private void loadRemoteDirectoryInfo(String dirPath, ParamAction<FileInfo> onSuccess, Action onError) {
        cachedRemoteFileMgr.updateDirInfo(dirPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        onSuccess::execute,
                        error -> onError.execute());
    }

    @SuppressLint("CheckResult")
    private void moveFilesToNewFolder(FileInfo camUpInfo, String oldFolderDirPath, String newFolderPath) {
        // The device folder can be null here; RxJava's map does not accept a null result and the
        // chain then errors, which this subscribe logs.
        Observable.just(camUpInfo)
                .map(this::getDeviceFolderWithoutChild)                                                           //get OLD DEVICE folder
                .flatMap(this::getFilesToMoveObservable, Pair::new)                                               //get files to move
                .subscribeOn(Schedulers.io())
                .subscribe(
                        data -> {
                            FileInfo oldDeviceFolder = data.first;
                            List<FileInfo> filesToMove = data.second;
                            if (!filesToMove.isEmpty()) {                                                           // create folders structure and move files
                                // Builds one creator per file, in the same order as filesToMove,
                                // so each creator can be paired with the file the iterator returns
                                // next.
                                Queue<UploadDirectoryCreator> creators = createMoveQueue(filesToMove, oldFolderDirPath, newFolderPath);
                                createFoldersStructureAndMoveFiles(filesToMove.iterator(), creators, oldDeviceFolder);
                            }
                        },
                        logger::printStackTrace);
    }

    /**
     * Get files from Camera Upload folder and subfolders
     */
    private Observable<List<FileInfo>> getFilesToMoveObservable(FileInfo oldDeviceFolder) {
        return cachedRemoteFileMgr.updateDirInfo(oldDeviceFolder.getFullPath())
                .map(this::getFiles);
    }

    /**
     * Create queue of objects to create folders structure on a remote server
     */
    private Queue<UploadDirectoryCreator> createMoveQueue(List<FileInfo> files, String oldFolderDirPath, String newFolderPath) {  //create localDir - remote dir from 'OldFolderDirPath' to 'newFolderPath'
        Queue<UploadDirectoryCreator> creators = new ArrayDeque<>();
        for (FileInfo file : files) {
            final String remotePath;
            // For plain names the old root prefix is swapped for the new one and the parent folder
            // is kept, e.g. /old/Dev/2020/a.jpg with roots /old and /new gives /new/Dev/2020.
            if (!file.hasDecodedName()) {
                remotePath = FileUtils.getParentDirPath(file.getPath().replace(oldFolderDirPath, newFolderPath));
            } else {
                /*
                 * when crypto directory is uploaded to remote server,
                 * we recieve encrypted values of all dir/file names
                 * therefore, it is hard to compare old path and new path in this case
                 * since in this case comparison can only be done by name part, not the path one
                 */
                String localDirPathPartToRemove = convertEncryptedPathToPlainPath(file, oldFolderDirPath);
                // For encrypted names the relative folder part is taken from decoded paths and
                // appended to the new root.
                remotePath = newFolderPath + localDirPathPartToRemove;
            }
            creators.add(uploadDirectoryCreatorFactory.create(remotePath, apiClientWrapper));
        }
        return creators;
    }

    private String convertEncryptedPathToPlainPath(FileInfo file, String oldFolderDirPath) {
        RemoteFileInfo encryptedOldCameraUploadFolder = cachedRemoteFileMgr.blockingGetDirFromCache(oldFolderDirPath);
        final String decodedCameraUploadPath = FileInfoUtils.getDecodedPath(encryptedOldCameraUploadFolder, cachedRemoteFileMgr);
        final String encryptedParentFolder = FileUtils.getParentDirPath(FileInfoUtils.getDecodedPath(file, cachedRemoteFileMgr));
        // Strips the decoded old root from the decoded parent path, leaving the relative part,
        // e.g. "/Dev/2020".
        return encryptedParentFolder.replace(decodedCameraUploadPath, "");
    }

    /**
     * Create folders structure and move files from the old folders to a new ones with preserving directory hierarchy.
     */
    private void createFoldersStructureAndMoveFiles(Iterator<FileInfo> filesToMoveIterator, Queue<UploadDirectoryCreator> uploadDirectoryCreators, FileInfo oldDeviceFolder) {
        // Files are moved one at a time: every callback below calls back into this method, so the
        // next folder is created only after the previous move ends.
        UploadDirectoryCreator creator = uploadDirectoryCreators.poll();

        if (creator != null) {
            creator.createUploadFolder(new UploadDirectoryCreator.OnUploadDirectoryCreatorCallback() {

                private final ICommandListener moveCommandListener = new ICommandListener() {
                    @Override
                    public void onCommandDidStart(ICommand iCommand) {
                    }

                    @Override
                    public void onCommandDidCancel(ICommand iCommand) {
                        // A cancelled move goes on to the next file and is counted as an
                        // error.
                        errors.add(new CancellationException());
                        createFoldersStructureAndMoveFiles(filesToMoveIterator, uploadDirectoryCreators, oldDeviceFolder);
                    }

                    @Override
                    public void onCommandDidFinishWithError(ICommand iCommand, String message, Throwable throwable) {
                        errors.add(throwable);
                        throwable.printStackTrace();
                        createFoldersStructureAndMoveFiles(filesToMoveIterator, uploadDirectoryCreators, oldDeviceFolder);
                    }

                    @Override
                    public void onCommandDidFinish(ICommand iCommand, String remotePath) {
                        createFoldersStructureAndMoveFiles(filesToMoveIterator, uploadDirectoryCreators, oldDeviceFolder);
                    }
                };

                @Override
                public void onUploadDirectoryCreated(FileInfo directory) {
                    // Takes the next file; this relies on the queue and the iterator having the
                    // same length and order.
                    clipboardMove(filesToMoveIterator.next(), directory, moveCommandListener);
                }

                @Override
                public void onUploadDirectoryExist(FileInfo directory) {
                    clipboardMove(filesToMoveIterator.next(), directory, moveCommandListener);
                }

                @Override
                public void onErrorDuringUploadDirectoryCreation(Throwable ex) {
                    errors.add(ex);
                    ex.printStackTrace();

                    // A folder creation failure skips its file; the iterator is advanced so
                    // the files after it stay paired with their own folders.
                    filesToMoveIterator.next();
                    createFoldersStructureAndMoveFiles(filesToMoveIterator, uploadDirectoryCreators, oldDeviceFolder);
                }
            });
        } else {
            // An empty queue means every file was tried; only then are the caches refreshed and
            // the old folder considered for deletion.
            handleMoveFinished(oldDeviceFolder);
        }
    }

    /**
     * Move one file to a new folder through clipboard
     */
    private void clipboardMove(FileInfo file, FileInfo directory, ICommandListener moveCommandListener) {
        Clipboard clipboard = Clipboard.getInstance();
        // Files are moved with the shared Clipboard singleton, so the move is done on the server
        // without copying again.
        clipboard.moveCameraUploadFilesForMigration(context, Collections.singletonList(file));
        clipboard.paste(context, directory, moveCommandListener);
    }

    /**
     * Check if move operation successful and delete old folder
     */
    private void handleMoveFinished(FileInfo oldDeviceFolder) {
        cachedRemoteFileMgr.updateDirInfo(newDirPath)
                .flatMap(info -> {
                    FileInfo deviceFolder = getDeviceFolderWithoutChild(info);             // get NEW DEVICE folder
                    return deviceFolder != null ? Observable.just(deviceFolder) : Observable.<FileInfo>empty();
                })
                .map(FileInfo::getPath)
                .flatMap(cachedRemoteFileMgr::updateDirInfo)
                .subscribe(
                        success -> Observable.fromIterable(getDirs(success))
                                .flatMap(dir -> cachedRemoteFileMgr.updateDirInfo(dir.getPath()))   // to update cached data
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(dir -> {
                                        },
                                        err -> errors.add(err),
                                        () -> {
                                            // Deletion runs only in onComplete, after all
                                            // subfolder refreshes succeeded.
                                            if (errors.isEmpty()) {   //If there were no errors, then we delete the OLD DEVICE folder from disk
                                                ICommand deleteCmd = new DeleteCommand(oldDeviceFolder, context, NullCommandListener.INSTANCE);
                                                deleteCmd.execute();
                                            }
                                        }),
                        logger::printStackTrace
                );
    }

    /**
     * Get all directory dir and subdirectory dir
     */
    private List<FileInfo> getDirs(FileInfo dir) {
        String fullPath = dir.getFullPath();
        RemoteFileInfo cameraUploadDir = cachedRemoteFileMgr.blockingGetDirFromCache(fullPath);

        // The same child list is filtered twice so the result can grow while the second list is
        // iterated, avoiding a change to a list during its own iteration.
        List<FileInfo> allDirs = filterDirectoriesFromChildren(cameraUploadDir);
        List<FileInfo> dirChilds = filterDirectoriesFromChildren(cameraUploadDir);
        for (FileInfo child : dirChilds) {
            allDirs.addAll(getDirs(child));
        }
        return allDirs;
    }

    /**
     * Get files from Camera Upload folder and subfolders
     */
    private List<FileInfo> getFiles(FileInfo fullDir) {
        String fullPath = fullDir.getFullPath();
        RemoteFileInfo cameraUploadDir = cachedRemoteFileMgr.blockingGetDirFromCache(fullPath);

        // Collects files at every depth, depth-first, with each directory's own files before those
        // of its subfolders.
        List<FileInfo> allFiles = filterFilesFromChildren(cameraUploadDir);
        List<FileInfo> dirChilds = filterDirectoriesFromChildren(cameraUploadDir);
        for (FileInfo childDir : dirChilds) {
            allFiles.addAll(getFiles(childDir));                                // get files for sub-folder, if they exist
        }
        return allFiles;
    }

    /**
     * Return only files from Camera Upload folder
     */
    private List<FileInfo> filterFilesFromChildren(FileInfo fullDirInfo) {
        if (fullDirInfo != null && fullDirInfo.getChilds() != null) {
            return Stream.of(fullDirInfo.getChilds())
                    .filter(file -> !file.isDirectory()) //get only FILES
                    .filter(file -> {
                        String filename = file.getName();
                        // Names with these markers are left out of the move.
                        return !filename.contains(".-.0.k") && !filename.contains("{B72CB30E-D9C5-4475-8BD2-664E03A5DF62}.");//file is not thumb
                    })
                    .collect(Collectors.toList());
        }
        // A missing directory or one without children gives an empty, modifiable list, so callers
        // can addAll to it.
        return new ArrayList<>();
    }

    /**
     * Return subfolders from Camera Upload folder
     */
    private List<FileInfo> filterDirectoriesFromChildren(FileInfo fullDirInfo) {
        if (fullDirInfo != null && fullDirInfo.getChilds() != null) {
            return Stream.of(fullDirInfo.getChilds())
                    .filter(FileInfo::isDirectory) //get only DIRS
                    .collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * Get a folder whose name is equal to the name of the device.
     */
    private FileInfo getDeviceFolderWithoutChild(FileInfo fullDirInfo) {
        List<FileInfo> directories = filterDirectoriesFromChildren(fullDirInfo);
        for (FileInfo dir : directories) {
            // Match is by decoded name against the full device name; the first match is returned,
            // and null means there is no device folder.
            if (dir.getDecodedName().equals(deviceNameProvider.getFullDeviceName())) return dir; // get DEVICE folder
        }
        return null;
    }
}
