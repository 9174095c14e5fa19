/*
 * Turns WebView loading events into two replaceable callbacks, one for a finished page and one for
 * errors, both doing nothing until set. Network and SSL errors reach the error callback, while
 * HTTP error responses are only logged.
 */
package app.alsario

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.log.Log2

class GardaroWebViewClient : WebViewClient() {

    private fun emptyCallback() {}
    private fun noOpCallback() {}

    /**
     * Each setter replaces the previous callback, so only the last one set ever runs.
     */
    private var pageFinishedCallback: () -> Unit = ::emptyCallback
    private var errorCallback: () -> Unit = ::noOpCallback

    fun setPageFinishedCallback(callback: () -> Unit) {
        pageFinishedCallback = callback
    }

    fun setErrorCallback(callback: () -> Unit) {
        errorCallback = callback
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        pageFinishedCallback()
    }

    /**
     * This fires for failed subresources as well as the main frame, so the error callback may run
     * while the page still loads.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        errorCallback()
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        Log2.debug("Gardaro", "failed http request ${request?.method} with url ${request?.url}")
        Log2.debug("Gardaro", "failed http respond code ${errorResponse?.statusCode}")
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The default handling cancels the load before the error callback runs.
        super.onReceivedSslError(view, handler, error)
        errorCallback()
    }
}
