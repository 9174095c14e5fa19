/*
 * Carries a file identifier together with an access token and that token's time-to-live value.
 */
package com.belnonex.evmelix.api.bll.gardaro.get_gardaro_file

data class GardaroFileResponse(
    val access_token_ttl: Long,
    val access_token: String,
    val file_id: String
)
