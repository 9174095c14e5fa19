package com.belnonex.evmelix.core.utils.thumbnails

/**
 * Specifies how should the source image gets cropped and scaled.
 */
enum class ScalingStrategy {
    /**
     * While scaling(if required), image scales to fit into the region.
     */
    DEFAULT,

    /**
     * While scaling(if required), image scales to fit into the region
     * and get cropped.
     */
    CROPPED
}
