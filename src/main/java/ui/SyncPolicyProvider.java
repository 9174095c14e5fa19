/*
 * Dagger factory that builds a new SyncPolicy on each get. The first provider becomes SyncPolicy's
 * primary availability, the second its fallback and the third its settings manager, so the wiring
 * order decides the sync rule.
 */
package ui;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import availability.NetworkAvailability;

public final class SyncPolicyProvider
implements Factory {
    private final Provider primaryProvider;
    private final Provider secondaryProvider;
    private final Provider settingsProvider;

    /**
     * tritaryProvider supplies the PreferenceSettingsManager and is stored as settingsProvider.
     */
    public SyncPolicyProvider(Provider primaryProvider, Provider secondaryProvider, Provider tritaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.settingsProvider = tritaryProvider;
    }

    public static SyncPolicyProvider of(Provider primaryProvider, Provider secondaryProvider, Provider tritaryProvider) {
        return new SyncPolicyProvider(primaryProvider, secondaryProvider, tritaryProvider);
    }

    public static SyncPolicy create(NetworkAvailability networkAvailability, NetworkAvailability networkAvailability2, PreferenceSettingsManager preferenceSettingsManager) {
        return new SyncPolicy(networkAvailability, networkAvailability2, preferenceSettingsManager);
    }

    @Override
    public SyncPolicy get() {
        // All three providers are resolved anew on each call. Swapping the first two keeps the
        // types valid but inverts which availability is required.
        return SyncPolicyProvider.create((NetworkAvailability)this.primaryProvider.get(), (NetworkAvailability)this.secondaryProvider.get(), (PreferenceSettingsManager)this.settingsProvider.get());
    }
}
