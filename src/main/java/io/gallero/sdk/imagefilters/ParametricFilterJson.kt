/*
 * Gives Java callers one static entry to the map-based filter factory.
 */
package io.gallero.sdk.imagefilters

public object ParametricFilterJson {
    @JvmStatic
    public fun fromJson(source: Map<String, Any?>): ParametricFilter = ParametricFilter.invoke(source)
}
