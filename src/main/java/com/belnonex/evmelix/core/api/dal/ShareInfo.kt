package com.belnonex.evmelix.core.api.dal

/**
 * Public facts about a shared directory: whether it needs a password (and the salt for it), whether
 * it is encrypted and what it allows.
 */
data class ShareInfo(
        val hasPassword: Boolean,
        val isEncrypted: Boolean,
        val readable: Boolean,
        val writable: Boolean,
        val salt: String
)
