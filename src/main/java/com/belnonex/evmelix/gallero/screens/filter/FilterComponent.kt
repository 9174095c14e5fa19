package com.belnonex.evmelix.gallero.screens.filter

import app.filter11.EditState
import app.filter11.ImageFilterPresenter

/**
 * The filter screen's part of the screen component (ScreenComponent.getFilterScreenComponent):
 * its factory makes the screen's presenter for the picture and filter of the given state.
 */
interface FilterComponent {
    fun interface FilterComponentFactory {
        fun create(initialState: EditState): ImageFilterPresenter
    }
}
