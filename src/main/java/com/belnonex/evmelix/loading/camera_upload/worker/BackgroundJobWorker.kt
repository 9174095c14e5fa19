/*
 * Runs a queue of background transfer jobs inside a WorkManager coroutine worker, one job at a
 * time, until the repository reports none queued or paused. doWork first checks allowForeground,
 * pending jobs and an entity lock, then launches a loop that calls awaitStart to register
 * listeners, go foreground and subscribe to job changes. Each job is marked in progress, run
 * through a BackgroundJobRunner, given a final state and handed to a finish step, and the loop
 * then joins the child coroutines launched meanwhile. Network changes and subclass calls flip the
 * shared paused flag, which both the loop and the current runner honour. When the loop ends for
 * any reason, shutDown releases listeners, subscriptions, stored jobs and the lock.
 */
package com.belnonex.evmelix.loading.camera_upload.worker

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.pm.ServiceInfo
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.access.TransferState
import app.backgroundjob.repository.SyncOperations
import app.access.DownloadStatusUtils
import app.coroutines.ContinuationWaiter
import app.jobfactory.PresenterCreator
import app.log.Log2
import app.network.state.DownloadState
import app.network2.NetworkStateBundle
import app.operation.NotificationActionReceiver
import platform.FeatureFlags
import app.timeline.source.EntityLockManager
import app.timeline.source.LockableEntity
import app.upload.jobs.TimedItem
import app.upload.steps.UploadStepFactory
import app.upload.worker.BackgroundJobBundle
import app.upload.worker.JobNotificationComponents
import network.NetworkReceiver
import netstate.NetworkStateReader
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses supply the job kinds, the lock key, the notification action listener and the
 * resumability rule, while this class owns the run loop and the pause and resume state.
 */
abstract class BackgroundJobWorker(
    appContext: Context,
    params: WorkerParameters,
    components: JobNotificationComponents,
    private val jobFactory: PresenterCreator,
    private val backgroundJobInfoRepository: SyncOperations,
    private val jobFinishHandlerProvider: UploadStepFactory,
    private val lockManager: EntityLockManager
) : CoroutineWorker(appContext, params) {
    private val waiter = ContinuationWaiter()
    private val notificationBuilder = components.notificationFactory
    private val resolver = components.jobProgressBundleFactory
    private val progressUpdater = components.progressUpdater
    private val errorHandler = CoroutineExceptionHandler { _, throwable -> onCoroutineError(throwable) }
    /**
     * With a SupervisorJob and the logging handler, a failing child launched here is logged and
     * does not cancel its siblings or the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + errorHandler)
    /**
     * Holds a fresh Job until doWork assigns the loop, so stopJobs called earlier cancels nothing
     * else.
     */
    private var runningJob: Job = Job()
    /**
     * Guarded by synchronizing on the list itself, because network callbacks and Rx threads add to
     * it while the loop snapshots it.
     */
    private val childJobs = mutableListOf<Job>()

    private val networkCallback = NetworkReceiver.Listener { _, _, connectionState ->
        onNetworkStateChanged(connectionState!!)
    }
    private val disposables = CompositeDisposable()
    protected abstract val actionListener: NotificationActionReceiver.Listener
    protected abstract val logTag: String
    protected abstract val jobs: List<DownloadStatusUtils>
    protected abstract val lockableEntity: LockableEntity

    private var networkState: NetworkStateBundle =
        NetworkStateReader.read(applicationContext)

    private var paused = false

    private var currentUpload: BackgroundJobRunner? = null
    protected val uploadRunner: BackgroundJobRunner?
        get() = currentUpload

    protected val currentNetworkState: NetworkStateBundle
        get() = networkState

    protected val isPaused: Boolean
        get() = paused

    /**
     * Given to each runner as its progress listener, and forwards both bounds to
     * progressUpdater.setRange.
     */
    private val networkChangeListener: (Long, Long) -> Unit =
        { rangeMin: Long, rangeMax: Long ->
            progressUpdater.setRange(rangeMin, rangeMax)
        }

    /**
     * Children run in the worker's own scope rather than in doWork's, so cancelling the loop does
     * not cancel them; shutDown joins them before it cancels the scope.
     */
    protected fun launchChild(block: suspend () -> Unit) {
        val child = scope.launch { block() }
        synchronized(childJobs) { childJobs.add(child) }
    }

    /**
     * Each distinct emission of the job list starts a progress fetch in a child coroutine; an
     * error is logged and, as in Rx, ends the subscription.
     */
    private fun subscribeToJobs() {
        disposables.add(backgroundJobInfoRepository.getJobsByTypes(jobs)
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe({ fetchProgress() }, {
                Log2.errorWithException(logTag, it)
            })
        )
    }

    private fun fetchProgress() = launchChild { progressUpdater.fetch() }

    /**
     * A retry kind maps to FAILED and a paused kind to LOADED; every other kind is stored as
     * CANCELED.
     */
    private fun toTransferState(type: WorkerKind): TransferState {
        return when (type) {
            WorkerKind.RetryWorkerKind.INSTANCE -> TransferState.FAILED
            WorkerKind.PausedWorkerKind.INSTANCE -> TransferState.LOADED
            else -> TransferState.CANCELED
        }
    }

    /**
     * From API 31, setForeground can throw ForegroundServiceStartNotAllowedException; it is logged
     * and swallowed so the loop continues without a foreground service. Below that level,
     * exceptions propagate.
     */
    @Suppress("NewApi")
    private suspend fun startForeground(foregroundInfo: ForegroundInfo) {
        if (FeatureFlags.isAtLeastS()) {
            try {
                setForeground(foregroundInfo)
            } catch (e: ForegroundServiceStartNotAllowedException) {
                Log2.error(logTag, "Battery optimisation enabled, unable start ForegroundService")
                Log2.debugWithException(logTag, e)
            }
        } else {
            setForeground(foregroundInfo)
        }
    }

    /**
     * Returns null when the repository has no job for these kinds; otherwise it pairs the job
     * built by jobFactory with its info.
     */
    private suspend fun findJobBundle(): BackgroundJobBundle? {
        val jobInfo = backgroundJobInfoRepository.getJobs(jobs) ?: return null
        return BackgroundJobBundle(jobFactory.create(jobInfo), jobInfo)
    }

    private suspend fun hasPendingJobs() = backgroundJobInfoRepository.getQueuedOrPausedJobs(jobs).isNotEmpty()

    /**
     * IN_PROGRESS is stored before the run starts, and currentUpload stays set only while run() is
     * in progress, so that pause, resume and shutDown reach the active runner.
     */
    private suspend fun processJob(jobBundle: BackgroundJobBundle) {
        val jobInfo = jobBundle.jobInfo
        updateJobStatus(jobInfo, TransferState.IN_PROGRESS)
        val backgroundJobRunner = BackgroundJobRunner(jobBundle.job)
        backgroundJobRunner.setProgressListener(networkChangeListener)
        currentUpload = backgroundJobRunner
        val runResult = backgroundJobRunner.run()
        currentUpload = null
        updateJobStatus(jobInfo, toTransferState(runResult))
        jobFinishHandlerProvider.create(jobBundle.jobInfo).execute(runResult)
        progressUpdater.fetchAll()
    }

    /**
     * The write and its log line run on the IO dispatcher; the log identifies the job by its
     * endTime.
     */
    private suspend fun updateJobStatus(job: TimedItem, status: TransferState) {
        withContext(Dispatchers.IO) {
            backgroundJobInfoRepository.insertJobInfo(job, status)
            Log2.verbose(logTag, "job " + job.endTime + " new status: " + status.name)
        }
    }

    protected abstract fun isResumable(): Boolean

    /**
     * Each early exit waits 10 seconds first. It returns failure when foreground is refused,
     * success when nothing is pending, and retry when the lock is held. Otherwise it returns
     * success once the loop ends, including after stopJobs cancels it.
     */
    override suspend fun doWork(): Result = coroutineScope {
        val allowForeground = allowForeground()
        if (!allowForeground) {
            delay(10_000)
            return@coroutineScope Result.failure()
        }
        if (!hasPendingJobs()) {
            delay(10_000)
            return@coroutineScope Result.success()
        }
        if (!lockManager.tryAcquire(lockableEntity)) {
            delay(10_000)
            return@coroutineScope Result.retry()
        }
        runningJob = launch {
            awaitStart()
            // Pending jobs are queried again on every pass, and a paused loop parks in awaitWaiter
            // before it fetches the next job.
            while (hasPendingJobs()) {
                ensureActive()
                if (paused) {
                    awaitWaiter()
                }
                findJobBundle()?.let { processJob(it) }
                // The snapshot is taken under the lock but joined outside it, so launchChild is
                // never blocked. Only the snapshot is removed, which leaves children added during
                // the join for the next pass.
                val awaited = synchronized(childJobs) { childJobs.toList() }
                awaited.joinAll()
                synchronized(childJobs) { childJobs.removeAll(awaited) }
            }
        }
        // The handler runs after a normal end, a cancellation or a failure. It cannot suspend, so
        // shutDown launches its cleanup in the scope.
        runningJob.invokeOnCompletion { shutDown() }
        runningJob.join()
        Result.success()
    }

    /**
     * channelId is passed as the notification id. The data-sync service type is added only when
     * the feature flag allows it.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val jobProgressBundle = resolver.resolve()
        val notification = notificationBuilder.buildNotification(jobProgressBundle)
        return if (FeatureFlags.isForegroundEnabled()) {
            ForegroundInfo(
                notificationBuilder.channelId,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(notificationBuilder.channelId, notification)
        }
    }

    /**
     * Listeners are registered before the worker goes foreground, and the job subscription starts
     * last, after the first progress push.
     */
    protected open suspend fun awaitStart() {
        NetworkReceiver.addListener(networkCallback)
        NotificationActionReceiver.addListener(actionListener)
        val foregroundInfo = getForegroundInfo()
        startForeground(foregroundInfo)
        val jobProgressBundle = resolver.resolve()
        progressUpdater.fetchWith(jobProgressBundle)
        subscribeToJobs()
    }

    protected open suspend fun allowForeground(): Boolean = true

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    private fun onCoroutineError(throwable: Throwable) {
        Log2.errorWithException(logTag, throwable)
    }

    /**
     * The steps run in order: cancel the runner, wait for the children, push final progress,
     * unregister, dispose Rx, delete jobs and release the lock. scope.cancel comes last because
     * this cleanup coroutine runs in that scope and would be cancelled with it.
     */
    private fun shutDown() {
        scope.launch {
            currentUpload?.cancelJob()
            synchronized(childJobs) { childJobs.toList() }.joinAll()
            val jobProgressBundle = resolver.resolve()
            progressUpdater.fetchWithSource(jobProgressBundle)
            NetworkReceiver.removeListener(networkCallback)
            NotificationActionReceiver.removeListener(actionListener)
            disposables.dispose()
            backgroundJobInfoRepository.deleteJobs(jobs)
            lockManager.release(lockableEntity)
            scope.cancel()
        }
    }

    open suspend fun awaitWaiter() {
        waiter.await()
    }

    open fun resumeWaiter() {
        waiter.resumeWithUnit()
    }

    /**
     * Losing the network or Wi-Fi launches a pause only when not already paused. The pause runs
     * asynchronously, so the resume check just after it may still see paused as false.
     */
    private fun onNetworkStateChanged(state: NetworkStateBundle) {
        Log2.verbose(logTag, state.toString())
        networkState = state
        if (!state.isOnline || !state.isWifiAvailable) {
            if (!paused) {
                launchChild { pauseWork(DownloadState.OTHER) }
            }
        }
        if (isResumable() && paused) launchChild { resumeJob() }
    }

    /**
     * Resets the stored jobs, clears the flag, releases a loop parked in awaitWaiter and resumes
     * any active runner.
     */
    private suspend fun resumeJob() {
        backgroundJobInfoRepository.resetJobs(jobs)
        paused = false
        progressUpdater.fetchFlag(false)
        resumeWaiter()
        currentUpload?.resume()
    }

    /**
     * Setting the flag first makes the loop park before its next job, even if no runner is active.
     */
    protected suspend fun pauseWork(pauseType: DownloadState) {
        paused = true
        currentUpload?.pause(pauseType)
        progressUpdater.fetchFlag(paused)
    }

    protected suspend fun resumeIfEnabled() {
        if (isResumable()) resumeJob()
    }

    /**
     * Cancels the stored jobs and then the loop, whose completion handler then runs shutDown.
     */
    protected suspend fun stopJobs() {
        backgroundJobInfoRepository.cancelJobs(jobs)
        runningJob.cancel()
    }
}
