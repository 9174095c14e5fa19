package app.crop.presenter

import app.activity3.State
import com.belnonex.evmelix.gallero.screens.crop.CropAction

data class ViewState(val isProcessing: Boolean = false, val buttonType: ResetMode = ResetMode.RESET, val event: CropAction? = null) : State
{
    /**
     * The pending crop event is this state's value; null means no event.
     */
    override fun getValue(): CropAction? = event

    override fun toString(): String = "State(processing=$isProcessing, buttonType=$buttonType, event=$event)"
}
