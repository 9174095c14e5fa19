/*
 * Wraps a Field and exposes its OCR value, which must be non-null; a null value throws.
 */
package io.gallero.genericdocument.entity

open class TextFieldWrapper : FieldWrapper {
    val value: OcrResult

    constructor(field: Field) : super(field) {
        this.value = field.value!!
    }
}
