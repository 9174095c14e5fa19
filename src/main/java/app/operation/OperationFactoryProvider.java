package app.operation;

import android.content.Context;

import Ap.e_2;

import app.backgroundjob.repository.SyncRepository;
import app.notify.manager.NotificationHost;

/**
 * Provider that builds a new CameraUploadJob from a context, a notification host and a sync
 * repository.
 */
public final class OperationFactoryProvider implements e_2 {
    private final Qr.a_2 contextProvider;
    private final Qr.a_2 notificationHostProvider;
    private final Qr.a_2 syncRepositoryProvider;

    /**
     * Arguments are bound in this order: context, notification host, sync repository.
     */
    public OperationFactoryProvider(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3) {
        this.contextProvider = provider;
        this.notificationHostProvider = provider2;
        this.syncRepositoryProvider = provider3;
    }

    public static OperationFactoryProvider create(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3) {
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
