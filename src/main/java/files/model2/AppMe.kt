/*
 * Holds one application's record as immutable values: developer contact, publishing permission,
 * private folder, publication URL and refresh-token expiry details.
 */
package files.model2

/**
 * Being a data class, two records with the same field values are equal, and copy() changes single
 * fields.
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
    val refresh_token_scope: String,
    val status: String
)
