/*
 * Turns camera actions into new immutable state: each action copies the old state with one or two
 * fields changed, flipping flash or automatic capture, or setting the saving flag until
 * PictureSaved clears it and stores the picture id.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_camera

import com.sellalin.zuzik.redux.core.store.Action
import com.sellalin.zuzik.redux.core.store.Reducer

class GalleroCameraReducer : Reducer<GalleroCamera.State> {

    /**
     * Actions that are not GalleroCameraAction return the old state unchanged, so this reducer can
     * share a store with other action types.
     */
    override fun reduce(oldState: GalleroCamera.State, action: Action): GalleroCamera.State =
        (action as? GalleroCameraAction)?.let { reduce(oldState, it) } ?: oldState

    /**
     * The when has no else branch, so it must cover every action subtype, and a new subtype
     * without a branch here stops compilation.
     */
    private fun reduce(oldState: GalleroCamera.State, action: GalleroCameraAction): GalleroCamera.State =
        when (action) {
            is GalleroCameraAction.ToggleFlash -> oldState.copy(flashEnabled = !oldState.flashEnabled)
            is GalleroCameraAction.ToggleAutomaticCapture -> oldState.copy(automaticCaptureEnabled = !oldState.automaticCaptureEnabled)
            is GalleroCameraAction.SavingPicture -> oldState.copy(savingPicture = true)
            is GalleroCameraAction.PictureSaved -> oldState.copy(
                savingPicture = false,
                pictureId = action.pictureId
            )
        }
}
