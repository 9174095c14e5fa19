package app.di4;

import app.remote.api.RemoteResourceService;
import app.remote.api.ServiceLocator;

/**
 * Factory that wraps a RemoteResourceService as a ServiceLocator through
 * FileManagerModule3.wrapAdapter.
 */
public final class SyncProvider
    implements Ap.e_2 {

    private final FileManagerModule3 viewComponent;

    private final Qr.a_2 provider;

    public SyncProvider(FileManagerModule3 viewComponent,
            Qr.a_2 provider) {
        this.viewComponent = viewComponent;
        this.provider = provider;
    }

    public static SyncProvider create(FileManagerModule3 viewComponent,
            Qr.a_2 provider) {
        return new SyncProvider(viewComponent, provider);
    }

    public static ServiceLocator provideSync(FileManagerModule3 instance,
            RemoteResourceService delegate) {
        // The delegate is handed to wrapAdapter and the result passes through Ap.h_2.d.
        return Ap.h_2.d(instance.wrapAdapter(delegate));
    }

    @Override
    public ServiceLocator get() {
        // provider is read again on every get().
        return provideSync(viewComponent, (RemoteResourceService) provider.get());
    }
}
