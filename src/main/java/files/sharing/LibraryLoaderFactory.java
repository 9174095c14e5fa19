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

    public LibraryLoaderFactory(Provider libraryRepositoryProvider, Provider remoteResourceServiceProvider, Provider fileQueryServiceProvider, Provider libraryQueryProvider, Provider nameNotEmptyPredicateProvider) {
        this.repository = libraryRepositoryProvider;
        this.fetcher = remoteResourceServiceProvider;
        this.loaderSource = fileQueryServiceProvider;
        this.cache = libraryQueryProvider;
        this.validator = nameNotEmptyPredicateProvider;
    }

    public static LibraryLoaderFactory create(Provider libraryRepositoryProvider, Provider remoteResourceServiceProvider, Provider fileQueryServiceProvider, Provider libraryQueryProvider, Provider nameNotEmptyPredicateProvider) {
        return new LibraryLoaderFactory(libraryRepositoryProvider, remoteResourceServiceProvider, fileQueryServiceProvider, libraryQueryProvider, nameNotEmptyPredicateProvider);
    }

    public static LibraryLoader createLoader(LibraryRepository libraryRepository, RemoteResourceService remoteResourceService, FileQueryService fileQueryService, LibraryQuery libraryQuery, NameNotEmptyPredicate nameNotEmptyPredicate) {
        return new LibraryLoader(libraryRepository, remoteResourceService, fileQueryService, libraryQuery, nameNotEmptyPredicate);
    }

    @Override
    public LibraryLoader get() {
        return createLoader((LibraryRepository) this.repository.get(), (RemoteResourceService) this.fetcher.get(), (FileQueryService) this.loaderSource.get(), (LibraryQuery) this.cache.get(), (NameNotEmptyPredicate) this.validator.get());
    }
}
