/*
 * The role the model picks from the user's admin flag.
 */
package com.belnonex.evmelix.encryption.encryption_key

enum class UserRole {
    ADMIN, USER
}
