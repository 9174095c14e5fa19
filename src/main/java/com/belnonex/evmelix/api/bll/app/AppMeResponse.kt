package com.belnonex.evmelix.api.bll.app

/**
 * The app's own registration as the server returns it for app/me; times are in seconds.
 */
data class AppMeResponse(
        val created: Long?,
        val developer: Developer?,
        val homepage: String?,
        val id: Int?,
        val may_publish: Boolean?,
        val name: String?,
        val private_folder: String?,
        val private_folder_id: String?,
        val publication_url: String?,
        val refresh_token: RefreshToken?,
        val status: String?
) {
    data class Developer(val email: String?, val name: String?)

    data class RefreshToken(
            val expires: Long?,
            val expires_in: Int?,
            val instance_id: String?,
            val scope: String?
    )
}
