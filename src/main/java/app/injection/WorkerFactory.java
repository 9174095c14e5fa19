package app.injection;

import dagger.internal.Factory;
import javax.inject.Provider;

import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

/**
 * Constructor arguments are ordered service, client, config, and that order must match create.
 */
public final class WorkerFactory implements Factory {
    private final Provider configProvider;

    private final Provider clientProvider;

    private final Provider serviceProvider;

    public WorkerFactory(Provider serviceProvider, Provider clientProvider, Provider configProvider) {
        this.serviceProvider = serviceProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static WorkerFactory create(Provider serviceProvider, Provider clientProvider, Provider configProvider) {
        return new WorkerFactory(serviceProvider, clientProvider, configProvider);
    }

    public static UploadJobFactoryImpl newInstance(FavoritesFilterFactory favoritesFilterFactory, SafeTaskRunner safeTaskRunner, SelectionCallback selectionCallback) {
        return new UploadJobFactoryImpl(favoritesFilterFactory, safeTaskRunner, selectionCallback);
    }

    @Override
    public UploadJobFactoryImpl get() {
        // The service provider supplies the filter factory, the client provider the task runner,
        // and the config provider the callback.
        return WorkerFactory.newInstance(((FavoritesFilterFactory)this.serviceProvider.get()), ((SafeTaskRunner)this.clientProvider.get()), ((SelectionCallback)this.configProvider.get()));
    }
}
