/*
 * Turns a user role into the import prompt text shown by EncryptionKeyImportView, reading one
 * string resource per branch of the when.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.import_view

import android.content.Context
import com.belnonex.evmelix.R
import com.belnonex.evmelix.encryption.encryption_key.UserRole
import javax.inject.Inject

class UserRoleTextMapper @Inject constructor(private val context: Context) {

    fun map(userRole: UserRole) = when(userRole) {
        UserRole.ADMIN -> context.getString(R.string.encryption_key_import_admin_message)
        UserRole.USER  -> context.getString(R.string.encryption_key_import_user_message)
    }
}
