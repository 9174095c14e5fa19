/*
 * Wraps another search gateway and keeps only the items the predicate accepts. It also takes
 * errors back out of the result. A cancellation ends the stream with no item, and any other error
 * becomes an error signal, so callers must handle onError here even though the wrapped gateway
 * reports errors inside its result.
 */
package com.belnonex.evmelix.api.bll.search

import com.annimon.stream.function.Predicate
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.exceptions.RequestWasCanceledException
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import io.reactivex.Observable

class FilteringSearchGatewayDecorator<T : SearchGateway<RemoteFileInfo>>(
        private val searchGateway: T,
        private val filter: Predicate<RemoteFileInfo>)
    : SearchGateway<RemoteFileInfo> {

    override fun execute(): Observable<DomainGatewayResult<List<RemoteFileInfo>>> {
        return searchGateway.execute().flatMap {
            when {
                // The null check on error comes first, so the type tests below run only when an
                // error is present.
                it.error == null -> Observable.just(DomainGatewayResult(filterSearchResult(it.result)))
                it.error is RequestWasCanceledException -> Observable.empty()
                else -> Observable.error(it.error)
            }
        }
    }

    private fun filterSearchResult(result: List<RemoteFileInfo>) =
            result.filter { t -> filter.test(t) }
}
