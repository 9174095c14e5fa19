/*
 * Supplies a value on demand; the covariant type lets subtype providers stand in.
 */
package com.belnonex.evmelix.core.tracker.param

interface ParamsProvider<out T> {
    fun get(): T
}
