/*
 * Produces a MigrationRunner for injection. get() reads every stored provider on each call and
 * passes the values on through the static provideSyncService, which throws NullPointerException on
 * a null result. Because createService constructs the runner and its migrations anew, each get()
 * returns a fresh MigrationRunner unless a caller caches it. Arguments are positional and several
 * share a type, so the order in the constructor and in get() must match createService's parameter
 * list exactly.
 */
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
 * Builds the MigrationRunner from nine providers through SyncModule2.createService.
 */
public final class SyncServiceFactory implements Factory {
    private final SyncModule2 module;

    /**
     * Supplies the Context handed to the recent-files, favorites, upload-history and
     * database-cleaner steps.
     */
    private final Provider contextProvider;

    private final Provider cacheCleanerProvider;

    private final Provider favoritesDaoProvider;

    private final Provider uploadHistoryRepositoryProvider;

    /**
     * Supplies the PathProvider from which createService builds the thumbnail cache cleaner.
     */
    private final Provider pathProviderProvider;

    /**
     * Supplies the OAuthTokenStorage, which reaches only the favorites migration.
     */
    private final Provider tokenStorageProvider;

    /**
     * Supplies the SortKeyProvider, which also reaches only the favorites migration.
     */
    private final Provider sortKeyProviderProvider;

    /**
     * Its Scheduler becomes createService's executor, which the favorites migration uses.
     */
    private final Provider ioExecutorProvider;

    /**
     * Its Scheduler becomes backgroundExecutor, which the upload-history migration uses. Both
     * executor providers yield Scheduler, so swapping them compiles yet switches the schedulers
     * the two migrations run on.
     */
    private final Provider backgroundExecutorProvider;

    /**
     * Providers are stored without null checks; a null one fails only when get() calls it.
     */
    public SyncServiceFactory(SyncModule2 module,
                                 Provider contextProvider,
                                 Provider cacheCleanerProvider,
                                 Provider favoritesDaoProvider,
                                 Provider uploadHistoryRepositoryProvider,
                                 Provider pathProviderProvider,
                                 Provider tokenStorageProvider,
                                 Provider sortKeyProviderProvider,
                                 Provider ioExecutorProvider,
                                 Provider backgroundExecutorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.cacheCleanerProvider = cacheCleanerProvider;
        this.favoritesDaoProvider = favoritesDaoProvider;
        this.uploadHistoryRepositoryProvider = uploadHistoryRepositoryProvider;
        this.pathProviderProvider = pathProviderProvider;
        this.tokenStorageProvider = tokenStorageProvider;
        this.sortKeyProviderProvider = sortKeyProviderProvider;
        this.ioExecutorProvider = ioExecutorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    public static SyncServiceFactory create(SyncModule2 module,
                                               Provider contextProvider,
                                               Provider cacheCleanerProvider,
                                               Provider favoritesDaoProvider,
                                               Provider uploadHistoryRepositoryProvider,
                                               Provider pathProviderProvider,
                                               Provider tokenStorageProvider,
                                               Provider sortKeyProviderProvider,
                                               Provider ioExecutorProvider,
                                               Provider backgroundExecutorProvider) {
        return new SyncServiceFactory(module, contextProvider, cacheCleanerProvider, favoritesDaoProvider, uploadHistoryRepositoryProvider, pathProviderProvider, tokenStorageProvider, sortKeyProviderProvider, ioExecutorProvider, backgroundExecutorProvider);
    }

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
        // Casts follow parameter order and providers are queried left to right; any provider that
        // returns the wrong type fails with ClassCastException before createService runs.
        return provideSyncService(module, (Context) contextProvider.get(), (FileCacheCleaner) cacheCleanerProvider.get(), (FavoriteDao) favoritesDaoProvider.get(), (UploadHistoryRepository) uploadHistoryRepositoryProvider.get(), (PathProvider) pathProviderProvider.get(), (OAuthTokenStorage) tokenStorageProvider.get(), (SortKeyProvider) sortKeyProviderProvider.get(), (Scheduler) ioExecutorProvider.get(), (Scheduler) backgroundExecutorProvider.get());
    }
}
