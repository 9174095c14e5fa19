package app.rearrange.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.provider.CameraViewModelProvider

class RearrangeViewModelFactory(private val viewModel: CameraViewModelProvider) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Unchecked cast: whatever the provider returns is handed back as the requested class,
        // whatever that class is.
        return viewModel.get() as T
    }
}
