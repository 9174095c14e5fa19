/*
 * Handles the widget's Share button. It opens the share callback screen through the intent chain
 * manager, but only while no upload is running; otherwise the scheduler shows its upload message.
 */
package app.widget.upload

import android.content.Context
import android.content.Intent
import app.analytics7.AppLifecycleListener
import app.functional.Producer
import app.share.upload.UploadAndShareScheduler
import app.widget.importer.CallbackType
import app.widget.events.WidgetButton
import widget.WidgetIntentChainManager
import com.belnonex.evmelix.widget.file_uploading.WidgetHelperActivity

class ShareWidgetHandler(private val context: Context, private val eventTracker: AppLifecycleListener, private val widgetIntentChainManager: WidgetIntentChainManager) : Producer {
    private fun createShareIntent(): Intent = WidgetHelperActivity.createCallbackIntent(context, CallbackType.SHARE)

    /**
     * Producer entry point; the result is the Unit returned by share().
     */
    override fun invoke(): Any = share()

    fun share() {
        // The press is reported before the idle check, so it is recorded even when the share is
        // refused.
        eventTracker.onConfigure(context, WidgetButton.Share)
        val scheduler = UploadAndShareScheduler(context)
        if (scheduler.isUploadIdle()) {
            // The chain manager wraps the callback intent before it is started from the held
            // context.
            val intent = widgetIntentChainManager.chain(createShareIntent())
            context.startActivity(intent)
        } else {
            scheduler.showUploadMessage()
        }
    }

    companion object
}
