/*
 * Fills the dependency fields of a StartActivity from ten Dagger providers. The constructor and
 * the create factory only store the providers, and nothing is fetched until injectMembers runs.
 * That method calls get() on each provider in turn and writes the result into the activity. The
 * context and error tracker, which belong to ForceLogoutSupportActivity, are set first through
 * that class's injector, and then the StartActivity fields follow. Each static inject method
 * writes a single field, so other code can set one dependency without running the whole sequence.
 */
package com.belnonex.evmelix.activity;

import android.content.Context;

import com.belnonex.evmelix.activity.info_screen_intent_provider.InfoScreenIntentProvider;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigator;
import com.belnonex.evmelix.migration.file_to_database_migration.Migration;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
    /**
     * Each provider is kept unresolved, so a value is only obtained when injectMembers asks for
     * it. Whether that value is a fresh or shared object depends on how the binding is scoped.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ErrorTracker> errorTrackerProvider;
    private final Provider<Migration> migrationProvider;
    private final Provider<InfoScreenIntentProvider> infoScreenIntentProvider;
    private final Provider<OAuthPreferenceManager> oAuthPreferenceManagerProvider;
    private final Provider<ApiClientWrapper> apiClientWrapperProvider;
    private final Provider<EvmelixPathProvider> pathProvider;
    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<ActivityScreenNavigator> activityScreenNavigatorProvider;

    /**
     * Stores the providers without calling get() on any of them, so building the injector resolves
     * no dependency.
     */
    public StartActivity_MembersInjector(Provider<Context> contextProvider,
                                         Provider<ErrorTracker> errorTrackerProvider,
                                         Provider<Migration> migrationProvider,
                                         Provider<InfoScreenIntentProvider> infoScreenIntentProvider,
                                         Provider<OAuthPreferenceManager> oAuthPreferenceManagerProvider,
                                         Provider<ApiClientWrapper> apiClientWrapperProvider,
                                         Provider<EvmelixPathProvider> pathProvider,
                                         Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
                                         Provider<Logger> loggerProvider,
                                         Provider<ActivityScreenNavigator> activityScreenNavigatorProvider) {
        this.contextProvider = contextProvider;
        this.errorTrackerProvider = errorTrackerProvider;
        this.migrationProvider = migrationProvider;
        this.infoScreenIntentProvider = infoScreenIntentProvider;
        this.oAuthPreferenceManagerProvider = oAuthPreferenceManagerProvider;
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.pathProvider = pathProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.activityScreenNavigatorProvider = activityScreenNavigatorProvider;
    }

    /**
     * Static factory that returns the same injector the constructor builds, typed as the
     * MembersInjector interface. The arguments are passed through in the same order.
     */
    public static MembersInjector<StartActivity> create(
            Provider<Context> contextProvider,
            Provider<ErrorTracker> errorTrackerProvider,
            Provider<Migration> migrationProvider,
            Provider<InfoScreenIntentProvider> infoScreenIntentProvider,
            Provider<OAuthPreferenceManager> oAuthPreferenceManagerProvider,
            Provider<ApiClientWrapper> apiClientWrapperProvider,
            Provider<EvmelixPathProvider> pathProvider,
            Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
            Provider<Logger> loggerProvider,
            Provider<ActivityScreenNavigator> activityScreenNavigatorProvider) {
        return new StartActivity_MembersInjector(contextProvider,
                errorTrackerProvider,
                migrationProvider,
                infoScreenIntentProvider,
                oAuthPreferenceManagerProvider,
                apiClientWrapperProvider,
                pathProvider,
                preferenceSettingsManagerProvider,
                loggerProvider, activityScreenNavigatorProvider);
    }

    /**
     * Injects into an activity that already exists, so it has to run before the activity reads any
     * of these fields. Each provider's get() is called exactly once per call.
     */
    @Override
    public void injectMembers(StartActivity instance) {
        // The context and error tracker belong to the ForceLogoutSupportActivity part of the
        // activity, so their setters live in that class's injector and run before the
        // StartActivity fields.
        ForceLogoutSupportActivity_MembersInjector.injectContext(instance, contextProvider.get());
        ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
        // From here on, each field declared by StartActivity itself is written through the static
        // helpers below, one provider per field.
        injectMigration(instance, migrationProvider.get());
        injectInfoScreenIntentProvider(instance, infoScreenIntentProvider.get());
        injectOAuthPreferenceManager(instance, oAuthPreferenceManagerProvider.get());
        injectApiClientWrapper(instance, apiClientWrapperProvider.get());
        injectPathProvider(instance, pathProvider.get());
        injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
        injectLogger(instance, loggerProvider.get());
        injectActivityScreenNavigator(instance, activityScreenNavigatorProvider.get());
    }

    /**
     * Assigns the field directly, which requires StartActivity.migration to be visible to this
     * class in the same package. No null check is done, so a null migration is stored as is.
     */
    public static void injectMigration(StartActivity instance, Migration migration) {
        instance.migration = migration;
    }

    public static void injectInfoScreenIntentProvider(StartActivity instance, InfoScreenIntentProvider infoScreenIntentProvider) {
        instance.infoScreenIntentProvider = infoScreenIntentProvider;
    }

    public static void injectOAuthPreferenceManager(StartActivity instance, OAuthPreferenceManager oAuthPreferenceManager) {
        instance.oAuthPreferenceManager = oAuthPreferenceManager;
    }

    @Default
    public static void injectApiClientWrapper(StartActivity instance, ApiClientWrapper apiClientWrapper) {
        instance.apiClientWrapper = apiClientWrapper;
    }

    public static void injectPathProvider(StartActivity instance, EvmelixPathProvider pathProvider) {
        instance.pathProvider = pathProvider;
    }

    public static void injectPreferenceSettingsManager(StartActivity instance, PreferenceSettingsManager preferenceSettingsManager) {
        instance.preferenceSettingsManager = preferenceSettingsManager;
    }

    public static void injectLogger(StartActivity instance, Logger logger) {
        instance.logger = logger;
    }

    /**
     * Last field set in injectMembers. Like the other helpers it only assigns, so calling it twice
     * simply replaces the earlier navigator.
     */
    public static void injectActivityScreenNavigator(StartActivity instance, ActivityScreenNavigator activityScreenNavigator) {
        instance.activityScreenNavigator = activityScreenNavigator;
    }
}
