/*
 * Singleton EntityItemReceiver that ignores every entity item view passed to receive; the private
 * constructor keeps getInstance's object the only instance.
 */
package app.listener.empty;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;

import app.listener.EntityItemReceiver;

public class NoOpEntityItemReceiver implements EntityItemReceiver {
    private static final NoOpEntityItemReceiver INSTANCE = new NoOpEntityItemReceiver();

    private NoOpEntityItemReceiver() {
    }

    public static NoOpEntityItemReceiver getInstance() {
        return INSTANCE;
    }

    @Override // app.listener.EntityItemReceiver
    public void receive(BaseEntityItemView entityItem) {
    }
}
