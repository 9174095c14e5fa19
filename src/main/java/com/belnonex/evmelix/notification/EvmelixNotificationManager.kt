/*
 * Registers the app's main notification channel with the system and exposes its id for
 * notification builders.
 */
package com.belnonex.evmelix.notification

import android.app.NotificationChannel
import android.content.Context
import android.graphics.Color
import com.belnonex.evmelix.R

class EvmelixNotificationManager(private val context: Context) : NotificationManager {

    private val CHANNEL_ID = "EVMELIX_MAIN_CHANNEL"
    /**
     * Read from resources once, when the manager is constructed.
     */
    private val CHANNEL_NAME = context.getString(R.string.notification_channel_name)
    private val CHANNEL_DESCRIPTION = ""

    override fun getMainNotificationId() = CHANNEL_ID

    override fun createMainNotificationChannel() {
        // Low importance makes notifications on this channel make no sound.
        val importance = android.app.NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)

        channel.description = CHANNEL_DESCRIPTION
        channel.enableLights(true)
        channel.lightColor = Color.RED
        channel.enableVibration(false)
        channel.vibrationPattern = null

        // NotificationChannel and createNotificationChannel exist only from API 26, so callers
        // must gate this call on the OS version.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        manager.createNotificationChannel(channel)
    }

}
