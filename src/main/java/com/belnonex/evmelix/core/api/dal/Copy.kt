/*
 * Pairs done remote files with CopyFailed entries; plain class, so equality is by identity.
 */
package com.belnonex.evmelix.core.api.dal

class Copy(
    val done: List<RemoteFileInfo>,
    val failed: List<CopyFailed>
)
