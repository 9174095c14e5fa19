/*
 * Moves or copies one file or directory on remote storage and keeps its encryption consistent with
 * the destination folder. On subscription, execute reads the source, its parent and the
 * destination from the cache and picks one of three outcomes: a plain copy or move when encryption
 * is not involved, an error when only one side is encrypted, or a re-encrypting transfer. The
 * re-encrypting transfer reads the item's key, runs the plain transfer, and renames the item to
 * its name encrypted under the destination key. It then rewrites overflow files, deletes the old
 * key file, uploads a new key file and refreshes the destination's cached info. Most steps block
 * on gateway calls inside Rx operators, so the network work runs on whatever thread subscribes.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import androidx.core.util.Pair;

import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evrimex.EvriMexNative.EvriMexException;
import com.belnonex.evrimex.EvriMexNative.evrimex_dir_name;
import com.belnonex.evrimex.EvriMexNative.evrimex_file_name;
import com.belnonex.evrimex.EvriMexNative.evrimex_key;
import com.belnonex.evrimex.EvriMexNative.evrimex_key_file;
import com.belnonex.evrimex.EvriMexNative.evrimex_key_pair;
import com.belnonex.evmelix.api.bll.OnExist;
import com.belnonex.evmelix.api.bll.encrypting.handler.OverflowFilesHandler;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileByPathOrPidGateway;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.put.PutFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.put.PutFileGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.filesystem.copy.CopyGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.filesystem.delete.DeleteGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.filesystem.move.MoveGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.filesystem.rename.RenameGatewayFactory;
import com.belnonex.evmelix.core.api.bll.filesystem.rename.RenameGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.DefaultWithTimeout;
import com.belnonex.evmelix.encryption.DirectoryAndKeyPair;
import com.belnonex.evmelix.encryption.predicate.RootEncryptedDirectoryAndKeyPairLoader;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.utils.EncryptionUtils;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import static com.belnonex.evrimex.EvriMexNative.encDirName;
import static com.belnonex.evrimex.EvriMexNative.encFileName;

/**
 * Handles a single transfer of one source into one destination directory. Most failures are
 * emitted as a DomainGatewayResult carrying an IOException rather than as a stream error.
 */
public class EncryptedCopyMoveGateway implements Gateway<FileInfo> {

    /**
     * Returned when the source and the destination disagree on whether they are inside encrypted
     * storage.
     */
    private static final String UNSUPPORTED_ERROR_MESSAGE = "Moving files between encrypted/unencrypted folders not supported";
    /**
     * Chunk size handed to the key-file download gateways.
     */
    private static final int CHUNK_SIZE = 1024;
    /**
     * Inserted before the extension by getAutoName when the destination already has a child with
     * the wanted name.
     */
    private static final String SOLE_FOR_EXISTED_FILE_NAME = "(1)";

    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final EncryptionManager encryptionManager;
    private final EncryptionUtils encryptionUtils;
    private final EvmelixPathUtils pathUtils;
    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final IFileInfoDecorator fileInfoDecorator;
    private final Logger logger;
    /**
     * Built in the constructor rather than injected, from the same client and pid repository; it
     * is used for key-file uploads and overflow-file handling.
     */
    private final PutFileGatewayFactory putFileGatewayFactory;
    private final GetFileGatewayFactory getFileGatewayFactory;

    /**
     * Both endpoints are fixed per instance through assisted injection.
     */
    private final FileInfo source;
    private final FileInfo destinationDirectory;
    /**
     * False means move. It is read only when the transfer runs, so setCopyMode must be called
     * before subscribing to execute.
     */
    private boolean copyMode = false;


    @AssistedInject
    EncryptedCopyMoveGateway(@Assisted("source") FileInfo source,
                             @Assisted("destination") FileInfo destinationDirectory,
                             @DefaultWithTimeout ApiClientWrapper apiClientWrapper,
                             PidRepository pidRepository,
                             IFileInfoDecorator fileInfoDecorator,
                             EncryptionManager encryptionManager,
                             EvmelixPathUtils pathUtils,
                             ICachedRemoteFileMgr cachedRemoteFileMgr,
                             EncryptionUtils encryptionUtils,
                             Logger logger,
                             @Default GetFileGatewayFactory getFileGatewayFactory) {
        this.source = source;
        this.destinationDirectory = destinationDirectory;
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.fileInfoDecorator = fileInfoDecorator;
        this.encryptionManager = encryptionManager;
        this.pathUtils = pathUtils;
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.encryptionUtils = encryptionUtils;
        this.logger = logger;
        this.getFileGatewayFactory = getFileGatewayFactory;
        // The put factory shares the timeout-qualified client with every other gateway built by
        // this class.
        putFileGatewayFactory = new PutFileGatewayFactoryImpl(apiClientWrapper, pidRepository);
    }

    @Override
    public Observable<DomainGatewayResult<FileInfo>> execute() {
        // Starting from just(true) and flat-mapping defers the blocking cache lookups and every
        // decision until subscription, on the subscriber's thread.
        return Observable.just(true)
                .flatMap(this::flatMap);
    }

    /**
     * The Boolean is only the trigger from execute and is ignored; any exception thrown here
     * becomes an error of the returned stream.
     */
    private ObservableSource<DomainGatewayResult<FileInfo>> flatMap(Boolean o) throws Exception {
        // The parent and the destination are looked up without children and shares; the source
        // itself is looked up with its full cached info.
        RemoteFileInfo fromParent = cachedRemoteFileMgr.blockingGetFileFromCacheWithoutChildrenAndShares(pathUtils.getParentPath(getSource().getPath()));
        RemoteFileInfo to = cachedRemoteFileMgr.blockingGetFileFromCacheWithoutChildrenAndShares(getDestinationDirectoryPath());
        RemoteFileInfo from = cachedRemoteFileMgr.blockingGetFileFromCache(getSource().getPath());

        // Without cache entries there is no encryption information to act on, so the item is
        // transferred as-is.
        if (fromParent == null || from == null || to == null)
            return executePlainGateway();

        // The destination counts as encrypted when it has a directory key or a decoded name.
        // Example: a source with a decoded name going to a destination with neither gives true !=
        // false, so an error; two plain endpoints give false == false and fall through.
        if (from.hasDecodedName() != (to.getDirectoryKey() != null || to.hasDecodedName()))
            return getErrorGatewayResult(UNSUPPORTED_ERROR_MESSAGE);

        // Keys are transferred below only when both the source parent and the destination are
        // encrypted folders; every other combination is handled in this branch.
        if (!fileInfoDecorator.isEncryptedFolder(fromParent) || !fileInfoDecorator.isEncryptedFolder(to)) {
            // Here the source parent is not an encrypted folder but the destination is, so a
            // top-level encrypted folder entering an encrypted folder is re-keyed under the
            // destination. Every other case is transferred plainly.
            if (fileInfoDecorator.isTopLevelEncryptedFolder(from) && fileInfoDecorator.isEncryptedFolder(to)) {
                // The source directory is fetched through a gateway, and its key is resolved from
                // the fetched info rather than from the cache entry.
                return new GetDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository)
                        .create(from.getPath(), true)
                        .execute()
                        .flatMap(result -> {
                            if (result.getError() == null) {
                                RemoteFileInfo fromDir = result.getResult();
                                // The key is resolved recursively, with no cache-first lookup as
                                // in getDirectoryKey; a null key stops the transfer with an error.
                                evrimex_key fromKey = encryptionUtils.tryRecursiveGetDirectoryKey(fromDir);
                                if (fromKey == null) {
                                    return getErrorGatewayResult("Can not get directory key");
                                }

                                evrimex_key toKey = encryptionUtils.tryRecursiveGetDirectoryKey(to);
                                if (toKey == null) {
                                    return getErrorGatewayResult("Can not get dest directory key");
                                }

                                // The plain name is recovered by looking the source up in its
                                // parent with the key just obtained; null means it could not be
                                // decrypted.
                                String decodedName = encryptionUtils.tryToFindDecodedFileName(fromParent, fromKey, from);
                                if (decodedName == null) {
                                    return getErrorGatewayResult("Can not decrypt file name");
                                }

                                return Observable.just(from.isDirectory())
                                        .flatMap(isDirectory -> {
                                            if (isDirectory)
                                                return moveDirectory(to, from, fromKey, toKey, decodedName);
                                            return moveFile(fromParent, to, fromKey, toKey, decodedName);
                                        })
                                        .flatMap(transformationResult -> cachedRemoteFileMgr.updateDirInfo(to.getPath()).flatMap(fileInfo -> Observable.just(transformationResult)));

                            }
                            // If fetching the source directory failed, the folder is moved or
                            // copied without re-keying.
                            return executePlainGateway();
                        });

            }
            // Covers the remaining mixes, for example both endpoints plain, or an encrypted source
            // parent with a plain destination, which passes the check above only when neither side
            // is marked as encrypted.
            return executePlainGateway();
        }

        // Both sides are encrypted folders. Each key is tried from the cache first, and a missing
        // key ends the transfer with an error result.
        evrimex_key fromKey = getDirectoryKey(fromParent);
        if (fromKey == null) {
            return getErrorGatewayResult("Can not get directory key");
        }

        evrimex_key toKey = getDirectoryKey(to);
        if (toKey == null) {
            return getErrorGatewayResult("Can not get dest directory key");
        }

        // The source's plain name is needed both to re-encrypt its name under the destination key
        // and to decrypt its key file.
        String decodedName = encryptionUtils.tryToFindDecodedFileName(fromParent, fromKey, from);
        if (decodedName == null) {
            return getErrorGatewayResult("Can not decrypt file name");
        }

        // Directories and files differ in where the key file lives (inside the directory versus
        // beside the file), so they take separate paths.
        return Observable.just(from.isDirectory())
                .flatMap(isDirectory -> {
                    if (isDirectory) {
                        return moveDirectory(to, from, fromKey, toKey, decodedName);
                    } else {
                        return moveFile(fromParent, to, fromKey, toKey, decodedName);
                    }
                }).flatMap(transformationResult -> cachedRemoteFileMgr.updateDirInfo(to.getPath()).flatMap(fileInfo -> Observable.just(transformationResult)));

    }

    /**
     * Returns the cached key when present and falls back to the recursive lookup only on a miss;
     * returns null when both fail.
     */
    private evrimex_key getDirectoryKey(RemoteFileInfo fromParent) {
        // The lookup on the cached directory avoids a network round trip when the key is already
        // known.
        evrimex_key fromKey = encryptionUtils.getDirectoryKeyFromCache(fromParent);
        if (fromKey != null) {
            return fromKey;
        }

        return encryptionUtils.tryRecursiveGetDirectoryKey(fromParent);

    }

    /**
     * Delegates to the core copy or move gateway for the same source and destination. It is used
     * both for unencrypted transfers and, through moveOrCopySource, as the first step of encrypted
     * ones.
     */
    private Observable<DomainGatewayResult<FileInfo>> executePlainGateway() {
        if (isCopyMode()) {
            return new CopyGatewayFactoryImpl(apiClientWrapper)
                    .create(getSource(), destinationDirectory)
                    .execute()
                    .map(result -> transformRemoteFileInfoGatewayResultToFileInfoGatewayResult(result));
        }
        return new MoveGatewayFactoryImpl(apiClientWrapper)
                .create(getSource(), destinationDirectory)
                .execute()
                .map(result -> transformRemoteFileInfoGatewayResultToFileInfoGatewayResult(result));

    }

    /**
     * A non-null result wins over the error; the RemoteFileInfo result is widened to FileInfo.
     */
    private DomainGatewayResult<FileInfo> transformRemoteFileInfoGatewayResultToFileInfoGatewayResult(DomainGatewayResult<RemoteFileInfo> result) {
        if (result.getResult() != null) {
            return new DomainGatewayResult<>(result.getResult());
        } else {
            return new DomainGatewayResult<>(result.getError());
        }
    }

    /**
     * Reads the file key before the transfer because the key file sits beside the source in its
     * parent folder. Next come the plain transfer, a rename to the destination-encrypted name, the
     * overflow files, removal of the old key file when moving, and upload of the re-encrypted key.
     * Any stream error, such as a failed key download, ends as a result carrying "Can not encrypt
     * file name".
     */
    private Observable<DomainGatewayResult<FileInfo>> moveFile(RemoteFileInfo fromParent,
                                                               RemoteFileInfo toDir,
                                                               evrimex_key fromKey,
                                                               evrimex_key toKey,
                                                               String decodedName) {
        // The plain name may change when the destination already holds it; the new name is what
        // gets encrypted under the destination key.
        return getAutoName(toDir.getPath(), decodedName)
                .flatMapObservable(newDecodedName -> Observable.just(getNewToOldNamesPair(fromKey, toKey, decodedName, newDecodedName))
                        .flatMap(fileNamesPair -> {
                            // The pair holds the destination name first and the source name
                            // second; a null in either means encryption of that name failed.
                            if (fileNamesPair.first == null || fileNamesPair.second == null) {
                                return Observable.error(new IOException("Can not encrypt file name"));
                            }

                            // The source-side encrypted name supplies the key file's name, which
                            // is looked up inside the source parent and decrypted with the parent
                            // key.
                            return getEvrimexKey(fromParent, fromKey, decodedName, fileNamesPair.second);
                        })
                        .flatMap(fileKey -> {
                            // The plain transfer keeps the source's encrypted data name; it blocks
                            // inside the operator.
                            DomainGatewayResult<FileInfo> moveResult = moveOrCopySource();
                            if (moveResult.getError() != null) {
                                return Observable.just(moveResult);
                            }

                            // Both names are encrypted again from the same inputs instead of
                            // reusing the pair checked above.
                            Pair<evrimex_file_name, evrimex_file_name> newNamesPair = getNewToOldNamesPair(fromKey, toKey, decodedName, newDecodedName);
                            evrimex_file_name fromFileName = newNamesPair.second;
                            evrimex_file_name toFileName = newNamesPair.first;
                            if (toFileName == null || fromFileName == null) {
                                return getErrorGatewayResult("Can not encrypt file name");
                            }

                            // Renamed with overwrite to the data name encrypted under the
                            // destination key and the new plain name.
                            DomainGatewayResult<FileInfo> transformationResult = renameSource(moveResult.getResult(), EvriMexNative.cString2String(toFileName.data_file_name), true);
                            if (transformationResult.getError() != null) {
                                return Observable.just(transformationResult);
                            }

                            try {
                                // The handler receives each side's overflow flag and name, plus
                                // the destination's overflow data, and works in the destination
                                // folder. An IOException from it ends the transfer with its
                                // message.
                                new OverflowFilesHandler(apiClientWrapper, putFileGatewayFactory)
                                        .handleOverflowFiles(toDir,
                                                fromFileName.needOverflowFile(),
                                                EvriMexNative.cString2String(fromFileName.overflow_file_name),
                                                toFileName.needOverflowFile(),
                                                EvriMexNative.cString2String(toFileName.overflow_file_name),
                                                toFileName.overflow_data);
                            } catch (IOException e) {
                                return getErrorGatewayResult(e.getMessage());
                            }

                            // In copy mode the source file stays where it was, so its key file
                            // beside it must stay too.
                            if (!isCopyMode()) {
                                removeOldKeyFile(fromParent.getPath() + File.separator + EvriMexNative.cString2String(fromFileName.key_file_name));
                            }

                            try {
                                // The unchanged file key is encrypted under the destination folder
                                // key and the new plain name, then stored under the
                                // destination-side key file name.
                                uploadFileKey(toDir, toKey, EvriMexNative.cString2String(toFileName.key_file_name), fileKey, newDecodedName);
                            } catch (IOException e) {
                                return getErrorGatewayResult(e.getMessage());
                            }

                            ((RemoteFileInfo) transformationResult.getResult()).setDecodedName(newDecodedName);

                            // The result's decoded name was updated to the new plain name just
                            // before it is emitted.
                            return Observable.just(transformationResult);
                        }).onErrorReturn(throwable -> new DomainGatewayResult<>(new IOException("Can not encrypt file name"))));
    }

    /**
     * Returns (destination name, source name). The destination name is encrypted first, so an
     * exception there leaves both null, while an exception on the source name leaves only the
     * second null; either case is logged.
     */
    private Pair<evrimex_file_name, evrimex_file_name> getNewToOldNamesPair(evrimex_key fromKey, evrimex_key toKey, String decodedName, String newDecodedName) {
        evrimex_file_name fromFileName = null, toFileName = null;
        try {
            toFileName = encFileName(toKey, newDecodedName);

            fromFileName = encFileName(fromKey, decodedName);
        } catch (EvriMexException e) {
            logger.printStackTrace(e);
        }

        return new Pair<>(toFileName, fromFileName);
    }

    /**
     * Builds the key file path as the source parent path plus the source-side key file name, then
     * downloads and decrypts that file with the parent key.
     */
    private Observable<evrimex_key> getEvrimexKey(RemoteFileInfo fromParent,
                                                  evrimex_key fromKey,
                                                  String decodedName,
                                                  evrimex_file_name fromFileName) {
        return getFileKey(fromKey, fromParent.getPath() + File.separator + EvriMexNative.cString2String(fromFileName.key_file_name), decodedName);
    }

    /**
     * Chooses where a directory's key comes from. A top-level encrypted folder's key file was
     * located by the root loader and is decoded with the user's key pairs. A nested directory's
     * key file sits inside the directory itself under the source-side key file name and is decoded
     * with the parent key.
     */
    private Observable<evrimex_key> getFileKey(RemoteFileInfo fromDir,
                                               String finalDecodedName,
                                               evrimex_key fromKey,
                                               evrimex_dir_name fromDirectoryName,
                                               boolean isEncryptedFolder,
                                               Optional<DirectoryAndKeyPair> directoryAndKeyPairOptional) {
        try {
            if (isEncryptedFolder) {
                // get() is reached only when isEncryptedFolder is true, which the caller sets only
                // when the optional is present.
                return Observable.just(getRootDirKey(fromDir, downloadKeyFile(directoryAndKeyPairOptional.get().directoryKeyFile, getFileGatewayFactory)));
            }

            return Observable.just(getDirectoryKey(fromKey, fromDir.getPath() + File.separator + EvriMexNative.cString2String(fromDirectoryName.key_file_name), finalDecodedName));
        } catch (IOException e) {
            // Any IOException becomes a stream error with a fixed message, which moveDirectory
            // turns into a result.
            return Observable.error(new Exception("Can not get file key"));
        }
    }

    /**
     * Picks a free plain name in the destination, then hands over to the full overload.
     */
    private Observable<DomainGatewayResult<FileInfo>> moveDirectory(RemoteFileInfo to,
                                                                    RemoteFileInfo from,
                                                                    evrimex_key fromKey,
                                                                    evrimex_key toKey,
                                                                    String decodedName) {

        return getAutoName(to.getPath(), decodedName)
                .flatMapObservable(newDecodedName -> moveDirectory(to, from, fromKey, toKey, decodedName, newDecodedName));

    }

    /**
     * Encrypts the old and new directory names and loads the key for the directory. It then
     * transfers, renames without overwrite, handles overflow files inside the renamed directory,
     * and deletes the old key file there. Last, it uploads the key re-encrypted under the
     * destination key.
     */
    private Observable<DomainGatewayResult<FileInfo>> moveDirectory(RemoteFileInfo to,
                                                                    RemoteFileInfo from,
                                                                    evrimex_key fromKey,
                                                                    evrimex_key toKey,
                                                                    String decodedName,
                                                                    String newDecodedName) {

        evrimex_dir_name fromDirName;
        try {
            // The source-side encrypted name provides the old key file and overflow file names.
            fromDirName = encDirName(fromKey, decodedName);
        } catch (EvriMexException e) {
            logger.printStackTrace(e);
            return getErrorGatewayResult("Can not encrypt file name");
        }

        evrimex_dir_name toDirName;
        try {
            // The destination-side name is encrypted under the destination key with the possibly
            // suffixed plain name.
            toDirName = encDirName(toKey, newDecodedName);
        } catch (EvriMexException e) {
            logger.printStackTrace(e);
            return getErrorGatewayResult("Can not encrypt file name");
        }

        RootEncryptedDirectoryAndKeyPairLoader directoryAndKeyPairLoader =
                new RootEncryptedDirectoryAndKeyPairLoader(apiClientWrapper, pidRepository, fileInfoDecorator);
        // Blocking load of the top-level encrypted directory enclosing the source, together with
        // its key file.
        Optional<DirectoryAndKeyPair> directoryAndKeyPairOptional = directoryAndKeyPairLoader.tryLoadWithBlocking(from);
        // True only when the loaded top-level directory is the source itself, meaning its key must
        // be decoded from user key pairs instead of with a parent key.
        boolean isEncryptedFolder = directoryAndKeyPairOptional.isPresent() &&
                directoryAndKeyPairOptional
                        .get()
                        .directory
                        .isEqual(from);

        // Deferred so the key download happens on subscription; a failure there skips the transfer
        // entirely.
        return Observable.just(true)
                .flatMap(aBoolean -> getFileKey(from, decodedName, fromKey, fromDirName, isEncryptedFolder, directoryAndKeyPairOptional))
                .flatMap(directoryKey -> {
                    DomainGatewayResult<FileInfo> moveResult = moveOrCopySource();
                    if (moveResult.getError() != null) {
                        return Observable.just(moveResult);
                    }

                    // No overwrite here, unlike files; getAutoName has already picked a name that
                    // is free in the destination.
                    DomainGatewayResult<FileInfo> transformationResult = renameSource(moveResult.getResult(), EvriMexNative.cString2String(toDirName.directory_name), false);
                    if (transformationResult.getError() != null) {
                        return Observable.just(transformationResult);
                    }

                    try {
                        // For directories the overflow files are handled inside the renamed
                        // directory, not in the destination folder.
                        new OverflowFilesHandler(apiClientWrapper, putFileGatewayFactory)
                                .handleOverflowFiles(transformationResult.getResult(),
                                        fromDirName.needOverflowFile(),
                                        EvriMexNative.cString2String(fromDirName.overflow_file_name),
                                        toDirName.needOverflowFile(),
                                        EvriMexNative.cString2String(toDirName.overflow_file_name),
                                        toDirName.overflow_data);
                    } catch (IOException e) {
                        return getErrorGatewayResult(e.getMessage());
                    }

                    // Key files of directories live inside them, so the path points into the moved
                    // or copied directory, and in copy mode only the copy loses its old key file.
                    // A top-level folder's key file is found under the destination path, the new
                    // name and the loaded key file's name. The delete runs asynchronously and is
                    // not awaited.
                    removeOldKeyFile(isEncryptedFolder
                            ? to.getPath() + File.separator +
                            transformationResult.getResult().getName() + File.separator +
                            directoryAndKeyPairOptional.get().directoryKeyFile.getName()
                            : transformationResult.getResult().getPath() + File.separator + EvriMexNative.cString2String(fromDirName.key_file_name));


                    try {
                        // The directory key is re-encrypted under the destination key and the new
                        // plain name, then stored inside the renamed directory.
                        uploadDirectoryKey((RemoteFileInfo) transformationResult.getResult(), toKey, EvriMexNative.cString2String(toDirName.key_file_name), directoryKey, newDecodedName);
                    } catch (IOException e) {
                        return getErrorGatewayResult(e.getMessage());
                    }

                    ((RemoteFileInfo) transformationResult.getResult()).setDecodedName(newDecodedName);

                    // Any stream error upstream, such as "Can not get file key", is converted
                    // below into a result with the same message.
                    return Observable.just(transformationResult);
                }).onErrorReturn(throwable -> new DomainGatewayResult<>(new IOException(throwable.getMessage())));
    }

    /**
     * Tries up to three key pairs in order: the one registered for the source path, then "last",
     * then "root". The first pair that decodes the key file wins; null means none did.
     */
    private evrimex_key getRootDirKey(RemoteFileInfo from, evrimex_key_file directoryKeyFile) {
        evrimex_key key = null;
        if (encryptionManager.hasUserKey(from.getPath())) {
            key = tryDecodeTlDirKey(directoryKeyFile, encryptionManager.getKeyPair(from.getPath()), from.getName());
        }
        if (key == null && encryptionManager.hasUserKey("last")) {
            key = tryDecodeTlDirKey(directoryKeyFile, encryptionManager.getKeyPair("last"), from.getName());
        }
        if (key == null && encryptionManager.hasUserKey("root")) {
            key = tryDecodeTlDirKey(directoryKeyFile, encryptionManager.getKeyPair("root"), from.getName());
        }
        return key;
    }


    /**
     * Any exception from decoding yields null so that getRootDirKey can move on to the next key
     * pair.
     */
    private evrimex_key tryDecodeTlDirKey(evrimex_key_file rootKeyFile, evrimex_key_pair keyPair, String dirName) {
        try {
            return EvriMexNative.decTlKeyFromFile(keyPair, rootKeyFile, dirName);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Recursive: while the destination holds the name, "(1)" is inserted before the extension.
     * Example: "report.pdf" taken gives "report(1).pdf"; if that is taken too it gives
     * "report(1)(1).pdf". A name without an extension, "notes", becomes "notes(1)".
     */
    private Single<String> getAutoName(String path, String name) {
        return cachedRemoteFileMgr.dirContainsChildWithName(path, name).flatMap(containsFileWithName -> {
            if (containsFileWithName) {
                if (FileUtils.extractFileExtension(name).isEmpty()) {
                    return getAutoName(path, FileUtils.extractFileNameWithoutExtension(name).concat(SOLE_FOR_EXISTED_FILE_NAME));
                }
                return getAutoName(path, FileUtils.extractFileNameWithoutExtension(name)
                        .concat(SOLE_FOR_EXISTED_FILE_NAME)
                        .concat(".")
                        .concat(FileUtils.extractFileExtension(name)));
            }
            return Single.just(name);
        });
    }

    /**
     * Fire-and-forget delete on the io scheduler; the caller continues without waiting, and the
     * outcome never reaches the transfer result.
     */
    private void removeOldKeyFile(String oldKeyFilePath) {
        new DeleteGatewayFactoryImpl(apiClientWrapper)
                .create(new RemoteFileInfo(oldKeyFilePath))
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getError() != null) {
                        getErrorGatewayResult("Can not delete old key file");
                    }
                });
    }

    /**
     * Encrypts the item key with the parent key and plain name into key-file bytes. It uploads
     * them synchronously into the given folder and turns encoding or upload failures into
     * IOException.
     */
    private void uploadFileKey(RemoteFileInfo to, evrimex_key parentKey, String keyFileName, evrimex_key fileKey, String decodedName) throws IOException {
        evrimex_key_file keyFile;
        try {
            keyFile = EvriMexNative.encKeyToFile(parentKey, fileKey, decodedName);
        } catch (EvriMexException e) {
            logger.printStackTrace(e);
            throw new IOException("Can not encode file key");
        }

        DomainGatewayResult<?> result = putFileGatewayFactory
                .create(to, keyFileName, keyFile.data)
                .execute()
                .blockingFirst();

        if (result.getError() != null) {
            throw new IOException("Can not upload key file");
        }
    }

    /**
     * Same steps as uploadFileKey, used for directory keys, with the given directory as the upload
     * target.
     */
    private void uploadDirectoryKey(RemoteFileInfo to, evrimex_key parentKey, String keyFileName, evrimex_key fileKey, String decodedName) throws IOException {
        evrimex_key_file keyFile;
        try {
            keyFile = EvriMexNative.encKeyToFile(parentKey, fileKey, decodedName);
        } catch (EvriMexException e) {
            logger.printStackTrace(e);
            throw new IOException("Can not encode file key");
        }

        DomainGatewayResult<?> result = putFileGatewayFactory
                .create(to, keyFileName, keyFile.data)
                .execute()
                .blockingFirst();

        if (result.getError() != null) {
            throw new IOException("Can not upload key file");
        }
    }

    /**
     * Blocks until the copy or move gateway emits, so it must run off the main thread, as it does
     * inside the Rx chains above.
     */
    private DomainGatewayResult<FileInfo> moveOrCopySource() {
        return executePlainGateway().blockingFirst();
    }

    /**
     * Overwrite is requested for files; a null OnExist is passed for directories.
     */
    private DomainGatewayResult<FileInfo> renameSource(FileInfo source, String newName, boolean overwrite) {
        RenameGatewayFactory renameGatewayFactory = new RenameGatewayFactoryImpl(apiClientWrapper);
        Gateway<RemoteFileInfo> rename = overwrite ? renameGatewayFactory.create(source, newName, OnExist.OVERWRITE)
                : renameGatewayFactory.create(source, newName, null);

        DomainGatewayResult<RemoteFileInfo> transformationResult = rename
                .execute()
                .blockingFirst();
        // The rename gateway's own error is replaced by a generic message.
        if (transformationResult.getError() != null) {
            return getErrorGatewayResult("Can not rename file").blockingFirst();
        }

        return new DomainGatewayResult<>(transformationResult.getResult());
    }

    /**
     * Downloads a file's key file into memory and decrypts it with the parent key and the plain
     * name. Thrown IOExceptions inside the operator become stream errors, which moveFile turns
     * into results.
     */
    private Observable<evrimex_key> getFileKey(evrimex_key parentKey,
                                               String fileKeyFilePath,
                                               String decodedName) {
        // The buffer is captured by the listener, so the whole key file is in memory once the
        // gateway emits its result.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        return new GetFileByPathOrPidGateway(fileKeyFilePath,
                pidRepository,
                apiClientWrapper,
                new StreamReadingGateway.Listener() {
                    @Override
                    public OutputStream onPrepareOutputStream() throws IOException {
                        return baos;
                    }

                    @Override
                    public void onDownloadProgress(long total, long downloaded) {
                        // nothing
                    }
                },
                CHUNK_SIZE)
                .execute()
                .flatMap(result -> {
                    if (result.getError() != null)
                        throw new IOException("Can not load file key");

                    // An empty download is treated as a load failure, the same as a gateway error.
                    if (baos.size() != 0) {
                        // Encrypting the name here only gates decryption: if it fails, decoding is
                        // skipped and fileKey stays null.
                        evrimex_file_name fileName = null;
                        try {
                            fileName = encFileName(parentKey, decodedName);
                        } catch (EvriMexException e) {
                            logger.printStackTrace(e);
                        }

                        evrimex_key fileKey = null;
                        if (fileName != null) {
                            evrimex_key_file fileKeyFile = new evrimex_key_file(baos.size(),
                                    baos.toByteArray());
                            try {
                                String keyFileName = EvriMexNative.cString2String(fileName.key_file_name);
                                // Decryption needs both the parent key and the plain name; a
                                // failure is logged and reported as "Can not decode file key".
                                fileKey = EvriMexNative.decKeyFromFile(parentKey, fileKeyFile, decodedName);
                            } catch (EvriMexException e) {
                                logger.printStackTrace(e);
                            }

                            if (fileKey == null) {
                                throw new IOException("Can not decode file key");
                            }
                        }
                        return Observable.just(fileKey);
                    } else {
                        throw new IOException("Can not load file key");
                    }
                });
    }

    /**
     * Blocking counterpart of getFileKey for directories. It throws IOException on a download
     * error, an empty file or a decoding failure, and returns null when encrypting the directory
     * name fails.
     */
    private evrimex_key getDirectoryKey(evrimex_key parentKey,
                                         String fileKeyFilePath,
                                         String decodedName) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DomainGatewayResult<?> result = new GetFileByPathOrPidGateway(fileKeyFilePath,
                pidRepository,
                apiClientWrapper,
                new StreamReadingGateway.Listener() {
                    @Override
                    public OutputStream onPrepareOutputStream() throws IOException {
                        return baos;
                    }

                    @Override
                    public void onDownloadProgress(long total, long downloaded) {
                        // nothing todo
                    }
                },
                CHUNK_SIZE)
                .execute()
                .blockingFirst();
        if (result.getError() != null)
            throw new IOException("Can not load file key");

        // Zero bytes means nothing usable was downloaded.
        if (baos.size() != 0) {
            evrimex_dir_name fileName = null;
            try {
                fileName = encDirName(parentKey, decodedName);
            } catch (EvriMexException e) {
                logger.printStackTrace(e);
            }

            evrimex_key fileKey = null;
            if (fileName != null) {
                evrimex_key_file fileKeyFile = new evrimex_key_file(baos.size(),
                        baos.toByteArray());
                try {
                    // Unlike the file variant, a decoding failure is rethrown directly as
                    // IOException from here.
                    fileKey = EvriMexNative.decKeyFromFile(parentKey, fileKeyFile, decodedName);
                } catch (EvriMexException e) {
                    logger.printStackTrace(e);
                    throw new IOException("Can not decode file key");
                }
            }
            return fileKey;
        } else {
            throw new IOException("Can not load file key");
        }
    }

    /**
     * Wraps the message in an IOException inside a single-item Observable; synchronous callers
     * unwrap it with blockingFirst.
     */
    private Observable<DomainGatewayResult<FileInfo>> getErrorGatewayResult(String errorMessage) {
        return Observable.just(new DomainGatewayResult<>(new IOException(errorMessage)));
    }

    private boolean isCopyMode() {
        return copyMode;
    }

    /**
     * Set before subscribing to execute; it affects every copy-or-move call and whether a file's
     * old key file is removed.
     */
    public void setCopyMode(boolean copyMode) {
        this.copyMode = copyMode;
    }

    public FileInfo getSource() {
        return source;
    }

    private String getDestinationDirectoryPath() {
        return destinationDirectory.getPath();
    }

    /**
     * Returns null for a null key file or a failed download; otherwise the downloaded bytes as a
     * key file.
     */
    private evrimex_key_file downloadKeyFile(FileInfo directoryKeyFile, GetFileGatewayFactory getFileGatewayFactory) {
        if (directoryKeyFile == null)
            return null;

        // The buffer starts at the reported content length, cast to int, and still grows if more
        // bytes arrive.
        ByteArrayOutputStream baos = new ByteArrayOutputStream((int) directoryKeyFile.getContentLength());
        DomainGatewayResult<?> fileInfoDomainGatewayResult = getFileGatewayFactory
                .create(directoryKeyFile, new StreamReadingGateway.Listener() {
                    @Override
                    public OutputStream onPrepareOutputStream() throws IOException {
                        return baos;
                    }

                    @Override
                    public void onDownloadProgress(long alreadyDownloaded, long totalSize) {

                    }
                }, apiClientWrapper)
                .execute()
                .blockingFirst();

        // The gateway's error is dropped and null returned instead, so getRootDirKey receives a
        // null key file.
        if (fileInfoDomainGatewayResult.getError() != null) {
            return null;
        }
        return new evrimex_key_file(baos.size(), baos.toByteArray());
    }
}
