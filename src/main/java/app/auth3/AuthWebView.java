/*
 * A layout that hosts the authorization WebView and acts as the AuthView for an AuthPresenter it
 * builds itself. The constructor inflates the layout and prepares the progress bar, the loading
 * view and the WebView. It then creates the presenter and calls onCreate, which may already load a
 * page. The WebViewClient feeds each navigated URL to the presenter and ties page start and finish
 * to the progress bar. View callbacks are forwarded to a replaceable WebViewListener. Dark
 * rendering follows system night mode and is reapplied on configuration changes. Detaching from
 * the window unregisters the presenter.
 */
package app.auth3;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import app.webview.ConsentListener;
import app.webview.WebViewListener;
import adapters.WebViewListenerAdapter;
import flags.FeatureFlags;
import com.belnonex.evmelix.R;

public class AuthWebView extends RelativeLayout implements AuthView {

    private WebView webView;
    private ProgressBar progressBar;
    private ViewStub loadingView;

    private final AuthLifecycle presenter;

    /**
     * Stays a WebViewListenerAdapter until setListener replaces it, so events raised during
     * construction go to this default.
     */
    private WebViewListener listener = new WebViewListenerAdapter();

    public AuthWebView(Context context, AuthContract authController, ConsentListener listener, int loadingViewId) {
        super(context, null, 0);
        // Inflation must come first: setupProgress and setupWebView look up views in this layout.
        // The presenter's onCreate may call loadUrl, which needs webView to be set.
        LayoutInflater.from(context).inflate(R.layout.auth_web_view, this);
        setupProgress(loadingViewId);
        setupWebView();
        presenter = new AuthPresenter(this, authController, listener);
        presenter.onCreate();
    }

    static WebViewListener getListener(AuthWebView instance) {
        return instance.listener;
    }

    static AuthLifecycle getPresenter(AuthWebView instance) {
        return instance.presenter;
    }

    /**
     * Uses algorithmic darkening where FeatureFlags reports support; otherwise maps enable to
     * FORCE_DARK_ON or FORCE_DARK_OFF.
     */
    private static void setDarkMode(WebSettings settings, boolean enable) {
        if (FeatureFlags.isAlgorithmicDarkeningSupported()) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, enable);
        } else {
            int mode = enable ? WebSettingsCompat.FORCE_DARK_ON : WebSettingsCompat.FORCE_DARK_OFF;
            WebSettingsCompat.setForceDark(settings, mode);
        }
    }

    private void applyForceDark(Configuration config) {
        // Does nothing when the FORCE_DARK feature is missing. uiMode is masked to its night bits
        // and compared with UI_MODE_NIGHT_YES. The dark strategy is set only in night mode, and
        // only where that feature exists.
        if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
            WebSettings settings = webView.getSettings();
            int caseNightMode = config.uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (caseNightMode == Configuration.UI_MODE_NIGHT_YES) {
                setDarkMode(settings, true);
                if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY"))
                    WebSettingsCompat.setForceDarkStrategy(settings, 1);
            } else {
                setDarkMode(settings, false);
            }
        }
    }

    private void setupTouchFocus() {
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down and up events pull focus to the touched view so page inputs can receive
                // typing. Returning false leaves the event to the WebView's own handling.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });

    }

    private void setupProgress(int id) {
        progressBar = (ProgressBar) findViewById(R.id.auth_request_progress_bar);
        loadingView = (ViewStub) findViewById(R.id.loading_view_stub);
        // The stub's layout comes from the caller's id and is inflated at once. After inflation,
        // visibility set on the stub applies to the inflated view.
        loadingView.setLayoutResource(id);
        loadingView.inflate();
    }

    private void setupWebView() {
        webView = (WebView) findViewById(R.id.auth_web_view);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // SSL errors are left to the listener, which receives the handler it can use to
                // proceed or cancel.
                getListener(AuthWebView.this).onReceivedSslError(handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation URL is offered to the presenter for redirect parsing; returning
                // false still lets the WebView load it.
                getPresenter(AuthWebView.this).handleRedirect(url);
                return false;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Page start and finish map to the presenter's pause and stop, which show and hide
                // the progress bar.
                getPresenter(AuthWebView.this).pause();
            }

            public void onPageFinished(WebView view, String url) {
                getPresenter(AuthWebView.this).stop();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        setupTouchFocus();
        applyForceDark(getResources().getConfiguration());
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyForceDark(newConfig);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters from the controller before the view is torn down, so controller events stop
        // reaching it.
        presenter.onDestroy();
        super.onDetachedFromWindow();
    }

    /**
     * Lets the host replay the controller's current state, for example when the screen is shown
     * again.
     */
    public void resume() {
        presenter.resume();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's layout space, so the page below does not shift.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCancelled() {
        // Each outcome is forwarded to one listener method: cancellation to onPageFinished, token
        // error to onReload, wrong access level to onStop, and failure to onResume.
        listener.onPageFinished();
    }

    @Override
    public void onTokenError() {
        listener.onReload();
    }

    @Override
    public void onWrongAccessLevel() {
        listener.onStop();
    }

    @Override
    public void onAuthorizationFailed() {
        listener.onResume();
    }

    @Override
    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        // Also tells the listener that loading has started.
        listener.onLoadStart();
    }

    @Override
    public void hideLoadingView() {
        loadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void clearCookies() {
        // Wipes what an earlier sign-in left in the WebView: all cookies, form data and the memory
        // cache. clearCache(false) keeps disk cache files.
        CookieSyncManager.createInstance(getContext());
        CookieManager.getInstance().removeAllCookie();
        webView.clearFormData();
        webView.clearCache(false);
    }

    @Override
    public void loadUrl(String authorizationUrl) {
        webView.loadUrl(authorizationUrl);
    }

    @Override
    public void notifyAuthorized(TokenEntity token) {
        listener.onRequest(token);
    }

    public void setListener(WebViewListener webViewListener) {
        // Replaces the listener that receives all later view events.
        listener = webViewListener;
    }
}
