/*
 * Login screen that embeds a web view showing the OAuth page, with a progress bar and an inflated
 * splash layout. The constructor inflates the layout, wires the web view, then creates its
 * presenter and starts it, so the first render can already load a URL or report success. Web-view
 * callbacks go to the presenter, and the presenter drives this view back through the Login.View
 * methods, most of which forward outcomes to an outside listener. SSL errors skip the presenter
 * and go straight to that listener; the presenter is detached when the view leaves the window.
 */
package com.belnonex.evmelix.core.login;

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

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.login.interfaces.LoginEventTracker;
import com.belnonex.evmelix.core.login.interfaces.LoginViewListener;
import com.belnonex.evmelix.core.login.null_objects.NullLoginViewListener;

public class LoginViewImpl extends RelativeLayout implements Login.View {

    private ProgressBar progressBar;
    private WebView webView;
    private ViewStub splashView;

    /**
     * Any listener call made during construction, such as success for an already AUTHORIZED model,
     * reaches this default, because setListener can only run afterwards.
     */
    private LoginViewListener listener = new NullLoginViewListener();
    private final Login.Presenter presenter;

    /**
     * splashView is a layout resource id that the stub inflates, not a view id.
     */
    public LoginViewImpl(Context context,
                         Login.Model model,
                         LoginEventTracker eventTracker,
                         int splashView) {
        super(context, null, 0);

        // Inflation must come before initViewComponents and initWebView, which look up the child
        // views by id.
        LayoutInflater.from(context).inflate(R.layout.view_login_impl, this);

        initViewComponents(splashView);
        initWebView();

        // The presenter is built last, because onCreate may immediately call loadUrl,
        // showSplashView or hideProgress, which need the child views already found.
        this.presenter = new LoginPresenter(this, model, eventTracker);
        this.presenter.onCreate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A later re-attach does not call onCreate again, so once detached the presenter stays
        // unregistered from the model.
        this.presenter.onDestroy();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies forced dark mode when the night-mode setting changes while the view is alive.
        configureDarkModeSettings(newConfig);
    }

    private void initViewComponents(int splashViewId) {
        progressBar = findViewById(R.id.progressBar);
        splashView = findViewById(R.id.splashView);
        // The layout must be set before inflate; after inflating, ViewStub applies visibility set
        // on this stub to the inflated splash layout.
        splashView.setLayoutResource(splashViewId);
        splashView.inflate();
    }

    private void initWebView() {
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The outside listener must resolve the handler by proceeding or cancelling, since
                // the default handling is not called.
                listener.onReceivedSslError(handler, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                presenter.onPageStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                presenter.onPageFinished();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load every URL, the callback-host redirect
                // included, while the model processes it.
                presenter.onShouldOverrideUrlLoading(url);
                return false;
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);

        configureWebViewKeyboard();
        configureDarkModeSettings(getResources().getConfiguration());
    }

    private void configureWebViewKeyboard() {
        // Focus is requested up front and again on each tap, so fields inside the page can take
        // keyboard input.
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!view.hasFocus()) {
                            view.requestFocus();
                        }
                        break;
                }
                // Returning false leaves the touch event to the web view's normal handling.
                return false;
            }
        });
    }

    private void configureDarkModeSettings(Configuration newConfig) {
        // Web views without force-dark support are left untouched.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettings darkWebSettings = webView.getSettings();
            int nightModeFlags =
                    newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    WebSettingsCompat.setForceDark(darkWebSettings, WebSettingsCompat.FORCE_DARK_ON);

                    // This strategy darkens the page only through its own dark theme, and is set
                    // only where the feature exists.
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                        WebSettingsCompat.setForceDarkStrategy(darkWebSettings,
                                WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
                    }
                    break;
                default:
                    WebSettingsCompat.setForceDark(darkWebSettings, WebSettingsCompat.FORCE_DARK_OFF);
                    break;
            }
        }
    }

    /**
     * The forwarding methods call the listener directly, so a non-null listener must be passed.
     */
    public void setListener(LoginViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void clearWebViewData() {
        // CookieManager is app-wide, so all cookies of this app's web views are removed, not only
        // the login site's.
        CookieSyncManager.createInstance(getContext());
        CookieManager.getInstance().removeAllCookie();

        webView.clearFormData();
        // false keeps files on disk and clears only the in-memory cache.
        webView.clearCache(false);
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        progressBar.setVisibility(INVISIBLE);
    }

    @Override
    public void onAuthorizationFailed() {
        listener.onAuthorizationFailed();
    }

    @Override
    public void onAuthorizationFailedNotAuthorized() {
        listener.onAuthorizationFailedNotAuthorized();
    }

    @Override
    public void onAuthorizationFailedNoLongerAuthorized() {
        listener.onAuthorizationFailedNoLongerAuthorized();
    }

    @Override
    public void authorizedSuccessfully(TokenEntity tokenEntity) {
        listener.onAuthorizationSuccess(tokenEntity);
    }

    @Override
    public void showSplashView() {
        splashView.setVisibility(VISIBLE);
        // The listener is told each time the splash is shown, which happens when the state becomes
        // AUTHORIZING or a reload renders that state.
        listener.onDisplaySplashView();
    }

    @Override
    public void hideSplashView() {
        splashView.setVisibility(INVISIBLE);
    }

    @Override
    public void reload() {
        // Re-renders the model's current state through the presenter rather than reloading the web
        // page itself.
        presenter.onReload();
    }

    @Override
    public void onWrongAccessLevelError() {
        listener.onWrongAccessLevelError();
    }

    @Override
    public void onAuthorizationCancelled() {
        listener.onAuthorizationCancelled();
    }
}
