/*
 * Hosts a web office editor in a WebView and links it to native code through a JavaScript bridge.
 * attach must run first: it sets the lateinit webView, sets up the clients and the bridge, and
 * subscribes to the session relay. load then wires the bridge callbacks and opens the page. Bridge
 * events lead to injected scripts: setup messages on document ready, toolbar refreshes on UI
 * change, synthetic paste keys, and debounced view removals. destroy asks the page to save and
 * reports the outcome.
 */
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
import app.alsario.GardaroMessages.changeUiModeMessage
import app.alsario.GardaroMessages.disableHyperlinkMessage
import app.alsario.GardaroMessages.postMessageReadyMessage
import app.alsario.GardaroMessages.removeViewMessage
import app.alsario.GardaroMessages.saveMessage
import app.alsario.GardaroMessages.toolbarActions
import app.log.Logger2
import callbacks.ResultCallback
import app.pellavan.SessionIdCollector
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import com.belnonex.evmelix.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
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
     * Using load or destroy before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView
    /**
     * PublishSubject replays nothing, so collectors pushed before attach subscribes are lost.
     */
    private val eventRelay: PublishSubject<SessionIdCollector> = PublishSubject.create()

    /**
     * Handlers are set before loadUrl, so page-finished and bridge events from this load find
     * them.
     */
    fun load(state: GardaroUiState) {
        webViewClient.setPageFinishedCallback(initializeFrameAction(state))
        messageCallback.onDocumentReady = documentReadyAction()
        messageCallback.onUIChanged = createUiUpdate()
        messageCallback.onUIPaste = pasteAction()
        // publishUseCase only builds a deferred action: the collector reaches the relay only when
        // the returned function is invoked.
        messageCallback.onSessionsRemove = ::publishUseCase
        messageCallback.currentGardaroFile = state.gardaroFile
        webView.loadUrl(networkConfig.getViewLabel())
    }

    fun attach(
        webView: WebView,
        activityLauncher: ActivityResultLauncher<Intent>,
        insertFileCallback: FileChooserResultHandler,
        reloadCallback: () -> Unit,
        disposableStorage: ResultCallback,
    ) {
        this.webView = webView

        // Scripts and DOM storage are on, while file and content URL access stays off.
        webView.settings.apply {
            allowFileAccess = false
            allowContentAccess = false
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        webViewClient.setErrorCallback(reloadCallback)
        webView.webViewClient = webViewClient
        // Page scripts reach messageCallback as window.OFFICE_BRIDGE, the name runInitializeFrame
        // calls.
        webView.addJavascriptInterface(messageCallback, "OFFICE_BRIDGE")
        webView.webChromeClient = GardaroChromeClient(
            insertFileCallback,
            activityLauncher,
            logger,
        )

        // Debounce keeps the last collector of a burst: if collectors come at 0, 200 and 400 ms,
        // only the 400 ms one is handled, at about 900 ms. An error is logged and ends the stream.
        disposableStorage.onResult(
            eventRelay.debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { evaluateScripts(it) },
                    { logger.logFatal(javaClass.name, it) },
                ),
        )
    }

    /**
     * onComplete runs only once the page reports back through onFileSavingComplete. If it never
     * does, it never runs.
     */
    fun destroy(onComplete: (DestroyResult) -> Unit) {
        requestFileSave { notifyDestroyResult(onComplete, it) }
    }

    private fun requestFileSave(onComplete: (Boolean) -> Unit) {
        // The handler is set before the save script runs, so a fast reply isn't missed. It
        // replaces any earlier handler.
        messageCallback.onFileSavingComplete = { invokeWithResult(onComplete, it) }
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

    /**
     * Dark mode is read each time, so the toolbar follows the current resource configuration.
     */
    private fun runUiUpdate() {
        val isDarkMode = resources.getBoolean(R.bool.gardaro_dark_mode)
        val evaluationMessage = toolbarActions(isDarkMode).joinToString("\n")
        webView.evaluateJavascript(evaluationMessage, null)
    }

    /**
     * Each session id becomes one removeView message. An empty collector gives a blank string, and
     * nothing is evaluated.
     */
    private fun evaluateScripts(collector: SessionIdCollector) {
        val userIdString = collector.produce()
            .map { removeViewMessage(it) }
            .joinToString("\n")

        if (!userIdString.isBlank()) {
            webView.evaluateJavascript(userIdString, null)
        }
    }

    private fun documentReadyAction(): () -> Unit =
        ::runDocumentReady

    /**
     * The ready message goes first, then the optional mode change, the toolbar actions and the
     * hyperlink disable, all in one evaluateJavascript call.
     */
    private fun runDocumentReady() {
        val isDarkMode = resources.getBoolean(R.bool.gardaro_dark_mode)

        val evaluationMessages = mutableListOf<String>()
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

    /**
     * JSONObject.quote turns the values into escaped JS string literals: a fileName of a"b becomes
     * "a\"b". A null url becomes the quoted text "null".
     */
    private fun runInitializeFrame(state: GardaroUiState) {
        try {
            webView.evaluateJavascript(
                "window.OFFICE_BRIDGE.initializeIFrame(" +
                        "${JSONObject.quote(state.url.toString())}, " +
                        "${JSONObject.quote(state.fileName.toString())})",
                null,
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pasteAction(): () -> Unit =
        ::dispatchPasteKeys

    /**
     * A down event followed by an up event makes one full paste key press.
     */
    private fun dispatchPasteKeys() {
        webView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PASTE))
        webView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_PASTE))
    }

    private fun publishUseCase(sessions: SessionIdCollector?): () -> Unit =
        { runSessionsAction(sessions) }

    private fun runSessionsAction(sessions: SessionIdCollector?) {
        if (sessions != null) {
            eventRelay.onNext(sessions)
        }
    }

    data class DestroyResult(val fileSaved: Boolean)
}
