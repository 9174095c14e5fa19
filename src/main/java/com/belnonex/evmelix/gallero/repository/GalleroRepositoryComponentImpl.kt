/*
 * Fills both repositories from the module on init and returns whatever is stored; before init each
 * provider returns null.
 */
package com.belnonex.evmelix.gallero.repository

import com.dorrero.develop.scanbotlibrary.repository.BitmapRepository
import com.dorrero.develop.scanbotlibrary.repository.PictureRepository

class GalleroRepositoryComponentImpl(
    private val galleroRepositoryModule: GalleroRepositoryModule,
) : GalleroRepositoryComponent {

    private var pictureRepository: PictureRepository? = null
    private var bitmapRepository: BitmapRepository? = null

    override fun init() {
        // Each init call replaces both references with whatever the module provides at that
        // moment.
        pictureRepository = galleroRepositoryModule.providePictureRepository()
        bitmapRepository = galleroRepositoryModule.provideBitmapRepository()
    }

    override fun release() {
        // The references are kept after release, so the providers still return the released
        // instances until the next init.
        pictureRepository?.release()
        bitmapRepository?.release()
    }

    override fun providePictureRepository() = pictureRepository

    override fun provideBitmapRepository() = bitmapRepository
}
