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
 * Builds a ShareRepository from eleven providers; field names do not describe the types they
 * supply.
 */
public final class LibraryRepositoryFactory implements Factory {
    private final Provider repository;
    private final Provider loader;
    private final Provider cache;
    private final Provider mapper;
    private final Provider clock;
    private final Provider store;
    private final Provider network;
    private final Provider filter;
    private final Provider schedule;
    private final Provider schemaProvider;
    private final Provider gate;

    public LibraryRepositoryFactory(Provider libraryRepositoryProvider, Provider requestFactoryProvider, Provider fileSourceFactoryProvider, Provider remoteDataSourceFactoryProvider, Provider shareLinkCreatorProvider, Provider mediaSourceProvider, Provider shareSessionFactoryProvider, Provider shareLinkSourceFactoryProvider, Provider shareRepositoryFactoryProvider, Provider shareListSourceFactoryProvider, Provider shareLinkCacheCleanerProvider) {
        this.repository = libraryRepositoryProvider;
        this.loader = requestFactoryProvider;
        this.cache = fileSourceFactoryProvider;
        this.mapper = remoteDataSourceFactoryProvider;
        this.clock = shareLinkCreatorProvider;
        this.store = mediaSourceProvider;
        this.network = shareSessionFactoryProvider;
        this.filter = shareLinkSourceFactoryProvider;
        this.schedule = shareRepositoryFactoryProvider;
        this.schemaProvider = shareListSourceFactoryProvider;
        this.gate = shareLinkCacheCleanerProvider;
    }

    public static LibraryRepositoryFactory create(Provider libraryRepositoryProvider, Provider requestFactoryProvider, Provider fileSourceFactoryProvider, Provider remoteDataSourceFactoryProvider, Provider shareLinkCreatorProvider, Provider mediaSourceProvider, Provider shareSessionFactoryProvider, Provider shareLinkSourceFactoryProvider, Provider shareRepositoryFactoryProvider, Provider shareListSourceFactoryProvider, Provider shareLinkCacheCleanerProvider) {
        return new LibraryRepositoryFactory(libraryRepositoryProvider, requestFactoryProvider, fileSourceFactoryProvider, remoteDataSourceFactoryProvider, shareLinkCreatorProvider, mediaSourceProvider, shareSessionFactoryProvider, shareLinkSourceFactoryProvider, shareRepositoryFactoryProvider, shareListSourceFactoryProvider, shareLinkCacheCleanerProvider);
    }

    /**
     * Argument order must match the ShareRepository constructor exactly; several parameters share
     * generic factory types, so a swap would still compile only where types coincide.
     */
    public static ShareRepository createLoader(LibraryRepository repository, RequestFactory loader, FileSourceFactory cache, RemoteDataSourceFactory mapper, ShareLinkCreator clock, MediaSource store, ShareSessionFactory network, ShareLinkSourceFactory filter, ShareRepositoryFactory schedule, ShareListSourceFactory schemaProvider, ShareLinkCacheCleaner gate) {
        return new ShareRepository(repository, loader, cache, mapper, clock, store, network, filter, schedule, schemaProvider, gate);
    }

    @Override
    public ShareRepository get() {
        // All eleven dependencies are resolved freshly on each get().
        return createLoader((LibraryRepository) this.repository.get(), (RequestFactory) this.loader.get(), (FileSourceFactory) this.cache.get(), (RemoteDataSourceFactory) this.mapper.get(), (ShareLinkCreator) this.clock.get(), (MediaSource) this.store.get(), (ShareSessionFactory) this.network.get(), (ShareLinkSourceFactory) this.filter.get(), (ShareRepositoryFactory) this.schedule.get(), (ShareListSourceFactory) this.schemaProvider.get(), (ShareLinkCacheCleaner) this.gate.get());
    }
}
