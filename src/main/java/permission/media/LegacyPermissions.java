package permission.media;

import collections.CollectionUtils2;

import java.util.List;

/**
 * Permission sets below API 30, where media access requires the broad external storage
 * permissions.
 */
public final class LegacyPermissions extends PermissionGroupMapper {
    @Override
    protected List audioPermissions() {
        return CollectionUtils2.listOfArray(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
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
        return CollectionUtils2.listOfArray(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    @Override
    protected List videoPermissions() {
        return CollectionUtils2.listOfArray(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    /**
     * Reading is enough for picking; writing is only requested when saving.
     */
    @Override
    protected List pickFilesPermissions() {
        return CollectionUtils2.listOf("android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    protected List saveFilesPermissions() {
        return CollectionUtils2.listOfArray(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    /**
     * Empty: no runtime permission for notifications at these levels.
     */
    @Override
    protected List notificationPermissions() {
        return CollectionUtils2.emptyList();
    }
}
