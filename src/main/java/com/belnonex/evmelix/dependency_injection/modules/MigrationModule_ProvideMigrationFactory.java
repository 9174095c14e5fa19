/*
 * Assembles the Migration object from MigrationModule out of nine dependencies: a Context, the
 * FileToDatabaseMigration and ThumbnailsWithOverlayMigration steps, the favorites and
 * upload-history DAOs with one Scheduler each, a path provider and a Logger. The fields hold only
 * providers, so nothing is resolved until get() runs. get() then resolves every provider in a
 * fixed order and passes the values to the static provideMigration, which calls the module and
 * null-checks its result. Because FileToDatabaseMigration comes through its own provider, building
 * a Migration also builds one unless that provider hands back a shared instance.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.logger.Logger;
import app.favorite.dao.FavoriteDao;
import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDao;
import com.belnonex.evmelix.migration.file_to_database_migration.FileToDatabaseMigration;
import com.belnonex.evmelix.migration.file_to_database_migration.Migration;
import com.belnonex.evmelix.migration.thumbnails_migration.ThumbnailsWithOverlayMigration;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MigrationModule_ProvideMigrationFactory implements Factory<Migration> {
    private final MigrationModule module;
    private final Provider<Context> contextProvider;
    private final Provider<FileToDatabaseMigration> fileToDatabaseMigrationProvider;
    private final Provider<ThumbnailsWithOverlayMigration> thumbnailsWithOverlayMigrationProvider;
    private final Provider<FavoriteDao> favoritesDaoProvider;
    private final Provider<UploadHistoryDao> uploadHistoryDaoProvider;
    private final Provider<EvmelixPathProvider> evmelixPathProvider;
    /**
     * The two Scheduler providers have the same type and no qualifier here, so only their position
     * tells them apart: favorites first, upload history second.
     */
    private final Provider<Scheduler> favoritesDatabaseSchedulerProvider;
    private final Provider<Scheduler> uploadHistoryDatabaseSchedulerProvider;
    private final Provider<Logger> loggerProvider;

    /**
     * Arguments are stored exactly as passed. Swapping the two Scheduler providers would still
     * compile but would hand each scheduler to the module in the other's slot.
     */
    public MigrationModule_ProvideMigrationFactory(MigrationModule migrationModule, Provider<Context> contextProvider, Provider<FileToDatabaseMigration> fileToDatabaseMigrationProvider, Provider<ThumbnailsWithOverlayMigration> thumbnailsWithOverlayMigrationProvider, Provider<FavoriteDao> favoritesDaoProvider, Provider<UploadHistoryDao> uploadHistoryDaoProvider, Provider<EvmelixPathProvider> evmelixPathProvider, Provider<Scheduler> favoritesDatabaseSchedulerProvider, Provider<Scheduler> uploadHistoryDatabaseSchedulerProvider, Provider<Logger> loggerProvider) {
        this.module = migrationModule;
        this.contextProvider = contextProvider;
        this.fileToDatabaseMigrationProvider = fileToDatabaseMigrationProvider;
        this.thumbnailsWithOverlayMigrationProvider = thumbnailsWithOverlayMigrationProvider;
        this.favoritesDaoProvider = favoritesDaoProvider;
        this.uploadHistoryDaoProvider = uploadHistoryDaoProvider;
        this.evmelixPathProvider = evmelixPathProvider;
        this.favoritesDatabaseSchedulerProvider = favoritesDatabaseSchedulerProvider;
        this.uploadHistoryDatabaseSchedulerProvider = uploadHistoryDatabaseSchedulerProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override // javax.inject.Provider
    public Migration get() {
        // Every provider is called on each get(), in parameter order, and the module method runs
        // again. Two calls therefore yield two Migration objects unless the module or an outer
        // scope returns a shared one.
        return provideMigration(this.module, this.contextProvider.get(), this.fileToDatabaseMigrationProvider.get(), this.thumbnailsWithOverlayMigrationProvider.get(), this.favoritesDaoProvider.get(), this.uploadHistoryDaoProvider.get(), this.evmelixPathProvider.get(), this.favoritesDatabaseSchedulerProvider.get(), this.uploadHistoryDatabaseSchedulerProvider.get(), this.loggerProvider.get());
    }

    public static MigrationModule_ProvideMigrationFactory create(MigrationModule migrationModule, Provider<Context> contextProvider, Provider<FileToDatabaseMigration> fileToDatabaseMigrationProvider, Provider<ThumbnailsWithOverlayMigration> thumbnailsWithOverlayMigrationProvider, Provider<FavoriteDao> favoritesDaoProvider, Provider<UploadHistoryDao> uploadHistoryDaoProvider, Provider<EvmelixPathProvider> evmelixPathProvider, Provider<Scheduler> favoritesDatabaseSchedulerProvider, Provider<Scheduler> uploadHistoryDatabaseSchedulerProvider, Provider<Logger> loggerProvider) {
        return new MigrationModule_ProvideMigrationFactory(migrationModule, contextProvider, fileToDatabaseMigrationProvider, thumbnailsWithOverlayMigrationProvider, favoritesDaoProvider, uploadHistoryDaoProvider, evmelixPathProvider, favoritesDatabaseSchedulerProvider, uploadHistoryDatabaseSchedulerProvider, loggerProvider);
    }

    public static Migration provideMigration(MigrationModule migrationModule, Context context, FileToDatabaseMigration fileToDatabaseMigration, ThumbnailsWithOverlayMigration thumbnailsWithOverlayMigration, FavoriteDao favoritesDao, UploadHistoryDao uploadHistoryDao, EvmelixPathProvider evmelixPathProvider, Scheduler favoritesDatabaseScheduler, Scheduler uploadHistoryDatabaseScheduler, Logger logger) {
        // A null return from provideMigration makes checkNotNullFromProvides throw a
        // NullPointerException. The two Scheduler arguments are matched by position only, just as
        // in the constructor.
        return Preconditions.checkNotNullFromProvides(migrationModule.provideMigration(context, fileToDatabaseMigration, thumbnailsWithOverlayMigration, favoritesDao, uploadHistoryDao, evmelixPathProvider, favoritesDatabaseScheduler, uploadHistoryDatabaseScheduler, logger));
    }
}
