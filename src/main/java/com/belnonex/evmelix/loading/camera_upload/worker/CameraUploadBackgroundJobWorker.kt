/*
 * Runs camera uploads as a single named WorkManager job on top of BackgroundJobWorker, with photo
 * job types, a held lock and its own notification actions. Before the base start runs, awaitStart
 * subscribes to preference changes. When auto upload turns off, camera upload job entries are
 * cancelled on the IO dispatcher and the running jobs are then stopped. Resuming needs the
 * preference, an online state and Wi-Fi, and foreground work needs the media access check to pass.
 */
package com.belnonex.evmelix.loading.camera_upload.worker

import app.access.DownloadStatusUtils
import app.timeline.source.LockableEntity
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import app.upload.worker.JobNotificationComponents
import kotlinx.coroutines.rx3.await
import app.jobfactory.PresenterCreator
import app.upload.steps.UploadStepFactory
import app.backgroundjob.repository.SyncOperations
import app.network.state.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.timeline.source.EntityLockManager
import app.log.Log2
import app.operation.NotificationAction
import app.operation.NotificationActionReceiver
import factory.PermissionChecker
import permission.media.AccessTypes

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

	override val jobs = DownloadStatusUtils.photoTypes().toList()

	override val actionListener = object : NotificationActionReceiver.Listener {
		override fun invoke(action: NotificationAction) {
		when (action) {
			// Only pause, cancel and resume are handled; every other action is ignored.
			NotificationAction.PAUSE_ALL -> launchChild { pauseWork(DownloadState.MANUAL) }
			NotificationAction.CANCEL_ALL -> launchChild { stopJobs() }
			NotificationAction.RESUME_ALL -> launchChild { resumeIfEnabled() }
			else -> Unit
		}
		}
	}

	override val logTag: String = "BackgroundJobWorker"

	override val lockableEntity: LockableEntity = LockableEntity.Held()

	private val isPreferenceEnabled: Boolean
		get() = preferenceSettingsManager.isAutoUploadEnabled

	private fun subscribeToActivationChanges() {
		// Each changed key re-reads the preference, and distinctUntilChanged drops repeats. So an
		// unrelated key change while enabled emits nothing, and only a value of false gets past
		// the filter. A first reading of false passes too, because nothing comes before it.
		val subscription = preferenceSettingsManager.observeChangedKeys()
			.map { isPreferenceEnabled }
			.distinctUntilChanged()
			.filter { !it }
			.subscribe(
				{ handleActivationChange() },
				{ throwable: Throwable -> Log2.errorWithException(logTag, throwable) })
		addDisposable(subscription)
	}

	private fun handleActivationChange() {
		launchChild {
			refreshBackgroundJobInfo()
			// The jobs are stopped after the refresh, so that the automatic job stops once the
			// preference is off.
			stopJobs()
		}
	}

	override suspend fun awaitStart() {
		// The subscription is made before the base start runs.
		subscribeToActivationChanges()
		super.awaitStart()
	}

	override fun isResumable(): Boolean {
		// Jobs resume only while auto upload is enabled and the device is online on Wi-Fi.
		return isPreferenceEnabled && currentNetworkState.isOnline && currentNetworkState.isWifiAvailable
	}

	override suspend fun allowForeground(): Boolean {
		// Any error from the permission check turns into false rather than being thrown.
		return runCatching { assertPermissionsFactory.execute(AccessTypes.getMediaAccess()).await() }
			.fold(
				onSuccess = { true },
				onFailure = { false }
			)
	}

	private suspend fun refreshBackgroundJobInfo() {
		withContext(Dispatchers.IO) {
			backgroundJobInfoRepository.cancelCameraUploadJobs()
		}
	}

	companion object {
		@JvmStatic
		fun start(context: Context) = enqueueUniqueWork(context)

		@JvmStatic
		fun schedule(context: Context) = enqueueUniqueWork(context)

		@JvmStatic
		fun enqueueUniqueWork(context: Context) {
			val workManager = WorkManager.getInstance(context)
			val workRequest = OneTimeWorkRequest.Builder(CameraUploadBackgroundJobWorker::class.java).build()
			// KEEP drops the new request while work under this name is still pending or running.
			// Repeated start, schedule or upload-trigger calls therefore never stack more than one
			// job.
			workManager.enqueueUniqueWork(
					"BackgroundJobWorker",
					ExistingWorkPolicy.KEEP,
					workRequest
			)
		}
	}

}
