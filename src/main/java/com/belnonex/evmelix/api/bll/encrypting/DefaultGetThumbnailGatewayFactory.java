/*
 * Declares how to build a Bitmap thumbnail gateway for a file from a target width and height, a
 * thumbnail mode and a scaling strategy; the implementation picks the response decoding from the
 * strategy.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import android.graphics.Bitmap;

import com.belnonex.evmelix.api.bll.ThumbnailMode;
import com.belnonex.evmelix.api.bll.file.thumbnail.GetThumbnailGateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;

public interface DefaultGetThumbnailGatewayFactory {

    GetThumbnailGateway<Bitmap> create(final FileInfo fileInfo,
                                       final int width, final int height,
                                       final ThumbnailMode thumbnailMode,
                                       final ScalingStrategy scalingStrategy);
}
