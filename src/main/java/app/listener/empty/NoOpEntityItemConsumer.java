/*
 * Singleton EntityItemConsumer that ignores every entity item view passed to accept; the private
 * constructor keeps getInstance's object the only instance.
 */
package app.listener.empty;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;

import app.listener.EntityItemConsumer;

public class NoOpEntityItemConsumer implements EntityItemConsumer {
    private static final NoOpEntityItemConsumer INSTANCE = new NoOpEntityItemConsumer();

    private NoOpEntityItemConsumer() {
    }

    public static NoOpEntityItemConsumer getInstance() {
        return INSTANCE;
    }

    @Override // app.listener.EntityItemConsumer
    public void accept(BaseEntityItemView item) {
    }
}
