/*
 * Turns a requested ViewModel class into an instance by looking up its injected provider and
 * calling get() each time one is requested.
 */
package app.di3

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Custom [ViewModelProvider.Factory] creating [ViewModel]s from the given providers.
 */
class ActivityViewModelFactory(
    private val viewModelProviders: Map<Class<*>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup matches only the exact requested class, so a provider registered under a
        // superclass or interface is not found.
        return viewModelProviders[modelClass]?.get() as T
    }
}
