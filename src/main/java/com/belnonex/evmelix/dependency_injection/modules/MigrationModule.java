/*
 * Declares the Dagger bindings for migration work: a single Migration built from seven steps, the
 * file-to-database step it needs, and a MigrationModel. provideMigration receives the
 * FileToDatabaseMigration produced by provideFileToDatabaseMigration and creates the other
 * file-based steps inline. All three bindings are @Singleton, so each object is built once per
 * component.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.logger.Logger;
import app.favorite.dao.FavoriteDao;
import app.remotefile.db.RemoteFileInfoDao;
import app.sharelink.ShareLinkRepository;
import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDao;
import com.belnonex.evmelix.dependency_injection.qualifiers.database.FavoritesDatabase;
import com.belnonex.evmelix.db.room.annotation.UploadHistoryDatabase;
import com.belnonex.evmelix.migration.file_to_database_migration.CacheFileProviderImpl;
import com.belnonex.evmelix.migration.file_to_database_migration.FavoriteDatabaseMigration;
import com.belnonex.evmelix.migration.file_to_database_migration.FileToDatabaseMigration;
import com.belnonex.evmelix.migration.file_to_database_migration.FileToDatabaseMigrationFactory;
import com.belnonex.evmelix.migration.file_to_database_migration.Migration;
import com.belnonex.evmelix.migration.file_to_database_migration.RecentFilesMigration;
import com.belnonex.evmelix.migration.file_to_database_migration.RemoveOldDatabaseMigration;
import com.belnonex.evmelix.migration.file_to_database_migration.UploadHistoryDatabaseMigration;
import com.belnonex.evmelix.migration.model.MigrationModel;
import com.belnonex.evmelix.migration.model.MigrationModelImpl;
import com.belnonex.evmelix.migration.thumbnails_migration.ThumbnailsMigration;
import com.belnonex.evmelix.migration.thumbnails_migration.ThumbnailsWithOverlayMigration;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Singleton;

@dagger.Module
public class MigrationModule {
  @Provides
  @Singleton
  Migration provideMigration(Context context, FileToDatabaseMigration fileToDatabaseMigration,
      ThumbnailsWithOverlayMigration thumbnailsWithOverlayMigration,
      FavoriteDao favoritesDao,
      UploadHistoryDao uploadHistoryDao,
      EvmelixPathProvider evmelixPathProvider,
      @FavoritesDatabase Scheduler databaseScheduler,
      @UploadHistoryDatabase Scheduler uploadHistoryDatabaseScheduler,
                          Logger logger) {
    // The argument order must match Migration's constructor. Four of the steps are created here
    // with new, so they are never shared with other bindings.
    return new Migration(
        fileToDatabaseMigration,
        new RecentFilesMigration(context),
        new ThumbnailsMigration(evmelixPathProvider, logger),
        thumbnailsWithOverlayMigration,
        new FavoriteDatabaseMigration(context, favoritesDao, databaseScheduler),
        new UploadHistoryDatabaseMigration(context, uploadHistoryDao, uploadHistoryDatabaseScheduler),
        new RemoveOldDatabaseMigration(context)
    );
  }

  /**
   * Builds the step through FileToDatabaseMigrationFactory and calls create() immediately, with a
   * CacheFileProviderImpl built over the context. The factory object itself is not kept.
   */
  @Provides
  @Singleton
  FileToDatabaseMigration provideFileToDatabaseMigration(Context context,
      RemoteFileInfoDao remoteFileInfoDatabaseEntityDao,
      ShareLinkRepository shareLinkDatabaseEntityDao) {
    return new FileToDatabaseMigrationFactory(new CacheFileProviderImpl(context),
        remoteFileInfoDatabaseEntityDao, shareLinkDatabaseEntityDao).create();
  }

  @Provides
  @Singleton
  MigrationModel provideMigrationModel(Context context) {
    return new MigrationModelImpl(context);
  }
}
