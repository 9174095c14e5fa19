/*
 * Assembles DeleteWorkObserver instances: the caller supplies the ListTask, LiveData and
 * DeleteCommandListener for each request, while ObserverList, ConfigProvider and CacheStore come
 * from three injected Providers queried on every build call. The static create does the
 * construction with all six values given directly, and build only fills in the three provided ones
 * before delegating to it.
 */
package app.clipboard.delete;

import androidx.lifecycle.LiveData;

import app.filter7.ConfigProvider;
import app.lorberex.CacheStore;
import app.task2.ListTask;
import app.tasks.ObserverList;
import javax.inject.Provider;

public final class ControllerBuilder {

    private final Provider observerListProvider;
    private final Provider configProviderSource;
    private final Provider cacheStoreProvider;

    /**
     * The three Providers are raw, so their positional order here decides which one is cast to
     * which type; a swapped order still compiles and fails with a ClassCastException only when
     * build runs.
     */
    public ControllerBuilder(
            Provider observerListProvider,
            Provider configProviderSource,
            Provider cacheStoreProvider) {
        this.observerListProvider = observerListProvider;
        this.configProviderSource = configProviderSource;
        this.cacheStoreProvider = cacheStoreProvider;
    }

    public static ControllerBuilder of(
            Provider observerListProvider,
            Provider configProviderSource,
            Provider cacheStoreProvider) {
        return new ControllerBuilder(observerListProvider, configProviderSource, cacheStoreProvider);
    }

    public static DeleteWorkObserver create(
            ListTask listTask, LiveData owner, DeleteCommandListener deleteCommandListener,
            ObserverList observerList, ConfigProvider configProvider,
            CacheStore cacheStore) {
        return new DeleteWorkObserver(
                listTask, owner, deleteCommandListener, observerList, configProvider, cacheStore);
    }

    public DeleteWorkObserver build(ListTask listTask, LiveData owner, DeleteCommandListener deleteCommandListener) {
        return create(listTask, owner, deleteCommandListener,
                (ObserverList) observerListProvider.get(), (ConfigProvider) configProviderSource.get(), (CacheStore) cacheStoreProvider.get());
    }
}
