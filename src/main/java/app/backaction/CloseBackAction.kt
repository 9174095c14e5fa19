package app.backaction

import app.lifecycle2.Releasable

/**
 * The back action for a step back inside the search stack: nothing more is done after stepping
 * back; only at the root does the caller's own action run.
 */
object CloseBackAction : Releasable {
    override fun release() {
    }
}
