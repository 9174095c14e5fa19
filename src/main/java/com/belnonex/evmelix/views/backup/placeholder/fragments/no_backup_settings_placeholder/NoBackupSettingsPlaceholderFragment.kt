/*
 * Shows the device-backup placeholder for users without backup settings. The logic sits in a
 * presenter that is built with backupSdkModel and networkAvailability. The presenter calls back
 * into this fragment's View methods to show progress, report no internet, swap bundles and
 * navigate. The presenter is started and stopped both by the view lifecycle and by
 * FragmentLifecycleListener's appear and disappear events. The initial negative button depends on
 * the SHOW_NEGATIVE_VIEW argument, while the presenter's later bundles set that slot themselves.
 */
package com.belnonex.evmelix.views.backup.placeholder.fragments.no_backup_settings_placeholder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.syvera.backup_details.BackupInformation
import com.syvera.general.backup_sdk_model.BackupSdkModel
import com.belnonex.evmelix.R
import com.belnonex.evmelix.core.message.Duration
import com.belnonex.evmelix.core.message.MessageBuilderFactory
import com.belnonex.evmelix.core.utils.availability.Availability
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import com.belnonex.evmelix.views.LockProgressDialog
import com.belnonex.evmelix.views.backup.FragmentLifecycleListener
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderBundle
import com.belnonex.evmelix.views.backup.placeholder.fragments.BackupPlaceholderFragment
import javax.inject.Inject

class NoBackupSettingsPlaceholderFragment : BackupPlaceholderFragment(), NoBackupSettingsPlaceholderScreen.View, FragmentLifecycleListener {

    @Inject
    lateinit var backupSdkModel: BackupSdkModel

    @SnackBarMessage
    @Inject
    lateinit var messageBuilderFactory: MessageBuilderFactory
    @Network
    @Inject
    lateinit var networkAvailability: Availability
    @Inject
    lateinit var preferenceSettingsManager: PreferenceSettingsManager

    /**
     * Stays null when onViewCreated skips creation; every use goes through ?., so the setup and
     * restore taps then do nothing.
     */
    private var presenter: NoBackupSettingsPlaceholderScreen.Presenter? = null

    /**
     * One dialog per fragment; showProgress checks isShowing so repeated calls do not start it
     * twice.
     */
    private val progressDialog = LockProgressDialog()

    private val isNegativeViewVisible: Boolean
        get() = arguments?.getBoolean(SHOW_NEGATIVE_VIEW) ?: false

    private val negativeViewTitle: String?
        get() = if (isNegativeViewVisible) getString(R.string.no_thanks_title) else null

    override fun inject(applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the third launch's dialog goes without a presenter, so it keeps its first bundle;
        // the placeholder shown in the backup screen always has one for its setup and restore taps.
        if (dialog == null || preferenceSettingsManager.getLaunchCount(0) != 3) {
            presenter = NoBackupSettingsPlaceholderScreenPresenterImpl(backupSdkModel, networkAvailability, this)
            presenter?.onViewCreated()
        }
    }

    override fun onDestroyView() {
        presenter?.onViewDestroyed()
        super.onDestroyView()
    }

    override fun onViewAppear() {
        // While shown as a dialog, a reappearance does not restart the presenter, but
        // onViewDisappear still stops it.
        if (dialog == null) {
            presenter?.onViewCreated()
        }
    }

    override fun onViewDisappear() {
        presenter?.onViewDestroyed()
    }

    override fun createPlaceholderBundle(): BackupPlaceholderBundle {
        // This first bundle uses the argument-driven negative title, and renderView calls from the
        // presenter later replace it.
        return BackupPlaceholderBundle(getString(R.string.evmelix_device_backup_title), getString(R.string.no_backup_settings_backup_description),
            getString(R.string.setup_device_backup_title), negativeViewTitle, { presenter?.onSetupClicked() })
    }

    override fun showProgress() {
        val lifecycleActivity: FragmentActivity? = getActivity()
        // Skips starting when the dialog is already visible or the activity is gone or destroyed,
        // since the dialog needs a live activity.
        if (!progressDialog.isShowing && lifecycleActivity != null && !lifecycleActivity.isDestroyed) {
            progressDialog.start(
                lifecycleActivity,
                lifecycleActivity.getString(R.string.loading)
            )
        }
    }

    override fun hideProgress() {
        progressDialog.stop()
    }

    override fun showNoAvailableBackupsView() {
        // The negative title is always null here, so a no-thanks button from the argument
        // disappears once the presenter reports no backups.
        renderView(BackupPlaceholderBundle(getString(R.string.evmelix_device_backup_title), getString(R.string.no_backup_settings_backup_description),
            getString(R.string.setup_device_backup_title), null, { presenter?.onSetupClicked() }))
    }

    override fun showAvailableBackupsView(backupInformation: BackupInformation?) {
        // The negative slot becomes a restore button, and its lambda hands the captured
        // backupInformation back to the presenter.
        renderView(BackupPlaceholderBundle(getString(R.string.evmelix_device_backup_title), getString(R.string.no_backup_settings_backup_description),
            getString(R.string.setup_device_backup_title), getString(R.string.restore_backup_data_from_device), { presenter?.onSetupClicked() },
            { presenter?.onRestoreClicked(backupInformation)}))
    }

    override fun navigateToBackupAndRestoreScreen() {
        backupContainer.navigateToBackupAndRestoreScreen()
    }

    override fun navigateToBackupSettingsScreen() {
        backupContainer.navigateToBackupSettingsScreen()
    }

    override fun navigateToRestoreScreen(backupInformation: BackupInformation?) {
        // Expects a non-null backup from the presenter; a null value throws NullPointerException
        // at !!.
        backupContainer.navigateToRestoreSection(backupInformation!!)
    }

    override fun showNoInternetError() {
        val message = getString(R.string.err_no_internet)
        showMessage(message)
    }

    private fun showMessage(message: String) {
        // The message is built only while the fragment is added, because build needs its context.
        if (!isDetached && isAdded) {
            messageBuilderFactory.create()
                .setText(message)
                .setDuration(Duration.LONG)
                .build(context).show()
        }
    }

    companion object {
        private const val SHOW_NEGATIVE_VIEW = "SHOW_NEGATIVE_VIEW"

        /**
         * The flag is stored in arguments, so the negative-button choice is kept when the fragment
         * is recreated.
         */
        fun createInstance(showNegativeView: Boolean): NoBackupSettingsPlaceholderFragment {
            return NoBackupSettingsPlaceholderFragment().apply {
                arguments = Bundle().also {
                    it.putBoolean(SHOW_NEGATIVE_VIEW, showNegativeView)
                }
            }
        }
    }
}
