/*
 * Singleton EntityItemHandler that ignores every entity item view passed to handle; the private
 * constructor keeps getInstance's object the only instance.
 */
package app.listener.empty;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;

import app.listener.EntityItemHandler;

public class NoOpEntityItemHandler implements EntityItemHandler {
    private static final NoOpEntityItemHandler INSTANCE = new NoOpEntityItemHandler();

    private NoOpEntityItemHandler() {
    }

    public static NoOpEntityItemHandler getInstance() {
        return INSTANCE;
    }

    @Override // app.listener.EntityItemHandler
    public void handle(BaseEntityItemView item) {
    }
}
