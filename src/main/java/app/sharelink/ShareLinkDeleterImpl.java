package app.sharelink;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;

import ui.callback.SelectionCallback;

/**
 * Sends the share-link delete event to the analytics sink, addressed to the screen it was built
 * for: once per delete dialog, however often the link deletion is asked for.
 */
public class ShareLinkDeleterImpl implements ShareLinkDeleter {
    private final SelectionCallback eventSink;
    private final ScreenState target;
    private boolean linkDeleted;

    public ShareLinkDeleterImpl(SelectionCallback eventSink, ScreenState target) {
        this.eventSink = eventSink;
        this.target = target;
    }

    @Override
    public void reset() {
        linkDeleted = false;
    }

    @Override
    public void deleteLink() {
        if (!linkDeleted) {
            linkDeleted = true;
            eventSink.update(target, new UseCase.DisableLink());
        }
    }
}
