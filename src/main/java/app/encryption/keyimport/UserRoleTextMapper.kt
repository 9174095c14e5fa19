package app.encryption.keyimport

import android.content.Context
import app.encryption.UserRole

class UserRoleTextMapper(private val context: Context) {
    /**
     * The when covers each role with no else branch, so adding a UserRole makes this fail to
     * compile until it is mapped.
     */
    fun toText(userRole: UserRole): String =
        when (userRole) {
            UserRole.ADMIN -> context.getString(2131887086)
            UserRole.USER -> context.getString(2131887090)
        }
}
