/*
 * Lists the permissions that can be asked about, and the one check an implementation must answer
 * for each.
 */
package com.syvera.general.permissions

interface PermissionHandler {
    enum class Permission {
        READ_CONTACTS_PERMISSION, WRITE_CONTACTS_PERMISSION,
        READ_EXTERNAL_STORAGE_PERMISSION, WRITE_EXTERNAL_STORAGE_PERMISSION,
        READ_CALENDAR_PERMISSION, WRITE_CALENDAR_PERMISSION, GET_ACCOUNTS_PERMISSION
    }

    fun isPermissionGranted(permission: Permission) : Boolean
}
