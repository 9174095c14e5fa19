/*
 * Builds the crop model from GalleroCropModule on init, hands it out through provideModel and
 * releases it on release, so init must run before provideModel.
 */
package com.belnonex.evmelix.gallero.crop

import com.dorrero.develop.scanbotlibrary.redux.gallero_crop.GalleroCrop

class GalleroCropComponentImpl(private val galleroCropModule: GalleroCropModule) :
    GalleroCropComponent {

    private var model: GalleroCrop.Model? = null

    override fun init() {
        // Repeated init calls keep the existing model instead of building and initializing a
        // second one.
        if (model == null) {
            model = galleroCropModule.provideCropModel()
            model?.init()
        }
    }

    override fun release() {
        model?.release()
        model = null
    }

    override fun provideModel(): GalleroCrop.Model {
        return model ?: throw Throwable("Component is not initialized!")
    }
}
