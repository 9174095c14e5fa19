/*
 * Takes JSON messages that page script sends through a JavascriptInterface, works out the message
 * kind from "MessageId", and posts the matching callback to the main thread. The owner sets the
 * callback vars and `currentGardaroFile` beforehand. Without a current file, a "Views_List"
 * message gives `onSessionsRemove` a null collector. Hyperlink messages are handled during
 * classification itself: the URL is opened at once and nothing is posted. A message that cannot be
 * parsed, or that has no "MessageId", is logged and dropped.
 */
package app.alsario

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.dormerel.GardaroFile
import app.dormerel.GardaroSession
import app.pellavan.Creator
import app.pellavan.SessionIdCollector
import app.log.Logger2
import org.json.JSONException
import org.json.JSONObject

class GardaroBridge(
    private val urlHandler: UrlOpener,
    private val handleActiveSessionsFactory: Creator,
    private val logger: Logger2
) {
    var currentGardaroFile: GardaroFile? = null

    private val handler = Handler(Looper.getMainLooper())
    var onDocumentReady: () -> Unit = {}
    var onUIChanged: () -> Unit = {}
    var onUIPaste: () -> Unit = {}
    /**
     * Called on the bridge thread with the collector (or null); the function it returns is what
     * gets posted to the main thread.
     */
    var onSessionsRemove: (SessionIdCollector?) -> () -> Unit = { {} }
    var onFileSavingComplete: (Boolean) -> Unit = {}

    @JavascriptInterface
    fun onMessage(jsonData: String) {

        logger.logWarning(
            "gardaroMessage",
            jsonData
        )
        // Local action to post; it shadows the `handler` field, which is why the post below goes
        // through `this.handler`.
        var handler: (() -> Unit)? = null
        try {
            val jsonObject = JSONObject(jsonData)
            // Branches are tested in order, and each predicate reads "MessageId" again; a missing
            // key throws JSONException and skips all later branches.
            when {
                isDocumentReady(jsonObject) -> handler = onDocumentReady

                isUIModeChanged(jsonObject) -> handler = onUIChanged

                // `isHyperLink` has already opened the URL as a side effect, so there is nothing
                // to post.
                isHyperLink(jsonObject) -> handler =  null

                isUIPaste(jsonObject) -> handler = onUIPaste

                isUserList(jsonObject) -> handler = onSessionsRemove(getSessionsToRemove(jsonObject))

                // The save result is read when the posted lambda runs on the main thread, after
                // the try block has been left.
                isFileSaved(jsonObject) -> handler = { onFileSavingComplete(getFileSavingResult(jsonObject)) }
            }
        } catch (e: JSONException) {
            logger.logError(GardaroBridge::class.java.simpleName, e)
        }

        handler?.let {
            this.handler.post(it)
        }
    }

    private fun getFileSavingResult(jsonObject: JSONObject): Boolean = when {

        jsonObject.getString("MessageId") == "Action_Save_Resp" ->
        {
            jsonObject
                .getJSONObject("Values")
                .getBoolean("success")
        }
        else -> false
    }

    private fun getSessionsToRemove(jsonObject: JSONObject): SessionIdCollector? {

        // Without a file there is nothing to build a collector around, so the callback receives
        // null.
        val currentGardaroFile = this.currentGardaroFile ?: return null

        val jsonArray = jsonObject
            .getJSONArray("Values")
        // Every element of "Values" must be a JSON object; any other element throws JSONException,
        // and the caller logs it.
        val validViews: List<JSONObject> = (0 until jsonArray.length())
            .map { jsonArray.getJSONObject(it) }

        val sessions = validViews.map {

            GardaroSession(
                sessionId = it.getInt("ViewId"),
                userId = it.getString("UserId"),
                isCurrentSession = it.getBoolean("IsCurrentView")
            )
        }

        return handleActiveSessionsFactory.create(
            currentGardaroFile,
            sessions
        )
    }

    private fun isFileSaved(jsonObject: JSONObject): Boolean
            = jsonObject.getString("MessageId") == "Action_Save_Resp"

    private fun isUserList(jsonObject: JSONObject): Boolean
            = jsonObject.getString("MessageId") == "Views_List"

    private fun isDocumentReady(jsonObject: JSONObject): Boolean {
        return when {
            jsonObject.getString("MessageId") == "App_LoadingStatus" ->
                jsonObject.getJSONObject("Values").getString("Status") == "Document_Loaded"

            else -> false
        }
    }

    private fun isUIPaste(jsonObject: JSONObject): Boolean
            = jsonObject.getString("MessageId") == "UI_Paste"

    private fun isUIModeChanged(jsonObject: JSONObject): Boolean
            = jsonObject.getString("MessageId") == "Action_ChangeUIMode_Resp"

    private fun isHyperLink(jsonObject: JSONObject): Boolean {
        val isHyperlink = jsonObject.getString("MessageId") == "UI_Hyperlink"
        if (isHyperlink) {
            val url: String = jsonObject.getJSONObject("Values").getString("Url")
            urlHandler.openUrl(url)
        }
        return isHyperlink
    }
}
