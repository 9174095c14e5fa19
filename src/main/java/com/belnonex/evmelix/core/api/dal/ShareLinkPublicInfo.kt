package com.belnonex.evmelix.core.api.dal

/**
 * Public facts about a share link: its id and whether it needs a password.
 */
data class ShareLinkPublicInfo(
        val has_password: Boolean,
        val id: String
)
