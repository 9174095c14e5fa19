package com.belnonex.evmelix.gallero.screens.rearrange

import app.activity3.Action2
import app.rearrange.adapter.RearrangeItem

/**
 * The one-shot effects of the rearrange screen: pictures loaded, an error, or done.
 */
sealed class RearrangeAction : Action2 {
    data class PicturesLoaded(val items: List<RearrangeItem>) : RearrangeAction()

    data class ErrorOccurred(val error: Throwable) : RearrangeAction()

    object Finished : RearrangeAction()
}
