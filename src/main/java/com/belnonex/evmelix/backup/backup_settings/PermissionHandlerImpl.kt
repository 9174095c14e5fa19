/*
 * Answers whether the app holds a given permission by mapping each PermissionHandler.Permission
 * value to its Android manifest permission string. It then asks ContextCompat.checkSelfPermission
 * about that string against the supplied Context.
 */
package com.belnonex.evmelix.backup.backup_settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.syvera.general.permissions.PermissionHandler

class PermissionHandlerImpl(private val context: Context) : PermissionHandler {
    override fun isPermissionGranted(permission: PermissionHandler.Permission): Boolean {
        val permissionToVerify = when (permission) {
            PermissionHandler.Permission.READ_CONTACTS_PERMISSION -> Manifest.permission.READ_CONTACTS
            PermissionHandler.Permission.WRITE_CONTACTS_PERMISSION -> Manifest.permission.WRITE_CONTACTS
            PermissionHandler.Permission.GET_ACCOUNTS_PERMISSION -> Manifest.permission.GET_ACCOUNTS
            PermissionHandler.Permission.READ_EXTERNAL_STORAGE_PERMISSION -> Manifest.permission.READ_EXTERNAL_STORAGE
            PermissionHandler.Permission.WRITE_EXTERNAL_STORAGE_PERMISSION -> Manifest.permission.WRITE_EXTERNAL_STORAGE
            PermissionHandler.Permission.READ_CALENDAR_PERMISSION -> Manifest.permission.READ_CALENDAR
            PermissionHandler.Permission.WRITE_CALENDAR_PERMISSION -> Manifest.permission.WRITE_CALENDAR
            else -> {
                // Values with no mapping above yield null, and the method then reports them as not
                // granted.
                Log.d("PermissionHandlerImpl", "Unknown permission")
                null
            }
        }
        // The null check short-circuits, so an unmapped permission returns false without calling
        // checkSelfPermission; otherwise the result is true only for PERMISSION_GRANTED.
        return permissionToVerify != null && (ContextCompat.checkSelfPermission(
                context,
                permissionToVerify
            ) == PackageManager.PERMISSION_GRANTED)
    }


}
