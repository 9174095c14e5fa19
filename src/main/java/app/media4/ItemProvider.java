/*
 * Dagger factory that creates a new SearchNeighborsUseCase on each get() call. Its FileSorter,
 * MediaScope and ItemStore are fetched from their providers at the moment of the call.
 */
package app.media4;

import app.remote.api.ItemStore;
import app.sorting.FileSorter;

public final class ItemProvider implements dagger.internal.Factory {
    private final javax.inject.Provider firstDependency;
    private final javax.inject.Provider secondDependency;
    private final javax.inject.Provider thirdDependency;

    public ItemProvider(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, javax.inject.Provider thirdDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
    }

    public static ItemProvider create(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, javax.inject.Provider thirdDependency) {
        return new ItemProvider(firstDependency, secondDependency, thirdDependency);
    }

    public static SearchNeighborsUseCase newInstance(FileSorter fileSorter, MediaScope mediaScope, ItemStore itemStore) {
        return new SearchNeighborsUseCase(fileSorter, mediaScope, itemStore);
    }

    @Override
    public SearchNeighborsUseCase get() {
        // Providers are read in constructor order: the first gives the FileSorter, the second the
        // MediaScope and the third the ItemStore. If a provider returns a different type, the cast
        // throws a ClassCastException.
        return newInstance((FileSorter) firstDependency.get(), (MediaScope) secondDependency.get(), (ItemStore) thirdDependency.get());
    }
}
