/*
 * Component that hands out the picture and bitmap repositories; either may be null, such as before
 * init.
 */
package com.belnonex.evmelix.gallero.repository

import com.belnonex.evmelix.dependency_injection.Component
import com.dorrero.develop.scanbotlibrary.repository.BitmapRepository
import com.dorrero.develop.scanbotlibrary.repository.PictureRepository

interface GalleroRepositoryComponent : Component {
    fun providePictureRepository(): PictureRepository?
    fun provideBitmapRepository(): BitmapRepository?
}
