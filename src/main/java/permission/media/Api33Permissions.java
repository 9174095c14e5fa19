/*
 * Maps permission groups to manifest permissions for PermissionGroupFactory's API 33 branch, where
 * storage access is split by media type. Audio, images and video each use their own READ_MEDIA_*
 * permission, and images and video also take ACCESS_MEDIA_LOCATION. Notifications map to
 * POST_NOTIFICATIONS, and saving files maps to nothing.
 */
package permission.media;

import android.Manifest;

import collections.CollectionUtils2;

import java.util.List;

public class Api33Permissions extends PermissionGroupMapper {
    @Override
    protected List audioPermissions() {
        return CollectionUtils2.listOf(Manifest.permission.READ_MEDIA_AUDIO);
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
        return CollectionUtils2.listOfArray(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION});
    }

    @Override
    protected List videoPermissions() {
        return CollectionUtils2.listOfArray(new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_MEDIA_LOCATION});
    }

    @Override
    protected List pickFilesPermissions() {
        // File picking lists no READ_MEDIA_* permission, only ACCESS_MEDIA_LOCATION.
        return CollectionUtils2.listOf(Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    @Override
    protected List saveFilesPermissions() {
        return CollectionUtils2.emptyList();
    }

    @Override
    protected List notificationPermissions() {
        // Among the mappers shown, only this one returns a notification permission.
        return CollectionUtils2.listOf(Manifest.permission.POST_NOTIFICATIONS);
    }
}
