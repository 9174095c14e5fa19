package app.injection;

import Ap.e_2;

import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

/**
 * Constructor arguments are ordered service, client, config, and that order must match create.
 */
public final class WorkerFactory implements e_2 {
    private final Qr.a_2 configProvider;

    private final Qr.a_2 clientProvider;

    private final Qr.a_2 serviceProvider;

    public WorkerFactory(Qr.a_2 serviceProvider, Qr.a_2 clientProvider, Qr.a_2 configProvider) {
        this.serviceProvider = serviceProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static WorkerFactory create(Qr.a_2 serviceProvider, Qr.a_2 clientProvider, Qr.a_2 configProvider) {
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
