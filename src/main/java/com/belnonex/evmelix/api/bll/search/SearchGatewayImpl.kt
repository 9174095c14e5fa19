/*
 * Runs one search request in a folder named by a remote file descriptor and turns the found items
 * into entities. execute creates the service from the client wrapper. It then passes the pid or
 * path, the pattern, the limit and a fixed field list, and maps the response body through the
 * transformer. Any error becomes an error result rather than an error signal.
 */
package com.belnonex.evmelix.api.bll.search

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import io.reactivex.Observable
import java.net.URLEncoder
import retrofit2.Response

class SearchGatewayImpl<Entity>(private val fileDescriptor: RemoteFileDescriptor,
                                private val searchPattern: String,
                                private val limit: Int,
                                private val apiClientWrapper: ApiClientWrapper,
                                private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>)
    : SearchGateway<Entity> {

    companion object {
        /**
         * Lists the fields requested for each found item. The commas are URL-encoded before
         * sending.
         */
        private const val REQUEST_FIELDS: String = "id,type,size,nmembers,writable,name,path,mtime,ctime,rshare"
    }

    override fun execute(): Observable<DomainGatewayResult<List<Entity>>> {
        return apiClientWrapper.create(SearchService::class)
                .search()
                .map { DomainGatewayResult(getItems(it)) }
                .onErrorReturn { DomainGatewayResult(it) }
    }

    /**
     * Path, pattern and fields are URL-encoded here because SearchService marks those query
     * parameters as already encoded. Pid and limit are left for Retrofit to encode.
     */
    private fun SearchService.search(): Observable<Response<SearchResult>> {
        return search(
                pid = fileDescriptor.pid,
                path = fileDescriptor.path?.encode(),
                searchPattern = searchPattern.encode(),
                limit = limit,
                fields = REQUEST_FIELDS.encode())
    }

    private fun String.encode() =
            URLEncoder.encode(this, "UTF-8")

    /**
     * A missing body or a null result list yields an empty list. For example, a non-2xx response
     * has a null body() and so produces no items.
     */
    private fun getItems(response: Response<SearchResult>) =
            response.body()?.result
                    ?.map { responseTransformer.transform(it) }
                    ?: emptyList()
}
