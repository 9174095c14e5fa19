/*
 * Shows a welcome pager with log-in and sign-up buttons, reports page changes and button taps to
 * analyticsTracker, and on start sends users who are already set up to another screen. onCreate
 * injects the dependency fields first. It then calls setupViews, which builds the pager adapter
 * from pageSource and wires the indicator and a page-change listener. That listener keeps the last
 * selected position so each new selection can be compared with it. Both buttons check
 * authManager.isAvailable first and show a message dialog when it returns false. onStart finishes
 * the activity and opens onboarding or the tagged navigation target when launchCondition yields
 * true and the start-up flag is set.
 */
package com.belnonex.evmelix.welcome;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.backupconfig.BaseUrlProvider;
import app.builder.RequestBuilderProvider;
import app.builder.UiState;
import app.di2.AppComponent;
import app.display2.ActionNotifier;
import app.factory.CombinedAccessRestriction;
import app.files.ui.ForceLogoutReceiver;
import app.ui.WindowController;
import draterel.Navigator;
import localization.LocalizedActivity;
import query.attributes.AndroidEnvironment;
import ui.callback.SelectionCallback;
import availability.NetworkAvailability;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.login.presentation.LoginActivity;
import com.belnonex.evmelix.onboarding.OnboardingActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.dorrero.develop.viewpagerindicator.CirclePageIndicator;

public class WelcomeActivity extends LocalizedActivity {
    private static final int PAGE_COUNT = 1;
    /**
     * One ScreenState per pager position, looked up by lastPosition, the current item and each
     * newly selected position, so any such index must stay below the four entries; every lookup
     * goes through bindPageItem before it is used.
     */
    private final ScreenState[] pageItems = new ScreenState[]{
            new ScreenState.ScreenStateVariant23(), new ScreenState.ScreenStateVariant24(),
            new ScreenState.ScreenStateVariant25(), new ScreenState.ScreenStateVariant26(),
    };
    /**
     * These fields are package-private so WelcomeActivityFieldInjector can assign them; they stay
     * null until the inject call in onCreate.
     */
    WelcomeScreenSlidesProvider pageSource;
    NetworkAvailability authManager;
    BaseUrlProvider accountInfo;
    PreferenceSettingsManager preferences;
    CombinedAccessRestriction onboardingState;
    Navigator navigator;
    app.contract.AppComponent launchCondition;
    ActionNotifier navigationHelper;
    SelectionCallback analyticsTracker;
    ForceLogoutReceiver themeHelper;
    RequestBuilderProvider messageDialog;
    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    /**
     * Forwards every scroll callback to pageIndicator and adds analytics only on selection.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Starts at 0 to match the first page and is updated only after applyPageChange, so the
        // comparison there always sees the previously selected page.
        private int lastPosition = 0;

        @Override
        public void onPageScrollStateChanged(int state) {
            pageIndicator.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            pageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            pageIndicator.onPageSelected(position);
            applyPageChange(position);
            lastPosition = position;
        }

        // Reports the swipe direction for the page that was left, then the newly shown page.
        private void applyPageChange(final int newPosition) {
            ScreenState state = bindPageItem(pageItems[lastPosition]);
            // Example: going from page 0 to 1 sends variant 238, from 1 to 0 sends variant 237;
            // reselecting the same position sends no direction but still reaches applyPageState.
            if (lastPosition < newPosition) {
                analyticsTracker.update(state, new UseCase.UseCaseVariant238());
            } else if (lastPosition > newPosition) {
                analyticsTracker.update(state, new UseCase.UseCaseVariant237());
            }
            applyPageState(newPosition);
        }
    };
    private ScreenState bindPageItem(ScreenState screenState) {
        // The result is whatever setParamsProvider returns for the stored item, with this activity
        // wrapped as its environment.
        return screenState.setParamsProvider(new AndroidEnvironment(this));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    private void setupViews() {
        // The page count passed to the adapter is PAGE_COUNT, independent of the length of
        // pageItems.
        WelcomeSlidesAdapter pagerAdapter = new WelcomeSlidesAdapter(this, getPageCount(), pageSource.getSlides());
        viewPager = (ViewPager) findViewById(R.id.welcome_view_pager);
        viewPager.setAdapter(pagerAdapter);

        View loginButton = findViewById(R.id.log_in_oval_btn);
        loginButton.setOnClickListener(this::onLoginClicked);

        View signUpButton = findViewById(R.id.sign_up_oval_btn);
        signUpButton.setOnClickListener(this::onRegisterClicked);
        // The sign-up button is wired but hidden, so onRegisterClicked is reached only if
        // something makes the button visible again.
        signUpButton.setVisibility(View.GONE);

        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        pageIndicator.setViewPager(viewPager);
        // Added after the indicator is bound to the pager; onDestroy removes the same listener
        // instance.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private int getPageCount() {
        return PAGE_COUNT;
    }

    private ScreenState getCurrentPageItem() {
        // The pager's current item is boxed and unboxed by Integer.valueOf and used directly as
        // the array index.
        return bindPageItem(pageItems[Integer.valueOf(viewPager.getCurrentItem())]);
    }

    private void onLoginClicked(View view) {
        boolean succeed = authManager.isAvailable();
        if (!succeed) {
            showAuthDialog();
        } else {
            // The tap is reported against the page currently shown before the login screen opens.
            analyticsTracker.update(getCurrentPageItem(), new UseCase.UseCaseVariant125());
            openLogin();
        }
    }

    private void onRegisterClicked(View view) {
        boolean succeed = authManager.isAvailable();
        if (!succeed) {
            showAuthDialog();
        } else {
            analyticsTracker.update(getCurrentPageItem(), new UseCase.UseCaseVariant174());
            openRegistration();
        }
    }

    private boolean isOnboardingNeeded() {
        // Onboarding counts as needed whenever onboardingState is not fully restricted.
        return !onboardingState.isFullyRestricted();
    }

    private void showAuthDialog() {
        messageDialog.newBuilder()
                .setMessage(getResources().getString(R.string.login_network_access_error_message))
                .setState(UiState.idle)
                .setContext(this)
                .show();
    }

    private void openWelcomeScreen() {
        navigator.navigateWithTag(this, "WELCOME_ACTIVITY_TAG");
    }

    private void openOnboarding() {
        startActivity(OnboardingActivity.createWelcomeIntent(this));
    }

    private void applyPageState(int newPosition) {
        analyticsTracker.select(bindPageItem(pageItems[Integer.valueOf(newPosition)]));
    }

    public void openLogin() {
        // Passing 0 for both animations turns off the transition to the login screen.
        startActivity(LoginActivity.createIntent(this, LoginActivity.LaunchTarget.ONBOARDING_ACTIVITY));
        overridePendingTransition(0, 0);
    }

    public void openRegistration() {
        // The message is sent with an empty string and the base URL from accountInfo.
        navigationHelper.sendMessage(this, "", accountInfo.getBaseUrl());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: themeHelper, setupViews (pageSource) and the preferences
        // calls below all read injected fields.
        AppComponent.from(this).injectWelcomeActivity(this);
        themeHelper.excludeActivity(this);
        setContentView(R.layout.new_welcome_activity);
        setupViews();
        WindowController windowController = new WindowController(getWindow());
        windowController.setStatusBarColor(ContextCompat.getColor(this, R.color.color_document_background));
        windowController.filterTouches();
        // Both flags are written on every creation of this screen, not only the first.
        preferences.setIntroSeen(true);
        preferences.setTermsAccepted(true);
    }

    @Override
    protected void onDestroy() {
        viewPager.removeOnPageChangeListener(pageChangeListener);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reports the visible page each time the screen resumes, not only when the page
        // changes.
        applyPageState(viewPager.getCurrentItem());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The result is cast and unboxed, so it must be a non-null Boolean or this line throws.
        boolean launched = (Boolean) (launchCondition.invoke());
        if (launched && preferences.isStartupComplete()) {
            // finish only marks the activity to close; the next screen is started right after from
            // the same call.
            this.finish();
            if (isOnboardingNeeded()) {
                openOnboarding();
            } else {
                openWelcomeScreen();
            }
        }
    }
}
