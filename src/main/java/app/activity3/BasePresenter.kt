package app.activity3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import views2.BaseView

/**
 * The view model behind a scanner screen (gallery, crop, filter, rearrange): it holds the screen
 * state and publishes every new state to the activity, reports the screen as shown to its event
 * tracker on resume, and disposes its subscriptions when cleared. It is also the factory the
 * activity's ViewModelProvider asks, and hands out itself.
 */
abstract class BasePresenter<S : Any>(
    initialState: S,
    private val eventTracker: BaseView
) : ViewModel(), ViewModelProvider.Factory {

    protected val disposables = CompositeDisposable()

    /** The current screen state; it always holds one, starting with the initial state. */
    val state: StateLiveData<S> = StateLiveData(initialState)

    protected fun setState(newState: S) {
        state.value = newState
    }

    /** Replaces the state with the one the reducer makes from the current state. */
    protected fun updateState(reducer: S.() -> S) {
        setState(state.value.reducer())
    }

    /** Each time the screen is shown again, the tracker records the screen view. */
    open fun onResume() {
        eventTracker.refresh()
    }

    /** Called once the activity has handled the one-shot effect of the current state; nothing by default. */
    open fun onEffectHandled() {
    }

    override fun onCleared() {
        disposables.clear()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = this as T

    /** LiveData that is created with a value, so reading it never gives null. */
    class StateLiveData<S : Any>(initial: S) : MutableLiveData<S>(initial) {
        override fun getValue(): S = super.getValue()!!
    }
}
