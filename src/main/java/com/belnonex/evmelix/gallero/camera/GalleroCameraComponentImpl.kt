/*
 * Holds at most one camera model, created by init through the module and dropped by release;
 * provideModel works only between those calls.
 */
package com.belnonex.evmelix.gallero.camera

import com.dorrero.develop.scanbotlibrary.redux.gallero_camera.GalleroCamera

class GalleroCameraComponentImpl(
    private val galleroCameraModule: GalleroCameraModule
) : GalleroCameraComponent {

    private var model: GalleroCamera.Model? = null

    override fun init() {
        // A repeated init keeps the existing model, so the model is not initialized twice; if the
        // module returns null, the model stays null.
        model = model ?: galleroCameraModule.provideCameraModel()?.apply { init() }
    }

    override fun release() {
        model?.release()
        model = null
    }

    /**
     * Throws until init has stored a non-null model, and again after release.
     */
    override fun provideModel(): GalleroCamera.Model = model ?: throw Throwable("Component is not initialized!")
}
