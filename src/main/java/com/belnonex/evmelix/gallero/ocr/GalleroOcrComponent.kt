/*
 * Component whose lifecycle also hands out the Gallero OCR model.
 */
package com.belnonex.evmelix.gallero.ocr

import com.belnonex.evmelix.dependency_injection.Component
import com.dorrero.develop.scanbotlibrary.redux.gallero_ocr.GalleroOcr

interface GalleroOcrComponent : Component {
    fun provideModel(): GalleroOcr.Model
}
