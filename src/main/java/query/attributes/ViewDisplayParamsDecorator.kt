/*
 * Turns the current sort type from the display-parameter provider into sorting-type and
 * sorting-order attributes. Each property reads the sort type again on every get.
 */
package query.attributes

import display.ViewDisplayParamsProvider
import provider.CategorySearchProvider
import app.sort.SortType

class ViewDisplayParamsDecorator(
    private val displayProvider: ViewDisplayParamsProvider
) : CategorySearchProvider<Attributes> {

    private val sortingOrder: String
        get() {
            // The ascending sorts and TYPE give asc; any sort type not listed gives desc.
            return when (displayProvider.displayParams.sortType) {
                SortType.NAME_ASC,
                SortType.DATE_ASC,
                SortType.SIZE_ASC,
                SortType.TYPE -> "asc"
                else -> "desc"
            }
        }

    private val sortingType: String
        get() {
            // Unlisted sort types fall back to name, so NAME_ASC yields name with asc.
            return when (displayProvider.displayParams.sortType) {
                SortType.DATE_ASC,
                SortType.DATE_DESC -> "date"
                SortType.SIZE_ASC,
                SortType.SIZE_DESC -> "size"
                SortType.TYPE -> "type"
                else -> "name"
            }
        }

    override fun get(): Attributes {
        return Attributes()
            .add(Attributes.AttributeKey.SORTING_TYPE, sortingType)
            .add(Attributes.AttributeKey.SORTING_ORDER, sortingOrder)
    }
}
