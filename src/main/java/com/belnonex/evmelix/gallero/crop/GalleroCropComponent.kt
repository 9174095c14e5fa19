/*
 * Declares a dependency-injection component that hands out a GalleroCrop model on top of the base
 * Component contract.
 */
package com.belnonex.evmelix.gallero.crop

import com.belnonex.evmelix.dependency_injection.Component
import com.dorrero.develop.scanbotlibrary.redux.gallero_crop.GalleroCrop

interface GalleroCropComponent : Component {
    fun provideModel(): GalleroCrop.Model?
}
