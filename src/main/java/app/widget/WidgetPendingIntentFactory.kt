/*
 * Builds the broadcast PendingIntent for a widget button, aimed at the widget provider and
 * carrying the button's action.
 */
package app.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.widget.events.WidgetButton
import com.belnonex.evmelix.widget.HDAppWidgetProvider

class WidgetPendingIntentFactory(private val context: Context) {

    fun createPendingIntent(buttonClick: WidgetButton): PendingIntent {
        val intent = Intent(this.context, HDAppWidgetProvider::class.java)
        intent.action = buttonClick.action
        // Request code 0 is shared, yet differing actions keep intents distinct; FLAG_IMMUTABLE
        // stops receivers from changing it.
        return PendingIntent.getBroadcast(this.context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
