/*
 * Runs one pending upload-and-share job read from a repository when the worker is built, keeps it
 * in the foreground with a notification, and once the transfer signals completion looks up the
 * uploaded remote file and posts a notification with a share action. startWork stores the
 * completer, registers the pause/resume/cancel receiver, promotes the worker to the foreground and
 * attaches progressListener to the job. The listener callbacks and the notification buttons all
 * mutate the same DownloadTask wrapper, redraw the notification under the shared notificationId
 * and publish an UploadAndShareFileEvent. The completion, failure-lookup and cancel paths all
 * finish the future with success and unregister the receiver, while onStopped disposes the lookup
 * and detaches the listener.
 */
package com.belnonex.evmelix.widget.actions.share.worker

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.belnonex.evmelix.R
import com.belnonex.evmelix.api.connection.gateway.exceptions.UnexpectedErrorException
import com.belnonex.evmelix.widget.actions.share.CopyShareLinkBroadcastReceiver
import app.events6.EventRegistrar
import app.events6.UploadAndShareFileEvent
import app.model.FileInfo2
import app.model.RemoteFileItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.access.BackgroundJob
import app.access.TransferState
import app.access.Attributes
import app.logging.ProgressListener
import app.logging.EventLogger
import app.log.Log2
import app.notify.manager.IdGenerator
import app.notify.manager.NotificationHost
import app.download.UploadTask
import app.util3.PathUtils
import platform.FeatureFlags
import app.crypto.DirectoryRepository
import app.share.upload.UploadAndShareFileRepository
import app.widget.upload.SharingData
import app.widget.upload.UploadPendingIntentFactory
import files.sharing.LibrarySnapshotSource
import app.upload7.UploadTarget
import app.throttle.Throttle
import app.download6.DownloadTask
import app.download.AbstractUploadTask
import app.common.BackgroundExecutor
import app.common.FileSizeFormatter

/**
 * The job is read from uploadAndShareFileRepository in a field initializer, so each worker
 * instance sees the repository state at construction, not at startWork.
 */
class UploadAndShareFileWorker(
    private val context: Context,
    params: WorkerParameters,
    private val uploadAndShareFileRepository: UploadAndShareFileRepository,
    private val notificationManager: NotificationHost,
    private val uploadAndShareFileEventEmitter: EventRegistrar,
    private val cachedRemoteFileMgr: DirectoryRepository,
    private val sharedFileRepository: LibrarySnapshotSource
) : ListenableWorker(context, params) {

    /**
     * Null until startWork accepts a job; later paths complete it through a safe call, so a path
     * that runs without a stored completer does nothing here.
     */
    private var completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>? = null

    /**
     * Every notification action passes through throttle.run before it is handled.
     */
    private val throttle = Throttle()

    private val executor: BackgroundExecutor = BackgroundExecutor.getInstance()

    /**
     * Zero means no id assigned yet; createForegroundInfo assigns one on first use, and the
     * completion path swaps in a fresh id. The receiver matches incoming intents against this
     * value.
     */
    private var notificationId: Int = 0

    /**
     * Absent when the repository holds no job; every method checks isPresent before using it, and
     * startWork finishes immediately in that case.
     */
    private val uploadTask: app.result.Result<SharingData> = loadUploadTask()
    /**
     * Starts disposed so onStopped can dispose it even if no lookup was ever subscribed.
     */
    private var disposable: Disposable = Disposable.disposed()

    private val progressListener: ProgressListener = object : ProgressListener {
        // A job's state change (ProgressListener.onComplete); its success comes as onStart.
        override fun onComplete(job: BackgroundJob) {
            // Marks the wrapper in progress again and redraws the pause/cancel notification under
            // the current id.
            handleJobEvent(job) {
                it.setState(TransferState.IN_PROGRESS)
                notify(buildProgressNotification(it), notificationId)
                postUpdate(it)
            }
        }

        // Progress and total are stored on the wrapper first because buildProgressNotification and
        // formatProgressText read them back from it.
        override fun onProgress(job: BackgroundJob, progress: Long, total: Long) {
            handleJobEvent(job) {
                it.setState(TransferState.IN_PROGRESS)
                it.setBytesDownloaded(progress)
                it.setTotalBytes(total)
                notify(buildProgressNotification(it), notificationId)
                postUpdate(it)
            }
        }

        // A failed job gets the resumable notification, which offers resume and cancel instead of
        // pause.
        override fun onError(job: BackgroundJob, error: Throwable) {
            handleJobEvent(job) {
                it.setState(TransferState.FAILED)
                notify(buildResumableNotification(it), notificationId)
                postUpdate(it)
            }
        }

        // Marks the wrapper LOADED and then starts the remote lookup that produces the completed
        // notification.
        override fun onStart(job: BackgroundJob) {
            handleJobEvent(job) {
                it.setState(TransferState.LOADED)
                startUpload()
            }
        }
    }

    /**
     * Only the first attempt with a job present does work; a retry or a missing job completes with
     * success without touching any transfer. The receiver is registered and the foreground started
     * before startJob so button taps and early callbacks find the worker ready.
     */
    override fun startWork(): ListenableFuture<ListenableWorker.Result> = CallbackToFutureAdapter.getFuture { completer ->
        if (runAttemptCount <= 0 && uploadTask.isPresent) {
            this.completer = completer
            val uploadTaskWrapper = uploadTask.get().jobWrapper
            registerReceivers()
            startForeground(uploadTaskWrapper.fileName)
            startJob(uploadTaskWrapper)
        } else {
            completer.set(ListenableWorker.Result.success())
        }
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents lacking the extra default to Int.MAX_VALUE, so only intents carrying this
            // worker's current id are handled.
            if (notificationId == intent.getIntExtra("NOTIFICATION_ID_KEY", Int.MAX_VALUE)) {
                throttle.run { handleAction(intent) }
            }
        }

        private fun handleAction(intent: Intent) {
            // Actions are compared in the prefixed form built by actionFor, which is the same form
            // used by the intent filters and the PendingIntents.
            when (intent.action) {
                actionFor(CANCEL_ACTION) -> cancelUpload()
                actionFor(RESUME_ACTION) -> resumeUpload()
                actionFor(PAUSE_ACTION) -> pauseUpload()
            }
        }
    }

    /**
     * Disposes the lookup, detaches the listener so later job callbacks stop reaching this worker,
     * and unregisters the receiver; an IllegalArgumentException from an already-unregistered
     * receiver is logged.
     */
    override fun onStopped() {
        super.onStopped()
        disposable.dispose()
        if (uploadTask.isPresent) {
            uploadTask.get().jobWrapper.request.setListener(null)

            try {
                context.unregisterReceiver(receiver)
            } catch (iae: IllegalArgumentException) {
                Log2.warnWithException(
                    UploadAndShareFileWorker::class.java.simpleName,
                    iae
                )
            }
        }
    }

    /**
     * Only AbstractUploadTask jobs can be cancelled here; for any other request type the tap has
     * no effect.
     */
    private fun cancelUpload() {
        if (uploadTask.isPresent) {
            val job = uploadTask.get().jobWrapper.request
            if (job is AbstractUploadTask) {
                // The worker is finished once the upload reports its cancellation or an error.
                job.setListener(object : EventLogger {
                    override fun logEntry(job: Attributes, remotePath: String?, fileInfo: FileInfo2?) {
                    }

                    override fun logStart(job: Attributes) {
                        cancelInternal()
                    }

                    override fun logError(job: Attributes, e: Throwable?) {
                        cancelInternal()
                    }
                })
                // The listener is set before cancel so a callback raised during cancel already
                // reaches cancelInternal; logStart and logError both end the worker.
                job.cancel()
            }
        }
    }

    private fun addCancelAction(builder: NotificationCompat.Builder) {
        builder.addAction(
            R.drawable.ic_close_thin,
            context.getString(R.string.cancel),
            createActionIntent(CANCEL_ACTION)
        )
    }

    /**
     * Used after a cancel: the title is the upload-failed string and the text is the formatted
     * size of zero bytes.
     */
    private fun createDefaultNotification(): Notification =
        notificationManager
            .getSessionToken()
            .apply {
                setContentTitle(context.getString(R.string.upload_failed))
                setContentText(FileSizeFormatter.format(0L, context))
            }.build()

    /**
     * The request code is the current time cast to Int, so each share PendingIntent gets its own
     * code; the extras give CopyShareLinkBroadcastReceiver the notification id and the remote file
     * path.
     */
    private fun addShareAction(builder: NotificationCompat.Builder, path: String) {
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                (System.currentTimeMillis()).toInt(),
                Intent(context, CopyShareLinkBroadcastReceiver::class.java)
                    .putExtra("NOTIFICATION_ID_KEY", notificationId)
                    .putExtra("PARENT_PATH_KEY", path),
                pendingIntentFlags()
            )
        builder.addAction(R.drawable.ic_share, context.getString(R.string.button_share), pendingIntent)
    }

    /**
     * Shown after onError; the bar keeps the last stored byte counts and the actions are resume
     * and cancel.
     */
    private fun buildResumableNotification(taskWrapper: DownloadTask): Notification {
        val builder = notificationManager.getCompatSession()
        builder.setContentTitle(context.getString(R.string.share_link_resumed, taskWrapper.fileName))
        builder.setContentText(formatProgressText(taskWrapper))
        builder.setProgress(taskWrapper.totalBytes.toInt(), taskWrapper.bytesDownloaded.toInt(), false)
        addResumeAction(builder)
        addCancelAction(builder)
        return builder.build()
    }

    /**
     * The id is allocated once and reused, so startForeground and getForegroundInfoAsync post
     * under the same id. On Q and later the data-sync foreground service type is declared.
     */
    private fun createForegroundInfo(fileName: String): ForegroundInfo {
        if (notificationId == 0) {
            notificationId = nextNotificationId()
        }

        val builder: NotificationCompat.Builder = notificationManager.getCompatSession()
        builder.setContentTitle(fileName)

        return if (FeatureFlags.isAtLeastQ()) {
            ForegroundInfo(
                notificationId,
                builder.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(notificationId, builder.build())
        }
    }

    private fun addPauseAction(builder: NotificationCompat.Builder) {
        builder.addAction(
            R.drawable.ic_pause_thin,
            context.getString(R.string.pause),
            createActionIntent(PAUSE_ACTION)
        )
    }

    /**
     * Same layout as the resumable notification but with the paused title; shown right after
     * pauseUpload pauses the task.
     */
    private fun buildPausedNotification(taskWrapper: DownloadTask): Notification {
        val builder = notificationManager.getCompatSession()
        builder.setContentTitle(context.getString(R.string.share_link_paused, taskWrapper.fileName))
        builder.setContentText(formatProgressText(taskWrapper))
        builder.setProgress(taskWrapper.totalBytes.toInt(), taskWrapper.bytesDownloaded.toInt(), false)
        addResumeAction(builder)
        addCancelAction(builder)
        return builder.build()
    }

    /**
     * The running-state notification: file name as title, byte counts as text and bar, with pause
     * and cancel actions.
     */
    private fun buildProgressNotification(taskWrapper: DownloadTask): Notification {
        val builder = notificationManager.getCompatSession()
        builder.setContentTitle(taskWrapper.fileName)
        builder.setContentText(formatProgressText(taskWrapper))
        builder.setProgress(taskWrapper.totalBytes.toInt(), taskWrapper.bytesDownloaded.toInt(), false)
        addPauseAction(builder)
        addCancelAction(builder)
        return builder.build()
    }

    private fun addResumeAction(builder: NotificationCompat.Builder) {
        builder.addAction(
            R.drawable.ic_play_thin,
            context.getString(R.string.resume),
            createActionIntent(RESUME_ACTION)
        )
    }

    /**
     * Tapping the body fires the intent from UploadPendingIntentFactory; the share action carries
     * the remote path of the uploaded file.
     */
    private fun createCompletedNotification(
        fileName: String,
        pendingIntent: PendingIntent,
        path: String
    ): Notification = notificationManager
        .getSessionToken()
        .apply {
            setContentTitle(fileName)
            setContentText(context.getString(R.string.share_link_upload_completed, fileName))
            setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(
                        context.getString(R.string.share_link_upload_completed, fileName)
                    )
            )
            setContentIntent(pendingIntent)
            addShareAction(this, path)
        }.build()

    /**
     * For CANCEL_ACTION this yields the class's canonical name followed by ".ACTION_CANCEL", used
     * both in filters and in intents.
     */
    private fun actionFor(action: String): String =
        String.format("%s.%s", UploadAndShareFileWorker::class.java.canonicalName, action)

    /**
     * The event is built on the calling thread and registered on the background executor, so
     * callers never block on the emitter.
     */
    private fun postUpdate(task: DownloadTask) {
        UploadAndShareFileEvent(task).run {
            executor.execute { uploadAndShareFileEventEmitter.register(this) }
        }
    }

    /**
     * Joins downloaded bytes, the localized "of" string and total bytes with single spaces.
     */
    private fun formatProgressText(inputTask: DownloadTask) =
        FileSizeFormatter.format(inputTask.bytesDownloaded, context) + " " +
                context.resources.getString(R.string.of) + " " +
                FileSizeFormatter.format(inputTask.totalBytes, context)

    private fun createPendingIntent(
        uploadTarget: UploadTarget,
        fileName: String
    ): PendingIntent = UploadPendingIntentFactory(context).createPendingIntent(uploadTarget, fileName, true)

    private fun nextNotificationId() = IdGenerator.nextId()

    /**
     * From S onward the PendingIntent is immutable; below S it is created with
     * FLAG_UPDATE_CURRENT.
     */
    private fun pendingIntentFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    /**
     * All three action intents share notificationId as request code but differ by action, so the
     * system keeps them as separate PendingIntents. setPackage keeps the broadcast inside this
     * app, matching the not-exported receiver.
     */
    private fun createActionIntent(action: String): PendingIntent {
        val flags = pendingIntentFlags()
        val fullAction = actionFor(action)
        return PendingIntent.getBroadcast(
            context,
            notificationId,
            Intent(fullAction).apply {
                setPackage(context.packageName)
                putExtra("NOTIFICATION_ID_KEY", notificationId)
            },
            flags
        )
    }

    /**
     * Converts the repository's optional result into app.result.Result, absent when the repository
     * has nothing.
     */
    private fun loadUploadTask(): app.result.Result<SharingData> =
        uploadAndShareFileRepository.getUploadAndShareFile()
            .run {
                if (isPresent) {
                    app.result.Result.of(get())
                } else {
                    app.result.Result.absent()
                }
            }

    /**
     * Removes the progress notification, marks the wrapper CANCELED, posts the default
     * notification under a new id so it outlives the cancelled one, then publishes the state and
     * completes the work.
     */
    private fun cancelInternal() {
        notificationManager.cancel(notificationId)

        if (uploadTask.isPresent) {
            val taskWrapper = uploadTask.get().jobWrapper
            taskWrapper.setState(TransferState.CANCELED)
            notify(createDefaultNotification(), nextNotificationId())
            postUpdate(taskWrapper)
            unregisterActionReceiver()
            completer.apply {
                this?.set(ListenableWorker.Result.success())
            }
        }
    }

    /**
     * An absent preview becomes an UnexpectedErrorException so the error branch of startUpload
     * handles it.
     */
    private fun fetchFileInfo(remoteFileInfoOptional: app.result.Result<FileInfo2>): Single<RemoteFileItem> =
        if (remoteFileInfoOptional.isPresent) {
            sharedFileRepository.loadByItem(remoteFileInfoOptional.get()) as Single<RemoteFileItem>
        } else {
            Single.error(UnexpectedErrorException())
        }

    // Shares the uploaded file and replaces the progress notification with a completed one.
    private fun startUpload() {
        if (uploadTask.isPresent) {
            val task = uploadTask.get()
            val target = task.uploadTarget
            val uploadTaskWrapper = task.jobWrapper
            val fileName = uploadTaskWrapper.fileName
            // The remote folder path with a trailing separator plus the file name, e.g. "/Docs/"
            // and "a.txt" give "/Docs/a.txt".
            val filePath = "${PathUtils.withTrailingSeparator(target.remotePath)}${fileName}"
            val pendingIntent = createPendingIntent(target, fileName)

            // The preview lookup and file fetch run on the io scheduler; both result branches run
            // on the main thread.
            disposable = cachedRemoteFileMgr.getPreview(filePath)
                .flatMap { fetchFileInfo(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The progress notification is cancelled and a new id taken, so the completed
                    // notification is posted separately from the one tied to the foreground work.
                    notificationManager.cancel(notificationId)
                    notificationId = nextNotificationId()
                    val success = createCompletedNotification(fileName, pendingIntent, filePath)

                    postUpdate(uploadTaskWrapper)
                    notify(success, notificationId)
                    unregisterActionReceiver()
                    completer.apply {
                        this?.set(ListenableWorker.Result.success())
                    }
                }, {
                    // A failed lookup leaves no notification, logs the error and still completes
                    // the work with success.
                    notificationManager.cancel(notificationId)
                    postUpdate(uploadTaskWrapper)
                    Log2.errorWithException(javaClass.simpleName, it)
                    unregisterActionReceiver()
                    completer.apply {
                        this?.set(ListenableWorker.Result.success())
                    }
                })
        }
    }

    private fun notify(notification: Notification, id: Int) {
        notificationManager.notify(notification, id)
    }

    // Unregistering throws IllegalArgumentException when registration never happened or was
    // already undone, so it is only logged.
    private fun unregisterActionReceiver() {
        try {
            context.unregisterReceiver(receiver)
        } catch (iae: IllegalArgumentException) {
            Log2.warnWithException(
                UploadAndShareFileWorker::class.java.simpleName,
                iae
            )
        }
    }

    /**
     * Only UploadTask requests can pause; the state and paused notification change only after
     * pause() is called.
     */
    private fun pauseUpload() {
        if (uploadTask.isPresent) {
            uploadTask.get().jobWrapper.let { taskWrapper ->
                val task = taskWrapper.request
                if (task is UploadTask) {
                    task.pause()
                    taskWrapper.setState(TransferState.PAUSED)
                    notify(buildPausedNotification(taskWrapper), notificationId)
                    postUpdate(taskWrapper)
                }
            }
        }
    }

    /**
     * The receiver is not exported; a SecurityException is logged and the worker continues without
     * that action.
     */
    private fun registerReceiver(action: String) {
        try {
            ContextCompat.registerReceiver(
                context,
                receiver,
                IntentFilter(actionFor(action)),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (se: SecurityException) {
            Log2.warnWithException(
                UploadAndShareFileWorker::class.java.simpleName,
                se
            )
        }
    }

    private fun registerReceivers() {
        registerReceiver(CANCEL_ACTION)
        registerReceiver(RESUME_ACTION)
        registerReceiver(PAUSE_ACTION)
    }

    /**
     * Restarts through startJob, which re-attaches progressListener, then shows the running
     * notification with a pause action.
     */
    private fun resumeUpload() {
        if (uploadTask.isPresent) {
            uploadTask.get().jobWrapper.run {
                startJob(this)
                notify(buildProgressNotification(this), notificationId)
                postUpdate(this)
            }
        }
    }

    /**
     * Callbacks are acted on only when they come from this worker's own request, compared with ==;
     * events for other jobs are ignored.
     */
    private fun handleJobEvent(
        job: BackgroundJob,
        handle: (DownloadTask) -> Unit
    ) {
        if (uploadTask.isPresent) {
            uploadTask.get().jobWrapper
                .also {
                    if (it.request == job) {
                        handle(it)
                    }
                }
        }
    }

    /**
     * The listener is attached before start so no callback raised by start is lost.
     */
    private fun startJob(taskWrapper: DownloadTask) {
        taskWrapper.request.setListener(progressListener)
        taskWrapper.request.start()
        taskWrapper.setState(TransferState.IN_PROGRESS)
        postUpdate(taskWrapper)
    }

    /**
     * On S and later a ForegroundServiceStartNotAllowedException thrown by the call is logged and
     * the job still starts, just without foreground status.
     */
    private fun startForeground(fileName: String) {
        if (FeatureFlags.isAtLeastS()) {
            try {
                setForegroundAsync(createForegroundInfo(fileName))
            } catch (e: ForegroundServiceStartNotAllowedException) {
                Log2.warnWithException(
                    UploadAndShareFileWorker::class.java.simpleName,
                    e
                )
            }
        } else {
            setForegroundAsync(createForegroundInfo(fileName))
        }
    }

    /**
     * Falls back to the title "Sharing..." when no job is stored; it still allocates the shared
     * notification id.
     */
    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        val taskName = if (uploadTask.isPresent) uploadTask.get().jobWrapper.fileName else "Sharing..."
        return Futures.immediateFuture(
            createForegroundInfo(taskName)
        )
    }

    companion object {

        /**
         * Suffixes appended by actionFor to form the broadcast actions for the three notification
         * buttons.
         */
        private const val CANCEL_ACTION = "ACTION_CANCEL"
        private const val RESUME_ACTION = "ACTION_RESUME"
        private const val PAUSE_ACTION = "ACTION_PAUSE"
    }
}
