/*
 * Receives notice that permissions needed for backup were denied.
 */
package com.belnonex.evmelix.views.backup

interface BackupPermissions {
    fun permissionsDenied()
}
