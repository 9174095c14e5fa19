package com.dorrero.develop.scanbotlibrary.redux.gallero_gallery

import com.sellalin.zuzik.redux.core.store.Action
import com.dorrero.develop.scanbotlibrary.entity.GalleroPicture

/**
 * Each change has an action sent while it runs and one carrying the pictures after it.
 */
sealed class GalleroGalleryAction : Action {
    class PicturesLoaded(val pictures: List<GalleroPicture>) : GalleroGalleryAction()
    class ApplyingFilter : GalleroGalleryAction()
    class FilterApplied(val pictures: List<GalleroPicture>) : GalleroGalleryAction()
    class RotatingPicture : GalleroGalleryAction()
    class PictureRotated(val pictures: List<GalleroPicture>) : GalleroGalleryAction()
    class DeletingPicture : GalleroGalleryAction()
    class PictureDeleted(val pictures: List<GalleroPicture>) : GalleroGalleryAction()
}
