package app.sharelink;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;

import ui.callback.SelectionCallback;

/**
 * Sends the share-link delete events to the analytics sink, always addressed to the screen it was
 * built for.
 */
public class ShareLinkDeleterImpl implements ShareLinkDeleter {
    private final SelectionCallback eventSink;
    private final ScreenState target;

    public ShareLinkDeleterImpl(SelectionCallback eventSink, ScreenState target) {
        this.eventSink = eventSink;
        this.target = target;
    }

    @Override
    public void reset() {
        eventSink.reset();
    }

    @Override
    public void deleteLink() {
        eventSink.update(target, new UseCase.DisableLink());
    }
}
