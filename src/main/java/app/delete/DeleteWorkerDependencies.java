package app.delete;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belnonex.evmelix.filesystem.delete.DeleteWorker;

import app.lorberex.CacheStore;
import app.factory5.ConfiguredServiceClient;
import app.evrimex.move.FolderTaskFactory;
import app.notify.manager.NotificationHost;
import app.services.CreatorFactory;
import operations.FileSystemOperationProgressStorage;

/**
 * Holds the providers for the services a DeleteWorker needs and builds workers on demand.
 */
public final class DeleteWorkerDependencies {
    private final javax.inject.Provider cacheStoreProvider;
    private final javax.inject.Provider creatorFactoryProvider;
    private final javax.inject.Provider folderTaskFactoryProvider;
    private final javax.inject.Provider notificationHostProvider;
    private final javax.inject.Provider progressStorageProvider;
    private final javax.inject.Provider serviceClientProvider;

    /**
     * The argument order differs from the field order: notification host, cache store, progress
     * storage, folder task factory, creator factory, service client. Callers must pass providers
     * in exactly this order.
     */
    public DeleteWorkerDependencies(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6) {
        this.notificationHostProvider = provider;
        this.cacheStoreProvider = provider2;
        this.progressStorageProvider = provider3;
        this.folderTaskFactoryProvider = provider4;
        this.creatorFactoryProvider = provider5;
        this.serviceClientProvider = provider6;
    }

    public static DeleteWorkerDependencies create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6) {
        return new DeleteWorkerDependencies(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Static constructor helper that takes already resolved dependencies in the order the
     * DeleteWorker constructor expects.
     */
    public static DeleteWorker newDeleteWorker(Context context, WorkerParameters workerParameters, NotificationHost notificationHost, CacheStore cacheStore, FileSystemOperationProgressStorage fileSystemOperationProgressStorage, FolderTaskFactory folderTaskFactory, CreatorFactory creatorFactory, ConfiguredServiceClient configuredServiceClient) {
        return new DeleteWorker(context, workerParameters, notificationHost, cacheStore, fileSystemOperationProgressStorage, folderTaskFactory, creatorFactory, configuredServiceClient);
    }

    /**
     * Resolves every provider again on each call, so each worker receives whatever instances those
     * providers return at that moment.
     */
    public DeleteWorker createWorker(Context context, WorkerParameters workerParameters) {
        return newDeleteWorker(context, workerParameters, (NotificationHost) this.notificationHostProvider.get(), (CacheStore) this.cacheStoreProvider.get(), (FileSystemOperationProgressStorage) this.progressStorageProvider.get(), (FolderTaskFactory) this.folderTaskFactoryProvider.get(), (CreatorFactory) this.creatorFactoryProvider.get(), (ConfiguredServiceClient) this.serviceClientProvider.get());
    }
}
