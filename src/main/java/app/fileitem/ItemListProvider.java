/*
 * Singleton that supplies the default view-type configuration list.
 */
package app.fileitem;

import com.sellalin.zuzik.itemsview.recyclerview.ViewTypePoolSize;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ItemListProvider {
    public static final ItemListProvider INSTANCE = new ItemListProvider();

    private ItemListProvider() {
    }

    /**
     * Returns a one-element list pairing the ITEM code 80001 with 15.
     */
    public final List defaultItems() {
        return CollectionsKt.listOf(new ViewTypePoolSize(ViewType.ITEM.getCode(), 15));
    }
}
