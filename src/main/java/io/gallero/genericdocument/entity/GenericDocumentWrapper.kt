/*
 * Base class for typed document views. Its init block throws an Error for any document whose type
 * name differs from a non-null requiredDocumentType.
 */
package io.gallero.genericdocument.entity

public open class GenericDocumentWrapper(
    public val document: GenericDocument,
) {

    public open val requiredDocumentType: String?
        get() = null

    init {
        if (requiredDocumentType != null && document.type.name != requiredDocumentType) {
            throw Error("Document wrapper expects $requiredDocumentType document type but was given ${document.type}")
        }
    }
}
