/*
 * Maps each UserRole to a string resource for the import message. The when is exhaustive, so
 * adding a role requires a new branch here.
 */
package app.encryption.keyimport

import com.belnonex.evmelix.R
import android.content.Context
import app.encryption.UserRole

class UserRoleTextMapper(private val context: Context) {
    fun toText(userRole: UserRole): String =
        when (userRole) {
            UserRole.ADMIN -> context.getString(R.string.encryption_key_import_admin_message)
            UserRole.USER -> context.getString(R.string.encryption_key_import_user_message)
        }
}
