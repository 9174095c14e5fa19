/*
 * Implementation whose methods do nothing, so no dialog choice is tracked.
 */
package com.belnonex.evmelix.tracking.deletion_chooser

class NullDeletionChooserEventTracker : DeletionChooserEventTracker {

    override fun delete() {
    }

    override fun unshare() {
    }
}
