/*
 * A lighter directory fetch with a fixed field list that always includes members, and with no sort
 * or member-type filter. It follows the same chain as GetDirectoryGatewayImpl: create the service,
 * call getDirectory, unwrap the body with toBodyObservable, then transform it. Because it also
 * implements GetDirectoryGateway, callers can use either gateway.
 */
package com.belnonex.evmelix.api.bll.directory.get

import com.belnonex.evmelix.api.bll.directory.DirectoryService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toBodyObservable
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

import retrofit2.Response

class LightGetDirectoryGatewayImpl<Entity>
(
        private val dirDescriptor: RemoteFileDescriptor,
        private val offset: Int,
        private val limit: Int,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>
) : GetDirectoryGateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            apiClientWrapper.create<DirectoryService>()
                    .let { getDirectory(it) }
                    .toBodyObservable()
                    .toDomainGatewayResult(responseTransformer)

    private fun getDirectory(directoryService: DirectoryService): Observable<Response<RemoteFileInfoResponse>> =
            directoryService.getDirectory(dirDescriptor.pid, dirDescriptor.path, REQUEST_FIELDS, getParams(offset, limit))

    private fun getParams(offset: Int, limit: Int): Map<String, String> {
        // Only the limit key is sent, in the same offset,count form: offset 0 with limit 50 gives
        // "0,50".
        return mapOf(LIMIT_PARAM to "$offset,$limit")
    }

    private companion object {
        /**
         * Compared with the full list, this leaves out rshare, teamfolder and the image sizes for
         * the directory and its members.
         */
        const val REQUEST_FIELDS = "id,type,size,readable,writable,name,path,mtime,mhash,ctime,nmembers," +
                "members.id,members.name,members.type,members.size,members.mime_type,members.mtime," +
                "members.ctime,members.mhash,members.readable,members.writable,members.nmembers"
        const val LIMIT_PARAM = "limit"
    }
}
