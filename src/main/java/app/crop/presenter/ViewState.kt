/*
 * Immutable crop-screen state: processing flag, reset mode (default RESET) and optional action,
 * the last also returned by getValue.
 */
package app.crop.presenter

import app.activity3.State
import com.belnonex.evmelix.gallero.screens.crop.CropAction

data class ViewState(val processing: Boolean = false, val resetMode: ResetMode = ResetMode.RESET, val action: CropAction? = null) : State
{
    override fun getValue(): CropAction? = action

    override fun toString(): String = "State(processing=$processing, resetMode=$resetMode, action=$action)"
}
