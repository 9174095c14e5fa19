/*
 * Gathers what an entity item list needs: a required view factory for item views, plus an optional
 * view type selector and span selector that are null unless an implementation overrides them.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.factory

import com.sellalin.zuzik.itemsview.recyclerview.ItemViewTypeSelector
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView
import com.belnonex.evmelix.views.entity_view.layout_mode_strategy.SpanSelector

interface ComponentsFactory<Item> {

    val itemViewFactory: ViewFactory<EntityItemView<Item>>

    val itemTypeSelector: ItemViewTypeSelector<Item>?
        get() = null

    val spanSelector: SpanSelector?
        get() = null

}
