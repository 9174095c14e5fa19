/*
 * Carries a features reply as nullable fields, so any setting may be missing.
 */
package com.belnonex.evmelix.api.bll.features

data class FeaturesResponse(
    val sharelink_ttl: Long?,
    val sharelink_downloads: Int?,
    val sharelink_password: Boolean?,
    val gallery: Boolean?,
    val backup: Boolean?,
    val encryption: Boolean?,
    val wopi: Boolean?,
    val nag: String?
)
