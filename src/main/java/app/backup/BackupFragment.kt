/*
 * Shows the backup screen: once its view exists, the fragment builds a BackupPresenter and turns
 * the presenter's callbacks into placeholder screens, snackbar-style messages, a progress dialog
 * and calls on the host backup view. Data flows from onViewCreated, which starts the presenter,
 * through the show* callbacks, which bind placeholders. Their buttons call close or restore on the
 * presenter, and these end in showRestore, closeScreen or showNetworkUnavailable. onStop and
 * onHostPaused stop the presenter, and refreshStorageInfo starts it again. The injected fields
 * must be filled through inject(context) before onViewCreated reads them.
 */
package app.backup

import android.content.Context
import android.os.Bundle
import android.view.View
import app.backup2.ResourceIds
import app.backup5.BackupSummary
import app.backup7.BackupController
import app.builder.RequestBuilderProvider
import app.builder.UiState
import app.inject.helpers.BackupPlaceholderFragment
import app.placeholder.PlaceholderConfig
import app.ui.progress2.ProgressDialogHelper
import com.belnonex.evmelix.backup.view.BackupFragmentListener
import app.di2.AppComponent
import javax.inject.Inject
import availability.NetworkAvailability
import settings2.AppPreferences
import toolbar.items.ActionType
import toolbar.items.BackupEvent
import tracking.EventTracker

class BackupFragment : BackupPlaceholderFragment(), BackupView, BackupFragmentListener {

    @Inject
    lateinit var backupSdkModel: BackupController

    @Inject
    lateinit var preferenceSettingsManager: AppPreferences

    @Inject
    lateinit var networkAvailability: NetworkAvailability

    @Inject
    lateinit var messageBuilderFactory: RequestBuilderProvider

    @Inject
    lateinit var tracker: EventTracker

    /**
     * Stays null when the check in onViewCreated skips creation, and then every presenter?. call
     * below does nothing.
     */
    private var presenter : BackupActions? = null
    private val progressDialog = ProgressDialogHelper()

    private fun showMessage(message: String) {
        // requireContext() throws once the fragment is detached, so messages are dropped while the
        // fragment is being removed or is not added.
        if (!isRemoving && isAdded) {
            messageBuilderFactory.create()
                    .text(message)
                    .state(UiState.idle)
                    .context(requireContext())
                    .send()
        }
    }

    private fun onRetryClicked() = presenter?.close()
    private fun onCancelClicked() = presenter?.close()
    private fun onRestoreClicked(backupInformation: BackupSummary?) = presenter?.restore(backupInformation)
    private fun onCloseClicked() = presenter?.close()

    /**
     * Arguments that are missing or lack the key give false.
     */
    private fun shouldShowNegativeView() = arguments?.getBoolean(KEY_SHOW_NEGATIVE_VIEW) ?: false
    private fun negativeButtonText() = if (shouldShowNegativeView()) getString(ResourceIds.negativeButton) else null

    companion object {

        private const val KEY_SHOW_NEGATIVE_VIEW = "SHOW_NEGATIVE_VIEW"

        /**
         * The flag goes into the arguments bundle, which Android keeps when it recreates the
         * fragment.
         */
        fun newInstance(showNegativeView: Boolean): BackupFragment {
            return BackupFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean(KEY_SHOW_NEGATIVE_VIEW, showNegativeView)
                arguments = bundle
            }
        }

    }

    /**
     * The presenter is restarted only while the fragment has a view. If the presenter was never
     * created, this does nothing.
     */
    override fun refreshStorageInfo() {
        if (view != null) {
            presenter?.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is built and started only when getIntM(0) returns something other than 3.
        if (3 != preferenceSettingsManager.getIntM(0)) {
            presenter = BackupPresenter(backupSdkModel, networkAvailability, tracker,this)
            presenter?.start()
        }
    }

    /**
     * The second button appears only when the argument flag is set, and the primary action goes to
     * onRetryClicked.
     */
    override fun getPlaceholderContent() : PlaceholderConfig {
        return PlaceholderConfig(
            getString(ResourceIds.placeholderTitle),
            getString(ResourceIds.placeholderMessage),
            getString(ResourceIds.placeholderButton),
            negativeButtonText(),
            { onRetryClicked() })
    }

    override fun inject(context: Context) {
        AppComponent.from(context).inject(this)
    }

    override fun showError() {
        activity?.let {
            // A dialog is not opened if one is already showing or if the activity is already
            // destroyed.
            if (!progressDialog.isProgressShowing() && !it.isDestroyed) progressDialog.showProgressMessage(it, it.getString(ResourceIds.progressMessage))
        }
    }

    override fun hideProgress() {
        progressDialog.dismissProgress()
    }

    override fun showChecking() {
		getBackupView().showLoading2()
    }

    /**
     * The host pause and onStop can both stop the presenter, and the presenter checks isDisposed
     * before disposing.
     */
    override fun onHostPaused() {
        presenter?.stop()
    }

    override fun showNetworkUnavailable() {
        showMessage(getString(ResourceIds.networkUnavailableMessage))
    }

    override fun showNoBackups() {
        bindPlaceholder(PlaceholderConfig(
            getString(ResourceIds.placeholderTitle),
            getString(ResourceIds.placeholderMessage),
            getString(ResourceIds.placeholderButton),
            null,
            { onCloseClicked() }))
    }

    override fun showBackupInformation(backupInformation: BackupSummary?) {
        // The first action closes the screen, and the second passes the same summary on to
        // restore.
        bindPlaceholder(PlaceholderConfig(
            getString(ResourceIds.placeholderTitle),
            getString(ResourceIds.placeholderMessage),
            getString(ResourceIds.placeholderButton),
            getString(ResourceIds.restoreButton),
            { onCancelClicked() } ,
            { onRestoreClicked(backupInformation) }))
    }

    override fun showRestore(backupInformation: BackupSummary?) {
        getBackupView().showSelectedBackup(backupInformation)
    }

    override fun closeScreen() {
        getBackupView().onComplete()
    }

    override fun onStop() {
        presenter?.stop()
        super.onStop()
    }

    override fun accepts(item: BackupEvent?): Boolean {
        // Opening the burger menu is tracked here, but the accept decision stays with the base
        // class.
        if (item?.actionType == ActionType.BURGER_MENU) {
            tracker.trackBurgerMenuOpened()
        }
        return super.accepts(item)
    }
}
