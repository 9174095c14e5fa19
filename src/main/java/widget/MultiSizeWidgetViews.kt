/*
 * Builds one responsive RemoteViews that holds both the SMALL and BIG layouts, each with click
 * intents bound. Each layout is keyed by its target size in dp, and the system shows the entry
 * that fits the widget's current size. Dimensions are divided by density to turn resource pixels
 * into dp.
 */
package widget

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.SizeF
import android.widget.RemoteViews
import com.belnonex.evmelix.R
import app.widget.WidgetPendingIntentFactory
import app.widget.events.WidgetLayout
import app.widget.events.bindClickIntents

class MultiSizeWidgetViews(
    private val context: Context,
    private val widgetIntentProvider: WidgetPendingIntentFactory
) : ViewProvider {
    override fun buildViews(opts: Bundle?): RemoteViews {

        val smallWidgetViews = WidgetLayout.SMALL
                .createRemoteViews(context).bindClickIntents(
                        widgetIntentProvider
                )

        val bigWidgetViews = WidgetLayout.BIG
                .createRemoteViews(context).bindClickIntents(
                        widgetIntentProvider
                )

        val resources: Resources = context.resources
        val density: Float = resources.displayMetrics.density

        val smallWidgetWidth: Float =
                resources.getDimension(R.dimen.small_widget_width) / density

        val smallWidgetHeight: Float =
                resources.getDimension(R.dimen.small_widget_height) / density

        // The BIG layout is keyed by a square, using one dimension for both width and height.
        val bigWidgetSize: Float =
                resources.getDimension(R.dimen.big_widget_size) / density

        val viewMapping = mapOf<SizeF, RemoteViews>(
                SizeF(smallWidgetWidth, smallWidgetHeight) to smallWidgetViews,
                SizeF(bigWidgetSize, bigWidgetSize) to bigWidgetViews
        )


        // This map constructor of RemoteViews needs Android 12 (API 31) or later.
        return RemoteViews(viewMapping)
    }
}
