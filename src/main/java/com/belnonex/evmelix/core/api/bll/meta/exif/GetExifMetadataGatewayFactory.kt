/*
 * Declares how callers get an EXIF metadata gateway for a FileInfo, with results typed as
 * ExifMetaData.
 */
package com.belnonex.evmelix.core.api.bll.meta.exif

import com.belnonex.evmelix.api.bll.meta.exif.GetExifMetadataGateway
import com.belnonex.evmelix.core.api.dal.ExifMetaData
import com.belnonex.evmelix.core.api.dal.FileInfo

interface GetExifMetadataGatewayFactory {
    fun create(file: FileInfo): GetExifMetadataGateway<ExifMetaData>
}
