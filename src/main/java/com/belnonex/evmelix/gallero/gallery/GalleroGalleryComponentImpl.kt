/*
 * Owns one gallery model across an init/release cycle: init builds and initializes it once,
 * release tears it down, and provideModel throws outside that window.
 */
package com.belnonex.evmelix.gallero.gallery

import com.dorrero.develop.scanbotlibrary.redux.gallero_gallery.GalleroGallery

class GalleroGalleryComponentImpl(private val galleroGalleryModule: GalleroGalleryModule):
    GalleroGalleryComponent
{
    private var model: GalleroGallery.Model? = null

    override fun init()
    {
        // Repeated init calls keep the existing model.
        if (model != null)
            return

        model = galleroGalleryModule.provideGalleryModel()

        model?.init()
    }

    override fun release()
    {
        model?.release()

        model = null
    }

    override fun provideModel() = model ?: throw Throwable("Component is not initialized!")
}
