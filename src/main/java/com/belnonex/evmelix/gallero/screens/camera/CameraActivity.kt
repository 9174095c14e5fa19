/*
 * Runs a camera scanning screen. It inflates ScanPageBinding, sends view clicks, back presses and
 * the volume-down key to stateViewModel, and renders what comes back. Each State arriving through
 * onEventReceived sets the flash and automatic-capture toggles and the processing mode, and that
 * mode decides which dialog shows and whether the scanner runs. One-off CameraEvent effects arrive
 * through onEffectReceived and open dialogs, screens or the picture picker, or finish the
 * activity. Separately, the scanner is paused in onPause and resumed in onResume.
 */
package com.belnonex.evmelix.gallero.screens.camera

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import app.activity3.Action2
import app.activity3.BaseViewModelActivity
import app.binding2.ScanPageBinding
import app.checkbox.BannerPresenter
import app.imagepicker.PicturePicker
import app.navigation4.ScreenNavigator
import app.scanner.ProgressDialogController
import app.scanner.ScanCameraController
import app.search3.resolveSearchCategory
import app.ui.progress2.ProgressDialogHelper
import camera2.CameraViewModelFactory
import com.belnonex.evmelix.R

class CameraActivity : BaseViewModelActivity<CameraPresenter>() {

    /**
     * The same presenter object is returned as viewModelFactory below, so both come from one lazy
     * resolution.
     */
    private val presenter by lazy { resolveSearchCategory().previewComponent }
    override val viewModelFactory: CameraViewModelFactory get() = presenter
    private val cameraBinding by lazy { ScanPageBinding.inflate(layoutInflater) }
    override val binding: ScanPageBinding get() = cameraBinding

    /**
     * Lazy because it reads binding views and stateViewModel, which are only usable once the activity
     * is created.
     */
    private val scanner by lazy { createScanner() }

    /**
     * Built at construction rather than lazily; picked pictures reach stateViewModel.showPhotos
     * through onImportedPictures.
     */
    private val importer = PicturePicker(this) { onImportedPictures(it) }

    private val resultView by lazy { createResultView() }
    private val progressDialog = ProgressDialogHelper()
    private val galleryLauncher by lazy { createGalleryLauncher() }

    private val intentLauncher = ScreenNavigator(this)
    private val exitDialogs by lazy { resolveSearchCategory().documentComponent }

    private fun createScanner(): ScanCameraController {
        val cameraView = binding.cameraView
        val polygonView = binding.polygonView
        val viewModel = stateViewModel
        // Pictures captured by the controller go straight to the view model through this method
        // reference.
        return ScanCameraController(this, cameraView, polygonView, viewModel::onPictureReceived)
    }

    private fun createResultView(): ProgressDialogController {
        // Cancelling in this controller's dialog calls onCancelImportClicked on the view model.
        return ProgressDialogController(this, stateViewModel::onCancelImportClicked)
    }

    private fun createGalleryLauncher(): BannerPresenter {
        return BannerPresenter(this)
    }

    private fun onImportedPictures(pictures: List<Any?>) {
        stateViewModel.showPhotos(pictures)
    }

    /**
     * The handler names do not match the view-model calls they make, so read each body before
     * changing one: label1 calls hideProgress, and imageView calls showError.
     */
    private fun bindClickListeners() {
        binding.label2.setOnClickListener { onGalleryClicked(it) }
        binding.label3.setOnClickListener { onFlashClicked(it) }
        binding.label1.setOnClickListener { onAutoCaptureClicked(it) }
        binding.imageView.setOnClickListener { onCaptureClicked(it) }
        binding.label4.setOnClickListener { onImportClicked(it) }
    }

    private fun onAutoCaptureClicked(view: View) {
        stateViewModel.hideProgress()
    }

    private fun onCaptureClicked(view: View) {
        stateViewModel.showError()
    }

    private fun onImportClicked(view: View) {
        stateViewModel.showCamera()
    }

    private fun onGalleryClicked(view: View) {
        stateViewModel.startPreview()
    }

    private fun onFlashClicked(view: View) {
        stateViewModel.onSwitchCamera()
    }

    private fun registerBackCallback() {
        // The callback is enabled and tied to this activity's lifecycle, so back presses call
        // stopPreview instead of the default behaviour. In the shown code, the activity only
        // finishes on a CloseEvent.
        onBackPressedDispatcher.addCallback(this, true) {
            handleBackPressed(this)
        }
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        stateViewModel.stopPreview()
    }

    /**
     * Any state that is not this package's State fails the cast with ClassCastException.
     */
    override fun onEventReceived(event: app.activity3.State) = renderState(event as State)

    private fun renderState(state: State) {
        // Every part is reapplied on each state, so rendering the same state twice leaves the
        // screen unchanged.
        applyAutomaticCapture(state.automaticCaptureEnabled)
        applyFlash(state.flashEnabled)
        renderProcessing(state.processing)
    }

    private fun renderProcessing(processing: ProcessingState) {
        // Each branch sets both dialogs explicitly, so at most one of them is left showing. The
        // scanner runs only while Idle; for example, Progress shows resultView with the value,
        // hides progressDialog and pauses the scanner.
        when (processing) {
            is ProcessingState.Progress -> {
                progressDialog.dismissProgress()
                resultView.setProgressValue(processing.progress)
                scanner.pause()
            }
            is ProcessingState.Error -> {
                resultView.dismissDialog()
                progressDialog.showProgressMessage(this, getString(R.string.processingError))
                scanner.pause()
            }
            ProcessingState.Idle -> {
                resultView.dismissDialog()
                progressDialog.dismissProgress()
                scanner.resume()
            }
        }
    }

    private fun applyAutomaticCapture(automaticCaptureEnabled: Boolean) {
        // isActivated mirrors the toggle on the view, and the scanner receives the same flag.
        binding.label1.isActivated = automaticCaptureEnabled
        scanner.setAutoSnap(automaticCaptureEnabled)
    }

    private fun applyFlash(flashEnabled: Boolean) {
        binding.label3.isActivated = flashEnabled
        scanner.setFlashEnabled(flashEnabled)
    }

    private fun showExitDialog() {
        exitDialogs.showDialog(
            contextSelf,
            stateViewModel::onExitConfirmed,
            stateViewModel::onExitDenied
        )
    }

    /**
     * Uses the same cast rule as onEventReceived: a non-CameraEvent effect throws.
     */
    override fun onEffectReceived(effect: Action2) = handleViewEvent(effect as CameraEvent)

    private fun handleViewEvent(event: CameraEvent) {
        // The when covers every case of the sealed interface, so adding a CameraEvent type
        // requires a branch here.
        when (event) {
            CameraEvent.ShowExitDialogEvent -> showExitDialog()
            CameraEvent.CloseEvent -> finish()
            is CameraEvent.OpenScreenEvent -> intentLauncher.navigateTo(event.intent)
            is CameraEvent.ShowMessageEvent -> showMessage(event.message)
            CameraEvent.ShowGalleryEvent -> galleryLauncher.stopIfUnavailable(contextSelf)
            CameraEvent.ResetScannerEvent -> scanner.resetCameraState()
            CameraEvent.DismissEvent -> importer.launchPicker()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        bindClickListeners()
        // The view model is started only after the back callback and click listeners exist, so
        // events it triggers find them in place.
        stateViewModel.onCreate()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The volume-down key acts like the capture button
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Makes the same call as the imageView click; returning true consumes the key.
            stateViewModel.showError()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        // The scanner pauses before super.onPause and resumes only after super.onResume.
        scanner.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        scanner.resume()
    }
}
