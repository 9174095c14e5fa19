/*
 * Dagger factory for LibraryLoader. The constructor and create only store five providers. Each get
 * call reads every provider once, casts each value, and builds a new LibraryLoader through the
 * static createLoader.
 */
package files.sharing;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.remote.api.FileQueryService;
import app.remote.api.RemoteResourceService;
import app.validation.NameNotEmptyPredicate;

public final class LibraryLoaderFactory implements Factory {
    /**
     * The position of each provider decides its target in get: repository, RemoteResourceService,
     * FileQueryService, LibraryQuery and NameNotEmptyPredicate.
     */
    private final Provider libraryRepositoryProvider;
    private final Provider remoteResourceServiceProvider;
    private final Provider fileQueryServiceProvider;
    private final Provider libraryQueryProvider;
    private final Provider nameNotEmptyPredicateProvider;

    public LibraryLoaderFactory(Provider libraryRepositoryProvider, Provider remoteResourceServiceProvider, Provider fileQueryServiceProvider, Provider libraryQueryProvider, Provider nameNotEmptyPredicateProvider) {
        this.libraryRepositoryProvider = libraryRepositoryProvider;
        this.remoteResourceServiceProvider = remoteResourceServiceProvider;
        this.fileQueryServiceProvider = fileQueryServiceProvider;
        this.libraryQueryProvider = libraryQueryProvider;
        this.nameNotEmptyPredicateProvider = nameNotEmptyPredicateProvider;
    }

    public static LibraryLoaderFactory create(Provider libraryRepositoryProvider, Provider remoteResourceServiceProvider, Provider fileQueryServiceProvider, Provider libraryQueryProvider, Provider nameNotEmptyPredicateProvider) {
        return new LibraryLoaderFactory(libraryRepositoryProvider, remoteResourceServiceProvider, fileQueryServiceProvider, libraryQueryProvider, nameNotEmptyPredicateProvider);
    }

    /**
     * Needs no factory instance and takes values that are already resolved, in the same order as
     * the LibraryLoader constructor.
     */
    public static LibraryLoader createLoader(LibraryRepository libraryRepository, RemoteResourceService remoteResourceService, FileQueryService fileQueryService, LibraryQuery libraryQuery, NameNotEmptyPredicate nameNotEmptyPredicate) {
        return new LibraryLoader(libraryRepository, remoteResourceService, fileQueryService, libraryQuery, nameNotEmptyPredicate);
    }

    @Override
    public LibraryLoader get() {
        // Providers are read left to right; a provider that returns the wrong type throws
        // ClassCastException before any LibraryLoader is built, and a null provider throws
        // NullPointerException here.
        return createLoader((LibraryRepository) this.libraryRepositoryProvider.get(), (RemoteResourceService) this.remoteResourceServiceProvider.get(), (FileQueryService) this.fileQueryServiceProvider.get(), (LibraryQuery) this.libraryQueryProvider.get(), (NameNotEmptyPredicate) this.nameNotEmptyPredicateProvider.get());
    }
}
