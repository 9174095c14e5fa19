package app.operation;

import android.content.Context;

import dagger.internal.Factory;

import app.backgroundjob.repository.SyncRepository;
import app.notify.manager.NotificationHost;

/**
 * Provider that builds a new CameraUploadJob from a context, a notification host and a sync
 * repository.
 */
public final class OperationFactoryProvider implements Factory {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider notificationHostProvider;
    private final javax.inject.Provider syncRepositoryProvider;

    /**
     * Arguments are bound in this order: context, notification host, sync repository.
     */
    public OperationFactoryProvider(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        this.contextProvider = provider;
        this.notificationHostProvider = provider2;
        this.syncRepositoryProvider = provider3;
    }

    public static OperationFactoryProvider create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        return new OperationFactoryProvider(provider, provider2, provider3);
    }

    public static CameraUploadJob newInstance(Context context, NotificationHost notificationHost, SyncRepository syncRepository) {
        return new CameraUploadJob(context, notificationHost, syncRepository);
    }

    @Override
    public CameraUploadJob get() {
        return newInstance((Context) this.contextProvider.get(), (NotificationHost) this.notificationHostProvider.get(), (SyncRepository) this.syncRepositoryProvider.get());
    }
}
