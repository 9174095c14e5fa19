/*
 * Shows one picture with a color filter and lets the user adjust, apply or cancel it. The picture
 * id and filter type come from the launch intent, are packed into an EditState and handed to a
 * presenter built by a lazily resolved factory. Each state redraws the toolbar, controls, image
 * and progress dialog. Effects show an error, close the screen or open the popup menu. Input from
 * the controls, toolbar and back button goes to stateViewModel.
 */
package com.belnonex.evmelix.gallero.screens.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import app.activity3.BaseViewModelActivity
import app.binding2.FilterLayoutBinding
import app.colorfilter2.ColorFilterType
import com.belnonex.evmelix.gallero.exception.CreateIntentException
import app.filter11.EditEvent
import app.filter11.EditState
import app.filter11.ImageFilterPresenter
import app.activity3.Action2
import app.activity3.State
import app.search3.resolveSearchCategory
import app.media.filter.FilterLabelProvider
import app.popup.ItemPopupMenu
import app.ui.progress2.ProgressDialogHelper
import com.belnonex.evmelix.R
import app.display2.ContextUtils

class FilterActivity : BaseViewModelActivity<ImageFilterPresenter>() {

    /**
     * Built on first access, so a missing extra throws CreateIntentException at that point rather
     * than when the activity is constructed.
     */
    override val viewModelFactory: ImageFilterPresenter by lazy { presenterFactory.create(createArguments()) }
    override val binding: FilterLayoutBinding by lazy { FilterLayoutBinding.inflate(layoutInflater) }
    private val presenterFactory by lazy { resolveSearchCategory().filterScreenComponent }
    private val popupMenu by lazy {
        ItemPopupMenu(this) { stateViewModel.onSave() }
    }
    private val loadingDialog = ProgressDialogHelper()
    private val filterAdapter by lazy { FilterLabelProvider(this) }

    /**
     * The extra keys must match those written by createIntent; a null id or a type that is absent
     * or not a ColorFilterType throws.
     */
    private fun createArguments(): EditState {
        val pictureId = intent?.getStringExtra("PICTURE_ID")
        val filterType = intent?.getSerializableExtra("FILTER_TYPE") as? ColorFilterType

        if (pictureId == null || filterType == null) {
            throw CreateIntentException(FilterActivity::class)
        }

        return EditState(pictureId, filterType)
    }

    /**
     * The casts assume only EditState values arrive here and only EditEvent values reach
     * onEffectReceived.
     */
    override fun onEventReceived(event: State) = (event as EditState).renderState()

    private fun EditState.renderState() {
        with(binding) {
            toolbarBinding.leftText.text = filterAdapter.getFilterLabel(filterType)
            toolbarBinding.rightIcon.isVisible = showMoreMenu
            filterControls.setFilterType(filterType)
            imageView.setImageBitmap(image)
            // The dialog is shown or dismissed on every render, following processing.
            showProgress(processing)
        }
    }

    override fun onEffectReceived(effect: Action2) = (effect as EditEvent).handleEffect()

    private fun EditEvent.handleEffect() = when (this) {
        is EditEvent.ShowErrorEvent -> showMessageResource(R.string.errorMessage)
        is EditEvent.NoOp -> finish()
        is EditEvent.DismissEvent -> showMoreMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        bindListeners()
        // Later renders set this from showMoreMenu.
        binding.toolbarBinding.rightIcon.isVisible = true
    }

    override fun onDestroy() {
        popupMenu.dismiss()
        super.onDestroy()
    }

    private fun registerBackCallback() {
        // Registered with this activity as lifecycle owner, this callback sends both system back
        // presses and the toolbar's left icon to onCancel.
        onBackPressedDispatcher.addCallback(this, true) { stateViewModel.onCancel() }
    }

    private fun bindListeners() {
        with(binding) {
            filterControls.setListener(stateViewModel)
            toolbarBinding.leftIcon.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            toolbarBinding.rightText.setOnClickListener { stateViewModel.onApply() }
            toolbarBinding.rightIcon.setOnClickListener { stateViewModel.onClearError() }
        }
    }

    private fun showProgress(processing: Boolean) {
        if (processing) loadingDialog.showProgressMessage(this, getString(R.string.progressMessage))
        else loadingDialog.dismissProgress()
    }

    private fun showMoreMenu() {
        // Dismissing first keeps a repeated effect from leaving an old popup open.
        popupMenu.dismiss()

        // The popup is not anchored while the activity is finishing, when its window is going
        // away.
        if (!ContextUtils.isActivityFinishing(this)) {
            popupMenu.showAt(binding.toolbarBinding.rightIcon)
        }
    }

    companion object {
        fun createIntent(context: Context, pictureId: String, filterType: ColorFilterType): Intent =
            Intent(context, FilterActivity::class.java).apply {
                putExtra("PICTURE_ID", pictureId)
                putExtra("FILTER_TYPE", filterType)
                // With CLEAR_TOP, if an instance already exists in the task, the activities above
                // it are removed.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }
}
