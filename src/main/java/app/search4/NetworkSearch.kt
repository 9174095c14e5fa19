/*
 * Takes the first emission the loader gives for a query and returns it after filtering through the
 * list builder; later emissions are ignored.
 */
package app.search4

import app.directory.loader.ListBuilder
import app.loader2.Loader
import io.reactivex.rxjava3.core.Observable
import search.SearchQuery

class NetworkSearch(private val searchRepository: Loader, private val filterFactory: ListBuilder) {

    fun search(gatewayQuery: SearchQuery): Observable<List<Any>> {
        return (searchRepository.load(gatewayQuery, 100, null) as Observable<Any>)
            .take(1)
            .map<List<Any>> { filterFactory.build(it as List<*>, false).getFilteredItems() }
    }
}
