/*
 * Receives a callback when a file deletion is cancelled or confirmed.
 */
package com.belnonex.evmelix.dialogs.stylized.tracking

interface DeleteFilesEventTracker {
    fun trackCancel()
    fun trackDelete()
}
