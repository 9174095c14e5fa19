/*
 * Immutable pair of folder validation flags: invalidation is skipped by default and delayed
 * thumbnail invalidation starts incomplete.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation

internal data class FoldersValidationState(
    val skipInvalidation: Boolean = true,
    val delayedThumbnailsInvalidationCompleted: Boolean = false
)
