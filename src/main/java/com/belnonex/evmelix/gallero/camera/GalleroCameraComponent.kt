/*
 * Declares a dependency-injection component that, beyond Component's lifecycle, supplies a
 * GalleroCamera.Model.
 */
package com.belnonex.evmelix.gallero.camera

import com.belnonex.evmelix.dependency_injection.Component
import com.dorrero.develop.scanbotlibrary.redux.gallero_camera.GalleroCamera

interface GalleroCameraComponent : Component {
    fun provideModel(): GalleroCamera.Model
}
