package io.gallero.genericdocument.entity

internal object TextFieldWrapperFactory {
    @JvmStatic
    fun create(field: Field?, defaultField: Field?): TextFieldWrapper {
        // The owning field must be present
        field!!
        return TextFieldWrapper(defaultField ?: field)
    }
}
