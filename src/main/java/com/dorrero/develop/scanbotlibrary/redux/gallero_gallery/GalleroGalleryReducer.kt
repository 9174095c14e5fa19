/*
 * Folds gallery actions into a new gallery State, and any other Action returns the old state
 * unchanged. Each in-progress action (applying a filter, rotating or deleting) only sets
 * processing to true. Its matching completion action replaces the picture list and clears
 * processing.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_gallery

import com.sellalin.zuzik.redux.core.store.Action
import com.sellalin.zuzik.redux.core.store.Reducer
import com.dorrero.develop.scanbotlibrary.redux.gallero_gallery.GalleroGalleryAction.*

class GalleroGalleryReducer: Reducer<GalleroGallery.State> {
  override fun reduce(oldState: GalleroGallery.State, action: Action) =
      when (action) {
        is GalleroGalleryAction -> reduce(oldState, action)
        else -> oldState
      }


  // The when has no else, so every GalleroGalleryAction subtype must have a branch here. For
  // example, PictureDeleted with an empty list sets shouldOpenCamera to true. With one picture
  // left, it sets shouldOpenCamera to false, and the other actions keep its previous value.
  private fun reduce(oldState: GalleroGallery.State, action: GalleroGalleryAction) =
      when (action) {
        is PicturesLoaded -> oldState.copy(pictures = action.pictures, processing = false)
        is ApplyingFilter -> oldState.copy(processing = true)
        is FilterApplied -> oldState.copy(pictures = action.pictures, processing = false)
        is RotatingPicture -> oldState.copy(processing = true)
        is PictureRotated -> oldState.copy(pictures = action.pictures, processing = false)
        is DeletingPicture -> oldState.copy(processing = true)
        is PictureDeleted -> oldState.copy(pictures = action.pictures, processing = false,
            shouldOpenCamera = action.pictures.isEmpty())

      }
}
