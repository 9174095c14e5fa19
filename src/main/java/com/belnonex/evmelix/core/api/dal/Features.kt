package com.belnonex.evmelix.core.api.dal

import java.io.Serializable

/**
 * What the user's account allows: share link options, backup, encryption and whether it is a
 * premium account. A share link time to live is in seconds.
 */
data class Features(
        val sharelinkPassword: Boolean,
        val sharelinkTimeToLive: Long,
        val sharelinkDownloads: Int,
        val backupAndRestoreEnabled: Boolean,
        val encryptionFeatureEnabled: Boolean,
        val premiumAccount: Boolean
) : Serializable
