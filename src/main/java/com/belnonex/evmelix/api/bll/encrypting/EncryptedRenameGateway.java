/*
 * Renames a remote file or folder, either with a plain server rename or with an encryption-aware
 * rename that rebuilds on-server names, key files and overflow files from the new clear-text name.
 * execute resolves the item and its parent directory from the cache, falling back to a fresh
 * listing of the parent. It then takes one of three paths: a top-level encrypted folder, an item
 * inside an encrypted folder (split into renameDirectory and renameFile), or a plain rename. The
 * encrypted paths run their remote calls one after another with blockingFirst and return an
 * IOException-wrapped result at the first failure, so server changes made by earlier steps stay in
 * place. A successful result carries the renamed item with its decoded name set to the new
 * clear-text name.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evmelix.api.bll.OnExist;
import com.belnonex.evmelix.api.bll.encrypting.file_key.FileKeyLoader;
import com.belnonex.evmelix.api.bll.encrypting.handler.OverflowFilesHandler;
import com.belnonex.evmelix.api.bll.filesystem.rename.RenameGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.file.put.PutFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.put.PutFileGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.filesystem.delete.DeleteGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.filesystem.rename.RenameGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.user.UserMeGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.api.dal.User;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.encryption.DirectoryAndKeyPair;
import com.belnonex.evmelix.encryption.predicate.RootEncryptedDirectoryAndKeyPairLoader;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.utils.EncryptionUtils;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class EncryptedRenameGateway implements RenameGateway<RemoteFileInfo> {

    private final FileInfo source;
    private final String newName;
    /**
     * Used only by the plain rename and by the data-file rename in renameFile. The top-level and
     * directory renames pass null instead.
     */
    private final OnExist onExist;
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final FileKeyLoader fileKeyLoader;
    private final PutFileGatewayFactory putFileGatewayFactory;
    private final IFileInfoDecorator fileInfoDecorator;
    private final EncryptionManager encryptionManager;
    private final EvmelixPathUtils pathUtils;
    private final EncryptionUtils encryptionUtils;
    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final EncryptedDeleteGatewayFactory encryptedDeleteGatewayFactory;
    private final Logger logger;

    @AssistedInject
    EncryptedRenameGateway(@Assisted FileInfo source, @Assisted String newName,
                           @Assisted OnExist onExist, @Assisted ApiClientWrapper apiClientWrapper,
                           PidRepository pidRepository, IFileInfoDecorator fileInfoDecorator,
                           EncryptionManager encryptionManager,
                           EvmelixPathUtils pathUtils,
                           EncryptionUtils encryptionUtils,
                           ICachedRemoteFileMgr cachedRemoteFileMgr,
                           EncryptedDeleteGatewayFactory encryptedDeleteGatewayFactory,
                           Logger logger) {
        this.source = source;
        this.newName = newName;
        this.onExist = onExist;
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        // Both of these need the per-call apiClientWrapper, so each gateway creates its own rather
        // than having them injected.
        fileKeyLoader = new FileKeyLoader(apiClientWrapper, pidRepository);
        putFileGatewayFactory = new PutFileGatewayFactoryImpl(apiClientWrapper, pidRepository);
        this.fileInfoDecorator = fileInfoDecorator;
        this.encryptionManager = encryptionManager;
        this.pathUtils = pathUtils;
        this.encryptionUtils = encryptionUtils;
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.encryptedDeleteGatewayFactory = encryptedDeleteGatewayFactory;
        this.logger = logger;
    }

    @Override
    public Observable<DomainGatewayResult<RemoteFileInfo>> execute() {
        // Nothing runs until subscription. The work then runs on the subscribing thread, and that
        // thread blocks on every blockingFirst network call below.
        return Observable.create(emitter -> {
            String path = source.getPath();
            String parentPath = pathUtils.getParentPath(path);
            // The parent directory comes only from the cache and is not fetched here. If it is
            // missing, the item is renamed the plain way, whatever the item is.
            RemoteFileInfo parentDir = cachedRemoteFileMgr.blockingGetDirFromCache(parentPath);

            RemoteFileInfo item = cachedRemoteFileMgr
                    .blockingGetFileFromCacheWithoutChildrenAndShares(path);
            if (Objects.isNull(item)) {
                // Not cached: look the item up in a fresh listing of its parent directory
                DomainGatewayResult<RemoteFileInfo> gatewayResult = (DomainGatewayResult)
                        new GetDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository)
                                .create(parentPath, true).execute().blockingFirst();
                // If the listing fails, item stays null and the code falls through to the plain
                // rename.
                if (Objects.isNull(gatewayResult.getError())) {
                    List<FileInfo> childs = gatewayResult.getResult().getChilds();
                    if (childs.size() > 0) {
                        for (FileInfo child : childs) {
                            // An item is matched by full path. When the parent's key can be found,
                            // the item's clear-text name is decrypted at once, because the later
                            // checks depend on hasDecodedName.
                            if (child.getFullPath().equals(path)) {
                                item = (RemoteFileInfo) child;
                                EvriMexNative.evrimex_key key = encryptionUtils
                                        .tryRecursiveGetDirectoryKey(parentDir);
                                if (Objects.nonNull(key)) {
                                    String decodedName = encryptionUtils
                                            .tryToFindDecodedFileName(parentDir, key, item);
                                    item.setDecodedName(decodedName);
                                }
                            }
                        }
                    }
                }
            }

            // A missing parent or item means encryption state cannot be judged, so the server
            // rename runs with the original source and onExist.
            if (Objects.isNull(parentDir) || Objects.isNull(item)) {
                executePlainGateway().subscribe(result -> {
                    notifyAndCompleteEmitter(emitter, result);
                });
            } else if (isTopLevelEncryptedFolder(item)) {
                DomainGatewayResult<RemoteFileInfo> result =
                        renameTopLevelFolder(item, newName);
                notifyAndCompleteEmitter(emitter, result);
            } else if (isEncryptedSubItem(parentDir, item)) {
                DomainGatewayResult<RemoteFileInfo> result =
                        renameSubItem(encryptionUtils, parentDir, item);
                notifyAndCompleteEmitter(emitter, result);
            } else {
                // Items outside encrypted folders, or whose names could not be decoded, use the
                // plain server rename.
                executePlainGateway().subscribe(result -> {
                    notifyAndCompleteEmitter(emitter, result);
                });
            }

        });
    }

    /**
     * Every branch of execute ends here, so a subscriber receives exactly one result followed by
     * completion. Errors are delivered as results, not through onError.
     */
    private void notifyAndCompleteEmitter(
            ObservableEmitter<DomainGatewayResult<RemoteFileInfo>> emitter,
            DomainGatewayResult<RemoteFileInfo> result) {
        emitter.onNext(result);
        emitter.onComplete();
    }

    /**
     * Recovers the parent directory's key and the item's current clear-text name, then hands both
     * to the directory or file routine. Those routines encrypt the old name again to find the
     * existing key and overflow file names. A missing key or an undecodable name becomes an error
     * result before anything on the server changes.
     */
    private DomainGatewayResult<RemoteFileInfo> renameSubItem(EncryptionUtils encryptionUtils,
                                                              RemoteFileInfo parentDir,
                                                              RemoteFileInfo item) {
        EvriMexNative.evrimex_key key = encryptionUtils.tryRecursiveGetDirectoryKey(parentDir);
        if (Objects.isNull(key)) {
            return getEncryptionHandlingErrorGatewayResult("Can not get directory key");
        }
        String oldName = encryptionUtils.tryToFindDecodedFileName(parentDir, key, item);
        if (Objects.isNull(oldName)) {
            return getEncryptionHandlingErrorGatewayResult("Can not decrypt file name");
        }
        // Repeats the isEncryptedSubItem condition. When reached from execute this condition is
        // already true, so directories take renameDirectory and files take renameFile.
        if (fileInfoDecorator.isEncryptedFolder(parentDir) && item.hasDecodedName()) {
            if (item.isDirectory()) {
                return renameDirectory(parentDir, item, key, oldName, newName);
            } else {
                return renameFile(parentDir, item, key, oldName, newName);
            }
        } else {
            return renameFile(parentDir, item, key, oldName, newName);
        }
    }

    /**
     * True only when the parent is an encrypted folder and the item's name has been decoded. Both
     * are needed to rename through the encryption routines.
     */
    private boolean isEncryptedSubItem(RemoteFileInfo parentDir, RemoteFileInfo item) {
        return fileInfoDecorator.isEncryptedFolder(parentDir) && item.hasDecodedName();
    }

    /**
     * Gets the folder's own key through the root directory-and-key-pair loader, then reads the
     * user's account, from which the key file name is derived. It encrypts the folder key under
     * the new clear-text name with the root key pair, renames the folder on the server to a fresh
     * random name, and uploads the key file into the renamed folder. The clear-text name is
     * therefore kept only inside that encrypted key file.
     */
    private DomainGatewayResult<RemoteFileInfo> renameTopLevelFolder(RemoteFileInfo item,
                                                                     String decodedName) {
        // The key pair is looked up under the name "root" and is used only to encrypt the new key
        // file.
        EvriMexNative.evrimex_key_pair keyPair = encryptionManager.getKeyPair("root");
        EvriMexNative.evrimex_key key;
        try {
            // Any exception raised while loading, unwrapping or deriving the key turns into a
            // single "Can not decrypt key file" error.
            Optional optionalDirectoryAndKeyPair =
                    new RootEncryptedDirectoryAndKeyPairLoader(apiClientWrapper, pidRepository,
                            fileInfoDecorator).tryLoadWithBlocking(item);
            RemoteFileInfo directory = (RemoteFileInfo)
                    ((DirectoryAndKeyPair) optionalDirectoryAndKeyPair.get()).directory;
            key = encryptionUtils.recursiveGetDirectoryKey(directory);
        } catch (Exception e) {
            return getEncryptionHandlingErrorGatewayResult("Can not decrypt key file");
        }

        // The account value feeds getTlDirKeyName, so without it the key file cannot be named.
        DomainGatewayResult<User> userResult = (DomainGatewayResult)
                new UserMeGatewayFactoryImpl(apiClientWrapper).create().execute().blockingFirst();
        if (Objects.nonNull(userResult.getError())) {
            return getEncryptionHandlingErrorGatewayResult("Can't read user account id");
        }

        String randomName;
        String encDecodedName;

        EvriMexNative.evrimex_key_file keyFile;
        try {
            // Each rename picks a new random server name. For example, two renames of one folder
            // give two different on-server names, and both map back to their clear-text names
            // through the key file.
            randomName = EvriMexNative.getRandDirName();
            encDecodedName = EvriMexNative.getTlDirKeyName(userResult.getResult().getAccount());
            keyFile = EvriMexNative.encTlKeyToFile(keyPair, key, decodedName, randomName);
        } catch (EvriMexNative.EvriMexException e) {
            return getEncryptionHandlingErrorGatewayResult("Can not encrypt key to file");
        }

        // The rename must succeed before the upload, because the upload targets the folder
        // returned by this rename.
        DomainGatewayResult<RemoteFileInfo> renameTopLevelFolderResult = (DomainGatewayResult)
                new RenameGatewayFactoryImpl(apiClientWrapper)
                        .create(item, randomName, null).execute().blockingFirst();

        if (Objects.nonNull(renameTopLevelFolderResult.getError())) {
            return getEncryptionHandlingErrorGatewayResult("Can't rename folder");
        }

        PutFileGatewayFactory putFileGatewayFactory = new PutFileGatewayFactoryImpl(apiClientWrapper, pidRepository);
        DomainGatewayResult putKeyFileResult = (DomainGatewayResult)
                putFileGatewayFactory.create(renameTopLevelFolderResult.getResult(), encDecodedName,
                        keyFile.data).execute().blockingFirst();
        if (Objects.nonNull(putKeyFileResult.getError())) {
            return getEncryptionHandlingErrorGatewayResult("Can't upload new key file");
        }
        // The decoded name is set only on the returned object, so callers can show the clear-text
        // name without decrypting the key file again.
        renameTopLevelFolderResult.getResult().setDecodedName(decodedName);
        return new DomainGatewayResult<>(renameTopLevelFolderResult.getResult());
    }

    /**
     * Both decorator checks must hold. The second alone is not used to pick the top-level path.
     */
    private boolean isTopLevelEncryptedFolder(RemoteFileInfo item) {
        return fileInfoDecorator.isEncryptedFolder(item) &&
                fileInfoDecorator.isTopLevelEncryptedFolder(item);
    }

    /**
     * Uses the original source and onExist, not the item resolved in execute.
     */
    private Observable<DomainGatewayResult<RemoteFileInfo>> executePlainGateway() {
        return new RenameGatewayFactoryImpl(apiClientWrapper)
                .create(source, newName, onExist).execute();
    }

    /**
     * Encrypts both names under the parent key, since the old encrypted form gives the current key
     * and overflow file names. It then renames the data file, adjusts overflow files in the
     * parent, re-encrypts the file key under the new name as a new key file, and deletes the old
     * one. Each step returns at its first error.
     */
    private DomainGatewayResult<RemoteFileInfo> renameFile(RemoteFileInfo parentDir,
                                                           RemoteFileInfo item,
                                                           EvriMexNative.evrimex_key key,
                                                           String oldName, String newName) {
        EvriMexNative.evrimex_file_name oldFileName = null, newFileName = null;
        try {
            // Encryption failures are only logged here. The null check below turns them into an
            // error result.
            oldFileName = EvriMexNative.encFileName(key, oldName);
        } catch (EvriMexNative.EvriMexException e) {
            logger.printStackTrace(e);
        }
        if (oldFileName == null) {
            return getEncryptionHandlingErrorGatewayResult("Can not encrypt file name");
        }
        try {
            newFileName = EvriMexNative.encFileName(key, newName);
        } catch (EvriMexNative.EvriMexException e) {
            logger.printStackTrace(e);
        }
        if (newFileName == null) {
            return getEncryptionHandlingErrorGatewayResult("Can not encrypt file name");
        }
        // The onExist passed to the gateway is applied to the data file rename.
        DomainGatewayResult<RemoteFileInfo> getDataFileResult = (DomainGatewayResult)
                new RenameGatewayFactoryImpl(apiClientWrapper)
                        .create(item, EvriMexNative.cString2String(newFileName.data_file_name),
                                onExist)
                        .execute().blockingFirst();
        // A failed data-file rename is passed on with its own error, unwrapped, and nothing else
        // has been changed yet.
        if (getDataFileResult.getError() != null) {
            return new DomainGatewayResult<>(getDataFileResult.getError());
        }
        try {
            String newOverflowFileName = EvriMexNative.cString2String(newFileName.overflow_file_name);
            String oldOverflowFileName = EvriMexNative.cString2String(oldFileName.overflow_file_name);
            // The handler receives, for both the old and the new name, whether an overflow file is
            // needed and its name, plus the new overflow data. It works inside the parent
            // directory.
            new OverflowFilesHandler(apiClientWrapper, putFileGatewayFactory)
                    .handleOverflowFiles(parentDir, oldFileName.needOverflowFile(),
                            oldOverflowFileName, newFileName.needOverflowFile(), newOverflowFileName,
                            newFileName.overflow_data);
        } catch (IOException e) {
            return getEncryptionHandlingErrorGatewayResult(e.getMessage());
        }
        // The old key file sits next to the data file in the parent. Its path is needed to read
        // the current file key, which is decrypted with the old name and encrypted again with the
        // new one.
        String keyFileName =
                parentDir.getPath() + File.separator
                        + EvriMexNative.cString2String(oldFileName.key_file_name);
        RemoteFileInfo keyFile = new RemoteFileInfo(keyFileName);
        try {
            EvriMexNative.evrimex_key_file keyFileStruct = EvriMexNative.encKeyToFile(key,
                    fileKeyLoader.getFileKey(key, keyFileName, oldName),
                    newName);
            // The new key file is uploaded before the old one is deleted, so a failed upload
            // leaves the old key file in place.
            DomainGatewayResult putNewKeyFileResult = (DomainGatewayResult)
                    putFileGatewayFactory.create(parentDir,
                            EvriMexNative.cString2String(newFileName.key_file_name),
                            keyFileStruct.data).execute().blockingFirst();
            if (putNewKeyFileResult.getError() != null) {
                return getEncryptionHandlingErrorGatewayResult("Can not rename key file");
            }
        } catch (IOException e) {
            return getEncryptionHandlingErrorGatewayResult("Can not rename key file");
        }
        DomainGatewayResult deleteGatewayResult = (DomainGatewayResult)
                new DeleteGatewayFactoryImpl(apiClientWrapper).create(keyFile).execute().blockingFirst();
        if (deleteGatewayResult.getError() != null) {
            return getEncryptionHandlingErrorGatewayResult("Can not delete key file");
        }
        getDataFileResult.getResult().setDecodedName(newName);
        return new DomainGatewayResult<>(getDataFileResult.getResult());
    }

    /**
     * Follows the same steps as renameFile, but the directory's key and overflow files live inside
     * the directory itself. The directory is therefore renamed first, and the later paths are
     * built from the renamed result. The rename passes null for onExist, and the old key file is
     * removed through the encrypted delete gateway.
     */
    private DomainGatewayResult<RemoteFileInfo> renameDirectory(RemoteFileInfo parentDir,
                                                                RemoteFileInfo item,
                                                                EvriMexNative.evrimex_key key,
                                                                String oldName, String newName) {
        EvriMexNative.evrimex_dir_name oldDirName = null, newDirName = null;
        try {
            oldDirName = EvriMexNative.encDirName(key, oldName);
        } catch (EvriMexNative.EvriMexException e) {
            logger.printStackTrace(e);
        }
        if (oldDirName == null) {
            return getEncryptionHandlingErrorGatewayResult("Can not encrypt file name");
        }
        try {
            newDirName = EvriMexNative.encDirName(key, newName);
        } catch (EvriMexNative.EvriMexException e) {
            logger.printStackTrace(e);
        }
        if (newDirName == null) {
            return getEncryptionHandlingErrorGatewayResult("Can not encrypt file name");
        }
        // The server name becomes the encrypted directory name derived from the new clear-text
        // name.
        DomainGatewayResult<RemoteFileInfo> getDirResult = (DomainGatewayResult)
                new RenameGatewayFactoryImpl(apiClientWrapper)
                        .create(item, EvriMexNative.cString2String(newDirName.directory_name), null)
                        .execute().blockingFirst();
        if (getDirResult.getError() != null) {
            return new DomainGatewayResult<>(getDirResult.getError());
        }
        RemoteFileInfo result = getDirResult.getResult();
        try {
            new OverflowFilesHandler(apiClientWrapper, putFileGatewayFactory).handleOverflowFiles(getDirResult.getResult(),
                    oldDirName.needOverflowFile(), EvriMexNative.cString2String(oldDirName.overflow_file_name),
                    newDirName.needOverflowFile(), EvriMexNative.cString2String(newDirName.overflow_file_name),
                    newDirName.overflow_data);
        } catch (IOException e) {
            return getEncryptionHandlingErrorGatewayResult(e.getMessage());
        }
        // Built from the renamed directory's path, because by this point the old key file has
        // moved with its directory.
        String oldKeyFileName =
                result.getPath() + File.separator
                        + EvriMexNative.cString2String(oldDirName.key_file_name);
        String newKeyFileName = EvriMexNative.cString2String(newDirName.key_file_name);
        RemoteFileInfo keyFile = new RemoteFileInfo(oldKeyFileName);
        EvriMexNative.evrimex_key_file keyFileStruct;
        try {
            keyFileStruct = EvriMexNative.encKeyToFile(key,
                    fileKeyLoader.getFileKey(key, oldKeyFileName, oldName),
                    newName);
        } catch (IOException e) {
            return getEncryptionHandlingErrorGatewayResult("Can't re-encrypt folders key file");
        }
        // The new key file is written into the renamed directory before the old one is deleted.
        DomainGatewayResult putKeyFileResult = (DomainGatewayResult)
                new PutFileGatewayFactoryImpl(apiClientWrapper, pidRepository)
                        .create(getDirResult.getResult(), newKeyFileName, keyFileStruct.data)
                        .execute().blockingFirst();
        if (putKeyFileResult.getError() != null) {
            return getEncryptionHandlingErrorGatewayResult("Can't upload new key file");
        }
        DomainGatewayResult deleteKeyFileResult = (DomainGatewayResult)
                encryptedDeleteGatewayFactory.create(keyFile, apiClientWrapper)
                        .execute().blockingFirst();
        if (deleteKeyFileResult.getError() != null) {
            return getEncryptionHandlingErrorGatewayResult("Can't delete old key file");
        }
        getDirResult.getResult().setDecodedName(newName);
        return new DomainGatewayResult<>(getDirResult.getResult());
    }

    /**
     * Wraps the message in an IOException so callers can tell a failure apart by checking getError
     * on the result.
     */
    private DomainGatewayResult<RemoteFileInfo> getEncryptionHandlingErrorGatewayResult(
            String message) {
        return new DomainGatewayResult<>(new IOException(message));
    }
}
