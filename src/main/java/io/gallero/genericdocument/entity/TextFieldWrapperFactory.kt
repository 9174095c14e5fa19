package io.gallero.genericdocument.entity

internal object TextFieldWrapperFactory {
    @JvmStatic
    fun create(field: Field?, valueField: Field): TextFieldWrapper {
        // The owning field must be present
        field!!
        return TextFieldWrapper(valueField)
    }
}
