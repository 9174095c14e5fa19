/*
 * Delete-event tracker whose cancel and delete calls both do nothing.
 */
package com.belnonex.evmelix.dialogs.stylized.tracking

class NullDeleteFilesEventTracker : DeleteFilesEventTracker {
    override fun trackCancel() = Unit
    override fun trackDelete() = Unit
}
