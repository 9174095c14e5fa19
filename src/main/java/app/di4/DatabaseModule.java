/*
 * Creates the Room database through EvmelixDatabaseFactory and exposes its DAOs and three RxJava
 * schedulers. Each DAO method is a thin accessor on the EvmelixDatabase passed in, so all DAOs
 * come from whichever database instance the caller supplies. The module holds no state of its own.
 */
package app.di4;

import android.content.Context;

import androidx.annotation.NonNull;

import app.auth.OAuthTokenStorage;
import app.database.EvmelixDatabaseFactory;
import app.favorite.dao.FavoriteDao;
import app.jobs.db.BackgroundJobDao;
import app.jobs.db.BackgroundJobProgressStore;
import app.ordering.SortKeyProvider;
import app.remotefile.db.RemoteFileInfoDao;
import app.sharelink.ShareLinkRepository;
import app.renmebex.db.RenmeBexDao;
import app.uploadhistory.dao.UploadHistoryDao;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.belnonex.evmelix.db.room.EvmelixDatabase;

import java.util.concurrent.Executors;

public class DatabaseModule {
    EvmelixDatabase provideDatabase(@NonNull Context context,
                                    @NonNull OAuthTokenStorage settings,
                                    @NonNull SortKeyProvider persistedUserDataSource) {
        // The token storage and sort-key source go into the factory first, and only then is the
        // database built against the Android context.
        return new EvmelixDatabaseFactory(settings,
                persistedUserDataSource).createDatabase(context);
    }

    BackgroundJobDao provideFileDao(@NonNull EvmelixDatabase evmeLixDatabase) {
        return evmeLixDatabase.backgroundJobDao();
    }

    FavoriteDao provideShareDao(@NonNull EvmelixDatabase evmeLixDatabase) {
        return evmeLixDatabase.backgroundJobProgressInfoDao();
    }

    UploadHistoryDao provideTransferDao(@NonNull EvmelixDatabase evmeLixDatabase) {
        return evmeLixDatabase.settingsDao();
    }

    RenmeBexDao provideSyncDao(@NonNull EvmelixDatabase evmeLixDatabase) {
        return evmeLixDatabase.jobStatusDao();
    }

    ShareLinkRepository provideUploadDao(@NonNull EvmelixDatabase evmeLixDatabase) {
        return evmeLixDatabase.queueDao();
    }

    RemoteFileInfoDao provideCacheDao(@NonNull EvmelixDatabase evmeLixDatabase) {
        return evmeLixDatabase.syncDao();
    }

    /**
     * Each call wraps a fresh single-thread executor, so work on one returned scheduler runs one
     * task at a time in submission order, and the three scheduler methods do not share a thread
     * with each other.
     */
    Scheduler provideExecutor() {
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }

    Scheduler provideBackgroundExecutor() {
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }

    Scheduler provideIoExecutor() {
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }

    /**
     * Like the other accessors, the store comes from the database passed in, not from a database
     * this module keeps.
     */
    BackgroundJobProgressStore provideFolderDao(@NonNull EvmelixDatabase evmeLixDatabase) {
        return evmeLixDatabase.backgroundJobProgressDao();
    }
}
