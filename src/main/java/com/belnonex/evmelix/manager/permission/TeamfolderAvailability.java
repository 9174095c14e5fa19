/*
 * Reports availability when the stored permission flags say some team folder is readable; it reads
 * cached values only, so it reflects the last saved load.
 */
package com.belnonex.evmelix.manager.permission;

import com.belnonex.evmelix.core.utils.availability.Availability;

import javax.inject.Inject;

public class TeamfolderAvailability implements Availability {

    private final RemotePermissionManager permissionManager;

    @Inject
    public TeamfolderAvailability(RemotePermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    @Override
    public boolean available() {
        return permissionManager.getPublicFolderPermissionInfo().getHasReadableTeamfolder();
    }
}
