/*
 * Holds the texts and two click callbacks for a placeholder view; both callbacks do nothing by
 * default.
 */
package app.placeholder

class PlaceholderConfig constructor(
    val heading: String?,
    val body: String?,
    val actionLabel: String?,
    val secondaryLabel: String?,
    val positiveViewClick: () -> Unit = {},
    val negativeViewClick: () -> Unit = {}
)
