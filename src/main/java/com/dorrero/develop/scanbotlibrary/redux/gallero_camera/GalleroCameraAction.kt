/*
 * Camera actions dispatched to the store; only PictureSaved carries data, the saved picture's
 * integer id.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_camera

import com.sellalin.zuzik.redux.core.store.Action

sealed class GalleroCameraAction : Action {

    class ToggleFlash : GalleroCameraAction()

    class ToggleAutomaticCapture : GalleroCameraAction()

    class SavingPicture : GalleroCameraAction()

    class PictureSaved(val pictureId: Int) : GalleroCameraAction()

}
