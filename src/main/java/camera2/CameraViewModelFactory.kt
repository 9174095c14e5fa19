/*
 * Serves every ViewModel request from one injected Provider, ignoring modelClass and casting the
 * result to T without a check.
 */
package camera2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class CameraViewModelFactory(
    private val viewModel: Provider<out ViewModel>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        viewModel.get() as T
}
