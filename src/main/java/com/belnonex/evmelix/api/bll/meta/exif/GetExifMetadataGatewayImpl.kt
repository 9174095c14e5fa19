/*
 * Fetches EXIF metadata for one remote file and turns it into a domain result. The descriptor
 * gives pid and path, the API client wrapper supplies the Retrofit service, and the transformer
 * maps the response into Entity.
 */
package com.belnonex.evmelix.api.bll.meta.exif

import com.belnonex.evmelix.api.bll.meta.MetadataService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

class GetExifMetadataGatewayImpl<Entity>(
	private val fileDescriptor: RemoteFileDescriptor,
	private val apiClientWrapper: ApiClientWrapper,
	private val responseTransformer: ResponseTransformer<ExifMetaDataResponse, Entity>
) : GetExifMetadataGateway<Entity> {
	override fun execute(): Observable<DomainGatewayResult<Entity>> {
		return apiClientWrapper.create<MetadataService>(MetadataService::class)
			.getExifMetadata(fileDescriptor.pid, fileDescriptor.path)
			.toDomainGatewayResult(responseTransformer)
	}
}
