/*
 * Dagger assisted factory for the thumbnail gateway: callers give the file, size, mode and scaling
 * strategy per request, and Dagger supplies the remaining injected dependencies.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.bll.ThumbnailMode;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface EncryptedAndCachedGetThumbnailGatewayFactory {

    EncryptedAndCachedGetThumbnailGateway create(
            FileInfo fileInfo,
            ThumbnailSize size,
            ThumbnailMode mode,
            ScalingStrategy scalingStrategy);

}
