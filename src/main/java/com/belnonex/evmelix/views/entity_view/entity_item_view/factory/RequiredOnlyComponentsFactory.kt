/*
 * Supplies only the required item view factory, leaving both selectors at their null defaults.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.factory

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView

class RequiredOnlyComponentsFactory<Type>(override val itemViewFactory: ViewFactory<EntityItemView<Type>>) :
    ComponentsFactory<Type>
