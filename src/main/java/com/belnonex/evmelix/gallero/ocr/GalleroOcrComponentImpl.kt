/*
 * Owns one Gallero OCR model: init builds it from the module and initializes it, release tears it
 * down and clears it, and provideModel returns it in between or throws.
 */
package com.belnonex.evmelix.gallero.ocr

import com.belnonex.evmelix.bll.upload_factory.UploadFactory
import com.dorrero.develop.scanbotlibrary.redux.gallero_ocr.GalleroOcr

class GalleroOcrComponentImpl(
    private val galleroOcrModule: GalleroOcrModule,
    private val uploadFactory: UploadFactory,
) : GalleroOcrComponent {

    private var model: GalleroOcr.Model? = null

    override fun init() {
        // A null from the module leaves the model unset, so provideModel keeps throwing.
        if (model == null) {
            model = galleroOcrModule
                .provideOcrModel(uploadFactory)
                ?.also {
                    it.init()
                }
        }
    }

    override fun release() {
        model?.release()
        model = null
    }

    override fun provideModel() =
        model ?: throw Throwable("Component is not initialized!")
}
