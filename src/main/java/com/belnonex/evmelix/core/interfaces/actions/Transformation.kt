/*
 * A generic one-way conversion contract from a From value to a To value.
 */
package com.belnonex.evmelix.core.interfaces.actions

interface Transformation<From, To> {

    fun transform(from: From): To
}
