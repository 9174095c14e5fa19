/*
 * Looks up the provider registered for the requested ViewModel class in an injected map, and
 * returns a new get() result on every create call.
 */
package app.di3

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Custom [ViewModelProvider.Factory] creating [ViewModel]s from the given providers.
 */
class ViewModelFactory(
    private val viewModelProviders: Map<Class<*>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The map key must equal the requested class exactly; subclasses or interfaces registered
        // as keys do not match.
        return viewModelProviders[modelClass]?.get() as T
    }
}
