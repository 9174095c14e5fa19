/*
 * Keeps one GalleroImageSaving model alive between init and release, building it from the module
 * with the upload factory and handing it out on request.
 */
package com.belnonex.evmelix.gallero.image_saving

import com.belnonex.evmelix.bll.upload_factory.UploadFactory
import com.dorrero.develop.scanbotlibrary.redux.gallero_image_save.GalleroImageSaving

class GalleroImageSavingComponentImpl(
    private val galleroImageSavingModule: GalleroImageSavingModule,
    private val uploadFactory: UploadFactory) : GalleroImageSaveComponent {

    private var model: GalleroImageSaving.Model? = null

    override fun init() {
        // Repeated init calls do nothing while a model exists.
        if (model == null) {
            model = galleroImageSavingModule.provideImageSavingModel(uploadFactory)
            model?.init()
        }
    }

    override fun release() {
        model?.release()
        model = null
    }

    /**
     * Throws if called before init or after release.
     */
    override fun provideModel(): GalleroImageSaving.Model = model
            ?: throw Throwable("Component is not initialized!")
}
