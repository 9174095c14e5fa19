package elbetix

import android.content.Context
import android.content.Intent
import com.belnonex.evmelix.widget.file_uploading.WidgetHelperActivity
import app.widget.events.WidgetButton
import app.functional.Producer
import intents.WidgetIntentChainManager
import tracking.WidgetEventTracker

class ScanInAppUseCase(private val context: Context,
                       private val eventTracker: WidgetEventTracker,
                       private val widgetIntentChainManager: WidgetIntentChainManager) : Producer {

    private fun createWidgetIntent(): Intent {
        return WidgetHelperActivity.intentFactory.createIntent(context)
    }

    fun startScan() {
        // The Scan tap is tracked before launching, so it is recorded even if startActivity
        // throws.
        eventTracker.eventWidget(context, WidgetButton.Scan)
        // The intent goes through widgetIntentChainManager.chain before starting, as the scanner
        // launch does.
        val intent = widgetIntentChainManager.chain(createWidgetIntent())
        context.startActivity(intent)
    }
}
