/*
 * Passes each value to every given consumer in argument order; if one consumer throws, the later
 * ones are skipped.
 */
package com.sellalin.zuzik.redux.core.extension

import io.reactivex.functions.Consumer

class CompositeConsumer<Value>(vararg val consumers: Consumer<Value>) : Consumer<Value> {

    override fun accept(value: Value) {
        consumers.forEach {
            it.accept(value)
        }
    }
}
