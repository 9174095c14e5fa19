/*
 * Provides the app's EvmelixDatabase, the DAO and repository types read from it, and three
 * qualified single-threaded RxJava schedulers. Each DAO and repository binding takes the database
 * built by provideEvmelixDatabase, so the database is resolved before any of them. Under
 * @Singleton each result is kept for the component's lifetime.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.db.room.EvmelixDatabase;
import com.belnonex.evmelix.db.room.EvmelixDatabaseFactory;
import com.belnonex.evmelix.db.room.annotation.FilesDatabase;
import app.favorite.dao.FavoriteDao;
import app.remotefile.db.RemoteFileInfoDao;
import app.sharelink.ShareLinkRepository;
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
 * created once per component. The DAOs are the ones EvmelixDatabase declares; the upload history
 * reaches its DAO through the UploadHistoryFile view the older repository and migration use.
 */
@dagger.Module
public class DatabaseModule {
    @Provides
    @Singleton
    EvmelixDatabase provideEvmelixDatabase(Context appContext) {
        // A new EvmelixDatabaseFactory is made just for this call, and @Singleton keeps this
        // method from running more than once per component.
        return new EvmelixDatabaseFactory().create(appContext);
    }

    @Provides
    @Singleton
    FavoriteDao provideFavoritesDao(EvmelixDatabase evmelixDatabase) {
        return evmelixDatabase.backgroundJobProgressInfoDao();
    }

    @Provides
    @Singleton
    UploadHistoryDao provideUploadHistoryDao(EvmelixDatabase evmelixDatabase) {
        // Unlike the other DAO bindings, this one wraps the accessor's result in a new
        // UploadHistoryDao rather than returning it directly.
        return new UploadHistoryDao(evmelixDatabase.settingsDao());
    }

    @Provides
    @Singleton
    RemoteFileInfoDao provideRemoteFileInfoDatabaseEntityDao(EvmelixDatabase evmelixDatabase) {
        return evmelixDatabase.syncDao();
    }

    @Provides
    @Singleton
    ShareLinkRepository provideShareLinkDatabaseEntityDao(EvmelixDatabase evmelixDatabase) {
        return evmelixDatabase.queueDao();
    }

    @Provides
    @Singleton
    @FavoritesDatabase
    Scheduler provideFavoritesDatabaseScheduler() {
        // Schedulers.from wraps a one-thread executor, so tasks on this scheduler run one at a
        // time in submission order. A separate executor for each qualifier keeps favorites work
        // from queuing behind the other two databases.
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }

    @Provides
    @Singleton
    @UploadHistoryDatabase
    Scheduler provideUploadHistoryDatabaseScheduler() {
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }

    @Provides
    @Singleton
    @FilesDatabase
    Scheduler provideFilesDatabaseScheduler() {
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }

}
