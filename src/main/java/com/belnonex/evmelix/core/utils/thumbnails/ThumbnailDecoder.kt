/*
 * Combines image and video thumbnail decoding under one type.
 */
package com.belnonex.evmelix.core.utils.thumbnails

interface ThumbnailDecoder : ImageThumbnailDecoder, VideoThumbnailDecoder
