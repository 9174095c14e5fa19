/*
 * Dagger factory for UploadJobFactoryImpl, the type that EngineBuilder casts its store provider's
 * value to. get reads each Provider and casts favoritesFilterFactoryProvider's value to
 * FavoritesFilterFactory, taskRunnerProvider's value to SafeTaskRunner and eventTrackerProvider's
 * value to SelectionCallback. It then builds the instance through newInstance.
 */
package app.injection;

import dagger.internal.Factory;
import javax.inject.Provider;

import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

/**
 * Constructor arguments are ordered favorites filter factory, task runner, event tracker, and that
 * order must match create.
 */
public final class WorkerFactory implements Factory {
    private final Provider eventTrackerProvider;

    private final Provider taskRunnerProvider;

    private final Provider favoritesFilterFactoryProvider;

    public WorkerFactory(Provider favoritesFilterFactoryProvider, Provider taskRunnerProvider, Provider eventTrackerProvider) {
        this.favoritesFilterFactoryProvider = favoritesFilterFactoryProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    public static WorkerFactory create(Provider favoritesFilterFactoryProvider, Provider taskRunnerProvider, Provider eventTrackerProvider) {
        return new WorkerFactory(favoritesFilterFactoryProvider, taskRunnerProvider, eventTrackerProvider);
    }

    /**
     * Builds directly from concrete objects given in constructor order, with no Providers
     * involved.
     */
    public static UploadJobFactoryImpl newInstance(FavoritesFilterFactory favoritesFilterFactory, SafeTaskRunner safeTaskRunner, SelectionCallback selectionCallback) {
        return new UploadJobFactoryImpl(favoritesFilterFactory, safeTaskRunner, selectionCallback);
    }

    @Override
    public UploadJobFactoryImpl get() {
        // Each get asks all three providers again, so sharing between results depends on their
        // scoping.
        return WorkerFactory.newInstance(((FavoritesFilterFactory)this.favoritesFilterFactoryProvider.get()), ((SafeTaskRunner)this.taskRunnerProvider.get()), ((SelectionCallback)this.eventTrackerProvider.get()));
    }
}
