/*
 * Provides a base activity that gets its presenter from a view model store and renders the
 * presenter's state stream on screen. Each emitted state goes to the subclass. If that state
 * carries a value, the value is also passed on as a one-off effect, and the presenter is then told
 * the effect has been handled. A screen controller's state is saved and restored together with the
 * activity's own state.
 */
package app.activity3

import com.belnonex.evmelix.R

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.screen.ScreenController
import app.ui.WindowController
import localization.LocalizedActivity
import app.search3.resolveSearchCategory

abstract class BaseViewModelActivity<VM : BasePresenter<*>> : LocalizedActivity() {
    protected abstract val binding: ViewBinding
    /** The screen's presenter, made by viewModelFactory and kept in this activity's view model store. */
    @Suppress("UNCHECKED_CAST")
    protected val stateViewModel: VM by lazy { ViewModelProvider(this, viewModelFactory)[BasePresenter::class.java] as VM }
    /**
     * Resolved lazily on first use, which normally happens in onSaveInstanceState or
     * onRestoreInstanceState.
     */
    protected val serviceLocatorDelegate: ScreenController by lazy {
        resolveSearchCategory().editorComponent
    }

    protected val contextSelf: Context
        get() = this

    protected fun showMessageResource(@StringRes resId: Int) {
        showMessage(getString(resId))
    }

    protected fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The presenter is told the effect was handled only after the subclass has reacted to it.
     */
    private fun handleEffect(effect: Action2) {
        onEffectReceived(effect)
        stateViewModel.onEffectHandled()
    }

    protected abstract fun onEffectReceived(effect: Action2)

    /**
     * The subclass sees every state, including states whose value is null. Only a non-null value
     * goes on to handleEffect. For example, a state with a null value triggers onEventReceived
     * alone.
     */
    private fun handleEvent(e: State) {
        onEventReceived(e)
        e.value?.let { event ->
            handleEffect(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is first read on the next line, after super.onCreate, so the subclass's binding
        // can depend on the inflater being ready.
        WindowController(window).setStatusBarColor(ContextCompat.getColor(contextSelf, R.color.toolbar_bg))
        setContentView(binding.root)
        // The observer is tied to this activity's lifecycle. Each emission is cast to State, so a
        // presenter that emits any other type throws ClassCastException here.
        stateViewModel.state.observe(this) { e ->
            handleEvent(e as State)
        }
    }

    protected abstract fun onEventReceived(event: State)

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        serviceLocatorDelegate.onRestoreState(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()
        stateViewModel.onResume()
    }

    protected abstract val viewModelFactory: ViewModelProvider.Factory

    override fun onSaveInstanceState(outState: Bundle) {
        // The controller writes into outState before the framework saves its own state.
        serviceLocatorDelegate.onSaveState(outState)

        super.onSaveInstanceState(outState)
    }


    /**
     * Up navigation acts as a back press, and subclasses cannot override it.
     */
    final override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

}
