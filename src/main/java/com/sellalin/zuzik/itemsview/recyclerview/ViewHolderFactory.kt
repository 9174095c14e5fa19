/*
 * Builds RecyclerView view holders by asking the layout-mode state bundle for a view factory and a
 * size changer, then resizing the created view before wrapping it. When isCreateByViewType is set,
 * lookups by view type are tried first and fall back to the entries for the bundle's current
 * layout mode; otherwise only the layout-mode entries are used.
 */
package com.sellalin.zuzik.itemsview.recyclerview

import android.view.View
import android.view.ViewGroup
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemViewSizeChanger
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory

class ViewHolderFactory<Item, ExternalResource, V>(private val layoutModeStateBundle: LayoutModeStateBundle<Item, ExternalResource, V>) where V : View, V : ItemView<Item, ExternalResource> {
    /**
     * This is read on each onCreateViewHolder call, so changing it only affects holders created
     * afterwards.
     */
    var isCreateByViewType = false

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<V> {
        val view = if (isCreateByViewType) {
            val factory = getItemViewFactoryByViewType(viewType)
            factory.create(parent.context, viewType).also {
                getItemViewSizeChangerByViewType(viewType).changeSize(parent.context, it)
            }
        } else {
            val factory = getItemViewFactory()
            factory.create(parent.context, viewType).also {
                getItemViewSizeChanger().changeSize(parent.context, it)
            }
        }
        return ViewHolder(view)
    }

    /**
     * A null lookup falls back to the layout-mode factory; the size changer falls back on its own,
     * so the two may come from different sources.
     */
    private fun getItemViewFactoryByViewType(viewType: Int): ViewFactory<V> =
        layoutModeStateBundle.findItemViewFactoryForViewType(viewType) ?: getItemViewFactory()

    private fun getItemViewSizeChangerByViewType(viewType: Int): ItemViewSizeChanger<V> =
        layoutModeStateBundle.findItemViewSizeChangerForViewType(viewType) ?: getItemViewSizeChanger()

    private fun getItemViewFactory(): ViewFactory<V> = layoutModeStateBundle.findItemViewFactory(layoutModeStateBundle.layoutMode)

    private fun getItemViewSizeChanger(): ItemViewSizeChanger<V> =
        layoutModeStateBundle.findItemViewSizeChanger(layoutModeStateBundle.layoutMode)
}
