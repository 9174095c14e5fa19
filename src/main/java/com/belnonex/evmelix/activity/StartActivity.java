/*
 * Launch screen that decides where the app opens. onCreate installs the splash on Android 12 and
 * later and runs migrations. It exits at once if the task was only brought to the front; otherwise
 * it sets the orientation and calls routeToNextScreen. An active session with completed login goes
 * to onboarding or home depending on loginStatus, and fetches the user id in the background when
 * none is stored. Any other case starts the main intent in a fresh task.
 */
package com.belnonex.evmelix.activity;

import com.belnonex.evmelix.R;
import app.crypto.AppThemeManager;

import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.auth.OAuthTokenStorage;
import app.di2.AppComponent;
import app.display2.DefaultScreenQuery;
import app.factory.CombinedAccessRestriction;
import app.launch.IntentFactory;
import app.log.Log2;
import app.migration.MigrationRunner;
import app.quota.FileInfoLoader;
import app.sync4.TokenHolder;
import app.ui.WindowController;
import draterel.Navigator;
import session.AccountManager;
import settings.keys.PathProvider;

import com.belnonex.evmelix.onboarding.OnboardingActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public class StartActivity
extends AppCompatActivity {
    /**
     * Taken from the AccountManager singleton in the constructor, before injection runs.
     */
    private final TokenHolder session;
    private final AppThemeManager appThemeManager;
    MigrationRunner appInitializer;
    ApiClientWrapper clientFactory;
    PathProvider themeProvider;
    PreferenceSettingsManager settingsManager;
    IntentFactory mainIntentFactory;
    CombinedAccessRestriction loginStatus;
    Navigator navigator;
    OAuthTokenStorage userIdStore;

    private void startMainActivity() {
        // setFlags replaces any flags the factory intent carried with NEW_TASK and CLEAR_TASK, so
        // the main screen starts in a fresh task.
        this.startActivity(this.mainIntentFactory.createIntent(this).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Zero for both animations, so the switch away from the launch screen has no transition.
        this.overridePendingTransition(0, 0);
        this.finish();
    }

    private void storeUserId(String id) {
        this.userIdStore.setUserId(id);
    }

    private void navigateToHome() {
        this.navigator.openHome(this);
        this.overridePendingTransition(0, 0);
        this.finish();
    }

    private static void logUserIdError(Throwable throwable) {
        Log2.debug(StartActivity.class.getSimpleName(), "Can't obtain user id");
        Log2.errorWithException(StartActivity.class.getSimpleName(), throwable);
    }

    private static boolean isSplashReady() {
        // Always true, so the splash stays on screen until this activity is replaced.
        return true;
    }

    private void startOnboarding() {
        // CLEAR_TASK together with NEW_TASK removes this activity along with the rest of the task,
        // even without a finish call.
        this.startActivity(OnboardingActivity.createHomeIntentWithExtras(this, this.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // installSplashScreen is called before super.onCreate, as the splash library requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreen.installSplashScreen(this).setKeepOnScreenCondition(() -> StartActivity.isSplashReady());
        }
        super.onCreate(savedInstanceState);
        AppComponent.from(this).injectStartActivity(this);
        this.appThemeManager.setThemeProvider(this.themeProvider);
        this.appInitializer.runMigrations();
        // the task was only brought to the front, nothing to start
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            this.finish();
            return;
        }
        WindowController windowController = new WindowController(this.getWindow());
        windowController.setStatusBarColor(ContextCompat.getColor(this, R.color.appui_start_status_bar));
        windowController.filterTouches();
        // Large screens are locked to sensor landscape, all others to sensor portrait.
        this.setRequestedOrientation(new DefaultScreenQuery().isLargeScreen(this) ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        this.routeToNextScreen();
    }

    private void routeToNextScreen() {
        if (this.session.isActive() && this.settingsManager.isLoginCompleted()) {
            // The fetch is not awaited: routing continues at once, and the id is stored when it
            // arrives or the failure is logged.
            if (this.userIdStore.getUserId().isEmpty()) {
                new FileInfoLoader(this.clientFactory).fetchInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(userId -> this.storeUserId(userId), error -> StartActivity.logUserIdError(error));
            }
            // Uses the same test as the receiver activity: when not fully restricted, the user
            // goes to onboarding.
            if (!this.loginStatus.isFullyRestricted()) {
                this.startOnboarding();
            } else {
                this.navigateToHome();
            }
        } else {
            this.startMainActivity();
        }
    }

    public StartActivity() {
        this.session = AccountManager.getInstance().getSession();
        this.appThemeManager = AppThemeManager.getInstance();
    }
}
