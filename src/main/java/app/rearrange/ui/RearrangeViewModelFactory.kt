/*
 * Ignores the requested class and returns whatever the Provider yields, cast to T without checking
 * it against modelClass.
 */
package app.rearrange.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class RearrangeViewModelFactory(private val viewModel: Provider<*>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel.get() as T
    }
}
