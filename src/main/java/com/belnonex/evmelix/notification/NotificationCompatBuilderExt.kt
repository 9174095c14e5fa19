/*
 * Creates a NotificationCompat builder tied to the main channel id on Oreo and later, and a
 * builder without a channel on older versions.
 */
package com.belnonex.evmelix.notification

import android.content.Context
import androidx.core.app.NotificationCompat
import com.belnonex.evmelix.core.system.SystemVersion

fun createNotificationCompatBuilder(context: Context): NotificationCompat.Builder {
    return if (SystemVersion.greaterOrEqualToOreo()) {
        NotificationCompat.Builder(context, EvmelixNotificationManager(context).getMainNotificationId())
    } else {
        NotificationCompat.Builder(context)
    }
}
