/*
 * Builds a ThumbnailDecoder by delegating image calls and video calls to two decoders, which by
 * default share the given ThumbnailSizeCalculator. @JvmOverloads lets Java callers omit the
 * trailing decoders.
 */
package com.belnonex.evmelix.core.utils.thumbnails

class ThumbnailDecoderImpl @JvmOverloads constructor(
    private val thumbnailSizeCalculator: ThumbnailSizeCalculator,

    imageThumbnailDecoder: ImageThumbnailDecoder =
        ImageThumbnailDecoderImpl(thumbnailSizeCalculator),

    videoThumbnailDecoder: VideoThumbnailDecoder =
        VideoThumbnailDecoderImpl(thumbnailSizeCalculator)

) : ThumbnailDecoder,
    ImageThumbnailDecoder by imageThumbnailDecoder,
    VideoThumbnailDecoder by videoThumbnailDecoder
