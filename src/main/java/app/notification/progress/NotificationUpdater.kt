/*
 * Turns job progress into notifications by keeping the last known progress bundle, building a
 * notification for it and, when the display predicate accepts it, queuing it on a one-slot shared
 * flow or, while paused, posting it at once. A ticker coroutine started by fetchWith samples that
 * flow once per second and posts the newest bundle, so bursts of updates become at most one
 * notification per second. The ticker, and the whole scope, end after a bundle built by
 * fetchWithSource has been shown.
 */
package app.notification.progress

import android.app.Notification
import app.jobs.JobProgressBundle
import app.jobs.Resolver
import app.modules.ProviderBinding
import app.notifications2.NotificationBuilder
import app.notify.manager.NotificationHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.sample

class NotificationUpdater(
    private val notificationFactory: NotificationBuilder,
    private val jobProgressBundleFactory: Resolver,
    private val shouldDisplayNotificationPredicate: ProviderBinding,
    private val notificationManager: NotificationHost
) : Listener {

    companion object {
        private const val TICKER_TIME_MS: Long = 1000
    }

    private data class NotificationBundle(val id: Int, val notification: Notification)

    /**
     * SupervisorJob keeps one failing child from cancelling the scope; only the ticker cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * With a replay of one and DROP_OLDEST, emit never suspends and tryEmit never fails. A
     * collector that subscribes after an emit still receives the newest bundle.
     */
    private val updateFlow = MutableSharedFlow<NotificationBundle>(
        1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private var progress: JobProgressBundle? = null

    /**
     * Last cumulative value passed to setRange, used to turn each new value into a delta.
     */
    private var elapsedMillis: Long = 0

    private fun createProgressBundle(progress: JobProgressBundle): NotificationBundle {
        return NotificationBundle(notificationFactory.id, notificationFactory.buildGroupNotification(progress))
    }

    private fun createFinalBundle(progress: JobProgressBundle): NotificationBundle {
        return NotificationBundle(notificationFactory.channelId, notificationFactory.buildNotification(progress))
    }

    private fun showNotification(id: Int, notification: Notification){
        notificationManager.notify(notification, id)
    }

    private suspend fun startTicker() {
        scope.launch {
            updateFlow.sample(TICKER_TIME_MS).distinctUntilChanged().collect {
                // Paused progress is not posted from here; fetch and fetchFlag post it directly
                // instead.
                if (progress == null || !progress!!.isPaused)
                    showNotification(it.id, it.notification)
                // Only createProgressBundle uses notificationFactory.id, so this marks the end of
                // the job. Launches in a cancelled scope never run, so a later startTicker cannot
                // restart it.
                if (it.id == notificationFactory.id) {
                    notificationManager.cancel(notificationFactory.channelId)
                    scope.cancel()
                }
            }
        }
    }

    private fun emitIfDisplayable(progress: JobProgressBundle) {
        if (shouldDisplayNotificationPredicate.test(progress))
            updateFlow.tryEmit(createFinalBundle(progress))
    }

    private suspend fun emitBundleSuspend(progress: JobProgressBundle) {
        if (shouldDisplayNotificationPredicate.test(progress))
            updateFlow.emit(createFinalBundle(progress))
    }

    override suspend fun fetch() {
        val instanceMustRun = jobProgressBundleFactory.resolve() as JobProgressBundle
        val updatedProgress = instanceMustRun.copy(
            //keep last value
            loadedSize = progress?.loadedSize ?: instanceMustRun.loadedSize,
            isPaused = progress?.isPaused ?: false
        )
        progress = updatedProgress
        // The ticker skips paused progress, so the paused state is posted immediately.
        if(progress!!.isPaused) {
            if (shouldDisplayNotificationPredicate.test(updatedProgress)) {
                val bundle = createFinalBundle(updatedProgress)
                showNotification(bundle.id, bundle.notification)
            }
        }
        else {
            emitBundleSuspend(updatedProgress)
        }
    }

    override suspend fun fetchWith(bundle: JobProgressBundle) {
        progress = bundle
        // Started before the emit; the replayed value lets the new collector still see this
        // bundle.
        startTicker()
        if (!shouldDisplayNotificationPredicate.test(bundle))
            return
        updateFlow.emit(createFinalBundle(bundle))
    }

    override fun setRange(from: Long, to: Long) {
        val last = progress
        // Example: with elapsedMillis at 300 and from at 500, loadedSize grows by 200 and
        // elapsedMillis becomes 500.
        if (last == null || from <= 0 || from == to)
            return
        val updatedProgress = last
            .copy(loadedSize = last.loadedSize + (from - elapsedMillis))
        elapsedMillis = from
        progress = updatedProgress
        emitIfDisplayable(updatedProgress)
    }

    override suspend fun fetchAll() {
        // Resets the baseline so the next setRange adds its whole from value.
        elapsedMillis = 0
        progress = jobProgressBundleFactory.resolve() as JobProgressBundle?
        progress?.let {
            emitBundleSuspend(it)
        }
    }

    override suspend fun fetchFlag(mustRun: Boolean) {
        progress?.let {
            // Only a real change of the paused flag is posted, and it is shown directly because
            // the ticker ignores paused progress.
            if (it.isPaused != mustRun) {
                progress = it.copy(isPaused = mustRun)
                val op1 = progress!!
                if (shouldDisplayNotificationPredicate.test(op1)) {
                    val bundle = createFinalBundle(op1)
                    showNotification(bundle.id, bundle.notification)
                }

            }
        }
    }

    override suspend fun fetchWithSource(bundle: JobProgressBundle) {
        progress = bundle
        if (!shouldDisplayNotificationPredicate.test(bundle))
            return
        updateFlow.emit(createProgressBundle(bundle))
    }
}
