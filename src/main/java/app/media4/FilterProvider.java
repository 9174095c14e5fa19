package app.media4;

import directory.DisplayDirectoryFromCacheUseCase;

/**
 * Provider that builds the directory neighbors use case.
 */
public final class FilterProvider implements Ap.e_2 {
    private final Qr.a_2 firstDependency;
    private final Qr.a_2 secondDependency;

    public FilterProvider(Qr.a_2 firstDependency, Qr.a_2 secondDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    public static FilterProvider create(Qr.a_2 firstDependency, Qr.a_2 secondDependency) {
        return new FilterProvider(firstDependency, secondDependency);
    }

    public static DirectoryNeighborsUseCase newInstance(MediaScope mediaScope, DisplayDirectoryFromCacheUseCase displayDirectoryFromCacheUseCase) {
        return new DirectoryNeighborsUseCase(mediaScope, displayDirectoryFromCacheUseCase);
    }

    @Override
    public DirectoryNeighborsUseCase get() {
        // First provider must supply the scope, second the cache use case, or the casts fail.
        return newInstance((MediaScope) firstDependency.get(), (DisplayDirectoryFromCacheUseCase) secondDependency.get());
    }
}
