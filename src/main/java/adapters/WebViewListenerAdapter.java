/*
 * Keeps no state and has no side effects. Each of the seven listener methods declared here has an
 * empty body, so a subclass changes behaviour only for the methods it overrides and the rest stay
 * silent.
 */
package adapters;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.belnonex.evmelix.core.api.dal.TokenEntity;

import app.webview.WebViewListener;

/**
 * A WebViewListener that ignores every event; subclasses override only the ones they need.
 */
public class WebViewListenerAdapter implements WebViewListener {

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onRequest(TokenEntity request) {
    }

    @Override
    public void onPageFinished() {
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onReceivedSslError(SslErrorHandler handler, SslError err) {
    }
}
