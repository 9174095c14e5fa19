package io.gallero.genericdocument.entity

import android.graphics.Bitmap

/**
 * Kotlin representation of entity could be used as Java-friendly API.
 */
open class FieldWrapper(field: Field) {
    /**
     * Only type and image are copied; they are taken once at construction.
     */
    val type: Field.Type = field.type
    val image: Bitmap? = field.image
}
