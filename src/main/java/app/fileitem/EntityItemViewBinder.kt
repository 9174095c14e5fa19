/*
 * Supplies the file manager's item source. Each read of itemView builds a new PermissionResult.
 * Each read of viewFactory builds a new FileItemPresenterFactory from the four constructor
 * dependencies.
 */
package app.fileitem

import app.filemanager.items.EntityItemSource
import app.filemanager.items.ViewFactory
import app.filemanager.strategy.EntityItemViewEnabledStrategy
import app.filter.Filter
import app.image.ImageRequest
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource
import ui.image.ImageSpec

class EntityItemViewBinder(
    private val itemSelectionAvailability: Filter,
    private val entityItemViewEnabledStrategy: EntityItemViewEnabledStrategy,
    private val imageLoader: ImageRequest,
    private val imageLoaderOptions: ImageSpec,
) : EntityItemSource {
    /**
     * This is a getter, not a stored value, so callers that read it twice get two separate
     * instances.
     */
    override val itemView: EntityItemsSource
        get() = PermissionResult()

    override val viewFactory: ViewFactory
        get() = FileItemPresenterFactory(itemSelectionAvailability, entityItemViewEnabledStrategy, imageLoader, imageLoaderOptions)
}
