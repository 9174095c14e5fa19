package app.common

import io.reactivex.rxjava3.functions.Function

object SecondValueFunction: Function<Pair<*, *>, Any> {

	/**
	 * Drops the first element, so the output type is only Any. A null second element fails, as
	 * RxJava 3 streams carry no nulls.
	 */
	override fun apply(pair: Pair<*, *>): Any = pair.second as Any
}
