package directory;

import Ap.e_2;

/**
 * Combines the cached and the updated directory use cases into one display use case, new on each
 * get().
 */
public final class DetailPresenterProvider implements e_2 {
    private final Qr.a_2 directoryFromCacheUseCaseProvider;
    private final Qr.a_2 updatedDirectoryUseCaseProvider;

    public DetailPresenterProvider(Qr.a_2 directoryFromCacheUseCaseProvider, Qr.a_2 updatedDirectoryUseCaseProvider) {
        this.directoryFromCacheUseCaseProvider = directoryFromCacheUseCaseProvider;
        this.updatedDirectoryUseCaseProvider = updatedDirectoryUseCaseProvider;
    }

    public static DetailPresenterProvider of(Qr.a_2 directoryFromCacheUseCaseProvider, Qr.a_2 updatedDirectoryUseCaseProvider) {
        return new DetailPresenterProvider(directoryFromCacheUseCaseProvider, updatedDirectoryUseCaseProvider);
    }

    @Override
    public DisplayDirectoryFromCacheUseCase get() {
        // Both use cases are resolved on every call, so no instance is shared unless the providers
        // share it.
        return create((DirectoryFromCacheUseCase) directoryFromCacheUseCaseProvider.get(), (UpdatedDirectoryUseCase) updatedDirectoryUseCaseProvider.get());
    }

    public static DisplayDirectoryFromCacheUseCase create(DirectoryFromCacheUseCase directoryFromCacheUseCase, UpdatedDirectoryUseCase updatedDirectoryUseCase) {
        return new DisplayDirectoryFromCacheUseCase(directoryFromCacheUseCase, updatedDirectoryUseCase);
    }
}
