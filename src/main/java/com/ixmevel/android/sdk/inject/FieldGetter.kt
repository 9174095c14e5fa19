/*
 * Reads a reflected field's value from the target fixed at construction.
 */
package com.ixmevel.android.sdk.inject

import java.lang.reflect.Field

class FieldGetter(private val target: Any?) : (Field) -> Any? {
    override fun invoke(field: Field): Any? {
        return field.get(target)
    }
}
