/*
 * Decides at most once per model instance whether to show a backup dialog, publishing the decision
 * as BackupDialog.State. A request from checkWhetherDialogShouldBeShown passes through
 * requestFeature and waits for the feature loader to report Loaded. If backup is enabled, the
 * stored launch count then chooses a restore prompt, a backup settings prompt or nothing. The
 * restore path first emits RequestPermission and continues only through its callback. onStart must
 * run before a request is made, and the view acknowledges a shown dialog with dialogDisplayed.
 */
package com.belnonex.evmelix.views.backup.launch_dialog

import com.syvera.backup_details.BackupInformation
import com.syvera.general.BackupByModificationDateSortComparator
import com.syvera.general.backup_sdk_model.BackupSdkModel
import com.syvera.general.backup_sdk_model.getAvailableBackups
import com.belnonex.evmelix.core.manager.interfaces.FeatureLoaderState
import com.belnonex.evmelix.core.manager.interfaces.IFeaturesLoader
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderType

import de.belnonex.backupsdk.Backup.Models.Backup

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class BackupDialogModelImpl @Inject constructor(
        private val backupSdkModel: BackupSdkModel,
        private val featuresLoader: IFeaturesLoader<FeatureLoaderState>,
        private val launchCounter: LaunchCounter,
        private val preferenceSettingsManager: PreferenceSettingsManager,
        defaultState: BackupDialog.State) : BackupDialog.Model {
    private var compositeDisposable = CompositeDisposable()
    /**
     * PublishSubject does not replay, so a request emitted while onStart's subscription is absent
     * is lost.
     */
    private var requestFeature = PublishSubject.create<Any>()
    /**
     * Set once a decision is made; later requests are filtered out, also after a stop and restart.
     */
    private var modelHasBeenExecutedOnce = false

    /**
     * Replays the latest state to each new subscriber, starting with defaultState.
     */
    override val stateObservable: BehaviorSubject<BackupDialog.State> = BehaviorSubject.createDefault(defaultState)

    override fun onStart() {
        // take(1) ends the chain after the first Loaded value, so other requests in the same start
        // cycle are ignored.
        compositeDisposable.add(requestFeature
                .filter { !modelHasBeenExecutedOnce }
                .flatMap { featuresLoader.stateObservable() }
                .filter { it is FeatureLoaderState.Loaded }
                .take(1)
                .map { (it as? FeatureLoaderState.Loaded)?.features?.backupAndRestoreEnabled ?: false }
                .subscribe { backupEnabled ->
                    modelHasBeenExecutedOnce = true
                    if (backupEnabled) showDialogAccordingToConditions() else
                        stateObservable.onNext(BackupDialog.State.NothingToDisplay())
                })
        // Each start asks the loader to refresh, even if a decision was already made.
        featuresLoader.refresh()
    }

    override fun onStop() {
        // clear, unlike dispose, leaves the container usable for the next onStart.
        compositeDisposable.clear()
    }

    override fun onAppLaunch() {
        launchCounter.increment()
    }

    override fun checkWhetherDialogShouldBeShown() {
        checkBackupFeatureAvailability()
    }

    private fun checkBackupFeatureAvailability() {
        requestFeature.onNext(Any())
    }

    /**
     * Resetting to NothingToDisplay stops the BehaviorSubject from replaying DisplayDialog to a
     * later subscriber.
     */
    override fun dialogDisplayed() {
        stateObservable.onNext(BackupDialog.State.NothingToDisplay())
    }

    private fun showDialogAccordingToConditions() {
        // With a count of 1 the restore path wins; with 3 the settings dialog shows only if
        // automatic backup is not configured; counts 2, 4 and above show nothing.
        if (shouldRestoreDialogBeShown()) requestWriteExternalStoragePermission()
        else if (shouldBackupSettingsDialogBeShown()) showBackupSettingsDialog()
        else stateObservable.onNext(BackupDialog.State.NothingToDisplay())
    }

    private fun requestWriteExternalStoragePermission() {
        // The view must call the callback with the permission result; granting continues to load
        // backups, refusing ends with NothingToDisplay.
        stateObservable.onNext(BackupDialog.State.RequestPermission({ permissionGranted ->
            if (permissionGranted) loadAvailableBackups()
            else stateObservable.onNext(BackupDialog.State.NothingToDisplay())
        }))
    }

    private fun shouldRestoreDialogBeShown(): Boolean {
        return launchCounter.getCounter() == 1
    }

    private fun shouldBackupSettingsDialogBeShown(): Boolean {
        return launchCounter.getCounter() == 3 && !backupConfigured()
    }

    private fun loadAvailableBackups() {
        // This subscription is not added to compositeDisposable, so onStop does not cancel it. On
        // error nothing is displayed.
        backupSdkModel.getAvailableBackups().subscribe({ backups ->
            val latestBackup = backups
                    .filter { it.osFamily != Backup.DeviceFamily.windows }
                    .sortedWith(BackupByModificationDateSortComparator()).firstOrNull()

            // Windows backups are dropped and the first after sorting is offered; an empty result
            // shows nothing.
            if (latestBackup == null) stateObservable.onNext(BackupDialog.State.NothingToDisplay())
            else showRestoreDialog(latestBackup)
        }, { error ->
            error.printStackTrace()
            stateObservable.onNext(BackupDialog.State.NothingToDisplay())
        })
    }

    private fun showBackupSettingsDialog() {
        showDialog(BackupPlaceholderType.NoBackupSettings(true))
    }

    private fun backupConfigured(): Boolean {
        return preferenceSettingsManager.isAutomaticBackupConfigured()
    }

    private fun showRestoreDialog(backup: Backup) {
        val backupInformation = BackupInformation(backup)
        showDialog(BackupPlaceholderType.RestoreDeviceBackup(backupInformation))
    }

    private fun showDialog(backupPlaceholderType: BackupPlaceholderType) {
        stateObservable.onNext(BackupDialog.State.DisplayDialog(backupPlaceholderType))
    }
}
