/*
 * Converts an input to an output; variance lets converters substitute across related types.
 */
package com.belnonex.evmelix.core.tracker.param

interface ParamConverter<in Input, out Output> {
    fun convert(input: Input): Output
}
