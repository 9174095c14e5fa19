/*
 * Builds Bitmap thumbnail gateways that fetch a file's thumbnail and decode the returned stream
 * with the injected ThumbnailDecoder. create picks a response transformer from the scaling
 * strategy and hands it, together with the file, size, mode and client wrapper, to a new
 * GetThumbnailByPathOrPidGateway.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import java.io.InputStream;
import android.graphics.Bitmap;

import com.belnonex.evmelix.api.bll.ThumbnailMode;
import com.belnonex.evmelix.api.bll.file.thumbnail.GetThumbnailGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer;
import com.belnonex.evmelix.core.api.bll.file.thumbnail.GetThumbnailByPathOrPidGateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.response.entity_response_transformer.GetThumbnailResponseCroppedTransformer;
import com.belnonex.evmelix.core.api.response.entity_response_transformer.GetThumbnailResponseTransformer;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;

import javax.inject.Inject;

public class DefaultGetThumbnailGatewayFactoryImpl implements DefaultGetThumbnailGatewayFactory {

    private final ApiClientWrapper apiClientWrapper;
    private final ThumbnailDecoder thumbnailDecoder;

    /**
     * The Default qualifier selects the default-bound client wrapper.
     */
    @Inject
    DefaultGetThumbnailGatewayFactoryImpl(@Default ApiClientWrapper apiClientWrapper, ThumbnailDecoder thumbnailDecoder) {
        this.apiClientWrapper = apiClientWrapper;
        this.thumbnailDecoder = thumbnailDecoder;
    }

    @Override
    public GetThumbnailGateway<Bitmap> create(final FileInfo fileInfo, final int width, final int height,
                                              final ThumbnailMode thumbnailMode,
                                              final ScalingStrategy scalingStrategy) {
        ResponseTransformer<InputStream, Bitmap> responseTransformer;
        // Only CROPPED gets the size-aware transformer: CROPPED with 200 by 100 builds the cropped
        // transformer with 200 and 100, while any other strategy, null included since == does not
        // dereference it, uses the plain transformer.
        if (scalingStrategy == ScalingStrategy.CROPPED) {
            responseTransformer = new GetThumbnailResponseCroppedTransformer(width, height, thumbnailDecoder);
        } else {
            responseTransformer = new GetThumbnailResponseTransformer(thumbnailDecoder);
        }
        // Width and height reach the gateway in both branches, so the request carries the size
        // even when the transformer is not given it.
        return new GetThumbnailByPathOrPidGateway<>(
                fileInfo,
                width,
                height,
                thumbnailMode,
                apiClientWrapper,
                responseTransformer);
    }
}
