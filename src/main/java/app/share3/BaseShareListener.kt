/*
 * Supplies a no-op onShareLinkUpdated that ShareLinkEditListener subclasses can inherit.
 */
package app.share3

import app.model.ShareLink

abstract class BaseShareListener: ShareLinkEditListener {
    override fun onShareLinkUpdated(shareLink: ShareLink) {
    }
}
