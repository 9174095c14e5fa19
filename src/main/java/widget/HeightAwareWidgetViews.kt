/*
 * Chooses between the BIG and SMALL widget layouts from the host's size options and returns that
 * layout's RemoteViews with click intents bound. It returns null when the Bundle is null. Resource
 * dimensions are divided by density, turning pixels into dp, so they compare with the dp option
 * values.
 */
package widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.belnonex.evmelix.R
import app.widget.WidgetPendingIntentFactory
import app.widget.events.WidgetLayout
import app.widget.events.bindClickIntents

class HeightAwareWidgetViews(
    private val context: Context,
    private val widgetIntentProvider: WidgetPendingIntentFactory
) : ViewProvider {
    override fun buildViews(opts: Bundle?): RemoteViews? {

        opts?.let {

            val density = context.resources.displayMetrics.density

            // default widget demensions in DP
            val defaultWidgetHeight =
                    context.resources.getDimension(R.dimen.small_widget_height) / density

            val defaultWidgetWidth =
                    context.resources.getDimension(R.dimen.small_widget_width) / density

            val minimumBigWidgetHeight =
                    context.resources.getDimension(R.dimen.min_widget_height) / density

            // The small-widget dimensions stand in when the Bundle lacks the size keys.
            val height: Int = it.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, defaultWidgetHeight.toInt())
            val width: Int = it.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, defaultWidgetWidth.toInt())

            // Float division means width 0 gives Infinity or NaN rather than throwing. For
            // example, 200 by 300 gives 0.67, which is BIG if 200 reaches the minimum, while 100
            // by 300 gives 0.33, which is SMALL.
            val widgetLayout: WidgetLayout = if ((height.toFloat() / width) > 0.6f && height.toFloat() >= minimumBigWidgetHeight) {
                WidgetLayout.BIG
            } else {
                WidgetLayout.SMALL
            }

            return widgetLayout.createRemoteViews(context).bindClickIntents(widgetIntentProvider)

        }

        return null
    }
}
