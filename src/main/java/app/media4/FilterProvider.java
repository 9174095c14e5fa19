/*
 * Dagger factory that builds a new DirectoryNeighborsUseCase on each get() call. It resolves a
 * MediaScope and a DisplayDirectoryFromCacheUseCase from its two providers.
 */
package app.media4;

import directory.DisplayDirectoryFromCacheUseCase;

public final class FilterProvider implements dagger.internal.Factory {
    private final javax.inject.Provider firstDependency;
    private final javax.inject.Provider secondDependency;

    public FilterProvider(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    public static FilterProvider create(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency) {
        return new FilterProvider(firstDependency, secondDependency);
    }

    public static DirectoryNeighborsUseCase newInstance(MediaScope mediaScope, DisplayDirectoryFromCacheUseCase displayDirectoryFromCacheUseCase) {
        return new DirectoryNeighborsUseCase(mediaScope, displayDirectoryFromCacheUseCase);
    }

    @Override
    public DirectoryNeighborsUseCase get() {
        // The first provider must supply the MediaScope and the second the cache use case. A
        // provider that returns another type fails the cast with a ClassCastException.
        return newInstance((MediaScope) firstDependency.get(), (DisplayDirectoryFromCacheUseCase) secondDependency.get());
    }
}
