/*
 * Builds GetExifMetadataByPathOrPidGateway instances that all use one shared ApiClientWrapper.
 */
package com.belnonex.evmelix.core.api.bll.meta.exif

import com.belnonex.evmelix.api.bll.meta.exif.GetExifMetadataGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.dal.ExifMetaData
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.response.entity_response_transformer.ExifMetaDataResponseTransformer

class GetExifMetadataGatewayFactoryImpl(private val apiClientWrapper: ApiClientWrapper) : GetExifMetadataGatewayFactory {
    /**
     * Each call gets a new ExifMetaDataResponseTransformer, which fixes Entity to ExifMetaData to
     * match the factory interface's return type.
     */
    override fun create(file: FileInfo): GetExifMetadataGateway<ExifMetaData> =
        GetExifMetadataByPathOrPidGateway(file, apiClientWrapper, ExifMetaDataResponseTransformer())
}
