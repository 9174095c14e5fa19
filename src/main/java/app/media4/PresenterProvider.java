/*
 * Dagger factory that produces a new FavoritesNeighborsUseCase on every get() call. It builds each
 * one from a FileSorter, a MediaScope and a RemoteFileService taken from three providers.
 */
package app.media4;

import app.remote.api.RemoteFileService;
import app.sorting.FileSorter;

public final class PresenterProvider implements dagger.internal.Factory {
    private final javax.inject.Provider firstDependency;
    private final javax.inject.Provider secondDependency;
    private final javax.inject.Provider thirdDependency;

    public PresenterProvider(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, javax.inject.Provider thirdDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
    }

    public static PresenterProvider create(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, javax.inject.Provider thirdDependency) {
        return new PresenterProvider(firstDependency, secondDependency, thirdDependency);
    }

    /**
     * Builds the use case directly from dependencies that are already resolved, without going
     * through the providers.
     */
    public static FavoritesNeighborsUseCase newInstance(FileSorter fileSorter, MediaScope mediaScope, RemoteFileService remoteFileService) {
        return new FavoritesNeighborsUseCase(fileSorter, mediaScope, remoteFileService);
    }

    @Override
    public FavoritesNeighborsUseCase get() {
        // Each call resolves all three providers again, so the use case gets whatever they return
        // at that time. The order is sorter, then scope, then service; a mismatched type throws a
        // ClassCastException.
        return newInstance((FileSorter) firstDependency.get(), (MediaScope) secondDependency.get(), (RemoteFileService) thirdDependency.get());
    }
}
