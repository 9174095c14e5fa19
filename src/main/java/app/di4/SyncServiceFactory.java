package app.di4;

import android.content.Context;

import app.auth.OAuthTokenStorage;
import app.cache5.FileCacheCleaner;
import app.favorite.dao.FavoriteDao;
import app.fileinfo3.UploadHistoryRepository;
import app.migration.MigrationRunner;
import app.ordering.SortKeyProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;
import settings.keys.PathProvider;

/**
 * Builds the MigrationRunner from nine providers through SyncModule2.createService. The field
 * names do not describe what the fields hold.
 */
public final class SyncServiceFactory implements Factory {
    private final SyncModule2 module;

    private final Provider contextProvider;

    private final Provider configProvider;

    private final Provider clientProvider;

    private final Provider sessionProvider;

    private final Provider tokenProvider;

    private final Provider storeProvider;

    private final Provider schedulerProvider;

    private final Provider ioExecutorProvider;

    private final Provider backgroundExecutorProvider;

    /**
     * Constructor order must match the get() casts: context, cache cleaner, favorites DAO, upload
     * history, path provider, token storage, sort key provider, then the two schedulers.
     */
    public SyncServiceFactory(SyncModule2 module,
                                 Provider contextProvider,
                                 Provider configProvider,
                                 Provider clientProvider,
                                 Provider sessionProvider,
                                 Provider tokenProvider,
                                 Provider storeProvider,
                                 Provider schedulerProvider,
                                 Provider ioExecutorProvider,
                                 Provider backgroundExecutorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
        this.tokenProvider = tokenProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
        this.ioExecutorProvider = ioExecutorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    public static SyncServiceFactory create(SyncModule2 module,
                                               Provider contextProvider,
                                               Provider configProvider,
                                               Provider clientProvider,
                                               Provider sessionProvider,
                                               Provider tokenProvider,
                                               Provider storeProvider,
                                               Provider schedulerProvider,
                                               Provider ioExecutorProvider,
                                               Provider backgroundExecutorProvider) {
        return new SyncServiceFactory(module, contextProvider, configProvider, clientProvider, sessionProvider, tokenProvider, storeProvider, schedulerProvider, ioExecutorProvider, backgroundExecutorProvider);
    }

    /**
     * executor and backgroundExecutor share a type. The first feeds the favorites migration and
     * the second the upload history migration.
     */
    public static MigrationRunner provideSyncService(SyncModule2 instance,
                                                     Context context,
                                                     FileCacheCleaner cacheCleaner,
                                                     FavoriteDao favoritesDao,
                                                     UploadHistoryRepository uploadHistoryDao,
                                                     PathProvider defaultStore,
                                                     OAuthTokenStorage loader,
                                                     SortKeyProvider persistedUserDataSource,
                                                     Scheduler executor,
                                                     Scheduler backgroundExecutor) {
        return Preconditions.checkNotNull(instance.createService(context, cacheCleaner, favoritesDao, uploadHistoryDao, defaultStore, loader, persistedUserDataSource, executor, backgroundExecutor));
    }

    @Override
    public MigrationRunner get() {
        // The provider names differ from the types cast: configProvider yields a FileCacheCleaner,
        // tokenProvider a PathProvider, storeProvider the token storage and schedulerProvider a
        // SortKeyProvider. ioExecutorProvider goes in as the favorites executor and
        // backgroundExecutorProvider as the background one. Swapping those two compiles and runs
        // without error.
        return provideSyncService(module, (Context) contextProvider.get(), (FileCacheCleaner) configProvider.get(), (FavoriteDao) clientProvider.get(), (UploadHistoryRepository) sessionProvider.get(), (PathProvider) tokenProvider.get(), (OAuthTokenStorage) storeProvider.get(), (SortKeyProvider) schedulerProvider.get(), (Scheduler) ioExecutorProvider.get(), (Scheduler) backgroundExecutorProvider.get());
    }
}
