/*
 * Holds one user's alias, home directory, email, description, admin and owner flags, and account.
 */
package files.model2

data class User(
    val alias: String,
    val homeDirectory: String,
    val email: String,
    val description: String,
    val isAdmin: Boolean,
    val isOwner: Boolean,
    val account: String
)
