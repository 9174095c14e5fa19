/*
 * Pair of remote folder paths checked by FoldersAreCompatiblePredicate.
 */
package com.belnonex.evmelix.encryption.camera_upload

data class FoldersBundle(
        val firstFolderPath: String,
        val secondFolderPath: String
)
