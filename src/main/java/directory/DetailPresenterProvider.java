/*
 * Dagger factory that builds a DisplayDirectoryFromCacheUseCase from two injected providers. Each
 * get call asks both providers for fresh values and passes them to the static create. Code outside
 * injection can call create directly with ready instances. The raw providers are cast on
 * retrieval, so a binding of the wrong type fails with ClassCastException only when get runs.
 */
package directory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DetailPresenterProvider implements Factory {
    private final Provider directoryFromCacheUseCaseProvider;
    private final Provider updatedDirectoryUseCaseProvider;

    public DetailPresenterProvider(Provider directoryFromCacheUseCaseProvider, Provider updatedDirectoryUseCaseProvider) {
        this.directoryFromCacheUseCaseProvider = directoryFromCacheUseCaseProvider;
        this.updatedDirectoryUseCaseProvider = updatedDirectoryUseCaseProvider;
    }

    public static DetailPresenterProvider of(Provider directoryFromCacheUseCaseProvider, Provider updatedDirectoryUseCaseProvider) {
        return new DetailPresenterProvider(directoryFromCacheUseCaseProvider, updatedDirectoryUseCaseProvider);
    }

    @Override
    public DisplayDirectoryFromCacheUseCase get() {
        return create((DirectoryFromCacheUseCase) directoryFromCacheUseCaseProvider.get(), (UpdatedDirectoryUseCase) updatedDirectoryUseCaseProvider.get());
    }

    public static DisplayDirectoryFromCacheUseCase create(DirectoryFromCacheUseCase directoryFromCacheUseCase, UpdatedDirectoryUseCase updatedDirectoryUseCase) {
        return new DisplayDirectoryFromCacheUseCase(directoryFromCacheUseCase, updatedDirectoryUseCase);
    }
}
