/*
 * Three states; ValidatedTextFieldWrapper counts only Valid as valid, not Confirmed.
 */
package io.gallero.genericdocument.entity

public enum class ValidationStatus {
    Invalid,
    Valid,
    Confirmed,
}
