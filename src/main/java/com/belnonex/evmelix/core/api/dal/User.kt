package com.belnonex.evmelix.core.api.dal

import java.io.Serializable

/**
 * The signed-in user: alias, home directory, e-mail, description, roles and account id.
 */
data class User(
        val alias: String,
        val home: String,
        val email: String,
        val description: String,
        val isAdmin: Boolean,
        val isOwner: Boolean,
        val account: String
) : Serializable
