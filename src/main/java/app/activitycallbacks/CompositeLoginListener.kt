/*
 * Fans every WebViewListener callback out to a list of listeners, so a single listener slot can
 * notify several observers. Listeners are called synchronously in the order given to the
 * constructor, and each callback forwards its arguments unchanged.
 */
package app.activitycallbacks

import android.net.http.SslError
import android.webkit.SslErrorHandler
import com.belnonex.evmelix.core.api.dal.TokenEntity
import app.webview.WebViewListener

class CompositeLoginListener(vararg listeners: WebViewListener) : WebViewListener {
    /**
     * Copied from the vararg array once; with no listeners, every callback does nothing.
     */
    private val listeners: List<WebViewListener> = listeners.toList()

    /**
     * An exception thrown by one listener stops the listeners after it from being called.
     */
    private fun dispatch(action: (WebViewListener) -> Unit) {
        listeners.forEach(action)
    }

    override fun onLoadStart() {
        dispatch { it.onLoadStart() }
    }

    override fun onRequest(tokenEntity: TokenEntity) {
        dispatch { it.onRequest(tokenEntity) }
    }

    override fun onPageFinished() {
        dispatch { it.onPageFinished() }
    }

    override fun onReload() {
        dispatch { it.onReload() }
    }

    override fun onStop() {
        dispatch { it.onStop() }
    }

    override fun onResume() {
        dispatch { it.onResume() }
    }

    override fun onReceivedSslError(handler: SslErrorHandler, error: SslError) {
        dispatch { it.onReceivedSslError(handler, error) }
    }
}
