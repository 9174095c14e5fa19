/*
 * Supplies CameraUploadJob instances. The factory stores providers for a Context, a
 * NotificationHost and a SyncRepository. Each get() reads all three and passes them in that order
 * to newInstance, which constructs a new job. The static newInstance serves callers that already
 * hold the three values.
 */
package app.operation;

import android.content.Context;

import dagger.internal.Factory;

import app.backgroundjob.repository.SyncRepository;
import app.notify.manager.NotificationHost;

public final class OperationFactoryProvider implements Factory {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider notificationHostProvider;
    private final javax.inject.Provider syncRepositoryProvider;

    public OperationFactoryProvider(javax.inject.Provider contextProvider, javax.inject.Provider notificationHostProvider, javax.inject.Provider syncRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.notificationHostProvider = notificationHostProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
    }

    public static OperationFactoryProvider create(javax.inject.Provider contextProvider, javax.inject.Provider notificationHostProvider, javax.inject.Provider syncRepositoryProvider) {
        return new OperationFactoryProvider(contextProvider, notificationHostProvider, syncRepositoryProvider);
    }

    public static CameraUploadJob newInstance(Context context, NotificationHost notificationHost, SyncRepository syncRepository) {
        return new CameraUploadJob(context, notificationHost, syncRepository);
    }

    @Override
    public CameraUploadJob get() {
        // The casts go unchecked at compile time because the providers are raw. A binding of the
        // wrong type therefore fails only here, with a ClassCastException, when a job is
        // requested.
        return newInstance((Context) this.contextProvider.get(), (NotificationHost) this.notificationHostProvider.get(), (SyncRepository) this.syncRepositoryProvider.get());
    }
}
