/*
 * Dagger factory that produces a ShareRepository. The constructor and create only store the
 * providers. get reads each provider in turn, casts its value, and passes all the values in a
 * fixed order to a new ShareRepository, with the LibraryRepository first. The static createLoader
 * does the same construction from values that are already resolved, without a factory instance.
 */
package files.sharing;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.files.remote.RemoteDataSourceFactory;
import app.files3.FileSourceFactory;
import app.requests.RequestFactory;
import app.share6.ShareRepositoryFactory;
import app.share6.ShareSessionFactory;
import app.sources.MediaSource;
import app.sources.ShareLinkCacheCleaner;
import app.sources.ShareLinkCreator;
import shares.ShareLinkSourceFactory;
import shares.ShareListSourceFactory;

/**
 * Builds a ShareRepository from eleven providers, each field named for the type it supplies.
 */
public final class LibraryRepositoryFactory implements Factory {
    /**
     * Its value is cast to the LibraryRepository interface, so ShareRepository receives whatever
     * implementation this provider returns.
     */
    private final Provider libraryRepositoryProvider;
    private final Provider requestFactoryProvider;
    private final Provider fileSourceFactoryProvider;
    private final Provider remoteDataSourceFactoryProvider;
    private final Provider shareLinkCreatorProvider;
    private final Provider mediaSourceProvider;
    private final Provider shareSessionFactoryProvider;
    private final Provider shareLinkSourceFactoryProvider;
    private final Provider shareRepositoryFactoryProvider;
    private final Provider shareListSourceFactoryProvider;
    /**
     * Last of the providers; the field order matches the order of the constructor and createLoader
     * parameters, which get follows when it passes values by position.
     */
    private final Provider shareLinkCacheCleanerProvider;

    /**
     * The providers are stored without being called, so no dependency is created while the graph
     * is wired; a null provider surfaces only later, as a NullPointerException when get runs.
     */
    public LibraryRepositoryFactory(Provider libraryRepositoryProvider, Provider requestFactoryProvider, Provider fileSourceFactoryProvider, Provider remoteDataSourceFactoryProvider, Provider shareLinkCreatorProvider, Provider mediaSourceProvider, Provider shareSessionFactoryProvider, Provider shareLinkSourceFactoryProvider, Provider shareRepositoryFactoryProvider, Provider shareListSourceFactoryProvider, Provider shareLinkCacheCleanerProvider) {
        this.libraryRepositoryProvider = libraryRepositoryProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.fileSourceFactoryProvider = fileSourceFactoryProvider;
        this.remoteDataSourceFactoryProvider = remoteDataSourceFactoryProvider;
        this.shareLinkCreatorProvider = shareLinkCreatorProvider;
        this.mediaSourceProvider = mediaSourceProvider;
        this.shareSessionFactoryProvider = shareSessionFactoryProvider;
        this.shareLinkSourceFactoryProvider = shareLinkSourceFactoryProvider;
        this.shareRepositoryFactoryProvider = shareRepositoryFactoryProvider;
        this.shareListSourceFactoryProvider = shareListSourceFactoryProvider;
        this.shareLinkCacheCleanerProvider = shareLinkCacheCleanerProvider;
    }

    /**
     * Same as calling the constructor with the same providers in the same order.
     */
    public static LibraryRepositoryFactory create(Provider libraryRepositoryProvider, Provider requestFactoryProvider, Provider fileSourceFactoryProvider, Provider remoteDataSourceFactoryProvider, Provider shareLinkCreatorProvider, Provider mediaSourceProvider, Provider shareSessionFactoryProvider, Provider shareLinkSourceFactoryProvider, Provider shareRepositoryFactoryProvider, Provider shareListSourceFactoryProvider, Provider shareLinkCacheCleanerProvider) {
        return new LibraryRepositoryFactory(libraryRepositoryProvider, requestFactoryProvider, fileSourceFactoryProvider, remoteDataSourceFactoryProvider, shareLinkCreatorProvider, mediaSourceProvider, shareSessionFactoryProvider, shareLinkSourceFactoryProvider, shareRepositoryFactoryProvider, shareListSourceFactoryProvider, shareLinkCacheCleanerProvider);
    }

    /**
     * Only constructs, with no caching or checks; a change to the ShareRepository constructor
     * signature must be mirrored here and in the cast sequence in get.
     */
    public static ShareRepository createLoader(LibraryRepository libraryRepository, RequestFactory requestFactory, FileSourceFactory fileSourceFactory, RemoteDataSourceFactory remoteDataSourceFactory, ShareLinkCreator shareLinkCreator, MediaSource mediaSource, ShareSessionFactory shareSessionFactory, ShareLinkSourceFactory shareLinkSourceFactory, ShareRepositoryFactory shareRepositoryFactory, ShareListSourceFactory shareListSourceFactory, ShareLinkCacheCleaner shareLinkCacheCleaner) {
        return new ShareRepository(libraryRepository, requestFactory, fileSourceFactory, remoteDataSourceFactory, shareLinkCreator, mediaSource, shareSessionFactory, shareLinkSourceFactory, shareRepositoryFactory, shareListSourceFactory, shareLinkCacheCleaner);
    }

    @Override
    public ShareRepository get() {
        // Each call reads every provider left to right and builds a new ShareRepository; whether
        // the dependencies themselves are shared depends on the providers. A provider that returns
        // the wrong type throws ClassCastException before construction begins.
        return createLoader((LibraryRepository) this.libraryRepositoryProvider.get(), (RequestFactory) this.requestFactoryProvider.get(), (FileSourceFactory) this.fileSourceFactoryProvider.get(), (RemoteDataSourceFactory) this.remoteDataSourceFactoryProvider.get(), (ShareLinkCreator) this.shareLinkCreatorProvider.get(), (MediaSource) this.mediaSourceProvider.get(), (ShareSessionFactory) this.shareSessionFactoryProvider.get(), (ShareLinkSourceFactory) this.shareLinkSourceFactoryProvider.get(), (ShareRepositoryFactory) this.shareRepositoryFactoryProvider.get(), (ShareListSourceFactory) this.shareListSourceFactoryProvider.get(), (ShareLinkCacheCleaner) this.shareLinkCacheCleanerProvider.get());
    }
}
