/*
 * Callbacks for when share link editing closes and when a link is updated.
 */
package app.share3;

import app.model.ShareLink;

public interface ShareLinkEditListener {

    void onEditClosed();

    void onShareLinkUpdated(
            ShareLink link);
}
