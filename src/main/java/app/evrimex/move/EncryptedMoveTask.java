/*
 * Renames a remote entry to newName through an RxJava Observable. produce sends entries that
 * movePolicy rejects straight to a plain rename. For the rest, executeMove finds the containing
 * folder, from a cache and then from a listing, and dispatches to renameFolder, to moveFileWithKey
 * (which picks moveFolder or moveFile), or to the plain rename. moveFolder and moveFile re-wrap
 * the entry's key for the new name, upload a new key file, replace the overflow file and set the
 * encrypted name, while renameFolder gives the folder a random name and a new key file. The
 * encrypted path ends with one Result or an error and blocks the subscribing thread at most steps.
 */
package app.evrimex.move;

import app.crypto.EncryptionManager;
import app.directory.keys.DirectoryKeyPair;
import app.directory.keys.EncryptedDirectoryResolver;
import app.directory2.DirectoryGatewayProviderImpl;
import app.encrypt.filter.EncryptedFileFilter;
import app.encrypt.filter.EncryptedHiddenCacheFilter;
import app.enums.ConflictPolicy;
import filelist.source.FileListFactory;
import app.filetransfer.DefaultRequestFactory;
import app.filetransfer.RequestFactory;
import app.log.Log2;
import app.model.FileInfo2;
import app.model.GetDirConfig;
import app.model.RemoteDir;
import app.remote.api.RemoteResourceService;
import app.remote.api.ServiceLocator;
import app.rename.RenameFactoryImpl;
import app.upload10.OverflowFileReplacer;
import app.events2.EmptyContract;
import encryption.ModelCreator;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;
import keyfile.KeyFileEncoder;
import session.Result;
import settings.keys.CipherTransform;
import app.common.Closeable;
import ui.callbacks.ExtendedListener;

import com.belnonex.evrimex.EvriMexNative;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class EncryptedMoveTask implements EmptyContract {

    /**
     * The entry to rename. executeMove may swap in a matching child from a fresh listing, but only
     * in a local variable, so this field never changes.
     */
    private final FileInfo2 sourceFile;
    /**
     * Plain target name. The encrypted paths encrypt it themselves and return it as the renamed
     * entry's decoded name.
     */
    private final String newName;
    /**
     * Used only by the plain rename and by moveFile's data-file rename. moveFolder and
     * renameFolder rename without it, and it may be null when the task comes from
     * MoveTaskFactory.createMove.
     */
    private final ConflictPolicy conflictPolicy;
    private final ApiClientWrapper client;
    private final ServiceLocator session;
    private final KeyFileEncoder keyFileEncoder;
    private final RequestFactory uploader;
    private final EncryptionManager keyStore;
    private final CipherTransform cachedKeyLookup;
    private final Closeable cryptor;
    private final RemoteResourceService folderLookup;
    private final EncryptedDirectoryResolver keyFileReader;
    private final ModelCreator accountSource;
    private final EncryptedHiddenCacheFilter folderGuard;
    private final EncryptedFileFilter folderChecker;
    private final ExtendedListener movePolicy;

    EncryptedMoveTask(FileInfo2 sourceFile,
                        String newName,
                        ConflictPolicy conflictPolicy,
                        ApiClientWrapper client,
                        ServiceLocator session,
                        EncryptionManager keyStore,
                        CipherTransform cachedKeyLookup,
                        Closeable cryptor,
                        RemoteResourceService folderLookup,
                        EncryptedDirectoryResolver keyFileReader,
                        EncryptedFileFilter folderChecker,
                        ExtendedListener movePolicy,
                        ModelCreator accountSource) {
        this.sourceFile = sourceFile;
        this.newName = newName;
        this.conflictPolicy = conflictPolicy;
        this.client = client;
        this.session = session;
        // keyFileEncoder and uploader are built here from client and session instead of being
        // injected. moveFolder and renameFolder still create their own DefaultRequestFactory with
        // the same arguments for the key file upload.
        this.keyFileEncoder = new KeyFileEncoder(client, session);
        this.uploader = new DefaultRequestFactory(client, session);
        this.keyStore = keyStore;
        this.cachedKeyLookup = cachedKeyLookup;
        this.cryptor = cryptor;
        this.folderLookup = folderLookup;
        this.keyFileReader = keyFileReader;
        this.accountSource = accountSource;
        // Created here rather than injected, so isEncryptedFolder always tests with a default
        // EncryptedHiddenCacheFilter.
        this.folderGuard = new EncryptedHiddenCacheFilter();
        this.folderChecker = folderChecker;
        this.movePolicy = movePolicy;
    }

    /**
     * Runs a FileListFactory request for the named entry under file and waits for its first
     * Result. The move methods call it only when the old and new key file names differ, and they
     * only log its error.
     */
    private Result fetchKeyFile(FileInfo2 file, String name) {
        return (Result) new FileListFactory(client).createFromFileName(file, name).produce().blockingFirst();
    }

    /**
     * Plain rename of the source to newName under conflictPolicy, with no name encryption or key
     * work. It is used when movePolicy rejects the source or when executeMove finds no encrypted
     * case.
     */
    private Observable createMoveRequest() {
        return new RenameFactoryImpl(client).renameWithCallback(sourceFile, newName, conflictPolicy).produce();
    }

    /**
     * Failures built here reach the subscriber as a Result value holding an IOException, not as an
     * onError signal.
     */
    private Result failure(String message) {
        return new Result(new IOException(message));
    }

    /**
     * Both must hold to take the moveFileWithKey path: the folder matches folderChecker and the
     * entry itself reports being encrypted.
     */
    private boolean isFolderTarget(FileInfo2 dirInfo, FileInfo2 file) {
        return folderChecker.matches(dirInfo) && file.isEncrypted();
    }

    private boolean isEncryptedFolder(FileInfo2 file) {
        return folderGuard.matches(file);
    }

    private void deliverResult(ObservableEmitter emitter, Result result) {
        emitAndComplete(emitter, result);
    }

    /**
     * Runs inside Observable.create, so an exception thrown by any blocking call below reaches the
     * subscriber through onError. Failures built with failure() arrive as ordinary values.
     */
    private void executeMove(ObservableEmitter emitter) {
        FileInfo2 file = sourceFile;
        String name = file.getName();
        // cachedKeyLookup maps the source path to a lookup key. A null key skips the cache and
        // forces the directory listing below.
        String encryptedName = cachedKeyLookup.transform(file.getPath());
        FileInfo2 dirInfo;
        if (encryptedName != null) {
            // Blocks on the cache lookup. getOrNull gives null on a miss, which also falls through
            // to the listing.
            dirInfo = (FileInfo2) ((app.result.Result) folderLookup.getThumbnail(encryptedName).blockingGet()).getOrNull();
        } else {
            dirInfo = null;
        }
        if (dirInfo == null) {
            // Fallback: lists the folder by the lookup key and the source's parent id, waiting for
            // the first emitted Result.
            Result result = new DirectoryGatewayProviderImpl(client, session)
                .createPagedGateway(new GetDirConfig(encryptedName, file.getParentId()))
                .produce().blockingFirst();
            // On a listing error dirInfo stays null, and the task ends below with a
            // FileNotFoundException.
            if (result.getError() == null) {
                dirInfo = ((RemoteDir) result.getValue()).getInfo();
                List children = ((RemoteDir) result.getValue()).getChildren();
                if (children.size() > 0) {
                    // Pick the listed child with the source's name, with its decrypted name when a directory key exists
                    for (FileInfo2 child : (List<FileInfo2>) children) {
                        // Every child is checked with no break, so when several share the source's
                        // name the last one wins. For example, children x, y, x give the second x.
                        // An empty list or no match leaves file as sourceFile.
                        if (child.getName().equals(name)) {
                            EvriMexNative.evrimex_key key = cryptor.fileKey(dirInfo);
                            if (key != null) {
                                file = child.withDecodedName(cryptor.decryptFile(dirInfo, key, child));
                                continue;
                            }
                            file = child;
                        }
                    }
                }
            }
        }
        // Dispatch order matters. A missing folder fails first, then folderGuard sends the entry
        // to renameFolder, then an encrypted entry in a folderChecker folder goes to
        // moveFileWithKey, and anything else gets the plain rename.
        if (dirInfo == null) {
            emitAndComplete(emitter, new Result(new FileNotFoundException()));
        } else if (isEncryptedFolder(file)) {
            emitAndComplete(emitter, renameFolder(file, newName));
        } else if (isFolderTarget(dirInfo, file)) {
            emitAndComplete(emitter, moveFileWithKey(cryptor, dirInfo, file));
        } else {
            // The plain rename's value is passed on and the emitter completes. Only onNext is
            // handled on this subscription.
            createMoveRequest().subscribe(result -> deliverResult(emitter, (Result) result));
        }
    }

    /**
     * Emits exactly one Result and completes. Each branch of executeMove ends by calling this,
     * directly or through deliverResult.
     */
    private void emitAndComplete(ObservableEmitter emitter, Result result) {
        emitter.onNext(result);
        emitter.onComplete();
    }

    /**
     * Used by onErrorReturn in renameFolder. Any error while loading the account id becomes an
     * empty result, which fails the same way as a missing id, and the throwable is dropped.
     */
    private static app.result.Result emptyOptional(Throwable e) {
        return app.result.Result.empty();
    }

    /**
     * Renames an encrypted folder whose key and overflow files are written into the folder itself
     * before its own name changes. Steps run in order and the first failure returns at once:
     * encrypt both names, re-wrap the key for targetName, upload the new key file, replace the
     * overflow file, rename the folder, then look up the old key file.
     */
    private Result moveFolder(FileInfo2 folder, EvriMexNative.evrimex_key key, String sourceName, String targetName) {
        EvriMexNative.evrimex_dir_name targetDirName;
        EvriMexNative.evrimex_dir_name sourceDirName;
        EvriMexNative.evrimex_dir_name noDirName = null;
        try {
            sourceDirName = EvriMexNative.encDirName(key, sourceName);
        } catch (EvriMexNative.EvriMexException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            sourceDirName = null;
        }
        // A native encryption error is logged in the catch and turned into null, so both failure
        // kinds end in the same message.
        if (sourceDirName == null) {
            return this.failure("Can not encrypt file name");
        }
        try {
            targetDirName = EvriMexNative.encDirName(key, targetName);
        } catch (EvriMexNative.EvriMexException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            targetDirName = noDirName;
        }
        if (targetDirName == null) {
            return this.failure("Can not encrypt file name");
        }
        // Comparing these two names below decides whether the old key file step is skipped.
        String sourceKeyFileName = EvriMexNative.cString2String(sourceDirName.key_file_name);
        String targetKeyFileName = EvriMexNative.cString2String(targetDirName.key_file_name);
        EvriMexNative.evrimex_key_file keyFile;
        try {
            // keyFileEncoder.encode yields a key from the source key file name and the plain
            // source name, and encKeyToFile wraps it again for targetName. An IOException here
            // stops the move before anything is written.
            EvriMexNative.evrimex_key cryptoKey = keyFileEncoder.encode(folder, key, sourceKeyFileName, sourceName);
            keyFile = EvriMexNative.encKeyToFile(key, cryptoKey, targetName);
        } catch (IOException e) {
            return this.failure("Can't re-encrypt folders key file");
        }
        // Uploaded before the rename, so a failed upload leaves the folder under its old name.
        Result result = new DefaultRequestFactory(client, session)
            .createRequest(folder, targetKeyFileName, keyFile.data).produce().blockingFirst();
        if (result.getError() != null) {
            return this.failure("Can't upload new key file");
        }
        try {
            // Passes both needOverflowFile flags and names plus the target's overflow data. An
            // IOException's message becomes the failure text.
            new OverflowFileReplacer(client, this.uploader)
                .replaceOverflowFile(
                    folder,
                    sourceDirName.needOverflowFile(), EvriMexNative.cString2String(sourceDirName.overflow_file_name),
                    targetDirName.needOverflowFile(), EvriMexNative.cString2String(targetDirName.overflow_file_name),
                    targetDirName.overflow_data);

        } catch (IOException e) {
            return this.failure(e.getMessage());
        }
        // Only now does the folder take its encrypted target name. A rename error is returned as
        // is, not wrapped in an IOException.
        Result result2 = (Result) new RenameFactoryImpl(client).rename(folder, EvriMexNative.cString2String(targetDirName.directory_name)).produce().blockingFirst();
        if (result2.getError() != null) {
            return new Result(result2.getError());
        }
        // With equal key file names the rename result stands in for this step. Otherwise
        // fetchKeyFile runs for the old key file name inside the renamed folder, and its error is
        // only logged, so the move still succeeds.
        Result unType = sourceKeyFileName.equals(targetKeyFileName)
            ? new Result(result2.getValue()) : this.fetchKeyFile((FileInfo2) result2.getValue(), sourceKeyFileName);
        if (unType.getError() != null) {
            Log2.error(getClass().getSimpleName(), "Failed to delete old key file");
        }
        // The returned entry carries the plain targetName as its decoded name, like the other
        // encrypted paths.
        FileInfo2 newFile = ((FileInfo2) result2.getValue()).withDecodedName(targetName);
        return new Result(newFile);
    }

    /**
     * Like moveFolder, but the key files live in the parent folder, and the data file is renamed
     * first, under the caller's conflict policy, so a name that is taken stops the rename before
     * any key or overflow file of that name is written.
     */
    private Result moveFile(FileInfo2 folder, FileInfo2 file, EvriMexNative.evrimex_key key, String sourceName, String targetName) {
        EvriMexNative.evrimex_file_name targetFileName;
        EvriMexNative.evrimex_file_name sourceFileName;
        EvriMexNative.evrimex_file_name noFileName = null;
        try {
            sourceFileName = EvriMexNative.encFileName(key, sourceName);
        } catch (EvriMexNative.EvriMexException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            sourceFileName = null;
        }
        if (sourceFileName == null) {
            return this.failure("Can not encrypt file name");
        }
        try {
            targetFileName = EvriMexNative.encFileName(key, targetName);
        } catch (EvriMexNative.EvriMexException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            targetFileName = noFileName;
        }
        if (targetFileName == null) {
            return this.failure("Can not encrypt file name");
        }
        // Once this succeeds, any later failure returns an error while the data file already has
        // its new encrypted name.
        Result result = (Result) new RenameFactoryImpl(client).renameWithCallback(file, EvriMexNative.cString2String(targetFileName.data_file_name), conflictPolicy).produce().blockingFirst();
        if (result.getError() != null) {
            return new Result(result.getError());
        }
        String sourceKeyFileName = EvriMexNative.cString2String(sourceFileName.key_file_name);
        // The new key file goes into the parent folder under the target key file name. An upload
        // error and an IOException give the same message.
        try {
            EvriMexNative.evrimex_key cryptoKey2 = keyFileEncoder.encode(folder, key, sourceKeyFileName, sourceName);
            EvriMexNative.evrimex_key_file keyFile = EvriMexNative.encKeyToFile(key, cryptoKey2, targetName);
            Result unType = uploader.createRequest(
                folder,
                EvriMexNative.cString2String(targetFileName.key_file_name),
                keyFile.data)
                .produce().blockingFirst();
            if (unType.getError() != null) {
                return this.failure("Can not rename key file");
            }
        } catch (IOException e) {
            return this.failure("Can not rename key file");
        }
        try {
            String targetOverflowName = EvriMexNative.cString2String(targetFileName.overflow_file_name);
            String sourceOverflowName = EvriMexNative.cString2String(sourceFileName.overflow_file_name);
            // Same overflow handling as moveFolder, except that the overflow files belong to the
            // parent folder.
            new OverflowFileReplacer(client, uploader)
                .replaceOverflowFile(
                    folder,
                    sourceFileName.needOverflowFile(), sourceOverflowName,
                    targetFileName.needOverflowFile(), targetOverflowName,
                    targetFileName.overflow_data);

        } catch (IOException e) {
            return this.failure(e.getMessage());
        }
        // A file renamed to its own name keeps its key file: the old key file is the new one.
        Result noDestination = sourceKeyFileName.equals(EvriMexNative.cString2String(targetFileName.key_file_name))
            ? new Result(result.getValue()) : this.fetchKeyFile(folder, sourceKeyFileName);
        if (noDestination.getError() != null) {
            Log2.error(getClass().getSimpleName(), "Failed to delete old key file");
        }
        FileInfo2 newFile = ((FileInfo2) result.getValue()).withDecodedName(targetName);
        return new Result(newFile);
    }

    /**
     * Gets the folder key and the entry's plain name first, and either being null fails the move.
     * A folder goes to moveFolder only when the folderChecker test holds, and every other case
     * goes to moveFile with this folder as parent. From executeMove the cryptor parameter is the
     * cryptor field.
     */
    private Result moveFileWithKey(Closeable cryptor, FileInfo2 folder, FileInfo2 file) {
        EvriMexNative.evrimex_key key = cryptor.fileKey(folder);
        if (key == null) {
            return this.failure("Can not get directory key");
        }
        String name = cryptor.decryptFile(folder, key, file);
        if (name == null) {
            return this.failure("Can not decrypt file name");
        }
        if (folderChecker.matches(folder) && file.isEncrypted()) {
            if (file.isFolder()) {
                return moveFolder(file, key, name, newName);
            }
            return moveFile(folder, file, key, name, newName);
        }
        return moveFile(folder, file, key, name, newName);
    }

    /**
     * Gives the folder a fresh random server name and stores targetName only in a new key file,
     * uploaded into the renamed folder under the user account id. A missing folder key or account
     * id fails before the folder is touched.
     */
    private Result renameFolder(FileInfo2 folder, String targetName) {
        EvriMexNative.evrimex_key_pair keyPair = keyStore.getKeyPair("root");
        EvriMexNative.evrimex_key key;
        try {
            // Any exception in these two calls, including one from a null resolved value, ends in
            // the same failure.
            app.result.Result result = keyFileReader.resolve(folder);
            key = this.cryptor.folderKey(((DirectoryKeyPair) result.getValue()).getDirectory());
        } catch (Exception e) {
            return this.failure("Can not decrypt key file");
        }
        // Blocks on the account id. map wraps a value, defaultIfEmpty covers an empty source and
        // onErrorReturn covers an error, so only presence needs checking.
        app.result.Result result2 = (app.result.Result) accountSource.create(client)
            .loadTlDirKeyName()
            .map(accountId -> app.result.Result.of(accountId))
            .defaultIfEmpty(app.result.Result.empty())
            .onErrorReturn(error -> emptyOptional(error))
            .blockingGet();
        if (!result2.isPresent()) {
            return this.failure("Can't read user account id");
        }
        String randDirName;
        String userAccountId = (String) result2.getValue();
        EvriMexNative.evrimex_key_file keyFile;
        try {
            // The random name and the key file are made together because the key file is built
            // from both targetName and that name. A native failure stops before the rename.
            randDirName = EvriMexNative.getRandDirName();
            keyFile = EvriMexNative.encTlKeyToFile(keyPair, key, targetName, randDirName);
        } catch (EvriMexNative.EvriMexException e) {
            return this.failure("Can not encrypt key to file");
        }
        // After this rename succeeds, a failed upload below returns an error with the folder
        // already under the random name.
        Result result4 = (Result) new RenameFactoryImpl(client).rename(folder, randDirName).produce().blockingFirst();
        if (result4.getError() != null) {
            return this.failure("Can't rename folder");
        }

        // The new key file is stored under the user account id
        Result noDestination = new DefaultRequestFactory(client, session)
            .createRequest((FileInfo2) result4.getValue(), userAccountId, keyFile.data)
            .produce().blockingFirst();
        if (noDestination.getError() != null) {
            return this.failure("Can't upload new key file");
        }
        FileInfo2 newFile = ((FileInfo2) result4.getValue()).withDecodedName(targetName);
        return new Result(newFile);
    }

    @Override
    public Observable produce() {
        // Entries that movePolicy does not accept get the plain rename directly, so no cache,
        // listing or key work runs.
        if (!movePolicy.accepts(sourceFile)) {
            return createMoveRequest();
        }
        EncryptedMoveTask task = this;
        // Nothing runs until subscription, and each subscriber runs executeMove again, repeating
        // every network step.
        return Observable.create(emitter -> task.executeMove(emitter));
    }
}
