/*
 * Holds the immutable screen state rendered on each update. By default, flash is off, automatic
 * capture is on, processing is idle and there is no pending event, which getValue returns.
 */
package com.belnonex.evmelix.gallero.screens.camera

import app.activity3.ViewState

data class State(
    val flashEnabled: Boolean = false,
    val automaticCaptureEnabled: Boolean = true,
    val processing: ProcessingState = ProcessingState.Idle,
    override val event: CameraEvent? = null,
) : ViewState, app.activity3.State {

    override fun getValue(): CameraEvent? = event
}
