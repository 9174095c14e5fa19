package files.sharing;

import Ap.e_2;
import app.remote.api.FileQueryService;
import app.remote.api.RemoteResourceService;
import app.validation.NameNotEmptyPredicate;

/**
 * Builds a LibraryLoader from five providers, resolving each on every get().
 */
public final class LibraryLoaderFactory implements e_2 {
    private final Qr.a_2 repository;
    private final Qr.a_2 fetcher;
    private final Qr.a_2 loaderSource;
    private final Qr.a_2 cache;
    private final Qr.a_2 validator;

    public LibraryLoaderFactory(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3, Qr.a_2 provider4, Qr.a_2 provider5) {
        this.repository = provider;
        this.fetcher = provider2;
        this.loaderSource = provider3;
        this.cache = provider4;
        this.validator = provider5;
    }

    public static LibraryLoaderFactory create(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3, Qr.a_2 provider4, Qr.a_2 provider5) {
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
