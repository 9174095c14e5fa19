/*
 * Reads a whole directory listing by requesting it page by page through gateways from the nested
 * factory, then merges all children into one RemoteFileInfo. execute starts at the configured
 * offset with an empty accumulator. Each page is fetched on the io scheduler, and fetching stops
 * at the first short page. Failures come out as an error-carrying DomainGatewayResult.
 */
package com.belnonex.evmelix.core.api.bll.directory.get

import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GetFullDirectoryGateway(
        private val offset: Int,
        private val limit: Int,
        private val getDirectoryGatewayFactory: GetDirectoryGatewayFactory
) : Gateway<RemoteFileInfo> {

    constructor(
            getDirectoryGatewayFactory: GetDirectoryGatewayFactory
    ) : this(DEFAULT_OFFSET, DEFAULT_LIMIT, getDirectoryGatewayFactory)

    companion object {
        private const val DEFAULT_LIMIT = 5000
        private const val DEFAULT_OFFSET = 0
    }

    /**
     * An error on any page, including one carried inside a page result, reaches onErrorReturn and
     * becomes a failed DomainGatewayResult.
     */
    override fun execute(): Observable<DomainGatewayResult<RemoteFileInfo>> =
            getDirInfo(offset, limit, emptyList())
                    .map { DomainGatewayResult(it) }
                    .onErrorReturn { DomainGatewayResult(it) }

    // Requests pages one after another, collecting the children, until a page has fewer than limit entries
    private fun getDirInfo(offset: Int,
                           limit: Int,
                           dirContent: List<FileInfo>): Observable<RemoteFileInfo> {
        return getDirInfo(offset, limit)
                .flatMap {
                    if (it.result != null) {
                        // With limit 5000, a first page of 5000 children triggers a fetch at
                        // offset 5000. A second page of 1200 stops the loop, giving 6200 children.
                        // A full page followed by an empty one costs one extra request. The
                        // returned metadata comes from the last page, whose childs list is
                        // replaced with the earlier pages' children placed first.
                        if (it.result.childs.count() < limit) {
                            Observable.just(
                                    it.result.apply { childs = dirContent + childs })
                        } else {
                            getDirInfo(offset + limit, limit, dirContent + it.result.childs)
                        }
                    } else {
                        Observable.error(it.error)
                    }
                }
    }

    private fun getDirInfo(offset: Int,
                           limit: Int): Observable<DomainGatewayResult<RemoteFileInfo>> {
        return getDirectoryGatewayFactory.create(limit, offset).execute().subscribeOn(Schedulers.io())
    }

    interface GetDirectoryGatewayFactory {
        fun create(limit: Int, offset: Int): Gateway<RemoteFileInfo>
    }
}
