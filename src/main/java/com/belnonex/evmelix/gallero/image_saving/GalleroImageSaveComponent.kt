/*
 * Extends Component with a single accessor that hands out the GalleroImageSaving model.
 */
package com.belnonex.evmelix.gallero.image_saving

import com.belnonex.evmelix.dependency_injection.Component
import com.dorrero.develop.scanbotlibrary.redux.gallero_image_save.GalleroImageSaving

interface GalleroImageSaveComponent : Component {
    fun provideModel(): GalleroImageSaving.Model
}
