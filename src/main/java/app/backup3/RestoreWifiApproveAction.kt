/*
 * Turns the user's consent to restore without Wi-Fi into a scheduled restore: getPermission
 * supplies the action string this handler answers to, and onGranted runs once it is accepted.
 */
package app.backup3

import android.content.Context
import app.backup6.NetworkType
import app.builder.RequestBuilderProvider
import availability.NetworkAvailability
import app.restore.scheduling.RestoreScheduler

internal class RestoreWifiApproveAction(
    context: Context,
    messageBuilderFactory: RequestBuilderProvider,
    networkAvailability: NetworkAvailability,
    private val restoreScheduler: RestoreScheduler
) : AbstractActionHandler(context, messageBuilderFactory, networkAvailability) {

    override fun getPermission(): String =
        "RESTORE_WITH_NO_WIFI_APPROVE_ACTION"

    override fun onGranted() {
        // Widens the Wi-Fi-only restore of RegularRestoreRepeatAction so it may also run over
        // cellular.
        restoreScheduler.scheduleRestore(NetworkType.WIFI_AND_CELLULAR)
    }
}
