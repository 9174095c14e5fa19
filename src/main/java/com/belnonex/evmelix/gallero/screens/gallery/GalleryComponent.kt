package com.belnonex.evmelix.gallero.screens.gallery

/**
 * The gallery screen's part of the screen component (ScreenComponent.getGalleryScreenComponent):
 * its factory makes the screen's presenter, opened on the picture with the given id (or on the
 * first page when the id is null).
 */
interface GalleryComponent {
    fun interface GalleryComponentFactory {
        fun create(pictureId: String?): GalleryPresenter
    }
}
