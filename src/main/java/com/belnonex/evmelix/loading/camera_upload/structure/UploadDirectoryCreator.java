/*
 * Makes sure a remote upload folder exists and reports whether it was found, created or failed.
 * createUploadFolder queries the folder on the io scheduler. When the query reports not found, it
 * collects the missing folders along the path and creates them one by one with blocking calls,
 * with a separate route for paths the encrypted-path predicate accepts. On that route the plain
 * segments of uploadFolderPath are rewritten into the names stored on the server, so the field is
 * shared state that later steps read. Results reach the callback through the main looper.
 */
package com.belnonex.evmelix.loading.camera_upload.structure;

import android.os.Handler;
import android.os.Looper;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCreateDirectoryGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import com.belnonex.evmelix.core.api.bll.directory.create.CreateDirectoryGatewayFactory;
import com.belnonex.evmelix.core.api.bll.directory.create.CreateDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactory;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.predicate.hidrivesdk.NotFoundApiExceptionPredicate;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.kotlin.extension.RxExtensionsKt;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.utils.PathUtils;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class UploadDirectoryCreator {

    private final ApiClientWrapper apiClientWrapper;
    private final GetDirectoryGatewayFactory getDirectoryGatewayFactory;
    private final CreateDirectoryGatewayFactory createDirectoryGatewayFactory;
    private final EncryptedCreateDirectoryGatewayFactory encryptedCreateDirectoryGatewayFactory;

    /**
     * Not final: for encrypted paths, replacePlainPathToEncrypted swaps decoded segments for the
     * server's stored names. findGarbeVioFolder's final lookup and the creation step that follows
     * then read the rewritten value.
     */
    private String uploadFolderPath;
    private final ICachedRemoteFileMgr cachedFileManager;
    private final EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;
    private final EvmelixPathProvider pathProvider;
    private final FileInfoDecorator fileInfoDecorator;
    private final RemoteFileInfoRepository remoteFileInfoRepository;
    private final UploadPathsProvider uploadPathsProvider;
    private final PathUtils pathUtils;

    @AssistedInject
    UploadDirectoryCreator(@Assisted String uploadFolderPath,
                           @Assisted ApiClientWrapper apiClientWrapper,
                           PidRepository pidRepository,
                           EncryptedCreateDirectoryGatewayFactory encryptedCreateDirectoryGatewayFactory,
                           ICachedRemoteFileMgr cachedFileManager,
                           EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate,
                           EvmelixPathProvider pathProvider,
                           FileInfoDecorator fileInfoDecorator,
                           RemoteFileInfoRepository remoteFileInfoRepository,
                           UploadPathsProvider uploadPathsProvider,
                           PathUtils pathUtils) {
        this.uploadFolderPath = uploadFolderPath;
        this.apiClientWrapper = apiClientWrapper;
        // Both plain gateway factories are bound to the client given at creation. The injected
        // encrypted factory instead receives apiClientWrapper on every call in
        // createEncryptedDirectory.
        this.getDirectoryGatewayFactory = new GetDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository);
        this.createDirectoryGatewayFactory = new CreateDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository);
        this.encryptedCreateDirectoryGatewayFactory = encryptedCreateDirectoryGatewayFactory;
        this.cachedFileManager = cachedFileManager;
        this.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
        this.pathProvider = pathProvider;
        this.fileInfoDecorator = fileInfoDecorator;
        this.remoteFileInfoRepository = remoteFileInfoRepository;
        this.uploadPathsProvider = uploadPathsProvider;
        this.pathUtils = pathUtils;
    }

    public final Single<FileInfo> createUploadFolder() {
        // Found and created both complete the Single with the folder, so subscribers can't tell
        // them apart; errors fail it.
        return Single.<FileInfo>create(emitter -> createUploadFolder(new OnUploadDirectoryCreatorCallback() {
            @Override
            public void onUploadDirectoryExist(FileInfo folderInfo) {
                RxExtensionsKt.checkedOnSuccess(emitter, folderInfo);
            }

            @Override
            public void onUploadDirectoryCreated(FileInfo folderInfo) {
                RxExtensionsKt.checkedOnSuccess(emitter, folderInfo);
            }

            @Override
            public void onErrorDuringUploadDirectoryCreation(Throwable e) {
                RxExtensionsKt.checkedOnError(emitter, e);
            }
        }))
                .doOnSuccess(fileInfo -> {
                    // Only RemoteFileInfo results are added to the cached tree, with any missing
                    // parent entries built as well.
                    if (fileInfo instanceof RemoteFileInfo) {
                        cachedFileManager.buildMissingTreeAndInsertDir((RemoteFileInfo) fileInfo);
                    }
                });
    }

    @SuppressWarnings("WeakerAccess")
    public void createUploadFolder(OnUploadDirectoryCreatorCallback callback) {
        // The whole chain runs on the io scheduler because findGarbeVioFolder and the creation
        // steps block on network and cache calls; only the callbacks move to the main thread.
        checkDirectoryExists(uploadFolderPath)
                .flatMap(directoryResult -> {
                    // A result means the folder is already there. A not-found error, including the
                    // one checkDirectoryExists builds, leads to creation with uploadFolderPath as
                    // it stands now, which may already have been rewritten. Any other error goes
                    // straight to the callback.
                    if (directoryResult.getResult() != null) {
                        onUploadDirectoryAlreadyExists(directoryResult.getResult(), callback);
                    } else {
                        Throwable throwable = directoryResult.getError();
                        if (isNotFoundError(throwable)) {
                            return createRemoteDirectory(uploadFolderPath, callback);
                        } else {
                            onError(callback, throwable);
                        }
                    }
                    // The found and failed branches pass the query result on unchanged, because
                    // their callback has already been posted.
                    return Observable.just(directoryResult);
                })
                .onErrorReturn(throwable -> {
                    onError(callback, throwable);
                    return new DomainGatewayResult<>(throwable);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(result -> result.toString(),
                        throwable -> {
                            onError(callback, throwable);
                        });
    }

    private Observable<DomainGatewayResult<RemoteFileInfo>> checkDirectoryExists(String encodedRemoteFullPath) {
        // For encrypted paths a failed direct query is not final, because the folder may exist
        // under encoded segment names. findGarbeVioFolder resolves those names and looks up the
        // rewritten path. If that finds nothing, a NOT_FOUND ApiException is built so
        // createUploadFolder goes on to creation.
        if (encryptedRemoteFilePathPredicate.satisfied(encodedRemoteFullPath)) {
            return getDirectoryObservable(encodedRemoteFullPath)
                    .map(result -> {
                        if (result.getResult() != null) {
                            return result;
                        } else {
                            Optional<RemoteFileInfo> folderInfo = findGarbeVioFolder(encodedRemoteFullPath);
                            return folderInfo.isPresent()
                                    ? new DomainGatewayResult<>(folderInfo.get())
                                    : new DomainGatewayResult<>(new ApiException(ErrorCode.NOT_FOUND, "Can't find folder:" + encodedRemoteFullPath));
                        }
                    });
        } else {
            return getDirectoryObservable(encodedRemoteFullPath);
        }
    }

    private Observable<DomainGatewayResult<RemoteFileInfo>> createRemoteDirectory(String encodedRemoteFullPath, OnUploadDirectoryCreatorCallback callback) {
        final Observable<DomainGatewayResult<RemoteFileInfo>> observable;
        if (encryptedRemoteFilePathPredicate.satisfied(encodedRemoteFullPath)) {
            observable = createGarbeVioDirectory(encodedRemoteFullPath);
        } else {
            observable = createPlainUploadDirectory(encodedRemoteFullPath);
        }
        return observable.doOnNext(result -> handleCreateDirectoryResult(result, callback));
    }

    /**
     * Walks up from the parent of decodedPath until fileInfoDecorator.isEncryptedFolder accepts a
     * directory, pushing each segment it passes. For "/u/Enc/Cam/Sub" with only "/u/Enc" accepted,
     * the stack gets "Sub" then "Cam", and the walk stops at "/u/Enc". The final lookup uses the
     * rewritten uploadFolderPath, not decodedPath, so the segments on the stack must be the last
     * segments of that field.
     */
    private Optional<RemoteFileInfo> findGarbeVioFolder(String decodedPath) {
        Stack<String> plainPath = new Stack<>();
        String currentRemoteFullPath = FileUtils.getParentDirPath(decodedPath);
        plainPath.push(FileUtils.getCurrentDirName(decodedPath));
        RemoteFileInfo fileInfo = getFileInfoWithDirKey(currentRemoteFullPath);
        while (!fileInfoDecorator.isEncryptedFolder(fileInfo)) {
            plainPath.push(FileUtils.getCurrentDirName(currentRemoteFullPath));
            currentRemoteFullPath = FileUtils.getParentDirPath(currentRemoteFullPath);
            fileInfo = getFileInfoWithDirKey(currentRemoteFullPath);
        }
        replacePlainPathToEncrypted(currentRemoteFullPath, plainPath);
        return remoteFileInfoRepository.getRemoteFileInfo(uploadFolderPath).blockingGet();
    }

    /**
     * Blocks the calling thread. A cache miss, and a cached listing that fails the check below,
     * both fall back to updateDirInfo and take its first emission.
     */
    private RemoteFileInfo getFileInfoWithDirKey(final String path) {
        RemoteFileInfo dir = cachedFileManager.blockingGetDirFromCache(path);
        if (dir == null) return cachedFileManager.updateDirInfo(path).blockingFirst();
        // The cached listing is used only if it already contains the directory key file
        if (dir.getChilds() != null) {
            for (final FileInfo fileInfo : dir.getChilds()) {
                if (fileInfo.getName().contains(".-.0.k")) {
                    return dir;
                }
            }
        }
        return cachedFileManager.updateDirInfo(path).blockingFirst();
    }

    /**
     * Pops one segment per level, finds the child whose decoded name matches, replaces that
     * decoded name with the encoded one in uploadFolderPath and goes one level deeper. It stops
     * quietly when the parent is unknown or no child matches. Only the segment at this level is
     * replaced, found by counting the segments still left on the stack from the end of the path.
     */
    private void replacePlainPathToEncrypted(String parentEncryptedRemoteFullPath, Stack<String> plainPath) {
        if (plainPath.empty()) return;
        Optional<RemoteFileInfo> fileOptional = remoteFileInfoRepository.getRemoteFileInfo(parentEncryptedRemoteFullPath).blockingGet();
        String currentFolderPath = plainPath.pop();
        if (fileOptional.isPresent()) {
            for (FileInfo fileInfo : fileOptional.get().getChilds()) {
                if (fileInfo.getDecodedName().equals(FileUtils.getCurrentDirName(currentFolderPath))) {
                    // With uploadFolderPath "/u/Enc/Cam/Sub" and "Sub" still on the stack after
                    // "Cam" is popped, the loop runs once. end moves from 14 to the slash at 10,
                    // start becomes 7, and "Cam" between them is replaced by the child's stored
                    // name. On the next level the stack is empty, so end stays at the length and
                    // "Sub" is replaced.
                    int end = uploadFolderPath.length();
                    for (int i = 0; i < plainPath.size(); i++) {
                        end = uploadFolderPath.lastIndexOf('/', end - 1);
                    }
                    int start = uploadFolderPath.lastIndexOf('/', end - 1) + 1;
                    uploadFolderPath = uploadFolderPath.substring(0, start) + fileInfo.getName() + uploadFolderPath.substring(end);
                    // Recursion continues from the matched child's full path, so each deeper level
                    // is looked up under its parent's server name.
                    replacePlainPathToEncrypted(fileInfo.getFullPath(), plainPath);
                    break;
                }
            }
        }
    }

    /**
     * Takes the paths from pathUtils.getFilesPaths, drops the user folder and its ancestors, and
     * queries each remaining path. concatMap runs the queries one after another and keeps their
     * order, which both create methods rely on when they walk the list. Only paths whose query
     * fails with not found are kept. The list is emitted once and may be empty.
     */
    private Observable<List<String>> getNotExistedFoldersPaths(String encodedRemoteFullPath) {
        return Observable.just(pathUtils.getFilesPaths(encodedRemoteFullPath))
                .map(this::getNotRootPaths)
                .flatMap(folders -> Observable.fromIterable(folders)
                        .concatMap(folderPath -> getDirectoryObservable(folderPath)
                                .filter(result -> isNotFoundError(result.getError()))
                                .map(result -> folderPath))
                        .toList().toObservable());
    }


    private Observable<DomainGatewayResult<RemoteFileInfo>> createPlainUploadDirectory(String encodedRemoteFullPath) {
        return getNotExistedFoldersPaths(encodedRemoteFullPath)
                .flatMap(notExistedFolders -> {
                    // When the upload root itself is missing and deeper folders are missing too,
                    // nothing is created and a NOT_FOUND result with an empty message is returned.
                    // A missing root on its own is created as usual.
                    if (rootUploadDirNotExistsAndNeedCreateSubfolders(notExistedFolders)) {
                        return Observable.just(new DomainGatewayResult<>(new ApiException(ErrorCode.NOT_FOUND, "")));
                    } else {
                        DomainGatewayResult<RemoteFileInfo> result = null;
                        // Folders are created in list order and the first failure ends the loop.
                        // The result of the last creation stands for the whole path.
                        for (String folderPath : notExistedFolders) {
                            result = createDirectory(folderPath);
                            if (result.getError() != null) {
                                return Observable.just(result);
                            }
                        }
                        // An empty list leaves result null and is reported as an error, even
                        // though no folder was missing.
                        if (result == null) {
                            return Observable.just(new DomainGatewayResult<>(new RuntimeException("Error during creation of remote file structure")));
                        } else {
                            return Observable.just(result);
                        }
                    }
                });
    }


    private Observable<DomainGatewayResult<RemoteFileInfo>> createGarbeVioDirectory(String encodedRemoteFullPath) {
        return getNotExistedFoldersPaths(encodedRemoteFullPath)
                .flatMap(notExistedFolders -> {
                    DomainGatewayResult<RemoteFileInfo> result = null;
                    for (int i = 0; i < notExistedFolders.size(); i++) {
                        String folderPath = notExistedFolders.get(i);
                        // The full path returned for the folder just created replaces the listed
                        // prefix, so deeper folders are created under the stored name. With
                        // "/u/Enc/Cam" created as "/u/Enc/X", "/u/Enc/Cam/Sub" becomes
                        // "/u/Enc/X/Sub".
                        if (result != null && result.getResult() != null
                                && folderPath.startsWith(notExistedFolders.get(i - 1))) {
                            folderPath = result.getResult().getFullPath()
                                    + folderPath.substring(notExistedFolders.get(i - 1).length());
                        }
                        result = createEncryptedDirectory(folderPath);
                        if (result.getError() != null) {
                            // On a CONFLICT error the parent listing is refreshed, and the child
                            // whose decoded name matches becomes the result. If no child matches,
                            // the conflict error stays as the result and the loop goes on,
                            // skipping the prefix rewrite for the next path.
                            if (isConflictError(result.getError())) {
                                FileInfo parentDirInfo = cachedFileManager.updateDirInfo(FileUtils.getParentDirPath(folderPath)).blockingFirst();
                                for (FileInfo fileInfo : parentDirInfo.getChilds()) {
                                    if (fileInfo.getDecodedName().equals(FileUtils.getCurrentDirName(folderPath))) {
                                        result = new DomainGatewayResult<>((RemoteFileInfo) fileInfo);
                                        break;
                                    }
                                }
                            } else {
                                // Any other error ends the walk at once.
                                return Observable.just(result);
                            }
                        }
                    }
                    if (result == null) {
                        return Observable.just(new DomainGatewayResult<>(new RuntimeException("Error during creation of remote file structure")));
                    } else {
                        return Observable.just(result);
                    }
                });
    }

    private boolean rootUploadDirNotExistsAndNeedCreateSubfolders(List<String> notExistedFolders) {
        return notExistedFolders.contains(uploadPathsProvider.getUploadDirPath()) && notExistedFolders.size() > 1;
    }

    private boolean isConflictError(final Throwable e) {
        return e instanceof ApiException && ((ApiException) e).getErrorCode() == ErrorCode.CONFLICT;
    }

    private List<String> getNotRootPaths(List<String> filesPaths) {
        return Stream.of(filesPaths)
                .filter(path -> !isUserFolderOrAncestor(path))
                .toList();
    }

    // The user folder itself and its ancestors, not every path that is a substring of it.
    private boolean isUserFolderOrAncestor(String path) {
        String userFolderPath = pathProvider.getCurrentUserFolderPath();
        // Appending a slash stops partial names from matching. With user folder "/users/u1",
        // "/users" matches through "/users/", while "/us" does not, although the user folder
        // starts with it.
        String prefix = path.endsWith("/") ? path : path + "/";
        return userFolderPath.equals(path) || userFolderPath.startsWith(prefix);
    }

    /**
     * Runs from doOnNext, so the callback is posted before the result moves on through
     * createUploadFolder's chain.
     */
    private void handleCreateDirectoryResult(DomainGatewayResult<RemoteFileInfo> result, OnUploadDirectoryCreatorCallback callback) {
        if (result.getResult() != null) {
            onUploadDirectoryCreated(result.getResult(), callback);
        } else {
            onError(callback, result.getError());
        }
    }

    private Observable<DomainGatewayResult<RemoteFileInfo>> getDirectoryObservable(String path) {
        return getDirectoryGatewayFactory.create(path, true).execute();
    }

    private DomainGatewayResult<RemoteFileInfo> createDirectory(String path) {
        final Observable<DomainGatewayResult<RemoteFileInfo>> observable =
                createDirectoryGatewayFactory.create(path).execute();
        // Blocks until the gateway's first item. An observable that completes without one makes
        // blockingFirst throw, and that reaches onErrorReturn in createUploadFolder.
        return observable.blockingFirst();
    }

    private DomainGatewayResult<RemoteFileInfo> createEncryptedDirectory(String encodedFolderPath) {
        final Observable<DomainGatewayResult<RemoteFileInfo>> observable =
                encryptedCreateDirectoryGatewayFactory.create(encodedFolderPath, false, apiClientWrapper).execute();
        return observable.blockingFirst();
    }

    private boolean isNotFoundError(final Throwable e) {
        // A null error, as on a successful query, never counts as not found.
        return e != null && new NotFoundApiExceptionPredicate().satisfied(e);
    }

    private void onError(OnUploadDirectoryCreatorCallback callback, final Throwable e) {
        // Each notification gets a new Handler on the main looper, so callbacks always run on the
        // main thread and never inline on the io thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> callback.onErrorDuringUploadDirectoryCreation(e));
    }

    private void onUploadDirectoryAlreadyExists(FileInfo folderInfo, OnUploadDirectoryCreatorCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> callback.onUploadDirectoryExist(folderInfo));
    }

    private void onUploadDirectoryCreated(FileInfo folderInfo, OnUploadDirectoryCreatorCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> callback.onUploadDirectoryCreated(folderInfo));
    }

    /**
     * Callers give the upload path and API client for each instance; every other constructor
     * argument comes from the dependency graph.
     */
    @AssistedFactory
    public interface Factory {
        UploadDirectoryCreator create(String uploadFolderPath, ApiClientWrapper apiClientWrapper);
    }

    /**
     * Receives the outcome on the main thread, with found and created folders arriving through
     * separate methods.
     */
    public interface OnUploadDirectoryCreatorCallback {
        void onUploadDirectoryExist(FileInfo folderInfo);

        void onUploadDirectoryCreated(FileInfo folderInfo);

        void onErrorDuringUploadDirectoryCreation(Throwable e);
    }
}
