/*
 * Fetches one remote directory, optionally with its members, paged, sorted and filtered by member
 * type. execute creates a DirectoryService and calls getDirectory with the field list and query
 * map built here. It then unwraps the Response with toBodyObservable and maps the body through
 * responseTransformer. All inputs are fixed constructor values, so fetching another page needs a
 * new gateway instance.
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

class GetDirectoryGatewayImpl<Entity>
(
        private val dirDescriptor: RemoteFileDescriptor,
        private val isNeedChildren: Boolean,
        private val offset: Int,
        private val limit: Int,
        private val sortingOrder: SortingOrder,
        private val memberType: MemberType,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>
) : GetDirectoryGateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            apiClientWrapper.create<DirectoryService>()
                    .let { getDirectory(it) }
                    .toBodyObservable()
                    .toDomainGatewayResult(responseTransformer)

    private fun getDirectory(directoryService: DirectoryService): Observable<Response<RemoteFileInfoResponse>> =
            directoryService.getDirectory(dirDescriptor.pid, dirDescriptor.path, getFields(), getParams(offset, limit, sortingOrder, memberType))

    /**
     * isNeedChildren picks the longer list, which also asks for the members.* attributes.
     */
    private fun getFields(): String = if (isNeedChildren) REQUEST_FIELDS_WITH_CHILDREN else REQUEST_FIELDS

    private fun getParams(offset: Int, limit: Int, order: SortingOrder, memberType: MemberType): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            // Offset and count go in one value: offset 40 with limit 20 gives "40,20".
            this[LIMIT_PARAM] = "$offset,$limit"
            // None is tested by type, since each order is a fresh instance, and it adds no sort
            // key at all.
            if (order !is SortingOrder.None) this[SORT_PARAM] = order.sorting
            // ALL sends no members key. Any other type sends its value, so DIR adds members=dir.
            if (memberType != MemberType.ALL) this[MEMBERS_PARAM] = memberType.value
        }
    }

    private companion object {
        const val REQUEST_FIELDS = "id,type,size,readable,writable,name,path,mtime,mhash,ctime,rshare," +
                "nmembers,teamfolder"
        /**
         * Built on REQUEST_FIELDS so the directory's own fields match in both lists. It also asks
         * for member image width and height.
         */
        const val REQUEST_FIELDS_WITH_CHILDREN = "$REQUEST_FIELDS,members.id,members.name,members.type," +
                "members.size,members.mime_type,members.mtime,members.ctime,members.mhash,members.readable," +
                "members.writable,members.rshare,members.nmembers,members.teamfolder," +
                "members.image.width,members.image.height"
        const val LIMIT_PARAM = "limit"
        const val SORT_PARAM = "sort"
        const val MEMBERS_PARAM = "members"
    }

}
