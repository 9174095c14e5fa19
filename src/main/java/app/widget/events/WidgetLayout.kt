/*
 * Two widget sizes, each tied to its own layout resource.
 */
package app.widget.events

import com.belnonex.evmelix.R

import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.LayoutRes

enum class WidgetLayout(
    @LayoutRes private val layoutResId: Int,
) {
    SMALL(R.layout.widget_small),
    BIG(R.layout.widget_big);

    /**
     * Creates new RemoteViews on every call, keyed to this app's package name so that the layout
     * id resolves against its resources.
     */
    fun createRemoteViews(context: Context) = RemoteViews(context.packageName, layoutResId)
}
