/*
 * Carries a named quota with used, available and snapshot-used amounts, all nullable.
 */
package com.belnonex.evmelix.api.bll.quota

data class QuotaResponse(
    val name: String?,
    val quota: Long?,
    val used: Long?,
    val available: Long?,
    val usedbysnapshots: Long?
)
