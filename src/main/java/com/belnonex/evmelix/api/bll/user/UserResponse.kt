/*
 * Holds eight read-only nullable account fields; as a data class it compares by value.
 */
package com.belnonex.evmelix.api.bll.user

data class UserResponse(
    val account: String?,
    val alias: String?,
    val descr: String?,
    val email: String?,
    val encrypted: Boolean?,
    val home: String?,
    val is_admin: Boolean?,
    val is_owner: Boolean?
)
