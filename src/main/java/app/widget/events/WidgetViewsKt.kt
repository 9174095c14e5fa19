/*
 * Attaches a click PendingIntent for every WidgetButton to that button's view id, then returns the
 * same RemoteViews so calls can be chained.
 */
package app.widget.events

import android.widget.RemoteViews
import app.widget.WidgetPendingIntentFactory

fun RemoteViews.bindClickIntents(widgetIntentProvider: WidgetPendingIntentFactory) =
    apply {
        WidgetButton.values().forEach { button ->
            setOnClickPendingIntent(
                button.resId,
                widgetIntentProvider.createPendingIntent(button)
            )
        }
    }
