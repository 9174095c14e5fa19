/*
 * Creates entity item view holders: each call picks an item view factory and a size changer from
 * the shared CacheState, builds the view with the parent's context, passes it straight to the size
 * changer and wraps it in an EntityViewHolder.
 */
package entity.view.factory

import android.view.ViewGroup
import app.filemanager.items.ViewFactory
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.ItemViewActionHandler
import viewtypes.CacheState

internal class EntityViewFactory(private val layoutModeStateBundle: CacheState) {

	/**
	 * Starts false, so until setUseItemViewFactory(true) is called, every view comes from the
	 * default type's factory and size changer, whatever viewType is asked for.
	 */
	private var useItemViewFactory = false

	private fun defaultItemViewFactory(): ViewFactory {
		return layoutModeStateBundle.findItemViewFactory(layoutModeStateBundle.getDefaultViewType())
	}

	private fun itemViewFactory(viewType: Int): ViewFactory {
		// A view type with no registered factory falls back to the default type's factory, and
		// sizeChanger falls back the same way.
		return layoutModeStateBundle.findItemViewFactoryOrNull(viewType) ?: defaultItemViewFactory()
	}

	private fun defaultSizeChanger(): ItemViewActionHandler {
		return layoutModeStateBundle.findItemViewSizeChanger(layoutModeStateBundle.getDefaultViewType())
	}

	private fun sizeChanger(viewType: Int): ItemViewActionHandler {
		return layoutModeStateBundle.findItemViewSizeChangerOrNull(viewType) ?: defaultSizeChanger()
	}

	fun createView(parent: ViewGroup, viewType: Int): EntityViewHolder {
		val itemView = if (useItemViewFactory) itemViewFactory(viewType = viewType).createView(
			parent.context,
			viewType
		).also { view ->
			sizeChanger(viewType = viewType).handleItemViewAction(
				parent.context,
				view
			)
		} else defaultItemViewFactory().createView(
			parent.context,
			viewType
		).also { view ->
			defaultSizeChanger().handleItemViewAction(parent.context, view)
		}
		return EntityViewHolder(itemView)
	}

	fun setUseItemViewFactory(useNewFactory: Boolean) {
		this.useItemViewFactory = useNewFactory
	}
}
