/*
 * Maps an item to a view type, reports which types it handles, and lists a pool size per type.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

import java.util.List;

public interface ItemViewTypeSelector<Item> {

    int DEFAULT_VIEW_TYPE_POOL_SIZE = 5;

    List<ViewTypePoolSize> getAllViewTypesPoolSize();

    int getItemTypeFromData(Item item);

    boolean supportsViewType(int type);
}
