/*
 * Fetches general metadata for one remote file, such as id, type, size, writability, path, times
 * and share info. It hands the decoded response to a transformer that builds the Entity inside a
 * domain result.
 */
package com.belnonex.evmelix.api.bll.meta.file

import com.belnonex.evmelix.api.bll.meta.MetadataService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

class GetFileMetadataGatewayImpl<Entity>(
	private val fileDescriptor: RemoteFileDescriptor,
	private val apiClientWrapper: ApiClientWrapper,
	private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>
) : GetFileMetadataGateway<Entity> {
	override fun execute(): Observable<DomainGatewayResult<Entity>> {
		return apiClientWrapper.create<MetadataService>(MetadataService::class)
			.getFileMetadata(fileDescriptor.pid, fileDescriptor.path)
			.toDomainGatewayResult(responseTransformer)
	}
}
