/*
 * Answers whether whole groups of permissions are granted by asking the handler about each member
 * of a group in turn.
 */
package com.syvera.general.permissions

import com.syvera.general.permissions.PermissionHandler.Permission.*

open class PermissionsManager (private val permissionHandler: PermissionHandler) {

    // Calendar access needs read, write and account permissions; the && chain stops at the first
    // denied one, so the handler is not asked about later ones.
    fun isCalendarPermissionsGranted(): Boolean {
        return permissionHandler.isPermissionGranted(READ_CALENDAR_PERMISSION)
                && permissionHandler.isPermissionGranted(WRITE_CALENDAR_PERMISSION)
                && permissionHandler.isPermissionGranted(GET_ACCOUNTS_PERMISSION)
    }

    fun isContactsPermissionsGranted(): Boolean {
        return permissionHandler.isPermissionGranted(READ_CONTACTS_PERMISSION)
                && permissionHandler.isPermissionGranted(WRITE_CONTACTS_PERMISSION)
    }

    fun isStoragePermissionsGranted(): Boolean {
        return permissionHandler.isPermissionGranted(WRITE_EXTERNAL_STORAGE_PERMISSION)
                && permissionHandler.isPermissionGranted(READ_EXTERNAL_STORAGE_PERMISSION)
    }

}
