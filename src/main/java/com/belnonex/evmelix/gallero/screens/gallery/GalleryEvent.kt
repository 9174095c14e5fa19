package com.belnonex.evmelix.gallero.screens.gallery

import app.activity3.Action2
import app.image4.Picture
import app.navigation4.ScreenIntent

/**
 * The one-shot effects of the scanner's gallery screen, carried on GalleryState.event: the
 * pictures were loaded, another screen is to be opened, the screen closes, a failure is to be
 * shown, or leaving is to be confirmed.
 */
sealed class GalleryEvent : Action2 {
    data class PicturesLoaded(val pictures: List<Picture>) : GalleryEvent()

    data class Navigate(val destination: ScreenIntent) : GalleryEvent()

    object Close : GalleryEvent()

    data class ShowMessage(val error: Throwable) : GalleryEvent()

    object ConfirmExit : GalleryEvent()
}
