/*
 * Maps each permission group to manifest permission strings for PermissionGroupFactory's API 30 to
 * 32 branch. Audio, image, video and file picking all rest on READ_EXTERNAL_STORAGE, and image,
 * video and picking add ACCESS_MEDIA_LOCATION. No write-storage permission appears, and saving
 * files and notifications map to empty lists.
 */
package permission.media;

import android.Manifest;

import collections.CollectionUtils2;

import java.util.List;

public final class Api30Permissions extends PermissionGroupMapper {
    @Override
    protected List audioPermissions() {
        return CollectionUtils2.listOf(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected List calendarPermissions() {
        // Calendar access also lists GET_ACCOUNTS next to calendar read and write; the API 33 and
        // legacy mappers list the same three.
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
        return CollectionUtils2.listOfArray(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION});
    }

    @Override
    protected List videoPermissions() {
        return CollectionUtils2.listOfArray(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION});
    }

    @Override
    protected List pickFilesPermissions() {
        // File picking lists the same pair as images and video on this branch.
        return CollectionUtils2.listOfArray(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION});
    }

    @Override
    protected List saveFilesPermissions() {
        // Empty: saving files maps to no permission on this branch, unlike the legacy mapper.
        return CollectionUtils2.emptyList();
    }

    @Override
    protected List notificationPermissions() {
        return CollectionUtils2.emptyList();
    }
}
