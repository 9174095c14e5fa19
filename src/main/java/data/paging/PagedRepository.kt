package data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import data.source.DataSource
import qq.s_2

/**
 * Combines loading data and mapping the result into PagingData
 */
abstract class PagedRepository<T : Any, R : Any>(
        private val dataSourceFactory: DataSourceFactory<T>,
        private val mapperFunction: (T) -> R,
        private val pageSize: Int,
        private val gateway: DataSource<R>,
        final override val status: s_2<Unit>
) : PagingState<R> {

    /**
     * Wraps a Pager over the factory's sources and maps every loaded item through mapperFunction,
     * so pages emit R rather than T.
     */
    final override fun pagingData(): s_2<PagingData<R>> =
            Q1.a_2.a(Pager(PagingConfig(pageSize), null, dataSourceFactory::create))
                    .C0 { it.map { item -> mapperFunction(item) } }

    /**
     * Single fetch goes straight to the gateway and bypasses paging.
     */
    final override fun fetch(): s_2<R> =
            gateway.execute()
}
