/*
 * Wraps a delegate FileQueryService so that folders it finds or lists come back with key files,
 * keys and readable names attached to their entries. findByPath and listFolder pass each result
 * through uploadChildren. That method gets the folder key, names every child with encryptNode and
 * hands the batch to remote. It then re-reads the folder and may run refreshChildren. Folder keys
 * come from getFolderKey and findRootKey, which walk directory-key mappings; for nested folders
 * they recurse through decryptFileKey until a mapping whose key file pathFilter matches supplies
 * the key directly. Many steps block the calling thread with blockingGet or blockingAwait, and
 * many crypto failures are turned into null instead of exceptions.
 */
package app.crypto;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.CompletableSource;

import io.reactivex.rxjava3.core.Completable;

import javax.inject.Provider;

import app.common.Closeable;

import app.di.factories3.ParamFactory;

import app.directory.keys.DirectoryKeyFileMapping;
import app.directory.keys.ItemProcessorFactory;

import app.download2.FileTransfer;

import app.encrypt.filter.BackupFileFilter;
import app.encrypt.filter.EncryptedHiddenCacheFilter;
import app.encrypt.filter.GuidKeyFileFilter;
import app.encrypt.filter.HiddenDataPathFilter;

import app.favorites2.UserFolderEncryptedCleanup;

import app.callbacks2.StoppableOutput;

import app.filter7.ConfigProvider;

import app.log.Log2;

import app.model.FileInfo2;
import app.model.GetDirConfig;
import app.model.RemoteDir;
import app.model.RemoteDirWithShares;

import app.remote.api.FileQueryService;
import app.remote.api.RemoteResourceService;
import app.remote.api.ServiceLocator;

import app.storage3.RemoteStorage;

import app.result.Result;

import encryption.PresenterCreator;

import com.belnonex.evrimex.EvriMexNative;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import io.reactivex.rxjava3.core.Single;

import settings.keys.CipherTransform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EncryptedFileService implements FileQueryService, Closeable {

    private final CipherTransform pathMapper;
    private final EncryptionManager session;
    private final ApiClientWrapper config;
    private final RemoteResourceService remote;
    private final FileQueryService delegate;
    private final ServiceLocator streams;
    private final UserFolderEncryptedCleanup lazyStorage;
    private final ParamFactory keyLoader;
    private final PresenterCreator keyProvider;
    private final ItemProcessorFactory lister;
    /**
     * These filters are built here rather than injected: sessionCache picks the paths renameByPath
     * refuses, and rootCheck marks items handled as top-level. pathFilter chooses where
     * findRootKey gets a key, and together with directoryCheck it marks children that
     * uploadChildren skips.
     */
    private final ConfigProvider sessionCache = new HiddenDataPathFilter();
    private final EncryptedHiddenCacheFilter rootCheck = new EncryptedHiddenCacheFilter();
    private final GuidKeyFileFilter pathFilter = new GuidKeyFileFilter();
    private final BackupFileFilter directoryCheck = new BackupFileFilter();
    /**
     * A raw provider that is called again on each use and cast to RemoteStorage, rather than
     * resolved once here.
     */
    private final Provider rootProvider;

    public EncryptedFileService(EncryptionManager encryptionManager, ApiClientWrapper apiClientWrapper, FileQueryService fileQueryService, RemoteResourceService remoteResourceService, ServiceLocator serviceLocator, CipherTransform cipherTransform, UserFolderEncryptedCleanup userFolderEncryptedCleanup, ItemProcessorFactory itemProcessorFactory, PresenterCreator presenterCreator, ParamFactory paramFactory, Provider rootProvider) {
        this.session = encryptionManager;
        this.config = apiClientWrapper;
        this.delegate = fileQueryService;
        this.remote = remoteResourceService;
        this.lazyStorage = userFolderEncryptedCleanup;
        this.lister = itemProcessorFactory;
        this.keyProvider = presenterCreator;
        this.keyLoader = paramFactory;
        this.streams = serviceLocator;
        this.pathMapper = cipherTransform;
        this.rootProvider = rootProvider;
    }

    /**
     * Re-applies keys and names for one folder. It finds the folder that pathMapper maps its path
     * to and lists that folder's key mappings. It keeps only mappings whose directory id equals
     * this folder's id, then runs findRootKey with refresh on for its side effects, dropping the
     * returned key. A null folder does nothing.
     */
    private void refreshChildren(RemoteDir remoteDir) {
        RemoteDir resolvedFolder = remoteDir == null ? null : resolveFolder(remoteDir.getInfo());
        List listHeaders = remoteDir == null ? null : listHeaders(resolvedFolder);
        if (listHeaders != null) {
            listHeaders = (List) Stream.of(listHeaders).filter(mapping -> sameItem(remoteDir, (DirectoryKeyFileMapping) mapping)).collect(Collectors.toList());
        }
        if (listHeaders != null) {
            findRootKey(listHeaders, remoteDir, true);
        }
    }

    /**
     * Uses top-level decryption with the root key pair; on success the name is stored on the item
     * and updateAfterWrite is started, while an EvriMexException leaves the item's decrypted name
     * unchanged.
     */
    private void decryptDirName(FileInfo2 fileInfo2, EvriMexNative.evrimex_key_pair keyPair, EvriMexNative.evrimex_key_file keyFile) {
        try {
            String decTlDirNameFromFile = EvriMexNative.decTlDirNameFromFile(keyPair, keyFile, fileInfo2.getName());
            fileInfo2.setDecryptedName(decTlDirNameFromFile);
            updateAfterWrite(fileInfo2);
        } catch (EvriMexNative.EvriMexException ignored) {
        }
    }

    /**
     * Only entries that rootCheck matches are renamed; the others keep whatever decrypted name
     * they had.
     */
    private void updateEntries(List list, final EvriMexNative.evrimex_key_pair keyPair, final EvriMexNative.evrimex_key_file keyFile) {
        Stream.of(list).filter(item -> this.rootCheck.matches((FileInfo2) item))
                .forEach(item -> decryptAndStore(keyPair, keyFile, (FileInfo2) item));
    }

    /**
     * Works synchronously up to the subscribe: it gets the folder key (refresh on) and names every
     * remaining child. Then, on the io scheduler, it passes the batch to remote.deleteAll and
     * re-reads the folder through getShareLink. A null key skips all of this. An EvriMexException
     * from encryptNode ends the loop and propagates to the caller.
     */
    private void uploadChildren(RemoteDir remoteDir) throws EvriMexNative.EvriMexException {
        final EvriMexNative.evrimex_key folderKey = folderCryptKey(remoteDir);
        if (folderKey != null) {
            ArrayList arrayList = new ArrayList();
            for (FileInfo2 fileInfo2 : (List<FileInfo2>) remoteDir.getChildren()) {
                // Key files (the top-level folder's and the older naming) and overflow files are skipped.
                if (this.pathFilter.matches(fileInfo2) || this.directoryCheck.matches(fileInfo2) || fileInfo2.getName().endsWith(".-.0.k") || fileInfo2.getName().endsWith(".0.k") || fileInfo2.getName().endsWith(".n")) {
                    continue;
                }
                // Child folders get their key file from RemoteStorage before naming; it is null
                // when storage has no entry or throws.
                if (fileInfo2.isDirectory()) {
                    fileInfo2.setKeyFile(getKeyFileData(fileInfo2.getPath()));
                }
                arrayList.add(encryptNode(remoteDir.getInfo(), folderKey, fileInfo2));
            }
            // deleteAll errors are logged and swallowed so the re-read still runs; whether the
            // re-read succeeds or fails, the handlers may call refreshChildren for a top-level
            // folder still lacking a decrypted name.
            this.remote.deleteAll((FileInfo2[]) arrayList.toArray(new FileInfo2[0])).doOnError(error -> logUploadFailure(error))
                    .onErrorComplete().subscribeOn(Schedulers.io()).andThen((io.reactivex.rxjava3.core.SingleSource<Object>) this.remote.getShareLink(remoteDir.getInfo().getPath()))
                    .subscribe(result -> handleRefreshed(remoteDir, (Result) result), error -> handleRefreshFailed(remoteDir, error));
        }
    }

    /**
     * Null when the path is unknown, when the lookup errors, or when the path names a file instead
     * of a folder.
     */
    private RemoteDir findExistingFolder(String path) {
        RemoteDir findFolder = findFolder(path);
        if (findFolder == null || !findFolder.getInfo().isDirectory()) {
            return null;
        }
        return findFolder;
    }

    /**
     * Blocks until getShareLink answers; an error is turned into an empty Result, so this returns
     * null instead of throwing.
     */
    private RemoteDir findFolder(String path) {
        return (RemoteDir) ((Result) this.remote.getShareLink(path).onErrorReturn(error -> emptyResult((Throwable) error)).blockingGet()).orNull();
    }

    /**
     * Blocks on the folder's key-mapping listing; any exception, including one from create, yields
     * an empty list, so callers simply find no key.
     */
    private List listHeaders(RemoteDir remoteDir) {
        try {
            return (List) this.lister.create(remoteDir).listEncryptedDirectories().blockingGet();
        } catch (Exception ignored) {
            return new ArrayList();
        }
    }

    /**
     * The path goes through pathMapper first. If getShareLink knows nothing at the mapped path,
     * the folder is fetched via delegate.findByPath and passed to remote.uploadPart before use.
     * Returns null when both fail.
     */
    private RemoteDir resolveFolder(FileInfo2 fileInfo2) {
        String transform = this.pathMapper.transform(fileInfo2.getPath());
        RemoteDir findFolder = findFolder(transform);
        return findFolder != null ? findFolder : loadFolderRemote(transform);
    }

    /**
     * The naming work runs inside flatMap, so it executes on whatever thread emits the delegate's
     * result.
     */
    private Single mapFolders(Single single) {
        return single.flatMap(dir -> encryptFolder((RemoteDir) dir));
    }

    /**
     * Gets a folder's own key by resolving the folder that pathMapper maps it to and taking that
     * folder's key, which may recurse further. It then names the item with encryptFile, passing
     * that folder as parent, and decrypts the item's key file under that name. Returns null when
     * the mapped folder or its key is missing.
     */
    private EvriMexNative.evrimex_key decryptFileKey(FileInfo2 fileInfo2, boolean refresh) throws EvriMexNative.EvriMexException {
        RemoteDir resolveFolder = resolveFolder(fileInfo2);
        if (resolveFolder == null) {
            return null;
        }
        EvriMexNative.evrimex_key folderKey = getFolderKey(resolveFolder, refresh);
        if (folderKey == null) {
            return null;
        }
        String encryptPath = encryptFile(resolveFolder.getInfo(), folderKey, fileInfo2);
        return EvriMexNative.decKeyFromFile(folderKey, (EvriMexNative.evrimex_key_file) fileInfo2.getKeyFile(), encryptPath);
    }

    private Single mapKeyFolders(Single single) {
        return single.flatMap(snapshot -> encryptFolderSnapshot((RemoteDirWithShares) snapshot));
    }

    private Object getKeyFileData(String path) {
        try {
            FileInfo2 pathOf = ((RemoteStorage) this.rootProvider.get()).pathOf(path);
            if (pathOf != null) {
                return pathOf.getKeyFile();
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * For a folder the overflow file sits inside the folder itself, for a file beside it in the
     * parent: with parent "/p", item "x" and overflow name "o", a folder gives "/p/x/o" and a file
     * "/p/o", taking File.separator as "/".
     */
    private String overflowPath(FileInfo2 parent, FileInfo2 item, String overflowFileName) {
        if (item.isDirectory()) {
            StringBuilder sb = new StringBuilder();
            sb.append(parent.getPath());
            String separator = File.separator;
            sb.append(separator);
            sb.append(item.getName());
            sb.append(separator);
            sb.append(overflowFileName);
            return sb.toString();
        }
        return parent.getPath() + File.separator + overflowFileName;
    }

    private void logError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    /**
     * Matches by id, not by path; Objects.equals makes two null ids count as the same item.
     */
    private static boolean sameItem(RemoteDir remoteDir, DirectoryKeyFileMapping directoryKeyFileMapping) {
        return Objects.equals(directoryKeyFileMapping.getDirectory().getId(), remoteDir.getInfo().getId());
    }

    private void decryptAndStore(EvriMexNative.evrimex_key_pair keyPair, EvriMexNative.evrimex_key_file keyFile, FileInfo2 fileInfo2) {
        decryptDirName(fileInfo2, keyPair, keyFile);
    }

    private void logUploadFailure(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    /**
     * An empty re-read result falls back to the folder already held; only a top-level folder
     * (rootCheck) whose name isn't decrypted yet is refreshed.
     */
    private void handleRefreshed(RemoteDir remoteDir, Result result) {
        RemoteDir refreshed = (RemoteDir) result.orElse(remoteDir);
        FileInfo2 info = refreshed.getInfo();
        if (!this.rootCheck.matches(info) || info.isDecrypted()) {
            return;
        }
        refreshChildren(refreshed);
    }

    /**
     * Same check as handleRefreshed, applied to the folder as it was before the failed re-read.
     */
    private void handleRefreshFailed(RemoteDir remoteDir, Throwable error) {
        FileInfo2 info = remoteDir.getInfo();
        if (!this.rootCheck.matches(info) || info.isDecrypted()) {
            return;
        }
        refreshChildren(remoteDir);
    }

    private static Result emptyResult(Throwable error) {
        return Result.empty();
    }

    /**
     * Turns the checked EvriMexException from uploadChildren into an error Single; on success it
     * emits the same folder object, now mutated.
     */
    private Single encryptFolder(RemoteDir remoteDir) {
        try {
            uploadChildren(remoteDir);
            return Single.just(remoteDir);
        } catch (EvriMexNative.EvriMexException e) {
            return Single.error(e);
        }
    }

    /**
     * Same as encryptFolder, but it processes only the wrapped dir and emits the whole
     * RemoteDirWithShares.
     */
    private Single encryptFolderSnapshot(RemoteDirWithShares remoteDirWithShares) {
        try {
            uploadChildren(remoteDirWithShares.getDir());
            return Single.just(remoteDirWithShares);
        } catch (EvriMexNative.EvriMexException e) {
            return Single.error(e);
        }
    }

    private void logTaskFailure(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    /**
     * True only when storage has an entry for the path and that entry either differs from the item
     * or carries another decrypted name; an absent entry skips the write.
     */
    private static boolean needsUpdate(FileInfo2 fileInfo2, Result result) {
        return result.isPresent() && (!((FileInfo2) result.get()).equals(fileInfo2) || !((FileInfo2) result.get()).getDecryptedName().equals(fileInfo2.getDecryptedName()));
    }

    /**
     * The looked-up result is not used; the in-memory item is what gets passed on.
     */
    private CompletableSource fetchFile(FileInfo2 fileInfo2, Result result) {
        return this.remote.deleteAll(fileInfo2);
    }

    /**
     * Blocks twice, once for the delegate lookup and once until uploadPart finishes; any failure
     * yields null.
     */
    private RemoteDir loadFolderRemote(String path) {
        try {
            RemoteDir remoteDir = (RemoteDir) this.delegate.findByPath(path).blockingGet();
            this.remote.uploadPart(remoteDir).ignoreElement().blockingAwait();
            return remoteDir;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Without a root key pair in the session, this returns null before any listing happens.
     */
    private EvriMexNative.evrimex_key getFolderKey(RemoteDir remoteDir, boolean refresh) {
        if (this.session.getKeyPair("root") == null) {
            return null;
        }
        List listHeaders = listHeaders(remoteDir);
        if (listHeaders == null) {
            listHeaders = new ArrayList();
        }
        return findRootKey(listHeaders, remoteDir, refresh);
    }

    /**
     * Walks every key mapping in order. For each one it loads the key file (refresh passed
     * through), attaches key file and key to the mapped directory, and decrypts names with the
     * root key pair. Returns the key of the last mapping whose directory path equals remoteDir's
     * path, or null. A missing key file or an underivable nested key ends the whole walk with
     * null; an EvriMexException only skips that mapping.
     */
    private EvriMexNative.evrimex_key findRootKey(List list, RemoteDir remoteDir, boolean refresh) {
        EvriMexNative.evrimex_key folderKey = null;
        for (DirectoryKeyFileMapping directoryKeyFileMapping : (List<DirectoryKeyFileMapping>) list) {
            if (directoryKeyFileMapping != null) {
                try {
                    EvriMexNative.evrimex_key_file keyFile = this.keyLoader.get(directoryKeyFileMapping, refresh).getKeyFile().blockingGet();
                    if (keyFile == null) {
                        return null;
                    }
                    FileInfo2 directoryKeyFile = directoryKeyFileMapping.getDirectoryKeyFile();
                    FileInfo2 directory;
                    // Reuses the caller's FileInfo2 when paths match, so the key and key file land
                    // on the object the caller holds.
                    if (directoryKeyFileMapping.getDirectory().getPath().equals(remoteDir.getInfo().getPath())) {
                        directory = remoteDir.getInfo();
                    } else {
                        directory = directoryKeyFileMapping.getDirectory();
                    }
                    directory.setKeyFile(keyFile);
                    EvriMexNative.evrimex_key key;
                    // A key file that pathFilter matches gives the key directly from keyProvider;
                    // any other key is derived via decryptFileKey, which can recurse up the tree.
                    if (this.pathFilter.matches(directoryKeyFile)) {
                        key = this.keyProvider.create(directory).invoke();
                    } else {
                        key = decryptFileKey(directory, refresh);
                        if (key == null) {
                            return null;
                        }
                    }
                    directory.setKey(key);
                    if (directory.getPath().equals(remoteDir.getInfo().getPath())) {
                        folderKey = key;
                    }
                    EvriMexNative.evrimex_key_pair keyPair = this.session.getKeyPair("root");
                    if (keyPair != null) {
                        // A top-level folder gets its own name decrypted and its children left
                        // alone; otherwise the top-level children in its list are renamed.
                        if (this.rootCheck.matches(remoteDir.getInfo())) {
                            decryptDirName(remoteDir.getInfo(), keyPair, keyFile);
                            continue;
                        }
                        updateEntries(remoteDir.getChildren(), keyPair, keyFile);
                    }
                } catch (EvriMexNative.EvriMexException ignored) {
                }
            }
        }
        return folderKey;
    }

    /**
     * Fire-and-forget on the io scheduler: it looks up the stored entry for the path and, when
     * needsUpdate reports a difference, passes the item to remote.deleteAll. Errors are only
     * logged.
     */
    private void updateAfterWrite(final FileInfo2 fileInfo2) {
        this.remote.getThumbnail(fileInfo2.getPath()).filter(result -> needsUpdate(fileInfo2, (Result) result))
                .flatMapCompletable(result -> fetchFile(fileInfo2, (Result) result))
                .subscribeOn(Schedulers.io()).subscribe(() -> { }, error -> logTaskFailure(error));
    }

    /**
     * Each folder found is passed through uploadChildren before it is emitted.
     */
    @Override 
    public Single findByPath(String path) {
        return mapFolders(this.delegate.findByPath(path));
    }

    /**
     * An already-decrypted item returns its stored name without any key work; an EvriMexException
     * gives null.
     */
    @Override 
    public String decryptFile(FileInfo2 parent, EvriMexNative.evrimex_key key, FileInfo2 item) {
        if (item.isDecrypted()) {
            return item.getDecryptedName();
        }
        try {
            return encryptFile(parent, key, item);
        } catch (EvriMexNative.EvriMexException ignored) {
            return null;
        }
    }

    /**
     * Needs an existing folder that already carries a key file. The folder key is fetched without
     * refresh, and fileName is run through encFileName; its data_file_name is returned as a
     * String. Returns null when any step is missing.
     */
    @Override 
    public String decryptText(String folderPath, String fileName) {
        RemoteDir findExistingFolder = findExistingFolder(folderPath);
        if (findExistingFolder == null || findExistingFolder.getInfo().getKeyFile() == null) {
            return null;
        }
        try {
            EvriMexNative.evrimex_key folderKey = getFolderKey(findExistingFolder, false);
            return folderKey == null ? null : EvriMexNative.cString2String(EvriMexNative.encFileName(folderKey, fileName).data_file_name);
        } catch (EvriMexNative.EvriMexException ignored) {
            return null;
        }
    }

    @Override 
    public String encryptFile(FileInfo2 parent, EvriMexNative.evrimex_key key, FileInfo2 item) throws EvriMexNative.EvriMexException {
        // encryptNode mutates item and returns it, so the name returned is the one just set on
        // item.
        FileInfo2 encryptNode = encryptNode(parent, key, item);
        if (encryptNode == null) {
            return null;
        }
        // Not awaited: the caller gets the name at once, and failures are only logged.
        this.remote.deleteAll(encryptNode).subscribe(() -> { }, error -> logError(error));
        return encryptNode.getDecryptedName();
    }

    /**
     * Routed through renameByPath with a null new path, so it is refused for the same paths.
     */
    @Override 
    public Single deleteByPath(String path) {
        return renameByPath(path, null);
    }

    @Override 
    public EvriMexNative.evrimex_key itemKey(FileInfo2 fileInfo2) {
        try {
            return entityKey(fileInfo2);
        } catch (EvriMexNative.EvriMexException ignored) {
            return null;
        }
    }

    @Override 
    public EvriMexNative.evrimex_key folderKey(RemoteDir remoteDir) {
        try {
            return folderCryptKey(remoteDir);
        } catch (EvriMexNative.EvriMexException ignored) {
            return null;
        }
    }

    @Override 
    public EvriMexNative.evrimex_key entityKey(FileInfo2 fileInfo2) throws EvriMexNative.EvriMexException {
        // Top-level folders keep their key in a ".0.k" file, all others in a ".-.0.k" file.
        String suffix = this.rootCheck.matches(fileInfo2) ? ".0.k" : ".-.0.k";
        // Blocks on renameFolder and uses its list as the children of a temporary RemoteDir. The
        // key returned is the one whose mapping path equals this item's path.
        return folderCryptKey(new RemoteDir(fileInfo2, (List) this.remote.renameFolder(fileInfo2.getPath(), suffix).blockingGet()));
    }

    /**
     * Paths that sessionCache accepts are refused with an error Single; every other path goes
     * straight to the delegate.
     */
    @Override 
    public Single renameByPath(String currentPath, String newPath) {
        if (this.sessionCache.test(currentPath)) {
            return Single.error(new kotlin.NotImplementedError("Not implemented for encrypted file path"));
        }
        return this.delegate.renameByPath(currentPath, newPath);
    }

    @Override 
    public Completable getCryptoContext() {
        return this.lazyStorage.invoke();
    }

    /**
     * Recursive: a top-level item (rootCheck) is decrypted with the root key pair and its raw
     * name. Any other item first needs its parent's key, found by parent path in RemoteStorage,
     * and then uses its decrypted name. For "/a/b/c", c needs the key of "/a/b", which needs that
     * of "/a"; if rootCheck matches "/a", the chain stops there. A missing key file, parent entry
     * or parent key gives null.
     */
    @Override 
    public EvriMexNative.evrimex_key fileKey(FileInfo2 fileInfo2) {
        try {
            Object keyFile = fileInfo2.getKeyFile();
            if (keyFile != null) {
                if (this.rootCheck.matches(fileInfo2)) {
                    return EvriMexNative.decTlKeyFromFile(this.session.getKeyPair("root"), (EvriMexNative.evrimex_key_file) keyFile, fileInfo2.getName());
                }
                String parent = new File(fileInfo2.getPath()).getParent();
                FileInfo2 pathOf = ((RemoteStorage) this.rootProvider.get()).pathOf(parent);
                EvriMexNative.evrimex_key fileKey = pathOf == null ? null : fileKey(pathOf);
                if (fileKey != null) {
                    return EvriMexNative.decKeyFromFile(fileKey, (EvriMexNative.evrimex_key_file) keyFile, fileInfo2.getDecryptedName());
                }
            }
        } catch (EvriMexNative.EvriMexException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
        }
        return null;
    }

    /**
     * Each listed folder goes through uploadChildren before the listing is emitted.
     */
    @Override 
    public Single listFolder(GetDirConfig getDirConfig) {
        return mapKeyFolders(this.delegate.listFolder(getDirConfig));
    }

    /**
     * Always refreshes key files, unlike decryptText, which reads them without refresh.
     */
    @Override 
    public EvriMexNative.evrimex_key folderCryptKey(RemoteDir remoteDir) throws EvriMexNative.EvriMexException {
        return getFolderKey(remoteDir, true);
    }

    /**
     * Mutates and returns item, setting its decrypted name and key. Returns null when the overflow
     * check throws or the overflow download ends with an error; an exception from decName itself
     * propagates.
     */
    public FileInfo2 encryptNode(FileInfo2 parent, EvriMexNative.evrimex_key key, FileInfo2 item) throws EvriMexNative.EvriMexException {
        boolean isCryptedNameShouldHaveOverflow;
        byte[] byteArray;
        try {
            isCryptedNameShouldHaveOverflow = EvriMexNative.isCryptedNameShouldHaveOverflow(key, item.getName());
        } catch (EvriMexNative.EvriMexException ignored) {
            return null;
        }
        if (isCryptedNameShouldHaveOverflow) {
            // Long names keep their overflow part in a separate file that is downloaded first.
            String overflowFileName = EvriMexNative.getOverflowFileName(item.getName());
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Blocks until the transfer's last event and buffers the whole overflow file in
            // memory; progress reports are ignored.
            if (new FileTransfer(overflowPath(parent, item, overflowFileName), this.streams, this.config, new StoppableOutput.OutputTarget() {
                @Override 
                public void onProgress(long progress, long total) {
                }

                @Override 
                public OutputStream openOutput() {
                    return byteArrayOutputStream;
                }
            }).produce().blockingLast().getError() != null) {
                return null;
            }
            byteArray = byteArrayOutputStream.toByteArray();
        } else {
            byteArray = null;
        }
        String decryptedName = new String(EvriMexNative.decName(key, item.getName(), byteArray));
        item.setDecryptedName(decryptedName);
        item.setKey(key);
        return item;
    }

}
