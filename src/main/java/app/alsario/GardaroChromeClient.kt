/*
 * Bridges WebView chrome events into the app: page console output goes to the logger at a matching
 * level, and file-input requests become an activity-result launch whose outcome the result handler
 * later returns to the page.
 */
package app.alsario

import android.content.Intent
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.selrovex.FileChooserResultHandler
import app.log.Logger2
import androidx.activity.result.ActivityResultLauncher

class GardaroChromeClient(
    private val insertFileCallback: FileChooserResultHandler,
    private val pickFileActivityResultLauncher: ActivityResultLauncher<Intent>,
    private val logger: Logger2
) : WebChromeClient() {

    override fun onConsoleMessage(msg: ConsoleMessage?): Boolean {
        if (msg != null) {
            // Error-level messages are wrapped in a RuntimeException for logError; LOG, TIP and
            // any other level fall through to info.
            val logMsg: (String, String) -> Unit = when (msg.messageLevel()) {
                ConsoleMessage.MessageLevel.DEBUG   -> logger::logDebug
                ConsoleMessage.MessageLevel.WARNING -> logger::logWarning
                ConsoleMessage.MessageLevel.ERROR   -> { tag, m -> logger.logError(tag, RuntimeException(m)) }
                else                                -> logger::logInfo
            }

            logMsg("gardaroConsole", msg.message())
        }
        // Returning true marks the message as handled, even when it was null.
        return true
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Without params there is no chooser intent, so false reports that no chooser is shown.
        val intent = fileChooserParams?.createIntent() ?: return false
        // Stored before launching so the page's callback is waiting when the picker result
        // arrives.
        insertFileCallback.setCallback(filePathCallback)
        pickFileActivityResultLauncher.launch(intent)
        return true
    }
}
