/*
 * Wraps a RemoteResourceService as a ServiceLocator through FileManagerModule3.wrapAdapter. The
 * ServiceLocator it yields is one of the three input types UploadProvider passes to
 * createHttpHandler. The module is fixed for the factory's lifetime, while the
 * RemoteResourceService is requested from the provider on every get().
 */
package app.di4;

import app.remote.api.RemoteResourceService;
import app.remote.api.ServiceLocator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncProvider
    implements Factory {

    private final FileManagerModule3 viewComponent;

    private final Provider provider;

    public SyncProvider(FileManagerModule3 viewComponent,
            Provider provider) {
        this.viewComponent = viewComponent;
        this.provider = provider;
    }

    public static SyncProvider create(FileManagerModule3 viewComponent,
            Provider provider) {
        return new SyncProvider(viewComponent, provider);
    }

    public static ServiceLocator provideSync(FileManagerModule3 instance,
            RemoteResourceService delegate) {
        // The delegate is handed to wrapAdapter and the result passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.wrapAdapter(delegate));
    }

    @Override
    public ServiceLocator get() {
        // The provider must yield a RemoteResourceService, or the cast throws ClassCastException.
        return provideSync(viewComponent, (RemoteResourceService) provider.get());
    }
}
