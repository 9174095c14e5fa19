/*
 * Dagger factory that produces a new SharesNeighborsUseCase on every get() call. It builds each
 * one from a FileSorter, a MediaScope and a LibrarySnapshotSource taken from three providers.
 */
package app.media4;

import app.sorting.FileSorter;
import files.sharing.LibrarySnapshotSource;

/**
 * The class name matches androidx.lifecycle.ViewModelProvider, so code that uses both must qualify
 * one of them.
 */
public final class ViewModelProvider implements dagger.internal.Factory {
    private final javax.inject.Provider firstDependency;
    private final javax.inject.Provider secondDependency;
    private final javax.inject.Provider thirdDependency;

    public ViewModelProvider(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, javax.inject.Provider thirdDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
    }

    public static ViewModelProvider create(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, javax.inject.Provider thirdDependency) {
        return new ViewModelProvider(firstDependency, secondDependency, thirdDependency);
    }

    public static SharesNeighborsUseCase newInstance(FileSorter fileSorter, MediaScope mediaScope, LibrarySnapshotSource librarySnapshotSource) {
        return new SharesNeighborsUseCase(fileSorter, mediaScope, librarySnapshotSource);
    }

    @Override
    public SharesNeighborsUseCase get() {
        // Providers are resolved afresh on each call in the order sorter, scope, snapshot source.
        // A provider that returns the wrong type fails the cast.
        return newInstance((FileSorter) firstDependency.get(), (MediaScope) secondDependency.get(), (LibrarySnapshotSource) thirdDependency.get());
    }
}
