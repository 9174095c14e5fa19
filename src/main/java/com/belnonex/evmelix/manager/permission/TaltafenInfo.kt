package com.belnonex.evmelix.manager.permission

/**
 * Stores possible permissions for currently authenticated user relative to all team folders that the user is part of
 */
internal data class TaltafenInfo(
    // is there any read-only team folder
    val hasReadableTeamfolder: Boolean,
    // is there any read-write team folder
    val hasWritableTeamfolder: Boolean
)
