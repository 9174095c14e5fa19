/*
 * Wires the migration pipeline. createService assembles a MigrationRunner from a recent-files
 * migration, a thumbnail cache cleaner, the given file cache cleaner and an ordered array of
 * migration actions. createNotifier builds the MigrationManager that backs MigrationController.
 * Each call constructs new objects, and the module keeps no state.
 */
package app.di4;

import android.content.Context;

import androidx.annotation.NonNull;

import app.auth.OAuthTokenStorage;
import app.cache5.FileCacheCleaner;
import app.cache5.ThumbnailCacheCleaner;
import app.favorite.dao.FavoriteDao;
import app.fileinfo3.UploadHistoryRepository;
import app.migration.Action2;
import app.migration.FavoritesMigration;
import app.migration.EvmeLixDatabaseCleaner;
import app.migration.MigrationRunner;
import app.migration.RecentFilesMigration;
import app.migration.UploadHistoryMigration;
import app.notify.manager.NotificationHost;
import app.ordering.SortKeyProvider;
import telrador.MigrationController;
import telrador.MigrationManager;
import io.reactivex.rxjava3.core.Scheduler;
import settings.keys.PathProvider;

public class SyncModule2 {
    MigrationRunner createService(@NonNull Context context,
                                  @NonNull FileCacheCleaner cacheCleaner,
                                  @NonNull FavoriteDao favoritesDao,
                                  @NonNull UploadHistoryRepository uploadHistoryDao,
                                  @NonNull PathProvider defaultStore,
                                  @NonNull OAuthTokenStorage loader,
                                  @NonNull SortKeyProvider persistedUserDataSource,
                                  @NonNull Scheduler executor,
                                  @NonNull Scheduler backgroundExecutor) {
        final RecentFilesMigration recentFilesMigration = new RecentFilesMigration(context);
        // The thumbnail cleaner is built from the PathProvider, which is the only use of
        // defaultStore here.
        final ThumbnailCacheCleaner thumbnailCacheCleaner = new ThumbnailCacheCleaner(defaultStore);
        // Array order is the order in which the actions reach MigrationRunner: favorites first on
        // executor, upload history second on backgroundExecutor, then the database cleaner. The
        // two schedulers share a type, so swapping them at the call site compiles but moves each
        // migration to the other scheduler.
        final Action2[] migrations = new Action2[]{
                new FavoritesMigration(context, favoritesDao, executor,
                        loader, persistedUserDataSource),
                new UploadHistoryMigration(context, uploadHistoryDao, backgroundExecutor),

                new EvmeLixDatabaseCleaner(context)
        };
        return new MigrationRunner(recentFilesMigration,
                thumbnailCacheCleaner, cacheCleaner, migrations);
    }

    MigrationController createNotifier(@NonNull Context context, @NonNull NotificationHost config) {
        return new MigrationManager(context, config);
    }
}
