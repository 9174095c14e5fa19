package com.belnonex.evmelix.loading.camera_upload.worker

import app.access.DownloadStatusUtils
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import app.upload.worker.JobNotificationComponents
import features.FeatureFlags
import app.jobfactory.PresenterCreator
import app.upload.steps.UploadStepFactory
import app.backgroundjob.repository.SyncOperations
import app.network.state.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.timeline.source.EntityLockManager
import locking.WorkLock
import app.log.Log2
import app.operation.NotificationAction
import app.operation.NotificationActionReceiver
import permission.media.AccessTypes
import permissioncheck.PermissionChecker
import rxutil.await

class CameraUploadBackgroundJobWorker(
	appContext: Context,
	params: WorkerParameters,
	components: JobNotificationComponents,
	jobFactory: PresenterCreator,
	private val backgroundJobInfoRepository: SyncOperations,
	jobFinishHandlerProvider: UploadStepFactory,
	lockManager: EntityLockManager,
	private val assertPermissionsFactory: PermissionChecker,
	private val preferenceSettingsManager: PreferenceSettingsManager
): BackgroundJobWorker(
	appContext,
	params,
	components,
	jobFactory,
	backgroundJobInfoRepository,
	jobFinishHandlerProvider,
	lockManager,
) {

	override val permissions = DownloadStatusUtils.requiredPermissions()

	override val actionListener = NotificationActionReceiver.Listener { action ->
		when (action) {
			NotificationAction.PAUSE_ALL -> runInJob { pauseJobs(DownloadState.MANUAL) }
			NotificationAction.CANCEL_ALL -> runInJob { cancelAll() }
			NotificationAction.RESUME_ALL -> runInJob{ resumeAll() }
			else -> Unit
		}
	}

	override val workName: String = "BackgroundJobWorker"

	override val lockHolder: WorkLock.LockHolder = WorkLock.LockHolder(workName)

	private val isPreferenceEnabled: Boolean
		get() = preferenceSettingsManager.isAutoUploadEnabled

	private fun subscribeToActivationChanges() {
		val subscription = preferenceSettingsManager.observeSettings()
			.distinctUntilChanged()
			.filter { !it }
			.subscribe(
				{ handleActivationChange() },
				{ throwable -> Log2.errorWithException(workName, throwable) })
		addDisposable(subscription)
	}

	private fun handleActivationChange() {
		runInJob {
			refreshBackgroundJobInfo()
			if (needsRestart()) {
				restart()
			}
			// The current job is cancelled after the refresh and optional restart, so that the
			// automatic job stops once the preference is off.
			currentJob()?.cancelJob()
		}
	}

	override suspend fun prepareWork() {
		subscribeToActivationChanges()
		// Subscription comes before the base preparation so that a switch-off during preparation
		// is not missed.
		super.prepareWork()
	}

	override fun shouldRun(): Boolean {
		// Forced jobs run regardless of the preference; automatic jobs need auto upload enabled.
		return currentJobInfo().isForced()
		|| (currentJobInfo().isAutomatic() && isPreferenceEnabled)
	}

	override suspend fun checkPermissions(): Boolean {
		// Any error from the permission check, including denial, counts as not granted.
		return runCatching { assertPermissionsFactory.checkGranted(AccessTypes.mediaAccess()).await() }
			.fold(
				onSuccess = { true },
				onFailure = { false }
			)
	}

	private suspend fun refreshBackgroundJobInfo() {
		// The repository refresh blocks, so it is kept off the caller's dispatcher.
		withContext(Dispatchers.IO) {
			backgroundJobInfoRepository.refresh()
		}
	}

	override suspend fun doWork(): Result {
		// Auto upload is switched off while the work runs and switched on again afterwards
		if (!FeatureFlags.isBackgroundJobRewriteEnabled()) {
			// This relies on the existing comment's order: the flag goes back to true only after
			// super.doWork returns normally, so an exception leaves auto upload off.
			preferenceSettingsManager.setAutoUploadEnabled(false)
		}
		val result = super.doWork()
		if (!FeatureFlags.isBackgroundJobRewriteEnabled()) {
			preferenceSettingsManager.setAutoUploadEnabled(true)
		}
		return result
	}

	companion object {
		fun enqueueUniqueWork(context: Context) {
			val workManager = WorkManager.getInstance(context)
			val workRequest = OneTimeWorkRequest.Builder(CameraUploadBackgroundJobWorker::class.java).build()
			// The name matches workName, and KEEP leaves a pending or running upload in place, so
			// repeated triggers never stack duplicate workers.
			workManager.enqueueUniqueWork(
					"BackgroundJobWorker",
					ExistingWorkPolicy.KEEP,
					workRequest
			)
		}
	}

}
