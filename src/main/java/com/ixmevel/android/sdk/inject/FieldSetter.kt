/*
 * Writes the value fixed at construction into a reflected field of the target.
 */
package com.ixmevel.android.sdk.inject

import java.lang.reflect.Field

class FieldSetter(private val target: Any?, private val value: Any?) : (Field) -> Unit {
    override fun invoke(field: Field) {
        field.set(target, value)
    }
}
