/*
 * Reports a failed load with a snackbar whose retry button runs the caller's action. Each failure
 * hands a show action to a TimeSkippableActionExecutor together with the current delay value. The
 * delay starts at 10000, drops to 0 after retry is tapped, and returns to 10000 when the snackbar
 * next shows. The constructor's init block injects messageBuilderFactory from the application
 * component before any method can run.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event

import android.app.Activity
import android.content.Context

import com.belnonex.evmelix.R
import com.belnonex.evmelix.core.interfaces.actions.Action
import com.belnonex.evmelix.core.manager.TimeSkippableActionExecutor
import com.belnonex.evmelix.core.message.Duration
import com.belnonex.evmelix.core.message.MessageBuilderFactory
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage

import javax.inject.Inject

class QuickTourLoadingListener @Inject constructor(
    val context: Context
) {

    @field:Inject
    @field:SnackBarMessage
    lateinit var messageBuilderFactory: MessageBuilderFactory

    private val loadingFailedActionExecutor = TimeSkippableActionExecutor()

    /**
     * Read on each failure and changed by the snackbar and retry actions, so its value depends on
     * which of them ran last.
     */
    private var loadingFailedActionDelay = LOADING_FAILED_ACTION_DELAY

    init {
        ApplicationComponent.from(context).inject(this)
    }

    fun onLoadingFailed(activity: Activity, action: Action) {
        loadingFailedActionExecutor.execute(
            getSnackBarShowAction(activity, action),
            loadingFailedActionDelay
        )
    }

    private fun getSnackBarShowAction(activity: Activity, action: Action): Action {
        return Action {
            messageBuilderFactory.create()
                .setText(activity.resources.getString(R.string.loading_failed))
                .setDuration(Duration.Seconds(SNACK_BAR_SHOWING_DURATION))
                .setAction(activity.resources.getString(R.string.retry), getSnackBarButtonAction(action))
                .build(activity)
                .show()
            // Restores the default once the message is shown, so later failures go back to the
            // normal delay.
            loadingFailedActionDelay = LOADING_FAILED_ACTION_DELAY
        }
    }

    private fun getSnackBarButtonAction(action: Action): Action {
        return Action {
            action.execute()
            // After a manual retry, a further failure is reported without delay
            loadingFailedActionDelay = 0
        }
    }

    companion object {
        /**
         * A count of seconds, wrapped in Duration.Seconds for the snackbar.
         */
        private const val SNACK_BAR_SHOWING_DURATION = 5
        private const val LOADING_FAILED_ACTION_DELAY: Int = 10000
    }

}
