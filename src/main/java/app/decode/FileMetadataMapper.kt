/*
 * Builds a FileMetadata from an EXIF metadata response, running each value through a Converter
 * before it reaches the builder. transform only casts its untyped input and delegates to the
 * toFileMetadata extension. That extension reads the top-level file fields and the nested image
 * exif fields through safe calls, so a missing image or exif block passes null to the converter
 * instead of failing.
 */
package app.decode

import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.descriptor2.FileMetadata
import com.belnonex.evmelix.api.bll.meta.exif.ExifMetaDataResponse

/**
 * The converter defaults to DefaultPreferenceValues and can be swapped to change how raw values
 * are normalized.
 */
class FileMetadataMapper(
        private val normalizationStrategy : Converter = DefaultPreferenceValues()
) : Transformer<Any?, FileMetadata> {
    /**
     * Any input that is not an ExifMetaDataResponse, including null, fails the cast and throws
     * instead of producing metadata.
     */
    override fun transform(response: Any?): FileMetadata =
            (response as ExifMetaDataResponse).toFileMetadata()

    /**
     * Both times are multiplied by 1000 after conversion, so a ctime of 1500 becomes 1500000.
     * Resolutions are truncated by toInt, so 72.9 becomes 72. GPS values reach the builder without
     * going through the converter.
     */
    fun ExifMetaDataResponse.toFileMetadata() =
            normalizationStrategy.let { converter ->
                FileMetadata.Builder()
                        .creationTime(converter.convertLong(ctime) * 1000)
                        .modificationTime(converter.convertLong(mtime) * 1000)
                        .name(converter.trimString(name))
                        .size(converter.convertLong(size))
                        .imageWidth(converter.convertInteger(image?.exif?.imageWidth))
                        .imageHeight(converter.convertInteger(image?.exif?.imageHeight))
                        .exifImageWidth(converter.convertLong(image?.exif?.exifImageWidth))
                        .exifImageHeight(converter.convertLong(image?.exif?.exifImageHeight))
                        .aperture(converter.convertDouble(image?.exif?.aperture))
                        .exposureTime(converter.trimString(image?.exif?.exposureTime))
                        .iso(converter.convertInteger(image?.exif?.iso))
                        .focalLength(converter.convertDouble(image?.exif?.focalLength))
                        .orientation(converter.convertInteger(image?.exif?.orientation))
                        .xResolution(converter.convertDouble(image?.exif?.xResolution).toInt())
                        .yResolution(converter.convertDouble(image?.exif?.yResolution).toInt())
                        .resolutionUnit(converter.convertInteger(image?.exif?.resolutionUnit))
                        .bitsPerSample(converter.convertInteger(image?.exif?.bitsPerSample))
                        .gpsLatitude(image?.exif?.gpsLatitude)
                        .gpsLongitude(image?.exif?.gpsLongitude)
                        .gpsAltitude(image?.exif?.gpsAltitude)
                        .dateTimeOriginal(converter.trimString(image?.exif?.dateTimeOriginal))
                        .make(converter.trimString(image?.exif?.make))
                        .model(converter.trimString(image?.exif?.model))
                        .build()
            }
}
