package app.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import app.descriptor2.RequestDescriptor;

/**
 * Listens to the web view events.
 */
public interface WebViewListener {

    void onLoadStart();

    void onRequest(RequestDescriptor request);

    void onPageFinished();

    void onReload();

    void onStop();

    void onResume();

    /**
     * The handler is passed through so the listener decides whether to proceed or cancel.
     */
    void onReceivedSslError(SslErrorHandler handler, SslError err);
}
