package app.di4;

import app.modules.ProviderBinding;
import app.notification.progress.ListenerHolder;
import app.notification.progress.SessionFactory;
import app.notifications2.NotificationBuilder;
import app.jobs.Resolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Same inputs as ImageLoaderFactory2, but this class calls createUploadTask instead of
 * createUploadTaskFactory.
 */
public final class TransferManagerFactory implements Factory {
    private final Provider requestProvider;
    private final Provider sessionProvider;
    private final Provider executorProvider;
    private final Provider configProvider;

    public TransferManagerFactory(Provider requestProvider, Provider sessionProvider, Provider executorProvider, Provider configProvider) {
        this.requestProvider = requestProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
    }

    public static TransferManagerFactory create(Provider requestProvider, Provider sessionProvider, Provider executorProvider, Provider configProvider) {
        return new TransferManagerFactory(requestProvider, sessionProvider, executorProvider, configProvider);
    }

    /**
     * The providers are resolved in constructor order on every call.
     */
    @Override
    public ListenerHolder get() {
        return provide((NotificationBuilder) this.requestProvider.get(), (Resolver) this.sessionProvider.get(), (ProviderBinding) this.executorProvider.get(), (SessionFactory) this.configProvider.get());
    }

    /**
     * Throws if the static module method returns null.
     */
    public static ListenerHolder provide(NotificationBuilder session, Resolver cacheSession, ProviderBinding networkExecutor, SessionFactory serviceConfig) {
        return (ListenerHolder) Preconditions.checkNotNullFromProvides(AppModule2.createUploadTask(session, cacheSession, networkExecutor, serviceConfig));
    }
}
