/*
 * Callbacks for the web view's page lifecycle, token requests and SSL errors; the SSL callback
 * receives the SslErrorHandler, so the receiver chooses whether to proceed or cancel.
 */
package app.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.belnonex.evmelix.core.api.dal.TokenEntity;

/**
 * Listens to the web view events.
 */
public interface WebViewListener {

    void onLoadStart();

    void onRequest(TokenEntity request);

    void onPageFinished();

    void onReload();

    void onStop();

    void onResume();

    void onReceivedSslError(SslErrorHandler handler, SslError err);
}
