/*
 * Maps permission groups to manifest permissions for devices below API 30,
 * PermissionGroupFactory's final fallback. Audio, images, video and saving files use
 * READ_EXTERNAL_STORAGE with WRITE_EXTERNAL_STORAGE, while picking files asks for read access
 * alone. ACCESS_MEDIA_LOCATION never appears here.
 */
package permission.media;

import android.Manifest;

import collections.CollectionUtils2;

import java.util.List;

public final class LegacyPermissions extends PermissionGroupMapper {
    @Override
    protected List audioPermissions() {
        return CollectionUtils2.listOfArray(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    protected List calendarPermissions() {
        return CollectionUtils2.listOfArray(new String[]{Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
    }

    @Override
    protected List cameraPermissions() {
        return CollectionUtils2.listOf(Manifest.permission.CAMERA);
    }

    @Override
    protected List contactsPermissions() {
        return CollectionUtils2.listOfArray(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS});
    }

    @Override
    protected List imagePermissions() {
        return CollectionUtils2.listOfArray(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    protected List videoPermissions() {
        return CollectionUtils2.listOfArray(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    protected List pickFilesPermissions() {
        // Picking files is the only storage group in this class without WRITE_EXTERNAL_STORAGE.
        return CollectionUtils2.listOf(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected List saveFilesPermissions() {
        return CollectionUtils2.listOfArray(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    protected List notificationPermissions() {
        // Empty: no notification permission is listed for this branch.
        return CollectionUtils2.emptyList();
    }
}
