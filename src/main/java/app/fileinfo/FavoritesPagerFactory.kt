/*
 * Builds paged favorites lists. Each call pairs a data source factory that queries the favorites
 * DAO for the current user and sort order with a sync action that reloads from the repository and
 * reports to a listener.
 */
package app.fileinfo

import app.fileinfo3.ItemFactory
import app.sort.SortType
import app.events5.StreamListener
import app.favorites4.FavoritesSqlQuery
import app.auth.OAuthTokenStorage
import gateway.DataSource
import data.DataRepository
import app.favorite.dao.FavoriteDao
import fileinfo.paging.FavoritesPagingSource
import io.reactivex.rxjava3.core.Observable
import data.paging.DataSourceFactory
import data.paging.PagingState
import androidx.paging.PagingSource

class FavoritesPagerFactory(
    private val oAuthPreferenceManager: OAuthTokenStorage,
    private val dao: FavoriteDao,
    private val favoritesGatewayFactory: DataRepository
) : ItemFactory {

    override fun create(
        sortType: SortType,
        statusObservable: Observable<*>,
        listener: StreamListener
    ): PagingState =
        FavoritesPagingSource(createDataSource(sortType), PAGE_SIZE, createSyncAction(listener), statusObservable)

    private fun createSyncAction(listener: StreamListener): DataSource = DataSource {
        // onReset is called before the load is subscribed, and doFinally calls onFinish once the
        // stream completes, fails or is disposed.
        listener.onReset()
        favoritesGatewayFactory.load().load().toObservable()
            .doFinally { listener.onFinish() }
    }

    private fun createDataSource(sortType: SortType) = object : DataSourceFactory {

        // Each create() builds a fresh query and reads the user id at that moment, so a later user
        // change affects only sources created afterwards.
        override fun create(): PagingSource<*, *> = dao
            .runQuery(
                FavoritesSqlQuery(
                    sortType,
                    oAuthPreferenceManager.getUserId()
                ).build()
            )
    }

    private companion object {

        const val PAGE_SIZE = 50
    }
}
