/*
 * Wraps a BackgroundJob so a worker can suspend in run() until the job reaches an outcome,
 * expressed as a WorkerKind. run() stores the continuation and starts the job with a fresh
 * ProgressListener. The listener callbacks, cancelJob() and coroutine cancellation all try to
 * resume that one continuation, and only the first of them takes effect. pause() pauses a
 * StateHolder job by setting its state and cancels any other job.
 */
package com.belnonex.evmelix.loading.camera_upload.worker

import com.belnonex.evmelix.background.jobs.FileIsPendingException
import com.belnonex.evmelix.domain.network.exception.ConnectionException
import app.access.BackgroundJob
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.log.Log2
import app.network.state.DownloadState
import app.network.state.StateHolder
import app.logging.ProgressListener

class BackgroundJobRunner(private val job: BackgroundJob) {

    /**
     * Kept after run() so later callbacks can finish the suspended call.
     */
    private var continuation: CancellableContinuation<WorkerKind>? = null
    private var paused: Boolean = false
    private var progressListener: ((progress: Long, totalCount: Long) -> Unit)? = null

    suspend fun run(): WorkerKind =
        suspendCancellableCoroutine { cancellableContinuation ->
            continuation = cancellableContinuation
            startJob()

            // When the coroutine is cancelled, the job is stopped too. The continuation is no
            // longer active by then, so the isActive check drops the DefaultWorkerKind result from
            // cancelJob.
            cancellableContinuation.invokeOnCancellation {
                cancelJob()
            }
        }

    /**
     * Repeated calls do nothing. The paused flag is set only on the StateHolder path; the other
     * path ends run() with DefaultWorkerKind.
     */
    fun pause(pauseType: DownloadState) {
        if (paused) {
            return
        }
        val stateHolder = job as? StateHolder
        if (stateHolder != null) {
            pauseJob(stateHolder, pauseType)
        } else {
            cancelJob()
        }
    }

    /**
     * startJob installs a new listener and calls start() again on the same job, while run() stays
     * suspended.
     */
    fun resume() {
        if (paused) {
            startJob()
        }
    }

    fun cancelJob() {
        Log2.verbose(TAG, "job canceled")
        job.cancel()
        continuation?.resumeContinuation(WorkerKind.DefaultWorkerKind.INSTANCE)
    }

    fun setProgressListener(progressListener: (progress: Long, totalCount: Long) -> Unit) {
        this.progressListener = progressListener
    }

    private fun pauseJob(stateHolder: StateHolder, state: DownloadState) {
        paused = true
        stateHolder.state = state
        Log2.verbose(TAG, "job paused")
    }

    private fun startJob() {
        paused = false
        job.listener = createJobListener()
        job.start()

        Log2.verbose(TAG, "job started")
    }

    private fun createJobListener(): ProgressListener =
        object : ProgressListener {
            override fun onError(backgroundJob: BackgroundJob, error: Throwable) {
                // FileIsPendingException ends run() with DefaultWorkerKind, a ConnectionException
                // leaves run() suspended, and any other error ends it with RetryWorkerKind.
                when (error) {
                    is FileIsPendingException -> {
                        Log2.warnWithException(TAG, error)
                        cancelJob()
                    }
                    is ConnectionException -> Unit
                    else -> {
                        Log2.errorWithException(TAG, error)
                        continuation?.resumeContinuation(WorkerKind.RetryWorkerKind.INSTANCE)
                    }
                }
            }

            override fun onStart(backgroundJob: BackgroundJob) {
                Log2.verbose(TAG, "job success")
                // The start callback is what ends run() with PausedWorkerKind.
                continuation?.resumeContinuation(WorkerKind.PausedWorkerKind.INSTANCE)
            }

            override fun onComplete(backgroundJob: BackgroundJob) {
                Log2.verbose(TAG, "update progress $backgroundJob")
            }

            override fun onProgress(backgroundJob: BackgroundJob, progress: Long, totalCount: Long) {
                // Only intermediate values reach the listener: with totalCount 100, progress 0 and
                // 100 are dropped while 40 is forwarded.
                if (progress > 0 && progress != totalCount) {
                    progressListener?.invoke(progress, totalCount)
                }
            }
        }

    private fun CancellableContinuation<WorkerKind>.resumeContinuation(result: WorkerKind) {
        // Resuming a continuation twice throws IllegalStateException, so any outcome after the
        // first is discarded here.
        if (isActive) {
            resume(result)
        }
    }

    companion object {
        private const val TAG = "BackgroundJobRunner"
    }
}
