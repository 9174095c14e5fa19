/*
 * Two tracking hooks for the delete and unshare dialog choices.
 */
package com.belnonex.evmelix.tracking.deletion_chooser

interface DeletionChooserEventTracker {

    fun delete()

    fun unshare()
}
