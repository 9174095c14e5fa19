package app.migration

import android.content.Context
import app.auth.OAuthTokenStorage
import app.favorite.dao.FavoriteDao
import app.log.Log2
import app.ordering.SortKeyProvider
import com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Migrates favorites from the old (cached in a separate table) to the new (full room database) management.
 */
class FavoritesMigration(
    private val context: Context,
    private val dao: FavoriteDao,
    private val scheduler: Scheduler,
    private val oAuthPreferenceManager: OAuthTokenStorage,
    private val collatorWrapperFactory: SortKeyProvider
) : Action2 {

    /**
     * Starts disposed, so the first run is allowed to start.
     */
    private var subscription: Disposable = Disposable.disposed()

    /**
     * The migration is skipped when the old "favorites" table is gone or a previous run is still
     * active.
     */
    override fun run() {
        if (!hasFavoritesTable() || isSubscriptionActive()) {
            return
        }

        val favoritesDao = FavoritesDao(context, oAuthPreferenceManager.getUserId(), collatorWrapperFactory)

        // Each entry read from the old table is written to the database. The old table is
        // dropped only after every entry is handled without error. If one fails, the table is
        // kept, and a later run repeats the work.
        subscription = Observable.just(favoritesDao)
            .flatMap(FavoritesFlattener)
            .doOnNext { dao.insertFavorites(it) }
            .doOnComplete { favoritesDao.dropTable() }
            .subscribeOn(scheduler)
            .subscribe(FavoritesNoOpConsumer, FavoritesErrorLogger)
    }

    private fun isSubscriptionActive() = subscription.isDisposed.not()

    private fun hasFavoritesTable() = DatabaseUtil().hasTable(context, "evmelix.db", "favorites")

    private object FavoritesErrorLogger : Consumer<Throwable> {

        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(t: Throwable) {
            val tag = FavoritesMigration::class.java.simpleName
            Log2.errorWithException(tag, t)
        }
    }

    /**
     * Turns the list from the old store into one emission per entry. An empty list completes at
     * once, and the table is then dropped.
     */
    private object FavoritesFlattener : Function<FavoritesDao, ObservableSource<FavoriteFileInfoDatabaseEntity>> {
        override fun apply(t: FavoritesDao): ObservableSource<FavoriteFileInfoDatabaseEntity> = Observable.fromIterable(t.getFavorites() as List<FavoriteFileInfoDatabaseEntity>)
    }

    /**
     * Every item is handled in doOnNext, so the subscriber needs no action per item.
     */
    private object FavoritesNoOpConsumer : Consumer<FavoriteFileInfoDatabaseEntity> {
        override fun accept(item: FavoriteFileInfoDatabaseEntity) {
            // no-op
        }
    }
}
