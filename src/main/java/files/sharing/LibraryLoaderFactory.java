package files.sharing;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.remote.api.FileQueryService;
import app.remote.api.RemoteResourceService;
import app.validation.NameNotEmptyPredicate;

/**
 * Builds a LibraryLoader from five providers, resolving each on every get().
 */
public final class LibraryLoaderFactory implements Factory {
    private final Provider repository;
    private final Provider fetcher;
    private final Provider loaderSource;
    private final Provider cache;
    private final Provider validator;

    public LibraryLoaderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.repository = provider;
        this.fetcher = provider2;
        this.loaderSource = provider3;
        this.cache = provider4;
        this.validator = provider5;
    }

    public static LibraryLoaderFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new LibraryLoaderFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static LibraryLoader createLoader(LibraryRepository libraryRepository, RemoteResourceService remoteResourceService, FileQueryService fileQueryService, LibraryQuery libraryQuery, NameNotEmptyPredicate nameNotEmptyPredicate) {
        return new LibraryLoader(libraryRepository, remoteResourceService, fileQueryService, libraryQuery, nameNotEmptyPredicate);
    }

    @Override
    public LibraryLoader get() {
        return createLoader((LibraryRepository) this.repository.get(), (RemoteResourceService) this.fetcher.get(), (FileQueryService) this.loaderSource.get(), (LibraryQuery) this.cache.get(), (NameNotEmptyPredicate) this.validator.get());
    }
}
