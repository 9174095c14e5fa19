/*
 * Ignores the requested class and returns whatever the provider yields, cast unchecked to T.
 */
package app.save

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class SaveViewModelFactory(
    private val viewModel: Provider<*>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel.get() as T
    }
}
