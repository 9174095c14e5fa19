/*
 * Keeps a mutable map from toolbar item view type to view factory, seeded with image and text
 * factories. View creation goes to whichever factory matches the item's type.
 */
package app.toolbar.view

import android.content.Context
import toolbar.items.BackupEvent
import toolbar.items.ToolbarItemViewType

class DefaultToolbarItemViewRegistry : ToolbarItemViewRegistry {

    private val factories = mutableMapOf<ToolbarItemViewType, ToolbarItemViewFactory>()

    init {
        factories[ToolbarItemViewType.IMAGE] = IconToolbarItemViewFactory()
        factories[ToolbarItemViewType.TEXT] = TextToolbarItemViewFactory()
    }

    /**
     * An item whose type has no factory throws IllegalArgumentException naming that type's id.
     */
    override fun createView(context: Context, item: BackupEvent) =
        factories[item.viewType]?.createView(context, item)
            ?: throw IllegalArgumentException("Unregistered ToolbarItemViewType: ${item.viewType.id}")

    /**
     * Registering an existing type replaces its factory, including the two seeded ones.
     */
    override fun register(type: ToolbarItemViewType, factory: ToolbarItemViewFactory) {
        factories[type] = factory
    }
}
