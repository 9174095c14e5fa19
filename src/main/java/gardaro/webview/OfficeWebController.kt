package gardaro.webview

import android.content.res.Resources
import android.view.KeyEvent
import android.webkit.WebView
import app.gardaro.ResourceStrings
import app.selrovex.FileChooserResultHandler
import app.pelrilix.GardaroUiState
import app.alsario.GardaroBridge
import app.alsario.GardaroChromeClient
import app.alsario.GardaroWebViewClient
import app.gardaro.web.changeUiModeMessage
import app.gardaro.web.disableHyperlinkMessage
import app.gardaro.web.postMessageReadyMessage
import app.gardaro.web.removeViewMessage
import app.gardaro.web.saveMessage
import app.gardaro.web.toolbarActions
import app.log.Logger2
import callbacks.ResultCallback
import com.belnonex.evmelix.gardaro.domain.use_case.HandleActiveSessions
import g.c_2
import Oq.b_2
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class OfficeWebController(
    private val webViewClient: GardaroWebViewClient,
    private val messageCallback: GardaroBridge,
    private val networkConfig: ResourceStrings,
    private val resources: Resources,
    private val logger: Logger2,
) {
    /**
     * attach must run before load, destroy or any bridge callback. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView
    private val eventRelay: b_2<HandleActiveSessions> = b_2.C1()

    fun load(state: GardaroUiState) {
        webViewClient.setPageFinishedCallback(initializeFrameAction(state))
        messageCallback.setOnDocumentReady(documentReadyAction())
        messageCallback.setOnUIChanged(createUiUpdate())
        messageCallback.setOnUIPaste(pasteAction())
        messageCallback.setOnSessionsRemove(::publishUseCase)
        messageCallback.setCurrentGardaroFile(state.gardaroFile)
        // Callbacks are registered before loadUrl, so page-finished and bridge events raised
        // during loading are not lost.
        webView.loadUrl(networkConfig.viewLabel)
    }

    fun attach(
        webView: WebView,
        activityLauncher: c_2,
        insertFileCallback: FileChooserResultHandler,
        reloadCallback: () -> Unit,
        disposableStorage: ResultCallback,
    ) {
        this.webView = webView

        // The editor runs as page script and needs JavaScript and DOM storage. File and content
        // URIs stay unreachable from the page.
        webView.settings.apply {
            allowFileAccess = false
            allowContentAccess = false
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        webViewClient.setErrorCallback(reloadCallback)
        webView.webViewClient = webViewClient
        // This name must match the window.OFFICE_BRIDGE used in runInitializeFrame.
        webView.addJavascriptInterface(messageCallback, "OFFICE_BRIDGE")
        webView.webChromeClient = GardaroChromeClient(
            insertFileCallback,
            activityLauncher,
            logger,
        )

        // The subscription is handed to disposableStorage, whose owner ends it. Stream errors are
        // logged as fatal rather than rethrown.
        disposableStorage.onResult(
            eventRelay.F(500, TimeUnit.MILLISECONDS)
                .i1(Nq.a_2.d())
                .E0(pq.b_2.e())
                .f1(
                    { evaluateScripts(it) },
                    { logger.logFatal(javaClass.name, it) },
                ),
        )
    }

    /**
     * The result is delivered only once the page answers the save request through the bridge. If
     * the page never answers, onComplete never runs.
     */
    fun destroy(onComplete: (DestroyResult) -> Unit) {
        requestFileSave { notifyDestroyResult(onComplete, it) }
    }

    private fun requestFileSave(onComplete: (Boolean) -> Unit) {
        // The completion callback is registered before the script runs, so a fast reply is not
        // missed.
        messageCallback.setOnFileSavingComplete { invokeWithResult(onComplete, it) }
        webView.evaluateJavascript(saveMessage(), null)
    }

    private fun notifyDestroyResult(callback: (DestroyResult) -> Unit, fileSaved: Boolean) {
        callback.invoke(DestroyResult(fileSaved))
    }

    private fun invokeWithResult(callback: (Boolean) -> Unit, fileSaved: Boolean) {
        callback.invoke(fileSaved)
    }

    private fun createUiUpdate(): () -> Unit =
        ::runUiUpdate

    private fun runUiUpdate() {
        val isDarkMode = resources.getBoolean(app.renderers.firstId)
        val evaluationMessage = toolbarActions(isDarkMode).joinToString("\n")
        webView.evaluateJavascript(evaluationMessage, null)
    }

    private fun evaluateScripts(collector: HandleActiveSessions) {
        val userIdString = collector.collectSessionIds()
            .map { removeViewMessage(it) }
            .joinToString("\n")

        // An empty session list joins to "", and nothing is evaluated then.
        if (!userIdString.isBlank()) {
            webView.evaluateJavascript(userIdString, null)
        }
    }

    private fun documentReadyAction(): () -> Unit =
        ::runDocumentReady

    private fun runDocumentReady() {
        val isDarkMode = resources.getBoolean(app.renderers.firstId)

        val evaluationMessages = mutableListOf<String>()
        // Order matters: ready message first, the dark-mode switch before the toolbar actions, and
        // hyperlink disabling last.
        evaluationMessages.add(postMessageReadyMessage())
        if (isDarkMode) {
            evaluationMessages.add(changeUiModeMessage())
        }
        evaluationMessages.addAll(toolbarActions(isDarkMode))
        evaluationMessages.add(disableHyperlinkMessage())

        webView.evaluateJavascript(evaluationMessages.joinToString("\n"), null)
    }

    private fun initializeFrameAction(state: GardaroUiState): () -> Unit =
        { runInitializeFrame(state) }

    private fun runInitializeFrame(state: GardaroUiState) {
        try {
            // JSONObject.quote escapes the text and wraps it in quotes, so a url or file name
            // containing quotes stays inside its JS string literal.
            webView.evaluateJavascript(
                "window.OFFICE_BRIDGE.initializeIFrame(" +
                        "${JSONObject.quote(state.url.toString())}, " +
                        "${JSONObject.quote(state.fileName.toString())})",
                null,
            )
        } catch (e: Exception) {
            // A failure is only printed, and the frame is left uninitialized.
            e.printStackTrace()
        }
    }

    private fun pasteAction(): () -> Unit =
        ::dispatchPasteKeys

    private fun dispatchPasteKeys() {
        // Paste is sent as a down and up pair, so the page sees one complete key press.
        webView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PASTE))
        webView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_PASTE))
    }

    /**
     * Sessions reach eventRelay only when the returned lambda is invoked. A null value is dropped.
     */
    private fun publishUseCase(sessions: HandleActiveSessions?): () -> Unit =
        { runSessionsAction(sessions) }

    private fun runSessionsAction(sessions: HandleActiveSessions?) {
        if (sessions != null) {
            eventRelay.c(sessions)
        }
    }

    data class DestroyResult(val fileSaved: Boolean)
}
