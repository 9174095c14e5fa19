/*
 * Drives the backup screen: it reads a state from a BackupExecutor-backed source and maps each
 * state onto BackupView calls on the main thread. Restore and close are allowed only with network;
 * without it the view shows the network-unavailable message instead. start must run before stop,
 * because stop reads the lateinit subscription.
 */
package app.backup

import app.backup.BackupStateSource.BackupState
import app.backup5.BackupSummary
import app.backup7.BackupController
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import availability.NetworkAvailability
import tracking.EventTracker

class BackupPresenter(backupSdkModel: BackupController, private val networkAvailability: NetworkAvailability, private val eventTracker: EventTracker, private val view: BackupView): BackupActions {

    /**
     * The executor begins in Initial, which renders nothing.
     */
    private val stateProvider : BackupStateSource = BackupExecutor(BackupState.Initial,backupSdkModel)

    private lateinit var subscription: Disposable

    private fun dispatchState(state: BackupState) = renderState(state)

    /**
     * Only NoBackups and HasAvailableBackups hide the progress dialog before binding a
     * placeholder, while Error and Checking leave it as it is.
     */
    private fun renderState(state: BackupState) = when(state) {
        is BackupState.Error -> view.showError()
        is BackupState.Checking -> view.showChecking()
        is BackupState.NoBackups ->{
            view.hideProgress()
            view.showNoBackups()
        }
        is BackupState.HasAvailableBackups -> {
            view.hideProgress()
            view.showBackupInformation(state.backupInformation)
        }
        is BackupState.Initial -> Unit
    }

    override fun start() {
        eventTracker.trackViewed()
        stateProvider.onStart()
        // observeState is a Single, so each start delivers at most one state. observeOn moves it
        // to the main thread because every branch touches UI.
        subscription = stateProvider.observeState()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dispatchState(it) }
    }

    override fun stop() {
	stateProvider.onStop()
        view.hideProgress()
        // If stop runs before start, the lateinit subscription is uninitialized and this throws.
        if (!subscription.isDisposed) {
            subscription.dispose()
        }
    }

    private fun isNetworkAvailable() = networkAvailability.isAvailable()

    override fun restore(backupInformation: BackupSummary?) {
        if (isNetworkAvailable()) {
            eventTracker.trackRestore()
            view.showRestore(backupInformation)
        } else {
            view.showNetworkUnavailable()
        }
    }

    override fun close() {
        if (isNetworkAvailable()) {
            eventTracker.trackClose()
            view.closeScreen()
        } else {
            view.showNetworkUnavailable()
        }
    }
}
