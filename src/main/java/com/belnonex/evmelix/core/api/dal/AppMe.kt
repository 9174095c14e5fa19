package com.belnonex.evmelix.core.api.dal

/**
 * The app's registration on the server: who develops it, its private folder and how long its
 * refresh tokens live. Times are in seconds.
 */
data class AppMe(
        val created: Long,
        val developerEmail: String,
        val developerName: String,
        val homepage: String,
        val id: Int,
        val mayPublish: Boolean,
        val name: String,
        val privateFolder: String,
        val privateFolderId: String,
        val publicationUrl: String,
        val refreshTokenExpires: Long,
        val refreshTokenExpiresIn: Int,
        val refreshTokenInstanceId: String,
        val refreshTokenScope: String,
        val status: String
)
