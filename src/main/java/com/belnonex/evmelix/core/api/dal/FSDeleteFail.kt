/*
 * Describes one delete failure, where message, remote file info and numeric code may each be null.
 */
package com.belnonex.evmelix.core.api.dal

data class FSDeleteFail(
    val msg: String?,
    val remoteFileInfo: RemoteFileInfo?,
    val code: Int?
)
