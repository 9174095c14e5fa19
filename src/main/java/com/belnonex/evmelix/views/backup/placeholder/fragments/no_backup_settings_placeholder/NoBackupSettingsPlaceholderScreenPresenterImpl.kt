/*
 * Connects the backup placeholder view to a model it builds itself, starting from State.Start.
 * onViewCreated starts the model and subscribes to its state stream, and renderState maps each
 * state to view calls on the main thread. onViewDestroyed stops the model, hides progress and
 * disposes the subscription. Clicks on setup and restore check the network at click time and
 * either navigate or show the no-internet error.
 */
package com.belnonex.evmelix.views.backup.placeholder.fragments.no_backup_settings_placeholder

import com.syvera.backup_details.BackupInformation
import com.syvera.general.backup_sdk_model.BackupSdkModel
import com.belnonex.evmelix.core.utils.availability.Availability
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class NoBackupSettingsPlaceholderScreenPresenterImpl(
        backupSdkModel: BackupSdkModel,
        @Network private val networkAvailability: Availability,
        private val view: NoBackupSettingsPlaceholderScreen.View
) : NoBackupSettingsPlaceholderScreen.Presenter {

    /**
     * Assigned only in onViewCreated, so calling onViewDestroyed first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var subscription: Disposable
    private val model: NoBackupSettingsPlaceholderScreen.Model =
            NoBackupSettingsPlaceholderModelImpl(
                    NoBackupSettingsPlaceholderScreen.Model.State.Start,
                    backupSdkModel
            )

    /**
     * Re-queried on every read, so each click sees the current network state.
     */
    private val isOnline: Boolean get() = networkAvailability.available()

    override fun onViewCreated() {
        model.onStart()
        subscription = model
                .stateObservable()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    renderState(state)
                }
    }

    override fun onViewDestroyed() {
        model.onStop()
        // Hides progress so a Loading state that never resolved does not leave the indicator
        // shown.
        view.hideProgress()
        if (!subscription.isDisposed) subscription.dispose()
    }

    /**
     * Loading only shows progress, while the two result states hide it before showing their own
     * view.
     */
    private fun renderState(state: NoBackupSettingsPlaceholderScreen.Model.State) {
        // Start leaves the view unchanged.
        when (state) {
            is NoBackupSettingsPlaceholderScreen.Model.State.Start -> {}
            is NoBackupSettingsPlaceholderScreen.Model.State.Loading -> view.showProgress()
            is NoBackupSettingsPlaceholderScreen.Model.State.ProcessingStarted -> view.navigateToBackupAndRestoreScreen()
            is NoBackupSettingsPlaceholderScreen.Model.State.NoAvailableBackups -> {
                view.hideProgress()
                view.showNoAvailableBackupsView()
            }
            is NoBackupSettingsPlaceholderScreen.Model.State.HasAvailableBackups -> {
                view.hideProgress()
                view.showAvailableBackupsView(state.backupInformation)
            }
        }
    }

    override fun onSetupClicked() {
        if (isOnline) view.navigateToBackupSettingsScreen()
        else view.showNoInternetError()
    }

    override fun onRestoreClicked(backupInformation: BackupInformation?) {
        if (isOnline) view.navigateToRestoreScreen(backupInformation)
        else view.showNoInternetError()
    }

}
