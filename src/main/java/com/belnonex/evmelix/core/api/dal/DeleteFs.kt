/*
 * Data class pairing done remote files with FSDeleteFail entries; equality compares both lists.
 */
package com.belnonex.evmelix.core.api.dal

data class DeleteFs(
    val done: List<RemoteFileInfo>,
    val failedException: List<FSDeleteFail>
)
