package app.common

import io.reactivex.functions.Function

object SecondValueFunction: Function<Pair<*, *>, Any?> {

	/**
	 * Drops the first element, so the output type is only Any?.
	 */
	override fun apply(pair: Pair<*, *>): Any? = pair.second
}
