/*
 * Pairs a session identifier of type SessionImpl.ID with its string value.
 */
package com.belnonex.evmelix.tracking.param.session

data class SessionParameter(
    val id: SessionImpl.ID,
    val value: String
)
