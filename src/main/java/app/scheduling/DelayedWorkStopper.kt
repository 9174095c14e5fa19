/*
 * Arms a per-token timeout that stops the token's work through the WorkLauncher with stop reason 3
 * after timeoutMillis, 90 minutes by default, and lets callers disarm it first. A map guarded by
 * lock links each token to its pending runnable so cancel can find it and unschedule it.
 */
package app.scheduling

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.RunnableScheduler
import java.util.concurrent.TimeUnit

/**
 * Stops the work of a token once [timeoutMillis] have passed, unless it was cancelled before.
 */
class DelayedWorkStopper(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {
    private val lock = Any()
    private val pendingRunnables = LinkedHashMap<StartStopToken, Runnable>()

    /**
     * The entry is removed under the lock and the scheduler is called outside it; an unknown or
     * already removed token does nothing.
     */
    fun cancel(token: StartStopToken) {
        val runnable = synchronized(lock) {
            pendingRunnables.remove(token)
        }
        runnable?.let(runnableScheduler::cancel)
    }

    /**
     * Scheduling the same token again replaces its map entry, so the map only tracks the newest
     * runnable for each token.
     */
    fun schedule(token: StartStopToken) {
        val runnable = Runnable {
            // stop reason 3: timeout
            launcher.stopWorkWithReason(token, 3)
        }
        synchronized(lock) {
            pendingRunnables[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(timeoutMillis, runnable)
    }
}
