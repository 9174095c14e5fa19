/*
 * Exposes the current view mode as a view-type attribute, read again on every get.
 */
package query.attributes

import display.ViewDisplayParamsProvider
import provider.CategorySearchProvider
import app.layout2.ViewMode

class ViewDisplayParamsWrapper(
    private val displayProvider: ViewDisplayParamsProvider
) : CategorySearchProvider<Attributes> {

    private val viewTypeName: String
        get() {
            val mode = displayProvider.displayParams.viewMode
            // Only GRID maps to grid; every other view mode is reported as list.
            return if (mode == ViewMode.GRID) {
                "grid"
            } else {
                "list"
            }
        }

    override fun get(): Attributes {
        return Attributes()
            .add(Attributes.AttributeKey.VIEW_TYPE, viewTypeName)
    }

}
