/*
 * Wraps a plain remote file manager so that listings of encrypted folders come back with readable
 * names. Each listing from the wrapped manager passes through decryptContent, which finds the
 * folder's directory key, hides key files, decodes child names and stores the results in
 * RemoteFileInfoRepository. Keys come from a chain of key files: top-level folders are unlocked
 * with a user key pair held by EncryptionManager, and deeper folders with their parent's key, so
 * lookups recurse upward with blocking downloads and repository reads. Decoded names, exported key
 * files and directory keys are kept on the shared RemoteFileInfo objects and in the repository,
 * and removeAnyEncryptedFilesCache clears them again.
 */
package com.belnonex.evmelix.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evrimex.exceptions.WrongUserKeyException;
import com.belnonex.evmelix.api.bll.directory.get.MemberType;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileByPathOrPidGateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.utils.EncryptionUtils;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class EncryptedRemoteFileManager implements IRemoteFileManager, EncryptionUtils {

    private final IFileInfoDecorator fileInfoDecorator;
    private final EncryptionManager encryptionManager;
    private final ApiClientWrapper apiClientWrapper;
    /**
     * The wrapped manager that supplies the raw, still-encoded listings that every getDirInfo
     * overload decrypts.
     */
    private final IRemoteFileManager remoteFileManager;
    private final RemoteFileInfoRepository remoteFileInfoRepository;
    private final PidRepository pidRepository;
    private final EvmelixPathUtils evmelixPathUtils;
    private final CacheManager cacheManager;
    private final IFavoritesController favoritesController;
    private final EvmelixPathProvider pathProvider;
    /**
     * Resolved through Provider.get() on each use, so the cached manager is only looked up when a
     * key or parent is actually needed.
     */
    private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;
    private final Logger logger;

    @Inject
    public EncryptedRemoteFileManager(
            final IFileInfoDecorator fileInfoDecorator,
            final EncryptionManager encryptionManager,
            @Default final ApiClientWrapper apiClientWrapper,
            @Default final IRemoteFileManager remoteFileManager,
            final RemoteFileInfoRepository remoteFileInfoRepository,
            final PidRepository pidRepository,
            final EvmelixPathUtils evmelixPathUtils,
            final CacheManager cacheManager,
            final IFavoritesController favoritesController,
            final EvmelixPathProvider pathProvider,
            final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
            final Logger logger) {
        this.fileInfoDecorator = fileInfoDecorator;
        this.encryptionManager = encryptionManager;
        this.apiClientWrapper = apiClientWrapper;
        this.remoteFileManager = remoteFileManager;
        this.remoteFileInfoRepository = remoteFileInfoRepository;
        this.pidRepository = pidRepository;
        this.evmelixPathUtils = evmelixPathUtils;
        this.cacheManager = cacheManager;
        this.favoritesController = favoritesController;
        this.pathProvider = pathProvider;
        this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
        this.logger = logger;
    }

    /**
     * Each public getDirInfo overload forwards its arguments unchanged to the wrapped manager and
     * passes the resulting stream through the private getDirInfo below.
     */
    @Override
    public Observable<FileInfo> getDirInfo(String path) {
        return getDirInfo(remoteFileManager.getDirInfo(path));
    }

    @Override
    public Observable<FileInfo> getDirInfo(String path, SortType sortType) {
        return getDirInfo(remoteFileManager.getDirInfo(path, sortType));
    }

    @Override
    public Observable<FileInfo> getDirInfo(String path, int offset, int length, SortType sortType) {
        return getDirInfo(remoteFileManager.getDirInfo(path, offset, length, sortType));
    }

    @Override
    public Observable<FileInfo> getDirInfo(String path, int offset, int length, SortType sortType, MemberType memberType) {
        return getDirInfo(remoteFileManager.getDirInfo(path, offset, length, sortType, memberType));
    }

    @Override
    public Observable<FileInfo> getDirInfo(FileInfo fileInfo) {
        return getDirInfo(remoteFileManager.getDirInfo(fileInfo));
    }

    @Override
    public Observable<FileInfo> getDirInfo(FileInfo fileInfo, SortType sortType) {
        return getDirInfo(remoteFileManager.getDirInfo(fileInfo, sortType));
    }

    @Override
    public Observable<FileInfo> getDirInfo(FileInfo fileInfo, int offset, int length, SortType sortType) {
        return getDirInfo(remoteFileManager.getDirInfo(fileInfo, offset, length, sortType));
    }

    @Override
    public Observable<FileInfo> getDirInfo(FileInfo fileInfo, int offset, int length, SortType sortType, MemberType memberType) {
        return getDirInfo(remoteFileManager.getDirInfo(fileInfo, offset, length, sortType, memberType));
    }


    /**
     * Every emitted item must be a RemoteFileInfo, or the cast fails. Children are decoded in
     * place and the same object is emitted. An EvriMexException turns into onError on the stream,
     * and the key and name lookups block the emitting thread.
     */
    private Observable<FileInfo> getDirInfo(Observable<FileInfo> destObserver) {
        return destObserver.map(fileInfo -> (RemoteFileInfo) fileInfo)
                .flatMap(fileInfo -> {
                    try {
                        decryptContent(fileInfo);
                        return Observable.just(fileInfo);
                    } catch (EvriMexNative.EvriMexException e) {
                        return Observable.error(e);
                    }
                });
    }

    /**
     * Looks up the parent path of the child in the repository, so this yields null when the parent
     * was never stored.
     */
    private RemoteFileInfo findParent(FileInfo child) {
        return findFileWithPath(evmelixPathUtils.getParentPath(child.getPath()));
    }

    /**
     * Reads the repository synchronously; a failed read is treated like a missing entry and gives
     * null.
     */
    @Nullable
    private RemoteFileInfo findFileWithPath(String path) {
        return remoteFileInfoRepository
                .getRemoteFileInfo(path)
                .onErrorReturn(t -> Optional.absent())
                .blockingGet()
                .orNull();
    }

    /**
     * Gives null unless the stored entry is a directory whose children list is loaded, because
     * callers need those children for key lookups.
     */
    @Nullable
    private RemoteFileInfo findDirWithChildren(String path) {
        final RemoteFileInfo existingRemoteFileInfo = findFileWithPath(path);
        if (existingRemoteFileInfo == null || !existingRemoteFileInfo.isDirectory() || existingRemoteFileInfo.getChilds() == null) {
            return null;
        }
        return existingRemoteFileInfo;
    }

    /**
     * Mutates the children list of the folder it is given: key files are dropped and every other
     * child gets a decoded name and the directory key.
     */
    private void decryptContent(RemoteFileInfo remoteFileInfo) throws EvriMexNative.EvriMexException {
        EvriMexNative.evrimex_key directoryKey = recursiveGetDirectoryKey(remoteFileInfo);
        // Without a key, for example when no "root" key pair is stored, the listing is left
        // exactly as received.
        if (directoryKey == null)
            return;
        List<FileInfo> children = remoteFileInfo.getChilds();
        List<RemoteFileInfo> updateList = new ArrayList<>();
        // Iterates from the end so that children.remove(i) does not shift the entries still to be
        // visited.
        for (int i = children.size() - 1; i >= 0; i--) {
            FileInfo fileInfo = children.get(i);
            // Names ending in ".0.k" or ".n" count as key files; a name ending in ".-.0.k" also
            // matches the ".0.k" test.
            boolean keyFile = fileInfo.getName().endsWith(".-.0.k") ||
                    fileInfo.getName().endsWith(".0.k") ||
                    fileInfo.getName().endsWith(".n");
            // A key file is hidden only if it neither looks like a folder root key file nor starts
            // with "B"; key files that pass either test stay in the list and are not decoded.
            if (!fileInfoDecorator.isLookLikeEncryptedFolderRootKeyFile(fileInfo) &&
                    !fileInfo.getName().startsWith("B") && keyFile) {
                children.remove(i);
            } else if (!keyFile) {
                // The folder key files kept above stay listed for the key lookups (FileInfoDecorator.
                // findEncryptedFolderKeyFile) under their own names: they are no encrypted names.
                if (fileInfo.isDirectory()) {
                    RemoteFileInfo dirRemoteFileInfo = (RemoteFileInfo) fileInfo;
                    // Copies the exported key file already cached for the subdirectory, so later
                    // key lookups for it can skip downloading it again.
                    dirRemoteFileInfo.setExportedDirectoryKey(getExportedDirectoryKeyIfExists(fileInfo.getPath()));
                }
                // The decoded entry is collected and written to the repository in one batch
                // afterwards.
                updateList.add(decodeEncryptedFileNameForFileInfo(remoteFileInfo, directoryKey, (RemoteFileInfo) fileInfo));
            }
        }
        RemoteFileInfo[] listArray = updateList.toArray(new RemoteFileInfo[0]);
        // A failed batch write is only logged, and the folder is then read back on the io
        // scheduler so that its stored copy, not just the in-memory one, decides whether its own
        // name still needs decoding.
        remoteFileInfoRepository
                .updateRemoteFileInfo(listArray)
                .doOnError(logger::printStackTrace)
                .onErrorComplete()
                .observeOn(Schedulers.io())
                .andThen(remoteFileInfoRepository.getRemoteFileInfo(remoteFileInfo.getPath()))
                .subscribe(fileInfoOptional -> {
                            // Falls back to the passed object when the repository has no entry for
                            // the folder.
                            final RemoteFileInfo existingRemoteFileInfo = fileInfoOptional.or(remoteFileInfo);
                            if (fileInfoDecorator.isTopLevelEncryptedFolder(existingRemoteFileInfo) && !existingRemoteFileInfo.hasDecodedName()) {
                                decodeTopLevelDirName(existingRemoteFileInfo, true);
                            }
                        },
                        throwable -> {
                            // On a failed read the same top-level check runs against the in-memory
                            // folder.
                            if (fileInfoDecorator.isTopLevelEncryptedFolder(remoteFileInfo) && !remoteFileInfo.hasDecodedName()) {
                                decodeTopLevelDirName(remoteFileInfo, true);
                            }
                        });
    }

    /**
     * Decodes the name, starts an asynchronous repository write whose errors are only logged, and
     * returns the decoded name without waiting for the write.
     */
    @Override
    public String decodeEncryptedFileName(RemoteFileInfo parent, EvriMexNative.evrimex_key directoryKey, RemoteFileInfo remoteFileInfo) throws EvriMexNative.EvriMexException {
        final RemoteFileInfo fileInfoWithDecodedName = decodeEncryptedFileNameForFileInfo(parent, directoryKey, remoteFileInfo);
        remoteFileInfoRepository.updateRemoteFileInfo(fileInfoWithDecodedName).subscribe(Functions.EMPTY_ACTION, logger::printStackTrace);
        return fileInfoWithDecodedName.getDecodedName();
    }

    /**
     * Builds a key from exported key files already stored on the info objects, without downloading
     * anything; any failure or missing key file yields null.
     */
    @Override
    public EvriMexNative.evrimex_key getDirectoryKeyFromCache(RemoteFileInfo remoteFileInfo) {
        try {
            Object exportedKey = remoteFileInfo.getExportedDirectoryKey();
            if (exportedKey != null) {
                if (fileInfoDecorator.isTopLevelEncryptedFolder(remoteFileInfo)) {
                    // A top-level folder key is unlocked with the "root" key pair and the folder's
                    // stored, encoded name.
                    return EvriMexNative.decTlKeyFromFile(encryptionManager.getKeyPair("root"), (EvriMexNative.evrimex_key_file) exportedKey, remoteFileInfo.getName());
                } else {
                    // Other folders need their parent's key first, so this recurses upward through
                    // cached entries until it reaches a top-level folder.
                    String parentPath = new File(remoteFileInfo.getPath()).getParent();
                    final EvriMexNative.evrimex_key evrimex_key = getDirectoryKeyFromCache(cachedRemoteFileMgrProvider
                            .get()
                            .blockingGetFileFromCacheWithoutChildrenAndShares(parentPath));
                    if (evrimex_key != null) {
                        // The parent's key decrypts this folder's key file, with the folder's
                        // decoded name as context.
                        return EvriMexNative.decKeyFromFile(evrimex_key, (EvriMexNative.evrimex_key_file) exportedKey, remoteFileInfo.getDecodedName());
                    }
                }
            }
        } catch (EvriMexNative.EvriMexException e) {
            logger.printStackTrace(e);
        }
        return null;
    }

    /**
     * Returns the same object with decoded name and directory key set, or null when the overflow
     * check fails or the overflow file cannot be fetched.
     */
    @Override
    public RemoteFileInfo decodeEncryptedFileNameForFileInfo(RemoteFileInfo parent, EvriMexNative.evrimex_key directoryKey, RemoteFileInfo remoteFileInfo) throws EvriMexNative.EvriMexException {
        byte[] overflowFileID = null;
        boolean isCryptedNameShouldHaveOverflow;
        try {
            // The native check reports whether the encoded name is too long to hold the whole
            // name, so that part is kept in a separate overflow file.
            isCryptedNameShouldHaveOverflow = EvriMexNative.isCryptedNameShouldHaveOverflow(directoryKey, remoteFileInfo.getName());
        } catch (EvriMexNative.EvriMexException e) {
            return null;
        }
        if (isCryptedNameShouldHaveOverflow) {
            // The overflow file name is derived from the encoded name and fetched into memory with
            // a blocking download.
            String cryptedBaseName = EvriMexNative.getOverflowFileName(remoteFileInfo.getName());
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            final GetFileByPathOrPidGateway getFileByPathOrPidGateway = new GetFileByPathOrPidGateway(getOverflowFilePath(parent, remoteFileInfo, cryptedBaseName), pidRepository, apiClientWrapper, new StreamReadingGateway.Listener() {
                @Override
                public OutputStream onPrepareOutputStream() throws IOException {
                    return baos;
                }

                @Override
                public void onDownloadProgress(long currentSize, long totalSize) {

                }
            });
            // blockingFirst waits for the first result; a result carrying an error aborts decoding
            // with null.
            final DomainGatewayResult result = getFileByPathOrPidGateway.execute().blockingFirst();
            if (result.getError() != null) {
                return null;
            }
            overflowFileID = baos.toByteArray();
        }
        // overflowFileID stays null when no overflow file is needed. The decoded bytes become a
        // String with the platform's default charset.
        remoteFileInfo.setDecodedName(new String(EvriMexNative.decName(directoryKey, remoteFileInfo.getName(), overflowFileID)));
        remoteFileInfo.setDirectoryKey(directoryKey);
        return remoteFileInfo;
    }

    /**
     * A directory keeps its overflow file inside itself, a file keeps it beside itself. For parent
     * "/a", directory "X" and base name "Y" the path is "/a/X/Y"; for a file it is "/a/Y".
     */
    private String getOverflowFilePath(RemoteFileInfo parent, RemoteFileInfo remoteFileInfo, String cryptedBaseName) {
        String path;
        if (remoteFileInfo.isDirectory()) {
            path = parent.getPath() + File.separator + remoteFileInfo.getName() + File.separator + cryptedBaseName;
        } else {
            path = parent.getPath() + File.separator + cryptedBaseName;
        }
        return path;
    }

    /**
     * A name decoded earlier is reused without a native call; otherwise the name is decoded and
     * persisted, and a crypto failure gives null.
     */
    @Override
    public String tryToFindDecodedFileName(RemoteFileInfo parent, EvriMexNative.evrimex_key directoryKey, RemoteFileInfo remoteFileInfo) {
        if (remoteFileInfo.hasDecodedName())
            return remoteFileInfo.getDecodedName();
        try {
            return decodeEncryptedFileName(parent, directoryKey, remoteFileInfo);
        } catch (EvriMexNative.EvriMexException e) {
            return null;
        }
    }

    /**
     * Downloads the whole key file into memory; a null info or a failed download gives null.
     */
    private EvriMexNative.evrimex_key_file downloadKeyFile(FileInfo fileInfo) {
        if (fileInfo == null)
            return null;
        // The buffer is presized from the reported content length cast to int;
        // ByteArrayOutputStream grows beyond that if more data arrives.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream((int) fileInfo.getContentLength());
        final GetFileByPathOrPidGateway getFileByPathOrPidGateway = new GetFileByPathOrPidGateway(fileInfo.getPath(), pidRepository, apiClientWrapper, new StreamReadingGateway.Listener() {
            @Override
            public OutputStream onPrepareOutputStream() throws IOException {
                return baos;
            }

            @Override
            public void onDownloadProgress(long currentSize, long totalSize) {

            }
        });
        final DomainGatewayResult result = getFileByPathOrPidGateway.execute().blockingFirst();
        if (result.getError() != null) {
            return null;
        }
        // The wrapped byte count is the number of bytes actually received, not the reported
        // content length.
        return new EvriMexNative.evrimex_key_file(baos.size(), baos.toByteArray());
    }

    /**
     * The public entry point always allows key files to be downloaded.
     */
    @Override
    public EvriMexNative.evrimex_key recursiveGetDirectoryKey(RemoteFileInfo remoteFileInfo) throws EvriMexNative.EvriMexException {
        return recursiveGetDirectoryKey(remoteFileInfo, true);
    }

    /**
     * Looks up the key file pairs of the folder's parent and keeps only the pair whose folder has
     * the same id, so only this folder's key file is used to decode its name.
     */
    private void decodeTopLevelDirName(RemoteFileInfo remoteFileInfo, boolean isDownloadingNeeded) {
        List<Pair<FileInfo, FileInfo>> keyFileList = findEncryptedFolderKeyFileWithBlocking(remoteFileInfo != null ? findParent(remoteFileInfo) : null);
        keyFileList = Stream.of(keyFileList)
                .filter(it -> it.first.getId().equals(remoteFileInfo.getId()))
                .collect(Collectors.toList());
        tryToGetKeysAndDecodeTopLevelDirNames(keyFileList, remoteFileInfo, isDownloadingNeeded);
    }

    /**
     * With downloadingNeeded false, the lookup fails as soon as a folder in the chain has no
     * cached key file.
     */
    private EvriMexNative.evrimex_key recursiveGetDirectoryKey(RemoteFileInfo remoteFileInfo, boolean downloadingNeeded) {
        // No "root" key pair means nothing can be decrypted, so lookup stops before any network
        // work.
        if (encryptionManager.getKeyPair("root") == null) return null;
        List<Pair<FileInfo, FileInfo>> keyFileList = findEncryptedFolderKeyFileWithBlocking(remoteFileInfo);
        if (keyFileList == null)
            keyFileList = new ArrayList<>();
        // An empty pair list counts as success, and the key the folder already carries is
        // returned.
        if (!tryToGetKeysAndDecodeTopLevelDirNames(keyFileList, remoteFileInfo, downloadingNeeded)) {
            return null;
        }
        // Returns the key stored on this object; the loop sets it only when a pair's folder is
        // this same object.
        return (EvriMexNative.evrimex_key) remoteFileInfo.getDirectoryKey();
    }

    /**
     * Blocks on the io scheduler until every (folder, key file) pair is collected; any failure
     * yields an empty list instead of an exception.
     */
    @NonNull
    private List<Pair<FileInfo, FileInfo>> findEncryptedFolderKeyFileWithBlocking(FileInfo remoteFileInfo) {
        try {
            return fileInfoDecorator
                    .findEncryptedFolderKeyFile(remoteFileInfo, apiClientWrapper)
                    .subscribeOn(Schedulers.io())
                    .toList()
                    .blockingGet();
        } catch (Exception ignored) {
            return new ArrayList<>();
        }
    }

    /**
     * Returns false at the first pair whose key file cannot be obtained or whose non-root key
     * cannot be derived; otherwise true, even for an empty list. A crypto failure on one pair only
     * skips that pair.
     */
    private boolean tryToGetKeysAndDecodeTopLevelDirNames(List<Pair<FileInfo, FileInfo>> keyFileList, RemoteFileInfo remoteFileInfo, boolean downloadingNeeded) {
        EvriMexNative.evrimex_key_file keyFile;
        //if parents are top level + encrypted
        for (Pair<FileInfo, FileInfo> pair : keyFileList) {
            if (pair == null)
                continue;
            try {
                FileInfo keyFileInfo = pair.second;
                RemoteFileInfo parentFolder = (RemoteFileInfo) pair.first;
                // An exported key file already stored on the folder avoids downloading it again.
                if (parentFolder.getExportedDirectoryKey() == null) {
                    // Callers that must not hit the network, such as tryGetEncodedFileName, give
                    // up here.
                    if (!downloadingNeeded)
                        return false;
                    keyFile = downloadKeyFile(keyFileInfo);
                    if (keyFile == null) {
                        return false;
                    }
                    // The downloaded key file is kept on the shared object and written to the
                    // repository only if the stored entry differs.
                    parentFolder.setExportedDirectoryKey(keyFile);
                    updateChangedFileInfoInCacheKey(parentFolder);
                } else
                    keyFile = (EvriMexNative.evrimex_key_file) parentFolder.getExportedDirectoryKey();
                EvriMexNative.evrimex_key directoryKey;
                // A folder root key file is unlocked with a user key pair; any other key file
                // needs the key of the folder above, found recursively by getDirKey.
                if (fileInfoDecorator.isLookLikeEncryptedFolderRootKeyFile(keyFileInfo)) {
                    directoryKey = getTlDirKey(parentFolder, keyFile, encryptionManager);
                } else {
                    directoryKey = getDirKey(remoteFileInfo, downloadingNeeded, parentFolder, keyFile);
                    if (directoryKey == null)
                        return false;
                }
                // Stored on the shared info object so that getDirectoryKey calls on it later
                // return this key.
                parentFolder.setDirectoryKey(directoryKey);
                final EvriMexNative.evrimex_key_pair keyPair = encryptionManager.getKeyPair("root");
                if (keyPair != null) {
                    // If the initial remote file info is not flagged as a top level encrypted folder,
                    // then keyPair is used for decoding directory's name. In other case
                    // file system names are always stored in encoded form and it is first necessary
                    // to decode the top level encrypted directory name (using the assigned validation
                    // key) and with its name as the context will be able to decrypt all childs names
                    if (remoteFileInfo.isDirectory() && fileInfoDecorator.isTopLevelEncryptedFolder(remoteFileInfo)) {
                        RemoteFileInfo parent = findParent(remoteFileInfo);
                        if (parent != null)
                            decodeTopLevelDirNames(parent, parentFolder, keyPair);
                    } else {
                        // For any other folder, the top-level encrypted directories among its own
                        // children are the ones decoded.
                        decodeTopLevelDirNames(remoteFileInfo, parentFolder, keyPair);
                    }
                }
            } catch (EvriMexNative.EvriMexException ignored) {
            }
        }
        // Reaching here means every pair was either used or skipped after a crypto error.
        return true;

    }

    /**
     * Writes the entry back only when a stored copy exists and differs, in equality or in decoded
     * name; work runs on io and errors are only logged.
     */
    private void updateChangedFileInfoInCacheName(RemoteFileInfo remoteFileInfo) {
        remoteFileInfoRepository
                .getRemoteFileInfo(remoteFileInfo.getPath())
                .filter((optFileInfo) -> optFileInfo.isPresent() && (
                        !optFileInfo.get().equals(remoteFileInfo) ||
                                !optFileInfo.get().getDecodedName().equals(remoteFileInfo.getDecodedName())
                ))
                .flatMapCompletable(optFileInfo -> remoteFileInfoRepository.updateRemoteFileInfo(remoteFileInfo))
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.EMPTY_ACTION, logger::printStackTrace);
    }

    /**
     * Same conditional write as updateChangedFileInfoInCacheName, but triggered by a change of the
     * exported key file.
     */
    private void updateChangedFileInfoInCacheKey(RemoteFileInfo remoteFileInfo) {
        remoteFileInfoRepository
                .getRemoteFileInfo(remoteFileInfo.getPath())
                .filter((optFileInfo) -> optFileInfo.isPresent() &&
                        (!optFileInfo.get().equals(remoteFileInfo) ||
                                !remoteFileInfo.getExportedDirectoryKey().equals(optFileInfo.get().getExportedDirectoryKey())))
                .flatMapCompletable(optFileInfo -> {
                    // Carries a decoded name over from the stored copy, so the rewrite does not
                    // drop a name decoded earlier.
                    if (optFileInfo.get().hasDecodedName() && !remoteFileInfo.hasDecodedName()) {
                        remoteFileInfo.setDecodedName(optFileInfo.get().getDecodedName());
                    }
                    return remoteFileInfoRepository.updateRemoteFileInfo(remoteFileInfo);
                }).subscribeOn(Schedulers.io())
                .subscribe(Functions.EMPTY_ACTION, logger::printStackTrace);
    }

    /**
     * Only children that are top-level encrypted directories are decoded; a failure on one child
     * is ignored and the rest still proceed.
     */
    private void decodeTopLevelDirNames(RemoteFileInfo remoteFileInfo, RemoteFileInfo keyFileHolder, EvriMexNative.evrimex_key_pair keyPair) {
        Stream.of(remoteFileInfo.getChilds())
                .filter(child -> child.isDirectory() && fileInfoDecorator.isTopLevelEncryptedFolder(child))
                .map(child -> (RemoteFileInfo) child)
                .forEach(topLevelDirInfo -> {
                    try {
                        // The name is decoded from the key pair, the holder's exported key file
                        // and the child's encoded name, then persisted only if it changed.
                        topLevelDirInfo.setDecodedName(EvriMexNative.decTlDirNameFromFile(keyPair, (EvriMexNative.evrimex_key_file) keyFileHolder.getExportedDirectoryKey(), topLevelDirInfo.getName()));
                        updateChangedFileInfoInCacheName(topLevelDirInfo);
                    } catch (EvriMexNative.EvriMexException ignored) {
                    }
                });
    }

    /**
     * Derives a non-root folder key from the key of the folder two levels up (the parent of
     * parentFolder); null when that folder is not in the repository or its key cannot be found.
     */
    private EvriMexNative.evrimex_key getDirKey(RemoteFileInfo remoteFileInfo, boolean downloadingNeeded, RemoteFileInfo parentFolder, EvriMexNative.evrimex_key_file keyFile) throws EvriMexNative.EvriMexException {
        RemoteFileInfo grandParent = findParent(parentFolder);
        if (grandParent == null)
            return null;
        // The recursion keeps climbing until it reaches a folder whose key file is a root key
        // file.
        EvriMexNative.evrimex_key directoryKey = recursiveGetDirectoryKey(grandParent, downloadingNeeded);
        if (directoryKey == null)
            return null;
        // The name of remoteFileInfo, decoded and persisted with the higher key, serves as context
        // for decrypting the key file.
        return EvriMexNative.decKeyFromFile(directoryKey, keyFile, decodeEncryptedFileName(grandParent, directoryKey, remoteFileInfo));
    }

    /**
     * Tries user key pairs in a fixed order: the one saved for this folder path, then "last", then
     * "root", each with the folder's encoded name; null when none of them is stored.
     */
    private EvriMexNative.evrimex_key getTlDirKey(RemoteFileInfo remoteFileInfo, EvriMexNative.evrimex_key_file keyFile, EncryptionManager encryptionManager) throws WrongUserKeyException {
        EvriMexNative.evrimex_key evrimex_key = null;

        // A pair saved for the path wins, and the later steps are skipped once it yields a key.
        if (encryptionManager.hasUserKey(remoteFileInfo.getPath())) {
            evrimex_key = tryDecodeTlDirKey(keyFile, encryptionManager.getKeyPair(remoteFileInfo.getPath()), remoteFileInfo.getName());
        }

        if (evrimex_key == null && encryptionManager.hasUserKey("last")) {
            evrimex_key = tryDecodeTlDirKey(keyFile, encryptionManager.getKeyPair("last"), remoteFileInfo.getName());
            if (evrimex_key != null) {
                final EvriMexNative.evrimex_key_pair evrimex_key_pair = encryptionManager.getKeyPair("last");
                // A pair that worked is saved under the folder path, so the next lookup for this
                // folder tries it first.
                encryptionManager.saveKeyPair(remoteFileInfo.getPath(), evrimex_key_pair);
            }
        }

        // "root" is the last option; when even it fails, WrongUserKeyException is thrown rather
        // than returning null.
        if (evrimex_key == null && encryptionManager.hasUserKey("root")) {
            evrimex_key = tryDecodeTlDirKey(keyFile, encryptionManager.getKeyPair("root"), remoteFileInfo.getName());
            if (evrimex_key == null) {
                throw new WrongUserKeyException();
            }
            final EvriMexNative.evrimex_key_pair evrimex_key_pair = encryptionManager.getKeyPair("root");
            encryptionManager.saveKeyPair(remoteFileInfo.getPath(), evrimex_key_pair);
        }

        return evrimex_key;
    }

    /**
     * Any exception becomes null so that getTlDirKey can move on to the next key pair.
     */
    private EvriMexNative.evrimex_key tryDecodeTlDirKey(EvriMexNative.evrimex_key_file keyFile, EvriMexNative.evrimex_key_pair currentUserKey, String decodedName) {
        try {
            return EvriMexNative.decTlKeyFromFile(currentUserKey, keyFile, decodedName);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as recursiveGetDirectoryKey, but a crypto failure gives null instead of an exception.
     */
    @Override
	public EvriMexNative.evrimex_key tryRecursiveGetDirectoryKey(RemoteFileInfo remoteFileInfo) {
        try {
            return recursiveGetDirectoryKey(remoteFileInfo);
        } catch (EvriMexNative.EvriMexException ignored) {
        }
        return null;
    }

    /**
     * Encrypts a plain name for a target folder using only cached data: the folder must be stored
     * with its children and an exported key file, and no key files are downloaded.
     */
    @Override
	public String tryGetEncodedFileName(String destDirPath, String fileName) {
        final RemoteFileInfo destDir = findDirWithChildren(destDirPath);
        if (destDir == null || destDir.getExportedDirectoryKey() == null) {
            return null;
        }
        try {
            // downloadingNeeded false makes the lookup fail if any folder up the chain lacks a
            // cached key file.
            final EvriMexNative.evrimex_key directoryKey = recursiveGetDirectoryKey(destDir, false);
            if (directoryKey == null) {
                return null;
            }
            EvriMexNative.evrimex_file_name evrimex_encresult_rename = EvriMexNative.encFileName(directoryKey, fileName);
            // The encrypted name comes back as a native string and is converted to a Java String.
            return EvriMexNative.cString2String(evrimex_encresult_rename.data_file_name);
        } catch (EvriMexNative.EvriMexException ignored) {
        }
        return null;
    }

    /**
     * Clearing starts from the current user folder, then the repository's encryption data is
     * cleared asynchronously without waiting for the walk's own async writes.
     */
    @Override
    public void removeAnyEncryptedFilesCache() {
        RemoteFileInfo currentUserFolder = findFileWithPath(pathProvider.getCurrentUserFolderPath());
        if (currentUserFolder != null) {
            removeAnyEncryptedFilesCacheFromFolder(currentUserFolder);
        }
        remoteFileInfoRepository.clearEncryptionData().subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Recursion follows only children that are directories stored in the repository; a null
     * children list ends that branch.
     */
    private void removeAnyEncryptedFilesCacheFromFolder(RemoteFileInfo rootFolder) {
        List<FileInfo> childs = rootFolder.getChilds();
        if (childs == null) {
            return;
        }

        // Walks backwards; deleteFavoriteChildren removes decoded files from the list later, on
        // the io scheduler.
        for (int i = childs.size() - 1; i >= 0; i--) {
            RemoteFileInfo child = (RemoteFileInfo) childs.get(i);
            if (child.isDirectory()) {
                // The recursion walks the in-memory child object; the lookup only decides whether
                // to descend.
                boolean needToCheckChild = findFileWithPath(child.getPath()) != null;
                if (needToCheckChild) {
                    removeAnyEncryptedFilesCacheFromFolder(child);
                }

                // Keys are cleared and decoded names dropped on every directory, after which the
                // entry is rewritten.
                if (child.getExportedDirectoryKey() != null) {
                    child.setExportedDirectoryKey(null);
                    child.setDirectoryKey(null);
                }
                child.setDecodedName(null);
                rewriteFileInfo(child);
            }
            // Runs for files and directories alike; the callback only deletes files, and the index
            // argument is not read.
            deleteFavoriteChildren(childs, child, i);
        }
    }

    /**
     * Delete and put run one after the other through andThen, so the stored copy is replaced
     * rather than merged; errors are not handled.
     */
    private void rewriteFileInfo(RemoteFileInfo remoteFileInfo) {
        remoteFileInfoRepository
                .deleteRemoteFileInfo(remoteFileInfo)
                .andThen(remoteFileInfoRepository.putRemoteFileInfo(remoteFileInfo))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * The favorites check runs on io, so the cache file and list entry are removed some time after
     * the walk has moved on.
     */
    private void deleteFavoriteChildren(List<FileInfo> childs, RemoteFileInfo child, int i) {
        favoritesController
                .isInFavoritesSingle(child.getPath())
                .subscribeOn(Schedulers.io())
                .subscribe(inFavorites -> {
                    // Only decoded files that are not favorites lose their local cache file and
                    // list entry.
                    if (child.hasDecodedName() && !inFavorites && !child.isDirectory()) {
                        File file = cacheManager.getCacheFile(child);
                        FileUtils.deleteDir(file);
                        // Removes the entry itself under the list's lock, since other async
                        // callbacks may change the list at the same time.
                        synchronized (childs) {
                            childs.remove(child);
                        }
                    }
                }, logger::printStackTrace);
    }

    /**
     * Reads the cached entry without children or shares; any exception or missing entry yields
     * null.
     */
    @Nullable
    private Object getExportedDirectoryKeyIfExists(String childPath) {
        Object directoryKeyObject = null;
        try {
            RemoteFileInfo remoteFileInfo = cachedRemoteFileMgrProvider
                    .get()
                    .blockingGetFileFromCacheWithoutChildrenAndShares(childPath);
            if(remoteFileInfo != null){
                directoryKeyObject = remoteFileInfo.getExportedDirectoryKey();
            }

        } catch (Exception ignore) {

        }

        return directoryKeyObject;
    }
}
