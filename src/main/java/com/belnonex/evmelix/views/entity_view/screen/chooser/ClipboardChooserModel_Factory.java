/*
 * Dagger factory for ClipboardChooserModel. It keeps providers for the team-folder availability
 * and the permission manager, and get resolves both on each call. It passes them to the model's
 * package-private constructor through newInstance, which works because it sits in the same
 * package.
 */
package com.belnonex.evmelix.views.entity_view.screen.chooser;

import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.manager.permission.RemotePermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClipboardChooserModel_Factory implements Factory<ClipboardChooserModel> {
    private final Provider<Availability> teamFolderAvailabilityProvider;
    private final Provider<RemotePermissionManager> remotePermissionManagerProvider;

    /**
     * The providers are stored unresolved, so nothing is fetched until get runs.
     */
    public ClipboardChooserModel_Factory(Provider<Availability> teamFolderAvailabilityProvider, Provider<RemotePermissionManager> remotePermissionManagerProvider) {
        this.teamFolderAvailabilityProvider = teamFolderAvailabilityProvider;
        this.remotePermissionManagerProvider = remotePermissionManagerProvider;
    }

    public ClipboardChooserModel get() {
        // Each call builds a separate model from freshly resolved dependencies, so a listener set
        // on one model is not shared with another.
        return newInstance(this.teamFolderAvailabilityProvider.get(), this.remotePermissionManagerProvider.get());
    }

    public static ClipboardChooserModel_Factory create(Provider<Availability> teamFolderAvailabilityProvider, Provider<RemotePermissionManager> remotePermissionManagerProvider) {
        return new ClipboardChooserModel_Factory(teamFolderAvailabilityProvider, remotePermissionManagerProvider);
    }

    public static ClipboardChooserModel newInstance(Availability availability, RemotePermissionManager remotePermissionManager) {
        return new ClipboardChooserModel(availability, remotePermissionManager);
    }
}
