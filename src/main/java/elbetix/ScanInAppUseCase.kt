/*
 * Starts an in-app scan: it reports the Scan widget button to the event tracker, builds the scan
 * intent from WidgetHelperActivity, passes it through the widget intent chain and starts the
 * resulting activity. Invoking it as a Producer does the same.
 */
package elbetix

import android.content.Context
import android.content.Intent
import com.belnonex.evmelix.widget.file_uploading.WidgetHelperActivity
import app.widget.events.WidgetButton
import app.functional.Producer
import widget.WidgetIntentChainManager
import app.analytics7.AppLifecycleListener

class ScanInAppUseCase(private val context: Context,
                       private val eventTracker: AppLifecycleListener,
                       private val widgetIntentChainManager: WidgetIntentChainManager) : Producer {

    private fun createWidgetIntent(): Intent {
        return WidgetHelperActivity.createScanIntent(context)
    }

    override fun invoke(): Any = startScan()

    fun startScan() {
        eventTracker.onConfigure(context, WidgetButton.Scan)
        val intent = widgetIntentChainManager.chain(createWidgetIntent())
        context.startActivity(intent)
    }
}
