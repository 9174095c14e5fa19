/*
 * Picks the permission mapper for the running API level, testing the newest level first so the
 * first match wins: 34 and above, 33, 30 to 32, else legacy. Each call builds a new mapper.
 */
package permission.media;

import platform.FeatureFlags;

public final class PermissionGroupFactory {
    public final PermissionGroupMapper createPermissions() {
        if (FeatureFlags.isApi34OrHigher()) {
            return new Android14MediaPermissions();
        }
        if (FeatureFlags.isApi33OrHigher()) {
            return new Api33Permissions();
        }
        if (FeatureFlags.isApi30OrHigher()) {
            return new Api30Permissions();
        }
        return new LegacyPermissions();
    }
}
