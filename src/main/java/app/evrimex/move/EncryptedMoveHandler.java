/*
 * Moves one item into a remote folder by copying it and then fitting the copy to its new place.
 * For encrypted folders this means giving the copy a name encrypted under the target folder key,
 * replacing overflow name files and re-encrypting the item's key file. produce() hands the work to
 * MoveFlow, which reads the handler's state through the static accessors and calls back into
 * moveFile or moveDirectory. Those first pick a free name in the target with resolveEntry, then
 * run the copy, rename, overflow, delete and key upload steps in that order. Most steps block with
 * blockingFirst on whichever thread subscribes, while the old key file is deleted in the
 * background. Most failures come back as a Result holding an IOException rather than as a stream
 * error.
 */
package app.evrimex.move;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import session.Result;
import app.callbacks2.SingleProvider;
import app.callbacks2.StoppableOutput;
import app.common.Closeable;
import app.common.FilePathHelper;
import app.crypto.EncryptionManager;
import app.directory.keys.DirectoryKeyPair;
import app.directory.keys.EncryptedDirectoryResolver;
import app.download2.FileTransfer;
import app.download2.TransferFactory;
import app.encrypt.filter.EncryptedFileFilter;
import app.encrypt.filter.EncryptedHiddenCacheFilter;
import app.encrypt.filter.HiddenPathPredicate;
import app.enums.ConflictPolicy;
import app.filetransfer.DefaultRequestFactory;
import app.filetransfer.RequestFactory;
import app.list.model.CopyMoveOperationFactory;
import app.log.Log2;
import app.model.FileInfo2;
import app.model.RemoteDir;
import app.remote.api.ServiceLocator;
import app.rename.RenameFactory;
import app.rename.RenameFactoryImpl;
import app.storage3.RemoteStorage;
import app.upload10.OverflowFileReplacer;
import app.util3.PathUtils;
import com.belnonex.evrimex.EvriMexNative;
import filelist.source.FileListFactory;
import androidx.core.util.Pair;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * SingleProvider whose stream emits one Result for the whole move, holding either the moved item's
 * FileInfo2 or the error.
 */
public class EncryptedMoveHandler implements SingleProvider {

    /**
     * The item as the caller gave it; MoveFlow looks it up again inside its loaded directory
     * before moving.
     */
    private final FileInfo2 sourceFile;
    private final FileInfo2 targetFolder;
    private final ApiClientWrapper client;
    private final ServiceLocator keyProvider;
    /**
     * Source of key pairs that findKeyFromFile tries by the item's path, then "last", then "root".
     */
    private final EncryptionManager keyPairSource;
    private final RemoteStorage storage;
    /**
     * Supplies file and folder keys and decrypts item names; MoveFlow and findKey depend on it.
     */
    private final Closeable keyManager;
    /**
     * Builds the download that readKeyFile uses to fetch a directory key file.
     */
    private final TransferFactory reader;
    private final RequestFactory uploader;
    /**
     * Finds the DirectoryKeyPair for a moved directory; moveDirectoryTree uses it to decide where
     * that directory's key file lives.
     */
    private final EncryptedDirectoryResolver resolver;
    private final EncryptedHiddenCacheFilter encryptedFolderChecker;
    private final EncryptedFileFilter encryptedFolderRegistry;

    /**
     * Read at move time by copyFile and moveFileContents, so it has to be set before the stream
     * from produce() is subscribed to take effect.
     */
    private boolean legacyMode = false;

    EncryptedMoveHandler(
        FileInfo2 sourceFile,
        FileInfo2 targetFolder,
        ApiClientWrapper client,
        ServiceLocator keyProvider,
        EncryptionManager keyPairSource,
        RemoteStorage storage,
        Closeable keyManager,
        TransferFactory reader,
        EncryptedDirectoryResolver resolver
    ) {
        this.sourceFile = sourceFile;
        this.targetFolder = targetFolder;
        this.client = client;
        this.keyProvider = keyProvider;
        this.keyPairSource = keyPairSource;
        this.storage = storage;
        this.keyManager = keyManager;
        this.reader = reader;
        // Built from the same client and keyProvider; used for key file uploads and passed to
        // OverflowFileReplacer.
        this.uploader = new DefaultRequestFactory(client, keyProvider);

        this.resolver = resolver;

        // MoveFlow uses the checker on the source item and the registry on both directories to
        // choose between the encrypted paths and a plain copy.
        encryptedFolderChecker = new EncryptedHiddenCacheFilter();
        encryptedFolderRegistry = new EncryptedFileFilter(new HiddenPathPredicate());
    }

    @Override
    public Observable produce() {
        return Observable.just(true)
            .flatMap(new MoveFlow(this));
    }

    /**
     * The flag is only read when the copy and file key steps run, not when it is set.
     */
    public void setLegacyMode(boolean value) {
        legacyMode = value;
    }

    // Package access for MoveFlow.
    static ApiClientWrapper getClient(EncryptedMoveHandler handler) {
        return handler.client;
    }

    static RemoteStorage getStorage(EncryptedMoveHandler handler) {
        return handler.storage;
    }

    static FileInfo2 getTargetFolder(EncryptedMoveHandler handler) {
        return handler.targetFolder;
    }

    static EncryptedFileFilter getEncryptedFolderRegistry(EncryptedMoveHandler handler) {
        return handler.encryptedFolderRegistry;
    }

    static Closeable getKeyManager(EncryptedMoveHandler handler) {
        return handler.keyManager;
    }

    static ServiceLocator getKeyProvider(EncryptedMoveHandler handler) {
        return handler.keyProvider;
    }

    static EncryptedHiddenCacheFilter getEncryptedFolderChecker(EncryptedMoveHandler handler) {
        return handler.encryptedFolderChecker;
    }

    static FileInfo2 getSourceFile(EncryptedMoveHandler handler) {
        return handler.sourceFile;
    }

    static Observable runCopyFile(EncryptedMoveHandler handler, FileInfo2 sourceFile, FileInfo2 destinationFile) {
        return handler.copyFile(sourceFile, destinationFile);
    }

    static EvriMexNative.evrimex_key runFindKey(EncryptedMoveHandler handler, RemoteDir sourceDirectory) {
        return handler.findKey(sourceDirectory);
    }

    static Observable runErrorResult(EncryptedMoveHandler handler, String message) {
        return handler.errorResult(message);
    }

    static Observable runMoveDirectory(
            EncryptedMoveHandler handler,
            FileInfo2 oldFileInfo,
            FileInfo2 targetFolder,
            EvriMexNative.evrimex_key oldDirKey,
            EvriMexNative.evrimex_key targetKey,
            String oldName
    ) {
        return handler.moveDirectory(oldFileInfo, targetFolder, oldDirKey, targetKey, oldName);
    }

    static Observable runMoveFile(
            EncryptedMoveHandler handler,
            FileInfo2 oldDirInfo,
            FileInfo2 targetFolder,
            FileInfo2 oldFileInfo,
            EvriMexNative.evrimex_key oldDirKey,
            EvriMexNative.evrimex_key targetKey,
            String oldName
    ) {
        return handler.moveFile(oldFileInfo, targetFolder, oldDirInfo, oldDirKey, targetKey, oldName);
    }

    /**
     * Forwards to moveDirectoryStep; the trailing Boolean from the upstream stream is accepted but
     * not used.
     */
    public static ObservableSource resolveKeyStep(
            EncryptedMoveHandler handler,
            FileInfo2 oldFileInfo,
            String oldName,
            EvriMexNative.evrimex_key oldDirKey,
            EvriMexNative.evrimex_dir_name dirNameEncrypted,
            boolean overflowExist,
            app.result.Result target,
            Boolean result
    ) {
        return handler.moveDirectoryStep(oldFileInfo, oldName, oldDirKey, dirNameEncrypted, overflowExist, target, result);
    }

    /**
     * Forwards every argument unchanged to moveDirectoryContents so the mapper steps can reach the
     * private method.
     */
    public static ObservableSource moveContentsStep(
            EncryptedMoveHandler handler,
            FileInfo2 oldFileInfo,
            FileInfo2 targetFolder,
            EvriMexNative.evrimex_dir_name oldNameEncrypted,
            EvriMexNative.evrimex_dir_name dirNameEncrypted,
            boolean overflowExist,
            app.result.Result target,
            EvriMexNative.evrimex_key oldDirKey,
            String oldName,
            String destName,
            EvriMexNative.evrimex_key targetKey
    ) {
        return handler.moveDirectoryContents(oldFileInfo, targetFolder, oldNameEncrypted, dirNameEncrypted,
                overflowExist, target, oldDirKey, oldName, destName, targetKey);
    }

    /**
     * Any exception from decTlKeyFromFile becomes null, which findKeyFromFile treats as a signal
     * to try the next key pair.
     */
    private EvriMexNative.evrimex_key decryptTlKey(
            EvriMexNative.evrimex_key_file dirKeyFile,
            EvriMexNative.evrimex_key_pair keyPair,
            String keyName) {

        EvriMexNative.evrimex_key dirKey = null;
        try {
            dirKey = EvriMexNative.decTlKeyFromFile(keyPair, dirKeyFile, keyName);
        } catch (Exception err) {
            // Any failure yields no key.
        }
        return dirKey;
    }

    private EvriMexNative.evrimex_key_file readKeyFile(FileInfo2 keyFile, TransferFactory reader) {
        if (keyFile == null) {
            return null;
        }

        // The reported size, cast to int, is only the starting capacity; the stream grows if more
        // bytes arrive.
        final ByteArrayOutputStream output = new ByteArrayOutputStream((int)keyFile.getSize());
        StoppableOutput.OutputTarget outputTarget = new StoppableOutput.OutputTarget() {
            @Override
            public OutputStream openOutput() {
                return output;
            }

            @Override
            public void onProgress(long size, long bytesCopied) {}
        };


        // The download writes into output through outputTarget; progress callbacks are ignored.
        SingleProvider readRequest = reader.create(keyFile, outputTarget, client);
        // blockingFirst() waits for the download to finish, so this method blocks the calling thread.
        Result result = (Result) readRequest.produce().blockingFirst();
        // A failed download yields null, the same value as a null keyFile.
        if (result.getError() != null) {
            return null;
        }

        // Wraps the whole downloaded buffer with its byte count so the native decrypt calls can
        // read it.
        EvriMexNative.evrimex_key_file dirKeyFile = new EvriMexNative.evrimex_key_file(output.size(), output.toByteArray());
        return dirKeyFile;
    }

    /**
     * Emits a Result whose value is the new copy's FileInfo2: legacy mode copies through the
     * transfer2 factory, otherwise through CopyMoveOperationFactory, and both go through
     * unwrapResult.
     */
    private Observable copyFile(
        FileInfo2 sourceFile,
        FileInfo2 destinationFile
    ) {
        if (isLegacyMode()) {
            return new app.transfer2.TransferFactory(client)
                .createFromSingle(sourceFile, destinationFile)
                .produce()
                .map(file -> {
                    return unwrapResult((Result) file);
                });
        } else {
            return new CopyMoveOperationFactory(client)
                .createOperationForSingle(sourceFile, destinationFile)
                .produce()
                .map(file -> {
                    return unwrapResult((Result) file);
                });
        }
    }

    /**
     * The Boolean from storage.rename is taken to mean the name already exists in directoryPath;
     * createUniqueName then either returns the name or retries with a suffix, so the Single ends
     * with the first free name.
     */
    private Single resolveEntry(
        String directoryPath,
        String encodedName
    ) {
        return storage.rename(directoryPath, encodedName)
            .flatMap(exists -> createUniqueName(encodedName, directoryPath, (Boolean) exists));
    }

    /**
     * The key bound to the directory's own info comes first; the folder key of the RemoteDir is
     * the fallback, so null means both lookups failed.
     */
    private EvriMexNative.evrimex_key findKey(RemoteDir sourceDirectory) {
        EvriMexNative.evrimex_key result = keyManager.fileKey(sourceDirectory.getInfo());
        if (result == null) {
            result = keyManager.folderKey(sourceDirectory);
        }

        return result;
    }

    /**
     * Blocks while encryptedFileName is downloaded from fileKeyDirectory into memory, then
     * decrypts it with dirKey bound to oldName. A failed or empty download, or a failed decrypt,
     * throws IOException; if encDirName throws, the error is only logged and null is returned
     * without decrypting.
     */
    private EvriMexNative.evrimex_key loadFileKey(
        FileInfo2 fileKeyDirectory,
        EvriMexNative.evrimex_key dirKey,
        String encryptedFileName,
        String oldName
    ) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        StoppableOutput.OutputTarget stream = new StoppableOutput.OutputTarget() {
            @Override
            public OutputStream openOutput() {
                return output;
            }

            @Override
            public void onProgress(long size, long bytesCopied) {
            }
        };
        FileTransfer request = new FileTransfer(fileKeyDirectory, encryptedFileName, client, stream, 1024);
        Observable transfer = request.produce();
        Result result = (Result) transfer.blockingFirst();

        // An empty body counts the same as a failed download.
        if (result.getError() != null || output.size() == 0) {
            throw new IOException("Can not load file key");
        }

        EvriMexNative.evrimex_key fileKey = null;
        EvriMexNative.evrimex_dir_name dirNameEnc = null;

        try {
            // Only whether this encryption succeeds matters here; its fields are not used below.
            dirNameEnc = EvriMexNative.encDirName(dirKey, oldName);
        } catch (EvriMexNative.EvriMexException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
        }

        if (dirNameEnc != null) {
            EvriMexNative.evrimex_key_file fileKeyFile =
                    new EvriMexNative.evrimex_key_file(
                            output.size(),
                            output.toByteArray()
                    );

            try {
                fileKey = EvriMexNative.decKeyFromFile(dirKey, fileKeyFile, oldName);
            } catch (EvriMexNative.EvriMexException e) {
                Log2.errorWithException(getClass().getSimpleName(), e);
                throw new IOException("Can not decode file key");
            }
        }

        return fileKey;
    }

    /**
     * Emits a Result, not a stream error, so callers can return it directly as the move outcome.
     */
    private Observable errorResult(String message) {
        return Observable.just(new Result(new IOException(message)));
    }

    /**
     * Non-blocking counterpart of loadFileKey: the transfer fills output, and decodeFileKey reads
     * it only after the transfer emits its Result.
     */
    private Observable loadKeyFileAsync(
            FileInfo2 keyDirectoryInfo,
            final EvriMexNative.evrimex_key dirKey,
            String encryptedName,
            final String oldName
    ) {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        StoppableOutput.OutputTarget stream = new StoppableOutput.OutputTarget() {
            @Override
            public OutputStream openOutput() {
                return output;
            }

            @Override
            public void onProgress(long size, long bytesCopied) {
            }
        };

        FileTransfer request = new FileTransfer(keyDirectoryInfo, encryptedName, client, stream, 1024);
        return request.produce()
                .flatMap(result -> decodeFileKey(output, dirKey, oldName, result));
    }

    /**
     * Chooses where the directory's own key comes from. When overflowExist, the moved directory is
     * the resolved key directory, so its key file is read and tried against the stored key pairs.
     * Otherwise the key file named by dirNameEncrypted is loaded and decrypted with dirKey. An
     * IOException becomes a stream error with a fixed message.
     */
    private Observable resolveDirectoryKey(
            FileInfo2 keyDirectory,
            String oldName,
            final EvriMexNative.evrimex_key dirKey,
            EvriMexNative.evrimex_dir_name dirNameEncrypted,
            boolean overflowExist,
            app.result.Result target
    ) {
        try {
            if (overflowExist) {
                // target.get() is reached only when overflowExist, and overflowExist already
                // required target.isPresent().
                FileInfo2 keyFileInfo = ((DirectoryKeyPair) target.get()).getDirectoryKeyFile();
                EvriMexNative.evrimex_key_file dirKeyFile = readKeyFile(keyFileInfo, reader);
                return Observable.just(findKeyFromFile(keyDirectory, dirKeyFile));
            } else {
                return Observable.just(loadFileKey(keyDirectory, dirKey, EvriMexNative.cString2String(dirNameEncrypted.key_file_name), oldName));
            }
        } catch (IOException err) {
            return Observable.error(new Exception("Can not get file key"));
        }
    }

    /**
     * The key file is named by the encrypted name's key_file_name and fetched from oldFileInfo
     * without blocking.
     */
    private Observable loadFileKeyByName(
        FileInfo2 oldFileInfo,
        EvriMexNative.evrimex_key oldDirKey,
        String oldName,
        EvriMexNative.evrimex_file_name nameEncrypted
    ) {
        return loadKeyFileAsync(
            oldFileInfo,
            oldDirKey,
            EvriMexNative.cString2String(nameEncrypted.key_file_name),
            oldName
        );
    }

    /**
     * first holds the destination name encrypted under the target key. second holds the old
     * name encrypted under the old directory key. If either encryption throws, that field stays
     * null, and the first failure also leaves the second null.
     */
    private Pair encryptNames(
        EvriMexNative.evrimex_key oldDirKey,
        EvriMexNative.evrimex_key targetKey,
        String oldName,
        String encryptedName
    ) {
        EvriMexNative.evrimex_file_name dirName = null;
        EvriMexNative.evrimex_file_name oldNameEncrypted = null;

        try {
            dirName = EvriMexNative.encFileName(targetKey, encryptedName);
            oldNameEncrypted = EvriMexNative.encFileName(oldDirKey, oldName);
        } catch (EvriMexNative.EvriMexException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
        }

        return new Pair(dirName, oldNameEncrypted);
    }

    // Tries the key pair for the item's path, then the "last" and the "root" key pairs.
    private EvriMexNative.evrimex_key findKeyFromFile(FileInfo2 dirDataFile, EvriMexNative.evrimex_key_file dirKeyFile) {
        EvriMexNative.evrimex_key result = null;

        if (keyPairSource.hasKeyPair(dirDataFile.getPath())) {
            result = decryptTlKey(dirKeyFile, keyPairSource.getKeyPair(dirDataFile.getPath()), dirDataFile.getName() );
        }

        // A later pair is tried only when every earlier one is missing or failed; each attempt
        // binds dirDataFile's name.
        if (result == null) {
            if (keyPairSource.hasKeyPair("last")) {
                result = decryptTlKey(dirKeyFile, keyPairSource.getKeyPair("last"), dirDataFile.getName() );
            }
        }

        if (result == null) {
            if (keyPairSource.hasKeyPair("root")) {
                result = decryptTlKey(dirKeyFile, keyPairSource.getKeyPair("root"), dirDataFile.getName() );
            }
        }

        return result;
    }

    /**
     * Runs these blocking steps in order: copy into targetFolder, rename the copy to the old
     * name's encrypted directory name, replace overflow files, start deleting the old key file,
     * upload a new key file, and return the copy renamed to destName. A failure at any step
     * returns a Result with its error, and the steps already done stay done.
     */
    private ObservableSource moveDirectoryContents(
            FileInfo2 oldFileInfo,
            FileInfo2 targetFolder,
            EvriMexNative.evrimex_dir_name oldNameEncrypted,
            EvriMexNative.evrimex_dir_name dirNameEncrypted,
            boolean overflowExist,
            app.result.Result target,
            EvriMexNative.evrimex_key oldDirKey,
            String oldName,
            String destName,
            EvriMexNative.evrimex_key targetKey
    ) {
        Result copyResult = (Result) copyFile(oldFileInfo, targetFolder).blockingFirst();
        if (copyResult.getError() != null) {
            return Observable.just(copyResult);
        }

        // With false, renameFile uses the plain rename rather than the overwrite policy used for
        // files.
        Result renameResult = renameFile(
                (FileInfo2) copyResult.getValue(),
                EvriMexNative.cString2String(oldNameEncrypted.directory_name),
                false
        );

        if (renameResult.getError() != null) {
            return Observable.just(renameResult);
        }

        try {
            OverflowFileReplacer replacer = new OverflowFileReplacer(client, uploader);
            replacer.replaceOverflowFile((FileInfo2) renameResult.getValue(),
                    dirNameEncrypted.needOverflowFile(),
                    EvriMexNative.cString2String(dirNameEncrypted.overflow_file_name),
                    oldNameEncrypted.needOverflowFile(),
                    EvriMexNative.cString2String(oldNameEncrypted.overflow_file_name),
                    oldNameEncrypted.overflow_data);
        } catch (IOException e) {
            return errorResult(e.getMessage());
        }

        // The key file to remove is the one recorded in the DirectoryKeyPair when overflowExist,
        // otherwise the one named by dirNameEncrypted.
        String oldKeyFileName;

        if (overflowExist) {
            oldKeyFileName = ((DirectoryKeyPair)target.get()).getDirectoryKeyFile().getName();
        } else {
            oldKeyFileName = EvriMexNative.cString2String(dirNameEncrypted.key_file_name);
        }

        // deleteFile only subscribes and returns, so the upload below can start before the delete
        // has finished.
        deleteFile((FileInfo2) renameResult.getValue(), oldKeyFileName);

        try {
            // uploadFileKey passes its second and fourth arguments to encKeyToFile in that order,
            // so here oldDirKey comes first and targetKey second, bound to oldName. The result is
            // stored as oldNameEncrypted.key_file_name.
            uploadFileKey(
                (FileInfo2) renameResult.getValue(),
                oldDirKey,
                EvriMexNative.cString2String(oldNameEncrypted.key_file_name),
                targetKey,
                oldName
            );
        } catch (IOException e) {
            return errorResult(e.getMessage());
        }

        // The decoded name is destName, the free name chosen in the target folder, which can
        // differ from oldName after a clash.
        FileInfo2 updateFileInfo = ((FileInfo2) renameResult.getValue()).withDecodedName(destName);

        return Observable.just(new Result(updateFileInfo));
    }

    /**
     * Emits the directory key produced by resolveDirectoryKey; the incoming Boolean does not
     * change the outcome.
     */
    private ObservableSource moveDirectoryStep(
            FileInfo2 oldFileInfo,
            String oldName,
            EvriMexNative.evrimex_key oldDirKey,
            EvriMexNative.evrimex_dir_name dirNameEncrypted,
            boolean overflowExist,
            app.result.Result target,
            Boolean result
    ) {
        return resolveDirectoryKey(oldFileInfo, oldName, oldDirKey, dirNameEncrypted, overflowExist, target);
    }

    /**
     * Both names are encrypted before anything is copied, so an encryption failure returns an
     * error Result with nothing changed remotely. Then KeyDecryptMapper and KeyRenameMapper run in
     * sequence, and any stream error they raise is turned into a Result.
     */
    private Observable moveDirectoryTree(
            FileInfo2 oldFileInfo,
            FileInfo2 newFileInfo,
            EvriMexNative.evrimex_key oldDirKey,
            EvriMexNative.evrimex_key newDirKey,
            String oldName,
            String encryptedName
    ) {
        EvriMexNative.evrimex_dir_name oldNameEncrypted;
        try {
            oldNameEncrypted = EvriMexNative.encDirName(oldDirKey, oldName);
        } catch (EvriMexNative.EvriMexException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            return errorResult("Can not encrypt file name");
        }

        EvriMexNative.evrimex_dir_name dirNameEncrypted;
        try {
            dirNameEncrypted = EvriMexNative.encDirName(newDirKey, encryptedName);
        } catch (EvriMexNative.EvriMexException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            return errorResult("Can not encrypt file name");
        }

        // overflowExist below depends on whether the resolved pair's directory equals newFileInfo.
        app.result.Result target = resolver.resolve(newFileInfo);

        // The key file lies with the moved directory itself when it is the resolved key directory.
        final boolean overflowExist = target.isPresent()
            && ((DirectoryKeyPair) target.get()).getDirectory().getInfo().equals(newFileInfo);

        return Observable.just(Boolean.TRUE)
            .flatMap(new KeyDecryptMapper(this, newFileInfo, oldName, oldDirKey, oldNameEncrypted, overflowExist, target))
            .flatMap(new KeyRenameMapper(this, newFileInfo, oldFileInfo, dirNameEncrypted, oldNameEncrypted, overflowExist, target, newDirKey, encryptedName, oldName))
            .onErrorReturn(throwable -> unwrapErrorResult((Throwable) throwable));
    }

    private Observable moveDirectory(
            FileInfo2 oldFileInfo,
            FileInfo2 targetFolder,
            EvriMexNative.evrimex_key oldDirKey,
            EvriMexNative.evrimex_key targetKey,
            String oldName
        ) {
        // The free name is looked up in the target folder, then the tree is
        // moved under that name.
        return resolveEntry(targetFolder.getPath(), oldName)
            .flatMapObservable(destName -> continueDirectoryMove(
                oldFileInfo,
                targetFolder,
                oldDirKey,
                targetKey,
                oldName,
                (String) destName
            ));
    }

    /**
     * Only the message is kept; the exception's type and cause are dropped.
     */
    private static Result unwrapErrorResult(Throwable throwable) {
        return new Result(new IOException(throwable.getMessage()));
    }

    /**
     * Rebuilds the Result with the value cast to FileInfo2; when there is no value, the error is
     * carried over.
     */
    private Result unwrapResult(Result result) {
        if (result.getValue() != null) {
            return new Result((FileInfo2) result.getValue());
        } else {
            return new Result(result.getError());
        }
    }

    /**
     * Called with the finished transfer's Result. It throws IOException on a failed or empty
     * download, or when decKeyFromFile throws or returns null. If encFileName fails, that is only
     * logged and decryption is skipped.
     */
    private ObservableSource decodeFileKey(
        ByteArrayOutputStream output,
        EvriMexNative.evrimex_key oldDirKey,
        String oldName,
        Result result
    ) throws IOException {

        if (result.getError() != null || output.size() == 0) {
            throw new IOException("Can not load file key");
        }

        EvriMexNative.evrimex_file_name fileNameEncrypted = null;

        try {
            fileNameEncrypted = EvriMexNative.encFileName(oldDirKey, oldName);
        } catch (EvriMexNative.EvriMexException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
        }

        EvriMexNative.evrimex_key  oldKey = null;

        if (fileNameEncrypted != null) {
            EvriMexNative.evrimex_key_file keyFileData =
                new EvriMexNative.evrimex_key_file(
                    output.size(),
                    output.toByteArray()
                );

            try {
                oldKey = EvriMexNative.decKeyFromFile(oldDirKey, keyFileData, oldName);
            } catch (EvriMexNative.EvriMexException e) {
                Log2.errorWithException(getClass().getSimpleName(), e);
            }

            // A null key from decKeyFromFile is treated the same as a thrown exception.
            if (oldKey == null) {
                throw new IOException("Can not decode file key");
            }
        }

        return Observable.just(oldKey);
    }

    /**
     * Plain pass-through to moveDirectoryTree, used as the flatMapObservable target after the free
     * name is found.
     */
    private ObservableSource continueDirectoryMove(
        FileInfo2 oldFileInfo,
        FileInfo2 newFileInfo,
        EvriMexNative.evrimex_key oldDirKey,
        EvriMexNative.evrimex_key newDirKey,
        String oldName,
        String encryptedName
    ) {
        return moveDirectoryTree(
            oldFileInfo,
            newFileInfo,
            oldDirKey,
            newDirKey,
            oldName,
            encryptedName
        );
    }

    /**
     * Both encrypted names must exist. The item's key file is then looked up in oldFileInfo by the
     * second one, the old name encrypted under oldDirKey.
     */
    private ObservableSource encryptFileNameResult(
        FileInfo2 oldFileInfo,
        EvriMexNative.evrimex_key oldDirKey,
        String oldName, Pair data
    ) {
        if (data.first == null || data.second == null) {
            return Observable.error(new IOException("Can not encrypt file name"));
        }

        return loadFileKeyByName(
            oldFileInfo,
            oldDirKey,
            oldName,
            (EvriMexNative.evrimex_file_name)data.second
        );
    }

    /**
     * Runs these blocking steps in order: copy, encrypt the names again, rename the copy to its
     * encrypted data file name, replace overflow files in targetFolder, delete the old key file
     * from the source directory unless in legacy mode, and upload the item's key re-encrypted for
     * the target. A failure returns a Result, and earlier steps stay done.
     */
    private ObservableSource moveFileContents(
            FileInfo2 oldFileInfo,
            FileInfo2 targetFolder,
            EvriMexNative.evrimex_key oldDirKey,
            EvriMexNative.evrimex_key targetKey,
            String oldName,
            String destName,
            FileInfo2 oldDirInfo,
            EvriMexNative.evrimex_key oldKey
    ) {
        Result copyResult = (Result) copyFile(oldFileInfo, targetFolder).blockingFirst();
        if (copyResult.getError() != null) {
            return Observable.just(copyResult);
        }


        Pair data = encryptNames(oldDirKey, targetKey, oldName, destName);
        // As encryptNames builds its Pair, second is the old name under oldDirKey and first is
        // destName under targetKey; the local names follow that order.
        EvriMexNative.evrimex_file_name dirNameEncrypted = (EvriMexNative.evrimex_file_name)data.second;
        EvriMexNative.evrimex_file_name nameEncrypted = (EvriMexNative.evrimex_file_name)data.first;

        if (nameEncrypted == null || dirNameEncrypted == null) {
            return errorResult("Can not encrypt file name");
        }

        // true selects renameWithCallback with ConflictPolicy.OVERWRITE, so an existing entry with
        // the same encrypted name is replaced.
        Result renameResult = renameFile(
            (FileInfo2) copyResult.getValue(),
            EvriMexNative.cString2String(nameEncrypted.data_file_name),
            true
        );
        if (renameResult.getError() != null) {
            return Observable.just(renameResult);
        }

        try {
            OverflowFileReplacer replacer = new OverflowFileReplacer(client, uploader);
            // The first flag and name come from the old name's encryption; the second flag, name
            // and overflow_data come from the destination name's encryption.
            replacer.replaceOverflowFile(
                targetFolder,
                dirNameEncrypted.needOverflowFile(),
                EvriMexNative.cString2String(dirNameEncrypted.overflow_file_name),
                nameEncrypted.needOverflowFile(),
                EvriMexNative.cString2String(nameEncrypted.overflow_file_name),
                nameEncrypted.overflow_data);
        } catch (IOException e) {
            return errorResult(e.getMessage());
        }


        if (!isLegacyMode()) {
            // In legacy mode the source directory's key file for the item is left in place.
            deleteFile(oldDirInfo, EvriMexNative.cString2String(dirNameEncrypted.key_file_name));
        }

        try {
            // uploadKeyFile encrypts oldKey under targetKey bound to destName and stores it in
            // targetFolder as nameEncrypted.key_file_name.
            uploadKeyFile(
                targetFolder,
                targetKey,
                EvriMexNative.cString2String(nameEncrypted.key_file_name),
                oldKey,
                destName
            );
        } catch (IOException e) {
            return errorResult(e.getMessage());
        }

        // The returned info is renamed to destName, the name bound in the key file.
        FileInfo2 updatedFile = ((FileInfo2) renameResult.getValue()).withDecodedName(destName);

        return Observable.just(new Result(updatedFile));
    }

    /**
     * The throwable is ignored, so every failure in encryptAndMoveFile ends with this one message.
     */
    private static Result encryptErrorFromThrowable(Throwable throwable) {
        return new Result(new IOException("Can not encrypt file name"));
    }

    /**
     * The Pair from encryptNames drives encryptFileNameResult, which loads the item's own key from
     * oldDirInfo; that key then feeds moveFileContents, and any stream error ends as a Result.
     */
    private ObservableSource encryptAndMoveFile(
            EvriMexNative.evrimex_key oldDirKey,
            EvriMexNative.evrimex_key targetKey,
            String oldName,
            FileInfo2 oldDirInfo,
            FileInfo2 oldFileInfo,
            FileInfo2 targetFolder,
            String destName
    ) {
        return Observable.just(encryptNames(oldDirKey, targetKey, oldName, destName))
            .flatMap(value -> {
                return encryptFileNameResult(oldDirInfo, oldDirKey, oldName, value);
            })
            .flatMap(value -> {
                EvriMexNative.evrimex_key oldKey = (EvriMexNative.evrimex_key) value;
                return moveFileContents(
                    oldFileInfo,
                    targetFolder,
                    oldDirKey,
                    targetKey,
                    oldName,
                    destName,
                    oldDirInfo,
                    oldKey
                );
            })
            .onErrorReturn(value -> encryptErrorFromThrowable((Throwable)value));
    }

    /**
     * Finds a free name in targetFolder the same way moveDirectory does, then moves the file under
     * that name.
     */
    private Observable moveFile(
            FileInfo2 oldFileInfo,
            FileInfo2 targetFolder,
            FileInfo2 oldDirInfo,
            EvriMexNative.evrimex_key oldDirKey,
            EvriMexNative.evrimex_key targetKey,
            String oldName
    ) {
        return resolveEntry(targetFolder.getPath(), oldName)
                .flatMapObservable(destName -> encryptAndMoveFile(
                        oldDirKey,
                        targetKey,
                        oldName,
                        oldDirInfo,
                        oldFileInfo,
                        targetFolder,
                        (String) destName
                ));
    }

    private void checkDeleteResult(Result result) {
        if (result.getError() != null) {
            errorResult("Can not delete old key file");
        }
    }

    /**
     * Subscribes on the io scheduler and delivers on the Android main thread without waiting, so
     * the caller neither blocks on the delete nor gets its outcome.
     */
    private void deleteFile(FileInfo2 oldDirInfo, String oldFileName) {
        SingleProvider deleteRequest =
            new FileListFactory(client).createFromFileName(oldDirInfo, oldFileName);

        deleteRequest.produce()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(data -> checkDeleteResult((Result) data));
    }

    /**
     * Blocks on the rename; a failure returns a Result with a fixed "Can not rename file"
     * IOException instead of the rename's own error.
     */
    private Result renameFile(FileInfo2 file, String newFileName, boolean stopOnExist) {
        RenameFactory renameFactory = new RenameFactoryImpl(client);

        SingleProvider renameRequest;

        if (stopOnExist) {
            renameRequest = renameFactory.renameWithCallback(file, newFileName, ConflictPolicy.OVERWRITE);
        } else {
            renameRequest = renameFactory.rename(file, newFileName);
        }

        Result result = (Result) renameRequest.produce().blockingFirst();

        if (result.getError() != null) {
            return (Result) errorResult("Can not rename file").blockingFirst();
        }

        return new Result((FileInfo2) result.getValue());
    }

    /**
     * Encrypts its fourth argument under its second with encKeyToFile, bound to decodedFileName,
     * then blocks while the data is uploaded into fileNameEncodedFile as encodedList. A native
     * failure or upload error throws IOException.
     */
    private void uploadFileKey(
            FileInfo2 fileNameEncodedFile,
            EvriMexNative.evrimex_key targetKey,
            String encodedList,
            EvriMexNative.evrimex_key oldKey,
            String decodedFileName
    ) throws IOException {
        EvriMexNative.evrimex_key_file keyFile = null;
        try {
            keyFile = EvriMexNative.encKeyToFile(targetKey, oldKey, decodedFileName);
        } catch (EvriMexNative.EvriMexException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            throw new IOException("Can not encode file key");
        }

        SingleProvider request = uploader.createRequest(
                fileNameEncodedFile,
                encodedList,
                keyFile.data
        );

        Result result = (Result) request.produce().blockingFirst();
        if (result.getError() != null) {
            throw new IOException("Can not upload key file");
        }
    }

    /**
     * Encrypts newDirKey under oldDirKey, bound to decodedName, then blocks while it is uploaded
     * into oldFileInfo as oldNameEncrypted. Either failure throws IOException.
     */
    private void uploadKeyFile(
            FileInfo2 oldFileInfo,
            EvriMexNative.evrimex_key oldDirKey,
            String oldNameEncrypted,
            EvriMexNative.evrimex_key newDirKey,
            String decodedName
    ) throws IOException {
        EvriMexNative.evrimex_key_file newFileKeyFile = null;
        try {
            newFileKeyFile = EvriMexNative.encKeyToFile(oldDirKey, newDirKey, decodedName);
        } catch (EvriMexNative.EvriMexException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            throw new IOException("Can not encode file key");
        }

        SingleProvider request = uploader.createRequest(
            oldFileInfo,
            oldNameEncrypted,
            newFileKeyFile.data
        );

        Result result = (Result) request.produce().blockingFirst();
        if (result.getError() != null) {
            throw new IOException("Can not upload key file");
        }
    }

    private boolean isLegacyMode() {
        return legacyMode;
    }

    // A taken name gets "(1)" inserted before its extension and is checked again.
    private SingleSource createUniqueName(String encodedName, String directoryPath, Boolean exists) {
        // Each retry goes back through resolveEntry, so the first free name wins. With base "a"
        // and extension "txt", a taken "a.txt" becomes "a(1).txt", and if that is taken too the
        // next try is "a(1)(1).txt".
        if (exists) {
            String extension = FilePathHelper.getExtension(encodedName);
            // No dot is added without an extension, so a taken "notes" becomes "notes(1)".
            if (extension.isEmpty()) {
                return resolveEntry(directoryPath, PathUtils.getBaseName(encodedName).concat("(1)"));
            } else {
                return resolveEntry(directoryPath, PathUtils.getBaseName(encodedName).concat("(1)").concat(".").concat(FilePathHelper.getExtension(encodedName)));
            }
        } else {
            return Single.just(encodedName);
        }
    }
}
