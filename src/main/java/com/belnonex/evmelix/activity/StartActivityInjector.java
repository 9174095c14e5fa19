/*
 * Static setters that store eight dependencies in StartActivity's non-private fields; each writes
 * a different field, stores its argument unchanged with no null check, and a repeated call
 * replaces the earlier value.
 */
package com.belnonex.evmelix.activity;

import app.factory.CombinedAccessRestriction;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.auth.OAuthTokenStorage;
import app.launch.IntentFactory;
import app.migration.MigrationRunner;
import settings.keys.PathProvider;
import draterel.Navigator;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public abstract class StartActivityInjector {


    /**
     * Sets the activity's Navigator; the setters have no order among them.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectNavigator(StartActivity startActivity, Navigator navigator) {
        startActivity.navigator = navigator;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectClientFactory(StartActivity startActivity, ApiClientWrapper clientFactory) {
        startActivity.clientFactory = clientFactory;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectMainIntentFactory(StartActivity startActivity, IntentFactory mainIntentFactory) {
        startActivity.mainIntentFactory = mainIntentFactory;
    }

    /**
     * The MigrationRunner lands in the field named appInitializer.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectAppInitializer(StartActivity startActivity, MigrationRunner appInitializer) {
        startActivity.appInitializer = appInitializer;
    }

    /**
     * An OAuthTokenStorage goes into the field named userIdStore.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectUserIdStore(StartActivity startActivity, OAuthTokenStorage userIdStore) {
        startActivity.userIdStore = userIdStore;
    }

    /**
     * A CombinedAccessRestriction is stored as loginStatus.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectLoginStatus(StartActivity startActivity, CombinedAccessRestriction loginStatus) {
        startActivity.loginStatus = loginStatus;
    }

    /**
     * The field named themeProvider receives a PathProvider.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectThemeProvider(StartActivity startActivity, PathProvider themeProvider) {
        startActivity.themeProvider = themeProvider;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectSettingsManager(StartActivity startActivity, PreferenceSettingsManager settingsManager) {
        startActivity.settingsManager = settingsManager;
    }

}
