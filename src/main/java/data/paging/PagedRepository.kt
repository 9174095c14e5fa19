package data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import data.source.DataSource
import io.reactivex.rxjava3.core.Observable

/**
 * Combines loading data and mapping the result into PagingData
 */
abstract class PagedRepository<T : Any, R : Any>(
        private val dataSourceFactory: DataSourceFactory<T>,
        private val mapperFunction: (T) -> R,
        private val pageSize: Int,
        private val gateway: DataSource<R>,
        final override val status: Observable<Unit>
) : PagingState<R> {

    /**
     * Wraps a Pager over the factory's sources and maps every loaded item through mapperFunction,
     * so pages emit R rather than T.
     */
    final override fun pagingData(): Observable<PagingData<R>> =
            Q1.a_2.a(Pager(PagingConfig(pageSize), null, dataSourceFactory::create))
                    .map { it.map { item -> mapperFunction(item) } }

    /**
     * Single fetch goes straight to the gateway and bypasses paging.
     */
    final override fun fetch(): Observable<R> =
            gateway.execute()
}
