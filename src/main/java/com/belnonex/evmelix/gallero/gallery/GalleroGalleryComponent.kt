/*
 * Component contract that exposes the gallery model once the component has been initialized.
 */
package com.belnonex.evmelix.gallero.gallery

import com.belnonex.evmelix.dependency_injection.Component
import com.dorrero.develop.scanbotlibrary.redux.gallero_gallery.GalleroGallery

interface GalleroGalleryComponent: Component
{
    fun provideModel(): GalleroGallery.Model
}
