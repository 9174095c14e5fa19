/*
 * Adds isValid, which is true only for status Valid, so Confirmed gives false; a null status
 * throws.
 */
package io.gallero.genericdocument.entity

class ValidatedTextFieldWrapper : TextFieldWrapper {
    val isValid: Boolean

    constructor(field: Field) : super(field) {
        this.isValid = field.validationStatus!! == ValidationStatus.Valid
    }
}
