/*
 * Holds one Releasable. setAction overwrites it without releasing the previous one.
 */
package app.files.ui

import app.lifecycle2.Releasable

class ReplaceableDisposable : Releasable {

    private var action: Releasable? = null

    fun setAction(action: Releasable) {
        this.action = action
    }

    override fun release() {
        action?.release()
        // Clearing the field makes a repeated release do nothing.
        action = null
    }
}
