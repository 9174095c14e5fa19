/*
 * Login screen that hosts an authentication web view and, once a token arrives, routes to the
 * screen the caller chose. Dependencies are injected at the start of onCreate, before the view is
 * built. Two web view listeners are combined so one event can reach both the UI handler and the
 * session handler. On a token, the logged-in flag and alias are stored and a roots-changed notice
 * is sent, then openTargetScreen reads the LaunchTarget ordinal from the launching intent. A
 * user-present broadcast receiver exists only while the view is attached to the window.
 */
package com.belnonex.evmelix.login.presentation;

import com.belnonex.evmelix.R;
import app.activitycallbacks.CompositeLoginListener;

import app.files.ui.ForceLogoutReceiver;

import com.belnonex.evmelix.core.api.dal.TokenEntity;

import app.auth3.AuthContract;
import app.auth3.AuthWebView;
import auth.UserPresentReceiver;

import app.builder.RequestBuilderProvider;
import app.builder.UiState;

import app.account.ActionCallback;

import app.documents.DocumentNotifier;

import app.screen.ScreenController;

import settings.keys.PathProvider;

import app.di2.AppComponent;

import contract.LoginCondition;

import intents.InstanceHolder;

import app.upload7.UploadTarget.FileTarget;

import app.webview.ConsentListener;
import app.webview.WebViewListener;

import adapters.WebViewListenerAdapter;

import app.ui.WindowController;

import availability.NetworkAvailability;

import task.runner.SafeTaskRunner;

import localization.BaseSpyableActivity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;

import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.onboarding.OnboardingActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public class LoginActivity extends BaseSpyableActivity {
    /**
     * Progress(5) is the duration given to every message that showMessage builds.
     */
    private final UiState dialogConfig = new UiState.Progress(5);
    /**
     * Handles web view events for the UI: messages, status bar color, back navigation and the
     * successful login path.
     */
    private final WebViewListener viewListener =
            new WebViewListener() {
                @Override
                public void onReload() {
                }

                @Override
                public void onResume() {
                    // When the network is available the failure is shown as a file-open error;
                    // otherwise it is shown as a connection error.
                    LoginActivity.this.showMessage(LoginActivity.this.connectivityChecker.isAvailable() ? R.string.appui_file_open_error : R.string.login_connection_error);
                }

                @Override
                public void onLoadStart() {
                    LoginActivity.this.applyStatusBarColor(R.color.login_status_bar_loading);
                }

                @Override
                public void onRequest(TokenEntity result) {
                    // The settings and the roots notice are written before openTargetScreen runs,
                    // so they are in place before any next screen is started.
                    LoginActivity.this.preferenceSettings.setLoggedIn(true);
                    LoginActivity.this.preferenceSettings.setUserName(result.getAlias());
                    LoginActivity.this.credentialStore.notifyRootsChanged();
                    LoginActivity.this.onLoginSuccess();
                }

                @Override
                public void onStop() {
                    LoginActivity.this.showMessage(R.string.login_stopped_message);
                }

                @Override
                public void onPageFinished() {
                    // Dispatches a back press as if the user had pressed back.
                    LoginActivity.this.getOnBackPressedDispatcher().onBackPressed();
                }

                @Override
                public void onReceivedSslError(SslErrorHandler handler, SslError error) {
                    LoginActivity.this.handleSslError(handler, error);
                }
            };
    private AuthWebView loginView;
    /**
     * Second listener. The adapter lets it override only onRequest, so each token also reaches
     * sessionHandler.
     */
    private final WebViewListener sessionListener =
            new WebViewListenerAdapter() {
                @Override
                public void onRequest(TokenEntity result) {
                    LoginActivity.this.sessionHandler.onAccepted();
                }
            };
    private UserPresentReceiver userPresentReceiver;

    /**
     * Every SSL error is cancelled, so that page load does not go on, and then the screen backs
     * out.
     */
    private void cancelSslError(SslErrorHandler handler) {
        handler.cancel();
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onLoginSuccess() {
        openTargetScreen();
    }

    RequestBuilderProvider messageDisplay;
    NetworkAvailability connectivityChecker;
    ActionCallback sessionHandler;
    AuthContract loginDelegate;
    ConsentListener loginViewConfig;
    SafeTaskRunner sslErrorDialogFactory;
    DocumentNotifier credentialStore;
    LoginCondition resumeCondition;
    ScreenController analyticsTracker;
    PathProvider userIdProvider;
    PreferenceSettingsManager preferenceSettings;
    ForceLogoutReceiver initializer;

    private void configureWindowStyle() {
        WindowController windowController = new WindowController(getWindow());
        windowController.filterTouches();
        windowController.enableSecure();
    }

    /**
     * The target is stored as its ordinal, so reordering the LaunchTarget constants changes how
     * existing intents are read.
     */
    public static Intent createIntent(Context context, LaunchTarget target) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("TARGET_SCREEN_KEY", target.ordinal());
        return intent;
    }

    private View createLoginView() {
        loginView =
                new AuthWebView(
                        this,
                        loginDelegate,
                        loginViewConfig,
                        R.layout.login_loading_view);
        // Both listeners are combined so that each web view event can reach both of them.
        loginView.setListener(new CompositeLoginListener(new WebViewListener[] { viewListener, sessionListener }));
        return loginView;
    }

    private void initUserPresentReceiver() {
        userPresentReceiver = new UserPresentReceiver(loginView);
    }

    private void openTargetScreen() {
        // A missing extra defaults to 0, which is ONBOARDING_ACTIVITY. An ordinal outside 0 to 2
        // throws ArrayIndexOutOfBoundsException.
        LaunchTarget target = LaunchTarget.values()[getIntent().getIntExtra("TARGET_SCREEN_KEY", 0)];
        switch (target) {
            case RECEIVER_ACTIVITY -> {
                // RESULT_OK is returned to the caller that started this screen for a result.
                setResult(RESULT_OK);
                finish();
            }
            case ONBOARDING_ACTIVITY -> {
                Intent intent = OnboardingActivity.createWelcomeIntent(this);
                // finishAffinity finishes this activity and the ones below it in the task with the
                // same affinity before the welcome screen starts, so back does not return to
                // login.
                finishAffinity();
                startActivity(intent);
            }
            case INTENT -> {
                // If the intent cannot be handled or resolves to null, nothing happens and the
                // login screen stays open.
                if (InstanceHolder.DEFAULT.canHandle(getIntent())) {
                    Intent intent = InstanceHolder.DEFAULT.resolve(getIntent());
                    if (intent != null) {
                        // The current user's folder path is reported as a file target selection
                        // before the resolved intent starts.
                        String remotePath = userIdProvider.getCurrentUserFolderPath();
                        analyticsTracker.onSelection(new FileTarget(remotePath));
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }
    }

    private void registerUserPresentReceiver() {
        registerReceiver(userPresentReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    private void setStatusBarColor(int color) {
        new WindowController(getWindow()).setStatusBarColor(ContextCompat.getColor(this, color));
    }

    /**
     * Builds a fresh message from the provider on each call, always with the dialogConfig
     * duration.
     */
    private void showMessage(int message) {
        messageDisplay.create().setText(getString(message)).setDuration(dialogConfig).build(this).show();
    }

    private void handleSslError(SslErrorHandler handler, SslError error) {
        cancelSslError(handler);
    }

    private void applyStatusBarColor(int color) {
        setStatusBarColor(color);
    }

    private void unregisterUserPresentReceiver() {
        unregisterReceiver(userPresentReceiver);
        // Cleared so that initUserPresentReceiver builds a new receiver on the next attach.
        userPresentReceiver = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The receiver wraps loginView, which onCreate has already created and set as the content
        // view.
        initUserPresentReceiver();
        registerUserPresentReceiver();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because initializer, loginDelegate and loginViewConfig are
        // read on the next lines.
        AppComponent.from(this).injectLoginActivity(this);
        initializer.excludeActivity(this);
        setContentView(createLoginView());
        setStatusBarColor(R.color.login_status_bar);
        configureWindowStyle();
    }

    @Override
    public void onDetachedFromWindow() {
        unregisterUserPresentReceiver();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the injected condition holds on start, the activity routes at once without waiting
        // for a login token.
        if (resumeCondition.invoke()) {
            openTargetScreen();
        }
    }

    /**
     * Constant order defines the ordinals that createIntent stores and openTargetScreen reads
     * back.
     */
    public enum LaunchTarget {
        ONBOARDING_ACTIVITY,
        RECEIVER_ACTIVITY,
        INTENT,
    }
}
