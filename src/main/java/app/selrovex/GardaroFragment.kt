/*
 * Hosts a WebView that shows a document loaded by GardaroViewModel. onCreateView inflates the
 * binding. onViewCreated then gets its dependencies through the application's
 * UpdateListenerProvider, builds the view model and registers the file-chooser launcher. It also
 * starts loading the file passed in the arguments and hands the WebView to OfficeWebController.
 * State from the view model comes back through dispatchResult: successes are loaded into the
 * WebView and errors go to messageHandler. When the view is destroyed, the controller is torn down
 * first. Its callback then passes the saved flag to retryLoad, wipes web data and destroys the
 * WebView.
 */
package app.selrovex

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.pelrilix.GardaroUiState
import app.pelrilix.ContextActionCallback
import app.databinding.GardaroBinding
import app.listener3.UpdateListenerProvider
import app.listener3.ViewModelSource
import app.model.FileInfo2
import app.util3.Resource
import gardaro.webview.OfficeWebController

class GardaroFragment() : Fragment() {

    private lateinit var binding: GardaroBinding
    private lateinit var viewModel: GardaroViewModel
    /**
     * These four public lateinit fields are read in onViewCreated right after onUpdate, so they
     * must be assigned by then or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModelFactory: ViewModelSource
    lateinit var webViewWrapper: OfficeWebController
    lateinit var insertFileCallback: FileChooserResultHandler
    lateinit var messageHandler: ContextActionCallback
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    private fun showFailure(errorResults: Resource.Error<GardaroUiState>) {
        reportError(errorResults.value)
    }

    private fun onStateUpdate(pageResults: GardaroUiState) {
        pushState(pageResults)
    }

    private fun reportError(state: GardaroUiState) {
        // context can be null here when the fragment is detached; it is passed on as is.
        messageHandler.onAction(state.errorMessage, context)
    }

    override fun onViewCreated(viewGroup: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewGroup, savedInstanceState)
        // Throws IllegalStateException when the fragment has no context or the application doesn't
        // implement UpdateListenerProvider.
        val listener = context?.applicationContext as? UpdateListenerProvider
        listener?.let { listener ->
            listener.viewModel.onUpdate(this@GardaroFragment)
            viewModel = ViewModelProvider(
                this@GardaroFragment,
                viewModelFactory
            )[GardaroViewModel::class.java]

            // Registered in onViewCreated, which runs before the fragment is started, as the
            // Activity Result API requires.
            activityLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                insertFileCallback
            )
            (arguments?.getSerializable("GARDARO_DATA") as? FileInfo2)?.let {
                // Missing or non-FileInfo2 arguments skip the load, so the view model keeps its
                // current state.
                viewModel.loadFile(it)
            }

            webViewWrapper.attach(
                binding.gardaroVW,
                activityLauncher,
                insertFileCallback,
                viewModel::reload,
                viewModel
            )

            // Bound to viewLifecycleOwner, so the observer is removed with the view and a
            // recreated view doesn't stack observers.
            viewModel.state.observe(viewLifecycleOwner) {
                dispatchResult(it)
            }
        } ?: throw IllegalStateException("No available context")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GardaroBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun onInsertResultReceived(it: OfficeWebController.DestroyResult) {
        // Only a true fileSaved makes retryLoad sync the file.
        viewModel.retryLoad(it.fileSaved)
        clearWebData()
        binding.gardaroVW.destroy()
    }

    override fun onDestroyView() {
        webViewWrapper.destroy(this@GardaroFragment::onInsertResultReceived)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding.gardaroVW.requestFocus()
    }

    /**
     * Null and any other Resource subtypes are ignored.
     */
    private fun dispatchResult(state: Resource<GardaroUiState>?) {
        when (state) {
            is Resource.Success -> onStateUpdate(state.value)
            is Resource.Error -> showFailure(state)
            else -> Unit
        }
    }

    private fun pushState(data: GardaroUiState) {
        webViewWrapper.load(data)
    }

    /**
     * Wipes web storage and cookies shared by the app's WebViews, then this WebView's cache, form
     * data, history and SSL choices; clearCache(true) also deletes the disk cache files.
     */
    fun clearWebData() {
        WebStorage.getInstance().deleteAllData()

        // flush writes the cookie removal to persistent storage.
        CookieManager.getInstance().apply {
            removeAllCookies(null)
        }.flush()

        binding.gardaroVW.apply {
            clearCache(true)
            clearFormData()
            clearHistory()
            clearSslPreferences()
        }
    }

}
