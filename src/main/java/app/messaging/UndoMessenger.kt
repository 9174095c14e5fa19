/*
 * Schedules an undo prompt by handing Throttle a task to run after the current delay. The task
 * shows a snackbar saying the file will be removed, with an undo button that runs the given
 * Releasable. Showing the prompt resets the delay to 10 seconds, and tapping undo sets it to 0 for
 * the next scheduling.
 */
package app.messaging

import android.app.Activity
import android.content.Context
import app.builder.RequestBuilderProvider
import app.builder.UiState
import app.di2.AppComponent
import app.lifecycle2.Releasable
import app.throttle.Throttle
import com.belnonex.evmelix.R
import javax.inject.Inject

class UndoMessenger(private val context: Context) {
    private val handler = Throttle()
    private var delayMillis = DEFAULT_RETRY_DELAY
    @Inject
    lateinit var messageBuilderFactory: RequestBuilderProvider

    /**
     * Fills messageBuilderFactory at construction, before any snackbar can be built.
     */
    init {
        AppComponent.from(context).injectUndoMessenger(this)
    }

    fun scheduleUndo(activity: Activity, action: Releasable) {
        handler.runThrottled(createUndoRunnable(activity, action), delayMillis)
    }

    private fun wrapUndoAction(action: Releasable): Releasable {
        // Inside this lambda, this is the UndoMessenger, not the Releasable, which is the instance
        // the companion helper updates.
        return Releasable { runUndoActionAndResetDelay(action, this) }
    }

    private fun createUndoRunnable(activity: Activity, action: Releasable): Releasable {
        return Releasable{ showUndoSnackbar(this, activity, action) }
    }

    companion object {
        /**
         * Milliseconds, so the default delay is 10 seconds.
         */
        private const val DEFAULT_RETRY_DELAY = 10000

        private fun showUndoSnackbar(messenger: UndoMessenger, activity: Activity, action: Releasable) {
            messenger.messageBuilderFactory.create()
                .setText(activity.resources.getString(R.string.file_will_be_removed))
                .setDuration(UiState.Progress(5))
                .setAction(activity.resources.getString(R.string.undo), messenger.wrapUndoAction(action))
                .build(activity)
                .show()
            messenger.delayMillis = DEFAULT_RETRY_DELAY
        }

        private fun runUndoActionAndResetDelay(action: Releasable, messenger: UndoMessenger) {
            action.release()
            messenger.delayMillis = 0
        }
    }
}
