/*
 * Creates a ListenerHolder through the static AppModule2.createUploadTaskFactory from a
 * NotificationBuilder, a Resolver, a ProviderBinding and a SessionFactory. It holds no module
 * instance, and each get resolves all four providers anew. TransferManagerFactory takes the same
 * four inputs but calls createUploadTask instead.
 */
package app.di4;

import app.modules.ProviderBinding;
import app.notification.progress.ListenerHolder;
import app.notification.progress.SessionFactory;
import app.notifications2.NotificationBuilder;
import app.jobs.Resolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderFactory2 implements Factory {
    /**
     * By position in get, requestProvider yields the NotificationBuilder, sessionProvider the
     * Resolver, executorProvider the ProviderBinding and configProvider the SessionFactory; a
     * mismatch fails as ClassCastException.
     */
    private final Provider requestProvider;
    private final Provider sessionProvider;
    private final Provider executorProvider;
    private final Provider configProvider;

    public ImageLoaderFactory2(Provider requestProvider, Provider sessionProvider, Provider executorProvider, Provider configProvider) {
        this.requestProvider = requestProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
    }

    public static ImageLoaderFactory2 create(Provider requestProvider, Provider sessionProvider, Provider executorProvider, Provider configProvider) {
        return new ImageLoaderFactory2(requestProvider, sessionProvider, executorProvider, configProvider);
    }

    @Override
    public ListenerHolder get() {
        return provide((NotificationBuilder) this.requestProvider.get(), (Resolver) this.sessionProvider.get(), (ProviderBinding) this.executorProvider.get(), (SessionFactory) this.configProvider.get());
    }

    public static ListenerHolder provide(NotificationBuilder session, Resolver cacheSession, ProviderBinding networkExecutor, SessionFactory serviceConfig) {
        // Dagger's check throws NullPointerException on a null result.
        return (ListenerHolder) Preconditions.checkNotNullFromProvides(AppModule2.createUploadTaskFactory(session, cacheSession, networkExecutor, serviceConfig));
    }
}
