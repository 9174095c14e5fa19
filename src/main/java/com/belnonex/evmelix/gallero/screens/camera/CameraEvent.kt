/*
 * Holds the one-off effects the view model sends to CameraActivity. The objects carry no data; the
 * data classes carry a screen intent or message text.
 */
package com.belnonex.evmelix.gallero.screens.camera

import app.activity3.Action2
import app.navigation4.ScreenIntent

sealed interface CameraEvent : Action2 {
    object CloseEvent : CameraEvent
    object DismissEvent : CameraEvent
    data class OpenScreenEvent(val intent: ScreenIntent) : CameraEvent
    object ShowExitDialogEvent : CameraEvent
    data class ShowMessageEvent(val message: String) : CameraEvent
    object ShowGalleryEvent : CameraEvent
    object ResetScannerEvent : CameraEvent
}
