/*
 * Defines the contract for a screen split into View, Presenter and Model. The presenter takes
 * lifecycle and click callbacks and starts or stops the model. The model publishes State values,
 * and the view exposes the progress, error, result and navigation calls used to show them.
 */
package com.belnonex.evmelix.views.backup.placeholder.fragments.no_backup_settings_placeholder

import com.syvera.backup_details.BackupInformation

import io.reactivex.Observable

interface NoBackupSettingsPlaceholderScreen {

    interface View {

        fun showProgress()

        fun hideProgress()

        fun showNoInternetError()

        fun navigateToBackupSettingsScreen()

        fun navigateToBackupAndRestoreScreen()

        fun navigateToRestoreScreen(backupInformation: BackupInformation?)

        fun showAvailableBackupsView(backupInformation: BackupInformation?)

        fun showNoAvailableBackupsView()

    }

    interface Presenter {

        fun onViewCreated()

        fun onViewDestroyed()

        fun onSetupClicked()

        fun onRestoreClicked(backupInformation: BackupInformation?)

    }

    interface Model {

        fun stateObservable(): Observable<State>

        fun onStart()

        fun onStop()

        /**
         * HasAvailableBackups carries optional BackupInformation, defaulting to null, which can
         * reach showAvailableBackupsView and navigateToRestoreScreen, both of which accept null.
         */
        sealed class State {
            object Start : State()
            object Loading : State()
            object ProcessingStarted : State()
            object NoAvailableBackups : State()
            data class HasAvailableBackups(val backupInformation: BackupInformation? = null) : State()
        }

    }

}
