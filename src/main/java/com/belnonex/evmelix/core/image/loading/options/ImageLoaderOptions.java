/*
 * Read-only image options: a scale type, plus a size and rounded corners that may be absent.
 */
package com.belnonex.evmelix.core.image.loading.options;

import com.belnonex.evmelix.core.optional.Optional;

public interface ImageLoaderOptions {

    ScaleType getScaleType();

    Optional<Size> getSize();

    Optional<RoundedCorners> getRoundedCorners();
}
