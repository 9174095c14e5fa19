/*
 * Picks the media Permission values to request: PICK_FILES alone on API 34 and above, otherwise
 * image and video access. Each call builds a new array.
 */
package permission.media;

import factory.Permission;

import platform.FeatureFlags;

public abstract class AccessTypes {
    public static final Permission[] getLegacyMediaAccess() {
        return new Permission[]{Permission.ACCESS_IMAGES, Permission.ACCESS_VIDEO};
    }

    public static final Permission[] getMediaAccess() {
        if (FeatureFlags.isApi34OrHigher()) {
            return new Permission[]{Permission.PICK_FILES};
        }
        return getLegacyMediaAccess();
    }
}
