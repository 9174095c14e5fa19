package ui;

import Ap.e_2;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import connectivity.NetworkAvailability;

/**
 * Provider order must match create(): primary network, fallback network, settings. Swapping the
 * first two still compiles and passes the casts, since both are NetworkAvailability, but it
 * silently inverts the policy.
 */
public final class SyncPolicyProvider
implements e_2 {
    private final Qr.a_2 primaryProvider;
    private final Qr.a_2 secondaryProvider;
    private final Qr.a_2 settingsProvider;

    public SyncPolicyProvider(Qr.a_2 primaryProvider, Qr.a_2 secondaryProvider, Qr.a_2 tritaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.settingsProvider = tritaryProvider;
    }

    /**
     * Factory method equivalent to the constructor.
     */
    public static SyncPolicyProvider of(Qr.a_2 primaryProvider, Qr.a_2 secondaryProvider, Qr.a_2 tritaryProvider) {
        return new SyncPolicyProvider(primaryProvider, secondaryProvider, tritaryProvider);
    }

    public static SyncPolicy create(NetworkAvailability networkAvailability, NetworkAvailability networkAvailability2, PreferenceSettingsManager preferenceSettingsManager) {
        return new SyncPolicy(networkAvailability, networkAvailability2, preferenceSettingsManager);
    }

    @Override
    public SyncPolicy get() {
        return SyncPolicyProvider.create((NetworkAvailability)this.primaryProvider.get(), (NetworkAvailability)this.secondaryProvider.get(), (PreferenceSettingsManager)this.settingsProvider.get());
    }
}
