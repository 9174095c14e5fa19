/*
 * Singleton EntityItemCallback that ignores every entity item view passed to call; the private
 * constructor keeps getInstance's object the only instance.
 */
package app.listener.empty;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;

import app.listener.EntityItemCallback;

public class NoOpEntityItemCallback implements EntityItemCallback {
    private static final NoOpEntityItemCallback INSTANCE = new NoOpEntityItemCallback();

    private NoOpEntityItemCallback() {
    }

    public static NoOpEntityItemCallback getInstance() {
        return INSTANCE;
    }

    @Override // app.listener.EntityItemCallback
    public void call(BaseEntityItemView item) {
    }
}
