/*
 * Filters pairs by their first element; a non-Boolean first element throws on the cast.
 */
package app.common

import io.reactivex.rxjava3.functions.Predicate

object FirstIsTruePredicate: Predicate<Pair<*, *>> {
	override fun test(pair: Pair<*, *>): Boolean = pair.first as Boolean
}
