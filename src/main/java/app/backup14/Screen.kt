/*
 * Closed set of screens: empty, or a placeholder of one type.
 */
package app.backup14

import app.placeholder.PlaceholderType

sealed class Screen {
    class EmptyScreen : Screen()
    class PlaceholderScreen(val placeholderType: PlaceholderType) : Screen()
}
