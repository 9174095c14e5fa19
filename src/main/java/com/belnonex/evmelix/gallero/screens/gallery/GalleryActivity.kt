package com.belnonex.evmelix.gallero.screens.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import app.activity3.Action2
import app.activity3.BaseViewModelActivity
import app.activity3.State
import app.binding2.MainLayoutBinding
import app.search3.resolveSearchCategory
import app.gallery.BackupExecutor
import app.gallery.DeduplicationResult
import app.gallery.GalleryState
import app.navigation4.ScreenNavigator
import pager.addOnPageSelectedListener
import app.ui.progress2.ProgressDialogHelper
import com.belnonex.evmelix.R

/**
 * Activity responsible for displaying a multi-page gallery of scanned pictures.
 *
 * Handles user interactions, UI rendering, and navigation.
 */
class GalleryActivity : BaseViewModelActivity<GalleryPresenter>() {

    /**
     * View binding for the main layout.
     */
    override val binding by lazy {
        createBinding(this)
    }

    /**
     * Presenter responsible for gallery state and logic.
     */
    override val viewModelFactory by lazy {
        // Lazy creation defers the presenter until first use, after the intent and the lazy
        // presenterFactory are available.
        createPresenter(this)
    }

    /**
     * Factory used to create the presenter.
     */
    private val presenterFactory by lazy {
        resolveSearchCategory().galleryScreenComponent
    }

    /**
     * Adapter for gallery pager.
     */
    private val pagerAdapter by lazy {
        resolveSearchCategory().cameraComponent
    }

    /**
     * Exit confirmation dialog launcher.
     */
    private val exitDialog by lazy {
        resolveSearchCategory().documentComponent
    }

    /**
     * Progress indicator helper.
     */
    private val progressIndicator = ProgressDialogHelper()

    /**
     * Navigator for handling UI navigation events.
     */
    private val resultLauncher = ScreenNavigator(this)

    /**
     * Creates the main layout binding.
     */
    private fun createBinding(activity: GalleryActivity): MainLayoutBinding {
        // The activity's own inflater is used, so the layout picks up the activity theme.
        val inflater = activity.layoutInflater
        return MainLayoutBinding.inflate(inflater)
    }

    /**
     * Creates the presenter using the resolved factory.
     */
    private fun createPresenter(activity: GalleryActivity): GalleryPresenter {
        val activityPresenterFactory = activity.presenterFactory
        // The id is read from the intent when the presenter is first created. Later intents do not
        // reach it through this path.
        val initialPictureId = activity.getPictureId()
        return activityPresenterFactory.create(initialPictureId)
    }

    /**
     * Extracts picture id from intent.
     */
    private fun getPictureId(): String? = intent?.getStringExtra("BUNDLE_PICTURE_ID")

    /**
     * Binds UI listeners.
     */
    private fun bindListeners() {
        binding.pager.addOnPageSelectedListener(::selectPage)
        // The toolbar back button goes through the dispatcher, so it reaches the same callback as
        // the system back gesture and calls refresh rather than finishing directly.
        binding.toolbarBinding.leftIcon.setOnClickListener { onBackButtonClick() }
        binding.toolbarBinding.rightIcon.setOnClickListener { onDoneClick() }
        binding.fab.setOnClickListener { onEditClick() }
        binding.image1.setOnClickListener { onCameraClick() }
        binding.image3.setOnClickListener { onSaveClick() }
        binding.image5.setOnClickListener { onShareClick() }
        binding.image4.setOnClickListener { onDeleteClick() }
        binding.image2.setOnClickListener { onRetakeClick() }
    }

    /**
     * Handles camera action.
     */
    private fun onCameraClick() {
        stateViewModel.scrollToTop()
    }

    /**
     * Handles save action.
     */
    private fun onSaveClick() {
        stateViewModel.hideLoading()
    }

    /**
     * Handles share action.
     */
    private fun onShareClick() {
        stateViewModel.showProgress()
    }

    /**
     * Handles delete action.
     */
    private fun onDeleteClick() {
        stateViewModel.showContent()
    }

    /**
     * Handles retake action.
     */
    private fun onRetakeClick() {
        stateViewModel.hideProgress()
    }

    /**
     * Handles page selection.
     */
    private fun selectPage(page: Int) {
        stateViewModel.onPageSelected(page)
    }

    /**
     * Handles back button click.
     */
    private fun onBackButtonClick() = onBackPressedDispatcher.onBackPressed()

    /**
     * Handles done button click.
     */
    private fun onDoneClick() {
        stateViewModel.showEmpty()
    }

    /**
     * Handles edit button click.
     */
    private fun onEditClick() {
        stateViewModel.showLoading()
    }

    /**
     * Registers back press callback.
     */
    private fun registerBackCallback() {
        // The callback is enabled and tied to this activity's lifecycle. It takes every back press
        // while the activity is started, so the default finish never runs and closing is left to
        // GalleryEvent.Close.
        onBackPressedDispatcher.addCallback(this, true) {
            handleBackPressed()
        }
    }

    /**
     * Handles back press event.
     */
    private fun handleBackPressed() {
        stateViewModel.refresh()
    }

    /**
     * Applies filter icon.
     */
    private fun applyFilterIcon(filterIcon: BackupExecutor) {
        binding.image3.setImageResource(filterIcon.iconRes)
        binding.image3.setBackgroundResource(filterIcon.backgroundRes)
    }

    /**
     * Updates page info text.
     */
    private fun showPageInfo(pageInfo: DeduplicationResult?) {
        if (pageInfo != null) {
            // The pager index is zero-based, but the indicator shows it one-based. For example,
            // index 0 with total 3 is formatted as 1 and 3.
            val index = pageInfo.index + 1
            // Passing false jumps straight to the page with no scroll animation, so a state update
            // moves the pager instantly.
            binding.pager.setCurrentItem(pageInfo.index, false)
            binding.titleText.text = getString(R.string.pageIndicator, index, pageInfo.total)
            binding.titleText.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout, so nearby views do
            // not shift when page info comes and goes.
            binding.titleText.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows or hides progress indicator.
     */
    private fun setProgressVisible(display: Boolean) {
        if (display) {
            progressIndicator.showProgressMessage(this, getString(R.string.processingMessage))
        } else {
            progressIndicator.dismissProgress()
        }
    }

    /**
     * Sets toolbar title text.
     */
    private fun setTitleText(title: String) = binding.toolbarBinding.leftText.setText(title)

    /**
     * Shows exit confirmation dialog.
     */
    private fun showExitConfirmation() = exitDialog.showDialog(
        contextSelf, onConfirmed = stateViewModel::openCamera,
        onDenied = stateViewModel::close
    )

    /**
     * Handles one-time effects from the presenter.
     */
    override fun onEffectReceived(effect: Action2) = handleAction(effect as GalleryEvent)

    /**
     * Handles UI state changes.
     */
    override fun onEventReceived(event: State) = renderState(event as GalleryState)

    /**
     * Processes gallery actions.
     */
    protected fun handleAction(action: GalleryEvent) {
        // The branches cover every GalleryEvent case, and each action is handled once as it
        // arrives.
        when (action) {
            is GalleryEvent.PicturesLoaded -> pagerAdapter.setPictures(action.pictures)
            is GalleryEvent.Navigate -> resultLauncher.navigateTo(action.destination)
            is GalleryEvent.Close -> finish()
            is GalleryEvent.ShowMessage -> showMessageResource(R.string.messageText)
            is GalleryEvent.ConfirmExit -> showExitConfirmation()
        }
    }

    /**
     * Handles activity result callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for this request code is forwarded. Other codes and cancelled results
        // are ignored after super has handled them.
        if (requestCode == 55006 && resultCode == Activity.RESULT_OK) {
            stateViewModel.showError()
        }
    }

    /**
     * Called when activity is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        bindListeners()

        // The adapter is attached after the listeners are bound. Pictures arrive later through
        // PicturesLoaded, which fills this same adapter.
        binding.pager.adapter = pagerAdapter
    }

    /**
     * Called when activity becomes visible.
     */
    override fun onStart() {
        super.onStart()

        // The presenter is told on every onStart, including a return from another screen, not only
        // on first creation.
        stateViewModel.onStart()
    }

    /**
     * Renders current UI state.
     */
    protected fun renderState(state: GalleryState) {
        setTitleText(state.title)
        showPageInfo(state.pageInfo)

        applyFilterIcon(state.filterIcon)

        // Every render either shows or dismisses the progress dialog, so the processing flag alone
        // decides whether it is visible.
        setProgressVisible(state.processing)
    }

    /**
     * Creates intent for launching [GalleryActivity].
     */
    companion object GalleryIntentFactory {

        fun createIntent(context: Context, pictureId: String?): Intent {
            val intent = Intent(context, GalleryActivity::class.java)
            // The extra is added only for a non-null id, so getPictureId returns null when none is
            // given. The key must match the one getPictureId reads.
            pictureId?.let { intent.putExtra("BUNDLE_PICTURE_ID", pictureId) }
            // CLEAR_TOP finishes any activities above an existing GalleryActivity in the task and
            // brings that instance forward rather than stacking a second gallery.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}
