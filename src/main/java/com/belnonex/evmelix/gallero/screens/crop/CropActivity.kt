/*
 * Hosts the crop screen. It inflates the layout, creates a CropComponent for the picture ID passed
 * in its intent, and forwards button, toolbar and back presses to stateViewModel. Each state
 * update sets the progress dialog and which reset button is visible. Each action loads the bitmap
 * or polygon into cropView, shows an error, or finishes the activity. Callers must build the
 * launch intent with createIntent, because the presenter cannot be created without the image ID
 * extra.
 */
package com.belnonex.evmelix.gallero.screens.crop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import app.activity3.Action2
import app.activity3.BaseViewModelActivity
import app.activity3.State
import app.binding2.CropLayoutBinding
import app.crop.presenter.ResetMode
import app.crop.presenter.ViewState
import app.ui.progress2.ProgressDialogHelper
import com.belnonex.evmelix.gallero.exception.CreateIntentException
import com.belnonex.evmelix.R

@Suppress("UnsafeCallOnNullableType")
class CropActivity : BaseViewModelActivity<CropComponent>() {

	/**
	 * Created on first use. Building it reads the intent, so it throws at that point if the image
	 * ID extra is absent.
	 */
	private val presenter: CropComponent by lazy { createPresenter() }

	override val viewModelFactory: CropComponent
			get() = presenter

	private val component by lazy { component() }

	private val progressDialog = ProgressDialogHelper()

	override val binding: CropLayoutBinding by lazy { createBinding() }

	override fun onEventReceived(event: State) = renderState(event as ViewState)

	override fun onEffectReceived(effect: Action2) = renderAction(effect as CropAction)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		bindBackPressCallback()
		bindClickListeners()
	}

	override fun onStart() {
		super.onStart()
		// Runs on every start, so the bitmap is loaded again each time the screen becomes visible.
		stateViewModel.onStart()
	}

	private fun bindClickListeners() {
		binding.firstButton.setOnClickListener { onPrimaryButtonClick() }
		binding.secondButton.setOnClickListener { onSecondaryButtonClick() }
		binding.toolbarBinding.rightIcon.setOnClickListener { onApplyClick() }
		binding.toolbarBinding.leftIcon.setOnClickListener { onBackClick() }
	}

	private fun onPrimaryButtonClick() = stateViewModel.showProgress()

	private fun onSecondaryButtonClick() = stateViewModel.finishCrop()

	/**
	 * Sends the polygon cropView currently shows. The presenter saves it and then sets a Close
	 * action.
	 */
	private fun onApplyClick() = stateViewModel.showCropResults(binding.cropView.polygon)

	/**
	 * Goes through the dispatcher so the toolbar arrow and the system back key take the same path.
	 */
	private fun onBackClick() = onBackPressedDispatcher.onBackPressed()

	private fun bindBackPressCallback() {
		// The enabled callback takes every back press while this activity is active, so back does
		// not finish the activity directly. The presenter answers with a Close action, and
		// renderAction then finishes the activity.
		onBackPressedDispatcher.addCallback(this, true) { handleBackPress() }
	}

	private fun OnBackPressedCallback.handleBackPress() = stateViewModel.hideProgress()

	private fun updateButtons(buttonType: ResetMode) {
		// Exactly one button is visible. AUTODETECT shows firstButton, which starts detection.
		// RESET shows secondButton, which restores the default contour.
		val autoDetect = (buttonType == ResetMode.AUTODETECT)
		binding.firstButton.visibility = if (autoDetect) View.VISIBLE else View.GONE
		binding.secondButton.visibility = if (autoDetect) View.GONE else View.VISIBLE
	}

	private fun showProcessing(processing: Boolean) {
		if (processing) {
			progressDialog.showProgressMessage(this, getString(R.string.progressMessage))
		} else {
			progressDialog.dismissProgress()
		}
	}

	private fun renderAction(action: CropAction) {
		when (action) {
			is CropAction.BitmapLoaded -> binding.cropView.setBitmap(action.bitmap)
			is CropAction.PolygonLoaded -> binding.cropView.setPolygon(action.polygon)
			is CropAction.ShowError -> showMessageResource(R.string.errorMessage)
			is CropAction.Close -> finish()
		}
	}

	private fun renderState(state: ViewState) {
		@Suppress("UNUSED_EXPRESSION")
		binding
		showProcessing(state.processing)
		updateButtons(state.resetMode)
	}

	private fun component() = ComponentProvider(this)()

	/**
	 * Throws CreateIntentException when the extra is absent, for example when the activity is
	 * started without an intent from createIntent.
	 */
	private fun imageId() = intent?.getStringExtra(EXTRA_IMAGE_ID) ?: throw CreateIntentException(CropActivity::class)

	private fun CropActivity.createPresenter() = component.create(imageId())

	private fun CropActivity.createBinding() = CropLayoutBinding.inflate(layoutInflater)

	companion object {

		private const val EXTRA_IMAGE_ID = "IMAGE_ID"

		fun createIntent(context: Context, imageId: String): Intent {
			val intent = Intent(context, CropActivity::class.java)
			intent.putExtra(EXTRA_IMAGE_ID, imageId)
			return intent
		}
	}
}
