package launch

import android.content.Context
import android.content.Intent
import app.analytics7.AppLifecycleListener
import app.functional.Producer
import app.widget.events.WidgetButton
import com.belnonex.evmelix.search.SearchActivity
import widget.WidgetIntentChainManager

/**
 * Opens the search screen from the widget, chained behind the launcher so the start path runs
 * first.
 */
class SearchInAppUseCase(
        private val context: Context,
        private val eventTracker: AppLifecycleListener,
        private val widgetIntentChainManager: WidgetIntentChainManager) : Producer {

    override fun invoke(): Any = search()

    fun search() {
        eventTracker.onConfigure(context, WidgetButton.Search)
        val intent = widgetIntentChainManager.chain(SearchActivity.createWidgetIntent(context))
        // The widget's context is not an activity, so the launch needs its own task.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
