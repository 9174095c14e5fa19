/*
 * Builds EncryptedMoveTask objects from nine javax.inject providers for the task's services, while
 * the source, target name, conflict policy and API client come from each call. createMoveTask
 * reads every provider once per call, casts the raw values and hands them to the static
 * newMoveTask. newMoveTask passes them, in the same order, to the package-private
 * EncryptedMoveTask constructor, and MoveTaskFactoryImpl reaches this class through
 * createMoveTask.
 */
package app.evrimex.move;

import javax.inject.Provider;

import app.crypto.EncryptionManager;
import app.directory.keys.EncryptedDirectoryResolver;
import app.enums.ConflictPolicy;
import app.encrypt.filter.EncryptedFileFilter;
import app.model.FileInfo2;
import app.remote.api.RemoteResourceService;
import app.remote.api.ServiceLocator;
import encryption.ModelCreator;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import settings.keys.CipherTransform;
import app.common.Closeable;
import ui.callbacks.ExtendedListener;

public final class MoveTaskProvider {

    private final Provider sessionProvider;
    private final Provider keyStoreProvider;
    /**
     * Supplies the CipherTransform that EncryptedMoveTask applies to the source path before
     * looking up its containing folder.
     */
    private final Provider cacheProvider;
    /**
     * Supplies the Closeable that newMoveTask takes as folderInfo and the task keeps as its
     * cryptor for folder keys and name decryption.
     */
    private final Provider cryptorProvider;
    private final Provider folderLookupProvider;
    private final Provider keyFileReaderProvider;
    /**
     * Supplies the EncryptedFileFilter that decides, together with the entry's own encrypted flag,
     * whether a move goes through moveFileWithKey.
     */
    private final Provider folderCheckerProvider;
    /**
     * Supplies the ExtendedListener whose accepts decides whether a task uses encrypted handling
     * at all.
     */
    private final Provider movePolicyProvider;
    private final Provider accountSourceProvider;

    public MoveTaskProvider(Provider sessionProvider,
                            Provider keyStoreProvider,
                            Provider cacheProvider,
                            Provider cryptorProvider,
                            Provider folderLookupProvider,
                            Provider keyFileReaderProvider,
                            Provider folderCheckerProvider,
                            Provider movePolicyProvider,
                            Provider accountSourceProvider) {
        this.sessionProvider = sessionProvider;
        this.keyStoreProvider = keyStoreProvider;
        this.cacheProvider = cacheProvider;
        this.cryptorProvider = cryptorProvider;
        this.folderLookupProvider = folderLookupProvider;
        this.keyFileReaderProvider = keyFileReaderProvider;
        this.folderCheckerProvider = folderCheckerProvider;
        this.movePolicyProvider = movePolicyProvider;
        this.accountSourceProvider = accountSourceProvider;
    }

    /**
     * Does nothing beyond calling the constructor with the same arguments in the same order.
     */
    public static MoveTaskProvider create(Provider sessionProvider,
                                          Provider keyStoreProvider,
                                          Provider cacheProvider,
                                          Provider cryptorProvider,
                                          Provider folderLookupProvider,
                                          Provider keyFileReaderProvider,
                                          Provider folderCheckerProvider,
                                          Provider movePolicyProvider,
                                          Provider accountSourceProvider) {
        return new MoveTaskProvider(sessionProvider,
            keyStoreProvider,
            cacheProvider,
            cryptorProvider,
            folderLookupProvider,
            keyFileReaderProvider,
            folderCheckerProvider,
            movePolicyProvider,
            accountSourceProvider);
    }

    /**
     * Public entry to the package-private EncryptedMoveTask constructor, which code outside this
     * package cannot call. targetName becomes the task's newName and folderInfo becomes its
     * cryptor.
     */
    public static EncryptedMoveTask newMoveTask(FileInfo2 sourceFile,
                                                                      String targetName,
                                                                      ConflictPolicy conflictPolicy,
                                                                      ApiClientWrapper client, ServiceLocator session,
                                                                      EncryptionManager keyStore,
                                                                      CipherTransform cachedKeyLookup,
                                                                      Closeable folderInfo,
                                                                      RemoteResourceService folderLookup,
                                                                      EncryptedDirectoryResolver keyFileReader,
                                                                      EncryptedFileFilter folderChecker,
                                                                      ExtendedListener movePolicy,
                                                                      ModelCreator accountSource) {
        return new EncryptedMoveTask(sourceFile,
            targetName,
            conflictPolicy,
            client,
            session,
            keyStore,
            cachedKeyLookup,
            folderInfo,
            folderLookup,
            keyFileReader,
            folderChecker,
            movePolicy,
            accountSource);
    }

    /**
     * Reads all nine providers on every call, so each task gets whatever the bindings return at
     * that moment. A binding of the wrong type fails here with ClassCastException, and a null
     * conflictPolicy passes through unchanged.
     */
    public EncryptedMoveTask createMoveTask(FileInfo2 sourceFile,
                                            String targetName,
                                            ConflictPolicy conflictPolicy,
                                            ApiClientWrapper client) {
        return newMoveTask(sourceFile, targetName, conflictPolicy, client, (ServiceLocator) sessionProvider.get(), (EncryptionManager) keyStoreProvider.get(), (CipherTransform) cacheProvider.get(), (Closeable) cryptorProvider.get(), (RemoteResourceService) folderLookupProvider.get(), (EncryptedDirectoryResolver) keyFileReaderProvider.get(), (EncryptedFileFilter) folderCheckerProvider.get(), (ExtendedListener) movePolicyProvider.get(), (ModelCreator) accountSourceProvider.get());
    }


}
