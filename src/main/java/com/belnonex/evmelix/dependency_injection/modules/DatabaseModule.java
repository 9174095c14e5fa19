package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.db.room.EvmelixDatabase;
import com.belnonex.evmelix.db.room.EvmelixDatabaseFactory;
import com.belnonex.evmelix.db.room.annotation.FilesDatabase;
import com.belnonex.evmelix.db.room.entity.favorite.FavoritesDao;
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntityDao;
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntityDao;
import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDao;
import com.belnonex.evmelix.dependency_injection.qualifiers.database.FavoritesDatabase;
import com.belnonex.evmelix.db.room.annotation.UploadHistoryDatabase;

import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

import javax.inject.Singleton;

/**
 * Database bindings. The database, its DAOs and three schedulers are all singletons, so each is
 * created once per component.
 */
@dagger.Module
public class DatabaseModule {
    @Provides
    @Singleton
    EvmelixDatabase provideEvmelixDatabase(Context appContext) {
        // A single database instance per component, and every DAO below is taken from it.
        return new EvmelixDatabaseFactory().create(appContext);
    }

    @Provides
    @Singleton
    FavoritesDao provideFavoritesDao(EvmelixDatabase evmelixDatabase) {
        return evmelixDatabase.getFavoritesDao();
    }

    @Provides
    @Singleton
    UploadHistoryDao provideUploadHistoryDao(EvmelixDatabase evmelixDatabase) {
        return evmelixDatabase.getUploadHistoryDao();
    }

    @Provides
    @Singleton
    RemoteFileInfoDatabaseEntityDao provideRemoteFileInfoDatabaseEntityDao(EvmelixDatabase evmelixDatabase) {
        return evmelixDatabase.getRemoteFileInfoDatabaseEntityDao();
    }

    @Provides
    @Singleton
    ShareLinkDatabaseEntityDao provideShareLinkDatabaseEntityDao(EvmelixDatabase evmelixDatabase) {
        return evmelixDatabase.getShareLinkDatabaseEntityDao();
    }

    @Provides
    @Singleton
    @FavoritesDatabase
    Scheduler provideFavoritesDatabaseScheduler() {
        // Each scheduler runs on its own single-thread executor. This means work on that scheduler
        // runs one task at a time, in submission order. Sharing one executor between databases
        // would serialize them against each other.
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }

    @Provides
    @Singleton
    @UploadHistoryDatabase
    Scheduler provideUploadHistoryDatabaseScheduler() {
        // A separate single thread for upload history, independent of the favorites and files
        // schedulers.
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }

    @Provides
    @Singleton
    @FilesDatabase
    Scheduler provideFilesDatabaseScheduler() {
        // Executors.newSingleThreadExecutor threads are not daemon threads and are never shut down
        // here. They live as long as the component.
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }

}
