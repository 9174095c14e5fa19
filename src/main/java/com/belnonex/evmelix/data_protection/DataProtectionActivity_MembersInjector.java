/*
 * Fills the injectable fields of an existing DataProtectionActivity, following Dagger's
 * MembersInjector contract. It holds five providers, and injectMembers pulls one value from each.
 * It sets the two fields inherited from the force-logout base activity through that base class's
 * static injector helpers, then sets this activity's own three fields. The static inject methods
 * are plain field assignments, so they can also be called one at a time, for example to set a
 * single field in a test.
 */
package com.belnonex.evmelix.data_protection;

import android.content.Context;

import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigator;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.data_protection.DataProtectionSettings;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger calls injectMembers on an activity that already exists, so the fields are filled in after
 * construction rather than through a constructor.
 */
public final class DataProtectionActivity_MembersInjector implements MembersInjector<DataProtectionActivity> {
    private final Provider<ActivityScreenNavigator> activityScreenNavigatorProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DataProtectionSettings> dataProtectionSettingsProvider;
    private final Provider<ErrorTracker> errorTrackerProvider;
    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

    /**
     * The constructor only stores the providers and resolves nothing until injectMembers runs.
     */
    public DataProtectionActivity_MembersInjector(Provider<Context> contextProvider, Provider<ErrorTracker> errorTrackerProvider, Provider<DataProtectionSettings> dataProtectionSettingsProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider, Provider<ActivityScreenNavigator> activityScreenNavigatorProvider) {
        this.contextProvider = contextProvider;
        this.errorTrackerProvider = errorTrackerProvider;
        this.dataProtectionSettingsProvider = dataProtectionSettingsProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
        this.activityScreenNavigatorProvider = activityScreenNavigatorProvider;
    }

    /**
     * create is a static equivalent of the constructor that returns the injector through the
     * MembersInjector interface.
     */
    public static MembersInjector<DataProtectionActivity> create(Provider<Context> contextProvider, Provider<ErrorTracker> errorTrackerProvider, Provider<DataProtectionSettings> dataProtectionSettingsProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider, Provider<ActivityScreenNavigator> activityScreenNavigatorProvider) {
        return new DataProtectionActivity_MembersInjector(contextProvider, errorTrackerProvider, dataProtectionSettingsProvider, preferenceSettingsManagerProvider, activityScreenNavigatorProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(DataProtectionActivity dataProtectionActivity) {
        // The inherited fields are set first, through the base class's own helpers, so their
        // injection stays defined in one place.
        ForceLogoutSupportActivity_MembersInjector.injectContext(dataProtectionActivity, this.contextProvider.get());
        ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(dataProtectionActivity, this.errorTrackerProvider.get());
        // Each provider is called once per injectMembers call. Injecting the same activity twice
        // overwrites each field with whatever the provider returns the second time.
        injectDataProtectionSettings(dataProtectionActivity, this.dataProtectionSettingsProvider.get());
        injectPreferenceSettingsManager(dataProtectionActivity, this.preferenceSettingsManagerProvider.get());
        injectActivityScreenNavigator(dataProtectionActivity, this.activityScreenNavigatorProvider.get());
    }

    public static void injectDataProtectionSettings(DataProtectionActivity dataProtectionActivity, DataProtectionSettings dataProtectionSettings) {
        // This is a direct assignment, so the field must be visible from this package and must not
        // be final.
        dataProtectionActivity.dataProtectionSettings = dataProtectionSettings;
    }

    public static void injectPreferenceSettingsManager(DataProtectionActivity dataProtectionActivity, PreferenceSettingsManager preferenceSettingsManager) {
        // This is the same kind of direct assignment and skips any setter the activity may have.
        dataProtectionActivity.preferenceSettingsManager = preferenceSettingsManager;
    }

    public static void injectActivityScreenNavigator(DataProtectionActivity dataProtectionActivity, ActivityScreenNavigator activityScreenNavigator) {
        // This is also a direct assignment, and passing null here leaves the field null with no
        // check.
        dataProtectionActivity.activityScreenNavigator = activityScreenNavigator;
    }
}
