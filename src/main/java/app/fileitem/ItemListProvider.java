package app.fileitem;

import Ur.o_2;

import com.belnonex.evmelix.views.filemanager.entity_view.ConnectionSession;

import java.util.List;

public final class ItemListProvider {
    public static final ItemListProvider INSTANCE = new ItemListProvider();

    private ItemListProvider() {
    }

    /**
     * A one-element list holding the item code with 15 as its second value.
     */
    public final List defaultItems() {
        return o_2.d(new ConnectionSession(ViewType.ITEM.getCode(), 15));
    }
}
