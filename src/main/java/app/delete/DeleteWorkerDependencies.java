/*
 * Holds six providers for the services a DeleteWorker needs and combines them with the per-worker
 * Context and WorkerParameters passed by the caller. createWorker reads each provider once, casts
 * each value to its expected type and passes all eight arguments to newDeleteWorker, which calls
 * the DeleteWorker constructor. The providers are read again on every createWorker call, so
 * whether a service instance is shared between workers depends on how each provider is scoped.
 */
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

public final class DeleteWorkerDependencies {
    private final javax.inject.Provider cacheStoreProvider;
    private final javax.inject.Provider creatorFactoryProvider;
    private final javax.inject.Provider folderTaskFactoryProvider;
    private final javax.inject.Provider notificationHostProvider;
    private final javax.inject.Provider progressStorageProvider;
    private final javax.inject.Provider serviceClientProvider;

    /**
     * The parameter order differs from the field declaration order but matches the argument order
     * in newDeleteWorker: notification host, cache store, progress storage, folder task factory,
     * creator factory, service client. Swapping two arguments at a call site compiles, because all
     * are raw providers, and then fails with a ClassCastException in createWorker.
     */
    public DeleteWorkerDependencies(javax.inject.Provider notificationHostProvider, javax.inject.Provider cacheStoreProvider, javax.inject.Provider progressStorageProvider, javax.inject.Provider folderTaskFactoryProvider, javax.inject.Provider creatorFactoryProvider, javax.inject.Provider serviceClientProvider) {
        this.notificationHostProvider = notificationHostProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.progressStorageProvider = progressStorageProvider;
        this.folderTaskFactoryProvider = folderTaskFactoryProvider;
        this.creatorFactoryProvider = creatorFactoryProvider;
        this.serviceClientProvider = serviceClientProvider;
    }

    public static DeleteWorkerDependencies create(javax.inject.Provider notificationHostProvider, javax.inject.Provider cacheStoreProvider, javax.inject.Provider progressStorageProvider, javax.inject.Provider folderTaskFactoryProvider, javax.inject.Provider creatorFactoryProvider, javax.inject.Provider serviceClientProvider) {
        return new DeleteWorkerDependencies(notificationHostProvider, cacheStoreProvider, progressStorageProvider, folderTaskFactoryProvider, creatorFactoryProvider, serviceClientProvider);
    }

    /**
     * Static so a caller holding all eight values can build a worker without any providers. The
     * argument order must match the DeleteWorker constructor.
     */
    public static DeleteWorker newDeleteWorker(Context context, WorkerParameters workerParameters, NotificationHost notificationHost, CacheStore cacheStore, FileSystemOperationProgressStorage fileSystemOperationProgressStorage, FolderTaskFactory folderTaskFactory, CreatorFactory creatorFactory, ConfiguredServiceClient configuredServiceClient) {
        return new DeleteWorker(context, workerParameters, notificationHost, cacheStore, fileSystemOperationProgressStorage, folderTaskFactory, creatorFactory, configuredServiceClient);
    }

    /**
     * Each call builds a new DeleteWorker and nothing is cached here. If any provider returns a
     * value of the wrong type, its cast throws before the worker is constructed.
     */
    public DeleteWorker createWorker(Context context, WorkerParameters workerParameters) {
        return newDeleteWorker(context, workerParameters, (NotificationHost) this.notificationHostProvider.get(), (CacheStore) this.cacheStoreProvider.get(), (FileSystemOperationProgressStorage) this.progressStorageProvider.get(), (FolderTaskFactory) this.folderTaskFactoryProvider.get(), (CreatorFactory) this.creatorFactoryProvider.get(), (ConfiguredServiceClient) this.serviceClientProvider.get());
    }
}
