package com.belnonex.evmelix.core.api.dal

/**
 * What the server tells of an access token: the seconds it still lives.
 */
data class TokenInfo(val expiresIn: Long)
