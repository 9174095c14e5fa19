package permission.media;

import collections.CollectionUtils2;

import java.util.List;

/**
 * Permission sets for API 33, which replaces READ_EXTERNAL_STORAGE with per-type media
 * permissions.
 */
public class Api33Permissions extends PermissionGroupMapper {
    @Override
    protected List audioPermissions() {
        return CollectionUtils2.listOf("android.permission.READ_MEDIA_AUDIO");
    }

    @Override
    protected List calendarPermissions() {
        return CollectionUtils2.listOfArray(new String[]{"android.permission.GET_ACCOUNTS", "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});
    }

    @Override
    protected List cameraPermissions() {
        return CollectionUtils2.listOf("android.permission.CAMERA");
    }

    @Override
    protected List contactsPermissions() {
        return CollectionUtils2.listOfArray(new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
    }

    @Override
    protected List imagePermissions() {
        return CollectionUtils2.listOfArray(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.ACCESS_MEDIA_LOCATION"});
    }

    @Override
    protected List videoPermissions() {
        return CollectionUtils2.listOfArray(new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.ACCESS_MEDIA_LOCATION"});
    }

    /**
     * Only media location is requested; picking files goes through the system picker and needs no
     * read grant.
     */
    @Override
    protected List pickFilesPermissions() {
        return CollectionUtils2.listOf("android.permission.ACCESS_MEDIA_LOCATION");
    }

    @Override
    protected List saveFilesPermissions() {
        return CollectionUtils2.emptyList();
    }

    /**
     * API 33 introduced POST_NOTIFICATIONS as a runtime permission.
     */
    @Override
    protected List notificationPermissions() {
        return CollectionUtils2.listOf("android.permission.POST_NOTIFICATIONS");
    }
}
