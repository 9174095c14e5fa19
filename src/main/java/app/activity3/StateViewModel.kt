package app.activity3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * The view model behind a BaseViewModelActivity: it publishes the screen state, whose value may
 * carry a one-off effect, and is told when that effect has been handled.
 */
abstract class StateViewModel : ViewModel() {

    abstract fun getState(): LiveData<State>

    /** Clears the effect of the current state, so it is not delivered again. */
    abstract fun onEffectHandled()

    /** Called each time the screen resumes; nothing by default. */
    open fun onResume() {
    }
}
