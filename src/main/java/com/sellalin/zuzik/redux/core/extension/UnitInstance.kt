/*
 * Holds Unit in INSTANCE, taken as the return value of an empty function.
 */
package com.sellalin.zuzik.redux.core.extension

object UnitInstance {
    val INSTANCE = createUnit()

    private fun createUnit() {}
}
