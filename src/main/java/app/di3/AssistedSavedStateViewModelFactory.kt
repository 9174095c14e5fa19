/*
 * Builds ViewModels that need a SavedStateHandle: the base factory makes the handle for the
 * owner's saved-state registry, and the handle is passed to the ViewModelBinder.
 */
package app.di3

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class AssistedSavedStateViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val assistedFactory: ViewModelBinder
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The key and modelClass are ignored, so every request returns whatever ViewModelBinder
        // creates from the handle, cast to the requested type without a check.
        return assistedFactory.createViewModel(handle) as T
    }

}
