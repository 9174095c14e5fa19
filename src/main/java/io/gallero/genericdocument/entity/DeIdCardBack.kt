/*
 * Wraps a GenericDocument of type DeIdCardBack and turns its named fields and its MRZ child
 * document into typed properties. The init block reads them in a fixed order and assigns each val
 * once. A missing issue date or MRZ child throws NullPointerException through !!, which aborts
 * construction. A missing pseudonym only leaves that property null. The other text fields pass the
 * nullable lookup result to TextFieldWrapperFactory.create. The nested objects hold the raw keys
 * and their DOCUMENT_TYPE-prefixed forms.
 */
package io.gallero.genericdocument.entity

/**
 * German identity card back side.
 */
class DeIdCardBack(document: GenericDocument) : GenericDocumentWrapper(document) {

    val address: TextFieldWrapper

    val eyeColor: TextFieldWrapper

    val height: TextFieldWrapper

    val issueDate: ValidatedTextFieldWrapper

    val issuingAuthority: TextFieldWrapper

    /**
     * This is null when the document has no Pseudonym field, so callers must null-check it.
     */
    val pseudonym: TextFieldWrapper?

    val rawMRZ: TextFieldWrapper

    /**
     * Provides access to MRZ section of the document with separated fields.
     */
    val mrz: MRZ

    init {
        document
            .fieldByTypeName(DeIdCardBack.FieldNames.ADDRESS)
            .let { address = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DeIdCardBack.FieldNames.EYE_COLOR)
            .let { eyeColor = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DeIdCardBack.FieldNames.HEIGHT)
            .let { height = TextFieldWrapperFactory.create(it, it) }

        // IssueDate is required. If the field is absent, !! throws NullPointerException and none
        // of the properties below get assigned.
        document
            .fieldByTypeName(DeIdCardBack.FieldNames.ISSUE_DATE)
            .let { issueDate = ValidatedTextFieldWrapper(it!!) }

        document
            .fieldByTypeName(DeIdCardBack.FieldNames.ISSUING_AUTHORITY)
            .let { issuingAuthority = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DeIdCardBack.FieldNames.PSEUDONYM)
            .let { pseudonym = if (it == null) null else TextFieldWrapper(it) }

        document
            .fieldByTypeName(DeIdCardBack.FieldNames.RAW_MRZ)
            .let { rawMRZ = TextFieldWrapperFactory.create(it, it) }

        // The MRZ comes from a child document of type "MRZ", not from a field, and it is required.
        // With no such child, !! throws and construction fails even though RawMRZ was found above.
        document
            .childByDocumentType("MRZ")
            .let { mrz = MRZ(it!!) }
    }

    object FieldNames {
        const val ADDRESS = "Address"
        const val EYE_COLOR = "EyeColor"
        const val HEIGHT = "Height"
        const val ISSUE_DATE = "IssueDate"
        const val ISSUING_AUTHORITY = "IssuingAuthority"
        const val PSEUDONYM = "Pseudonym"
        const val RAW_MRZ = "RawMRZ"
    }

    object NormalizedFieldNames {
        /**
         * Example: ADDRESS becomes "DeIdCardBack.Address".
         */
        const val ADDRESS = "${DeIdCardBack.DOCUMENT_TYPE}.${DeIdCardBack.FieldNames.ADDRESS}"
        const val EYE_COLOR = "${DeIdCardBack.DOCUMENT_TYPE}.${DeIdCardBack.FieldNames.EYE_COLOR}"
        const val HEIGHT = "${DeIdCardBack.DOCUMENT_TYPE}.${DeIdCardBack.FieldNames.HEIGHT}"
        const val ISSUE_DATE = "${DeIdCardBack.DOCUMENT_TYPE}.${DeIdCardBack.FieldNames.ISSUE_DATE}"
        const val ISSUING_AUTHORITY = "${DeIdCardBack.DOCUMENT_TYPE}.${DeIdCardBack.FieldNames.ISSUING_AUTHORITY}"
        const val PSEUDONYM = "${DeIdCardBack.DOCUMENT_TYPE}.${DeIdCardBack.FieldNames.PSEUDONYM}"
        const val RAW_MRZ = "${DeIdCardBack.DOCUMENT_TYPE}.${DeIdCardBack.FieldNames.RAW_MRZ}"
    }

    companion object {
        const val DOCUMENT_TYPE = "DeIdCardBack"
        const val DOCUMENT_NORMALIZED_TYPE = "DeIdCardBack"
    }

    /**
     * This is a getter over a constant, so it is valid even if read during superclass
     * construction.
     */
    override val requiredDocumentType: String get() = DeIdCardBack.DOCUMENT_TYPE
}
