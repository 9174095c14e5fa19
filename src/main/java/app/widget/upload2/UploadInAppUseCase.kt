/*
 * Launches the widget helper activity with an UPLOAD callback intent, first recording the widget
 * Upload button with the lifecycle listener, then passing the intent through the chain manager.
 */
package app.widget.upload2

import android.content.Context
import android.content.Intent
import app.analytics7.AppLifecycleListener
import widget.WidgetIntentChainManager
import app.functional.Producer
import app.widget.events.WidgetButton
import app.widget.importer.CallbackType
import com.belnonex.evmelix.widget.file_uploading.WidgetHelperActivity

class UploadInAppUseCase(
        private val context: Context,
        private val eventTracker: AppLifecycleListener,
        private val widgetIntentChainManager: WidgetIntentChainManager) : Producer {
    private fun createIntent(): Intent = WidgetHelperActivity.createCallbackIntent(context, CallbackType.UPLOAD)

    /**
     * Returns the Unit result of start as Any.
     */
    override fun invoke(): Any = start()

    fun start() {
        // track that upload from widget was initiated
        eventTracker.onConfigure(context, WidgetButton.Upload)
        // The activity is started with whatever chain returns, not the raw intent.
        val intent = widgetIntentChainManager.chain(createIntent())
        context.startActivity(intent)
    }
}
