/*
 * Holds file metadata as nested immutable values, with EXIF details reached through image then
 * exif; every property is nullable, so any level may be absent.
 */
package com.belnonex.evmelix.api.bll.meta.exif

/**
 * Services meta data response classes set.
 */
data class ExifMetaDataResponse(
    val size: Long?,
    val name: String?,
    val mtime: Long?,
    val ctime: Long?,
    val image: ImageResponse?
) {
    /**
     * Reading EXIF values takes image?.exif?, and either step may yield null.
     */
    data class ImageResponse(
        val exif: ExifInfoResponse?
    )
    /**
     * Property names keep the EXIF tag spelling, capitals included.
     */
    data class ExifInfoResponse(
        val DateTimeOriginal: String?,
        val Make: String?,
        val Model: String?,
        val ImageWidth: Int?,
        val ImageHeight: Int?,
        val ExifImageWidth: Long?,
        val ExifImageHeight: Long?,
        val Aperture: Double?,
        val ExposureTime: String?,
        val ISO: Int?,
        val FocalLength: Double?,
        val Orientation: Int?,
        val XResolution: Double?,
        val YResolution: Double?,
        val ResolutionUnit: Int?,
        val BitsPerSample: Int?,
        val GPSLatitude: Double?,
        val GPSLongitude: Double?,
        val GPSAltitude: Double?
    )
}
