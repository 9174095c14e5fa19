package com.dorrero.develop.scanbotlibrary.redux.gallero_camera

import com.sellalin.zuzik.redux.core.model.Redux
import io.reactivex.Observer

/**
 * Redux contract of the scanner camera: the flash and automatic-capture switches, and saving a
 * captured picture, whose id the state carries once it is stored.
 */
interface GalleroCamera {

    data class State(
        val flashEnabled: Boolean,
        val automaticCaptureEnabled: Boolean,
        val savingPicture: Boolean,
        val pictureId: Int?
    )

    /**
     * The encoded image the camera delivered and the rotation, in degrees, that turns it upright.
     */
    class CapturedPicture(val bytes: ByteArray, val orientation: Int)

    interface Model : Redux.Model<State> {
        val toggleFlash: Observer<Unit>
        val toggleAutomaticCapture: Observer<Unit>
        val savePicture: Observer<CapturedPicture>
    }
}
