/*
 * Tells whether a screen state is one of six fixed variants, and test returns true for those
 * excluded pages.
 */
package app.analytics2

import app.analytics4.ScreenState
import app.filter4.Predicate

class PageFilter : Predicate<ScreenState> {

	override fun test(obj: ScreenState): Boolean = isExcludedPage(obj)

	fun isExcludedPage(page: ScreenState): Boolean {
		val excludedPages = listOf(
			ScreenState.ScreenStateVariant23(),
			ScreenState.ScreenStateVariant24(),
			ScreenState.ScreenStateVariant25(),
			ScreenState.ScreenStateVariant26(),
			ScreenState.ScreenStateVariant27(),
			ScreenState.ScreenStateVariant28()
		)
		// Fresh instances are compared, so a match depends on ScreenState equality rather than
		// identity.
		return excludedPages.contains(page)
	}

}
