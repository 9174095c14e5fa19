/*
 * Shows a web page whose title and URL come from the TITLE and URL extras set by createIntent.
 * onCreate prepares the window, inflates the layout, binds the views and loads the page with
 * JavaScript enabled. The progress bar stays visible until the client reports that the page has
 * finished. Certificate errors open a two-button dialog whose choices proceed or cancel the load.
 * Cancelling, like the close icon, goes back through the back-press dispatcher.
 */
package com.belnonex.evmelix.activity;

import com.belnonex.evmelix.R;
import app.checkbox.ButtonPairDialog;
import app.di2.AppComponent;
import app.messages.DialogFactory;
import app.ui.WindowController;
import localization.BaseSpyableActivity;
import task.runner.SafeTaskRunner;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WebViewActivity
extends BaseSpyableActivity {
    SafeTaskRunner sslErrorDialogs;
    private ImageView closeButton;
    private ProgressBar progressBar;
    private TextView titleView;
    private final View.OnClickListener closeClickListener = view -> this.onCloseClicked(view);
    private WebView webView;
    /**
     * Links stay inside this WebView because shouldOverrideUrlLoading returns false.
     */
    private final WebViewClient webViewClient = new WebViewClient(){

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            WebViewActivity.this.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            WebViewActivity.this.showSslErrorDialog(handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return false;
        }
    };

    private void bindViews() {
        this.titleView = (TextView)this.findViewById(R.id.title);
        this.closeButton = (ImageView)this.findViewById(R.id.icon);
        this.webView = (WebView)this.findViewById(R.id.web_view);
        this.progressBar = (ProgressBar)this.findViewById(R.id.web_view_progress);
    }

    private void setupStatusBar() {
        WindowController windowController = new WindowController(this.getWindow());
        windowController.setStatusBarColor(ContextCompat.getColor(this, R.color.appui_start_status_bar));
        windowController.filterTouches();
        windowController.enableSecure();
    }

    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("TITLE", title).putExtra("URL", url);
        return intent;
    }

    private void onCloseClicked(View view) {
        this.getOnBackPressedDispatcher().onBackPressed();
    }

    private void cancelSslError(SslErrorHandler handler) {
        // The handler is cancelled before leaving, so the load is abandoned rather than left
        // waiting.
        handler.cancel();
        this.getOnBackPressedDispatcher().onBackPressed();
    }

    private void loadPage(String url) {
        this.progressBar.setVisibility(View.VISIBLE);
        this.webView.loadUrl(url);
    }

    // lets the user decide whether to proceed despite the certificate error
    private void showSslErrorDialog(SslErrorHandler handler, SslError error) {
        // The dialog factory receives the primary error code together with the proceed and cancel
        // actions.
        ButtonPairDialog buttonPairDialog = new DialogFactory().createDialog(this, this.sslErrorDialogs, error.getPrimaryError(), handler::proceed, () -> this.cancelSslError(handler));
        // Shown only while the activity is alive, since a dialog on a finishing or destroyed
        // activity has no usable window.
        if (!this.isFinishing() && !this.isDestroyed()) {
            buttonPairDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent.from(this).injectWebViewActivity(this);
        this.setupStatusBar();
        this.setContentView(R.layout.activity_web_view);
        // Views are looked up only after setContentView; before it, findViewById would return
        // null.
        this.bindViews();
        this.closeButton.setOnClickListener(this.closeClickListener);
        this.titleView.setText(this.getIntent().getStringExtra("TITLE"));
        this.webView.setWebViewClient(this.webViewClient);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.loadPage(this.getIntent().getStringExtra("URL"));
    }
}
