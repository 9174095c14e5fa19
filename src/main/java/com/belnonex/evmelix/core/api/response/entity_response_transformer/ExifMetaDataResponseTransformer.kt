/*
 * Flattens an EXIF metadata response into an ExifMetaData object by passing each field through a
 * normalization strategy and feeding the results to the ExifMetaData builder. The file-level
 * fields ctime, mtime, name and size come straight off the response. The image fields are read
 * through the nullable image and exif levels, so a missing level hands null to normalize instead
 * of failing. The value a null becomes depends on which NormalizationStrategy overload matches
 * each field's type.
 */
package com.belnonex.evmelix.core.api.response.entity_response_transformer

import com.belnonex.evmelix.api.bll.meta.exif.ExifMetaDataResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.ExifMetaData

class ExifMetaDataResponseTransformer(
    private val normalizationStrategy: NormalizationStrategy =
        NormalizationStrategyImpl()
) :
    ResponseTransformer<ExifMetaDataResponse, ExifMetaData> {
    override fun transform(response: ExifMetaDataResponse): ExifMetaData {
        // Only the two timestamps are scaled after normalization, each multiplied by 1000 (a ctime
        // of 1700 becomes 1700000). The 1000L operand makes the product a Long. Every other field
        // goes to the builder exactly as normalize returns it.
        return ExifMetaData.Builder()
            .ctime(normalizationStrategy.normalize(response.ctime) * 1000L)
            .mtime(normalizationStrategy.normalize(response.mtime) * 1000L)
            .name(normalizationStrategy.normalize(response.name))
            .size(normalizationStrategy.normalize(response.size))
            .imageWidth(normalizationStrategy.normalize(response.image?.exif?.ImageWidth))
            .imageHeight(normalizationStrategy.normalize(response.image?.exif?.ImageHeight))
            .exifImageWidth(normalizationStrategy.normalize(response.image?.exif?.ExifImageWidth))
            .exifImageHeight(normalizationStrategy.normalize(response.image?.exif?.ExifImageHeight))
            .aperture(normalizationStrategy.normalize(response.image?.exif?.Aperture))
            .exposureTime(normalizationStrategy.normalize(response.image?.exif?.ExposureTime))
            .iso(normalizationStrategy.normalize(response.image?.exif?.ISO))
            .focalLength(normalizationStrategy.normalize(response.image?.exif?.FocalLength))
            .orientation(normalizationStrategy.normalize(response.image?.exif?.Orientation))
            .xResolution(normalizationStrategy.normalize(response.image?.exif?.XResolution))
            .yResolution(normalizationStrategy.normalize(response.image?.exif?.YResolution))
            .resolutionUnit(normalizationStrategy.normalize(response.image?.exif?.ResolutionUnit))
            .bitsPerSample(normalizationStrategy.normalize(response.image?.exif?.BitsPerSample))
            .gpsLatitude(normalizationStrategy.normalize(response.image?.exif?.GPSLatitude))
            .gpsLongitude(normalizationStrategy.normalize(response.image?.exif?.GPSLongitude))
            .gpsAltitude(normalizationStrategy.normalize(response.image?.exif?.GPSAltitude))
            .dateTimeOriginal(normalizationStrategy.normalize(response.image?.exif?.DateTimeOriginal))
            .make(normalizationStrategy.normalize(response.image?.exif?.Make))
            .model(normalizationStrategy.normalize(response.image?.exif?.Model))
            .build()
    }
}
