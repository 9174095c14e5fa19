/*
 * Drives in-app updates through the Play Core AppUpdateManager and throttles prompts with a
 * last-prompt time kept in PreferenceSettingsManager. checkForFlexibleUpdate must run first,
 * because it creates the manager that the other calls use. When update info arrives, it starts a
 * flexible flow or, failing that, an immediate one. checkForImmediateUpdate resumes an in-progress
 * immediate update or, once a download has finished, shows a message whose restart action
 * completes the install. Every started flow records the prompt time first.
 */
package app.settings.di

import android.app.Activity
import android.content.IntentSender
import app.builder.RequestBuilderProvider
import app.builder.UiState
import app.log.Log2
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.belnonex.evmelix.R
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import java.util.Calendar

class InAppUpdateController(
    private val messageBuilderFactory: RequestBuilderProvider,
    private val preferenceSettingsManager: PreferenceSettingsManager
) {
    /**
     * Set only by checkForFlexibleUpdate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appUpdateManager: AppUpdateManager

    companion object {
        /**
         * Passed as the update type to startUpdateFlowForResult.
         */
        private const val FLAG_FLEXIBLE = 0
        private const val FLAG_IMMEDIATE = 1
    }

    fun checkForFlexibleUpdate(activity: Activity) {
        appUpdateManager = AppUpdateManagerFactory.create(activity)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { info: AppUpdateInfo ->
            startUpdateIfAllowed(activity, info)
        }
    }

    fun checkForImmediateUpdate(activity: Activity) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { updInfo ->
            handleImmediateUpdate(activity, updInfo)
        }
    }

    fun showUpdateInstalledSnackbar(activity: Activity) {
        messageBuilderFactory.create()
            .setMessage(R.string.update_installed)
            .setState(UiState.loading)
            .setAction(activity.getString(R.string.update_restart), this::completeUpdate)
            .withActivity(activity)
            .show()
    }

    private fun now(): Long = Calendar.getInstance().time.time

    private fun shouldPromptAfterTenDays(): Boolean = daysSinceLastPrompt() >= 10

    private fun shouldPromptAfterOneDay(): Boolean = daysSinceLastPrompt() >= 1

    private fun startUpdateIfAllowed(activity: Activity, updInfo: AppUpdateInfo) {
        if (isUpdateAvailable(updInfo)) {
            // Flexible wins when the app is 10 or more days stale and at least 10 days have passed
            // since the last prompt. Otherwise, immediate needs only one day since the last
            // prompt.
            if (isFlexibleAllowed(updInfo) && shouldPromptAfterTenDays()) {
                startUpdateFlow(appUpdateManager, updInfo, activity, FLAG_FLEXIBLE)
            } else if (isImmediateAllowed(updInfo) && shouldPromptAfterOneDay()) {
                startUpdateFlow(appUpdateManager, updInfo, activity, FLAG_IMMEDIATE)
            }
        }
    }

    private fun handleImmediateUpdate(activity: Activity, updInfo: AppUpdateInfo) {
        if (isImmediateAllowed(updInfo) && isUpdateInProgress(updInfo)) {
            startUpdateFlow(appUpdateManager, updInfo, activity, FLAG_IMMEDIATE)
        } else if (isDownloaded(updInfo)) {
            showUpdateInstalledSnackbar(activity)
        }
    }

    private fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    private fun startUpdateFlow(appUpdateManager: AppUpdateManager,
                                updInfo: AppUpdateInfo,
                                activity: Activity,
                                updateMode: Int) {
        // Stored before starting, so a start that throws still counts as a prompt for throttling.
        preferenceSettingsManager.setLastUpdatePromptTime(now())
        try {
            // Request code 2006 comes back to the activity's result callback, and a
            // SendIntentException is logged and dropped.
            appUpdateManager.startUpdateFlowForResult(updInfo, updateMode, activity, 2006)
        } catch (exception: IntentSender.SendIntentException) {
            Log2.errorWithException(InAppUpdateController::class.java.simpleName, exception)
        }
    }

    private fun timeSinceLastPrompt() : Long = now() - preferenceSettingsManager.getLastUpdatePromptTime()
    /**
     * Counts whole days by truncating division, so 36 hours is 129,600,000 ms and gives 1. A
     * prompt time in the future gives a negative count, so no prompt is made.
     */
    private fun daysSinceLastPrompt() : Long = timeSinceLastPrompt() / 1000 / 60 / 60 / 24
}
