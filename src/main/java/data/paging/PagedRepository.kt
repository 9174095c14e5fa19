/*
 * Builds a paged stream and a one-shot fetch from injected sources. pagingData makes a Pager of
 * pageSize over a source from dataSourceFactory. It converts the flow to an RxJava Observable and
 * maps each item with mapperFunction. observe returns that stream, and fetch casts the gateway's
 * execute result.
 */
package data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import gateway.DataSource
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.asObservable

/**
 * Combines loading data and mapping the result into PagingData
 */
abstract class PagedRepository<T : Any, R : Any>(
        private val dataSourceFactory: DataSourceFactory,
        private val mapperFunction: (T) -> R,
        private val pageSize: Int,
        private val gateway: DataSource,
        private val status: Observable<*>
) : PagingState {

    final override fun getStatus(): Observable<*> = status

    /**
     * Each call builds a new Pager, so each caller gets a separate paging stream.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun pagingData(): Observable<PagingData<R>> =
            Pager(PagingConfig(pageSize), null) { dataSourceFactory.create() as PagingSource<Any, T> }.flow.asObservable()
                    .map { it.map { item -> mapperFunction(item) } }

    @Suppress("UNCHECKED_CAST")
    final override fun fetch(): Observable<R> =
            gateway.execute() as Observable<R>

    /**
     * The data a list adapter observes is the mapped page stream.
     */
    override fun observe(): Observable<*> = pagingData()
}
