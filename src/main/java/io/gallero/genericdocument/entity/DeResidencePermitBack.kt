/*
 * Wraps a GenericDocument of type DeResidencePermitBack and exposes ten named fields and the MRZ
 * child document as typed properties. Unlike the other wrappers here, it makes several fields
 * optional: BirthDate, Gender, Nationality and Remarks are null-checked and leave their property
 * null when absent. The birth date is the only validated field. Address, Birthplace, EyeColor,
 * Height, IssuingAuthority and RawMRZ go through TextFieldWrapperFactory.create. Only the MRZ
 * child is forced with !!, so it is the one lookup here that throws NullPointerException directly.
 */
package io.gallero.genericdocument.entity

/**
 * German residence permit back.
 */
class DeResidencePermitBack(document: GenericDocument) : GenericDocumentWrapper(document) {

    val address: TextFieldWrapper

    /**
     * This is nullable here, while DeIdCardFront and DePassport require BirthDate through !!.
     */
    val birthDate: ValidatedTextFieldWrapper?

    val birthplace: TextFieldWrapper

    val eyeColor: TextFieldWrapper

    val gender: TextFieldWrapper?

    val height: TextFieldWrapper

    val issuingAuthority: TextFieldWrapper

    val nationality: TextFieldWrapper?

    val rawMRZ: TextFieldWrapper

    val remarks: TextFieldWrapper?

    /**
     * Provides access to MRZ section of the document with separated fields.
     */
    val mrz: MRZ

    init {
        document
            .fieldByTypeName(DeResidencePermitBack.FieldNames.ADDRESS)
            .let { address = TextFieldWrapperFactory.create(it, it) }

        // A missing BirthDate leaves birthDate null instead of throwing. Only a field that is
        // present gets wrapped as ValidatedTextFieldWrapper.
        document
            .fieldByTypeName(DeResidencePermitBack.FieldNames.BIRTH_DATE)
            .let { birthDate = if (it == null) null else ValidatedTextFieldWrapper(it) }

        document
            .fieldByTypeName(DeResidencePermitBack.FieldNames.BIRTHPLACE)
            .let { birthplace = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DeResidencePermitBack.FieldNames.EYE_COLOR)
            .let { eyeColor = TextFieldWrapperFactory.create(it, it) }

        // Gender, Nationality below and Remarks below use this same null check, so any of them can
        // be absent without failing construction.
        document
            .fieldByTypeName(DeResidencePermitBack.FieldNames.GENDER)
            .let { gender = if (it == null) null else TextFieldWrapper(it) }

        document
            .fieldByTypeName(DeResidencePermitBack.FieldNames.HEIGHT)
            .let { height = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DeResidencePermitBack.FieldNames.ISSUING_AUTHORITY)
            .let { issuingAuthority = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DeResidencePermitBack.FieldNames.NATIONALITY)
            .let { nationality = if (it == null) null else TextFieldWrapper(it) }

        // The raw MRZ text is a field, separate from the MRZ child document read at the end.
        document
            .fieldByTypeName(DeResidencePermitBack.FieldNames.RAW_MRZ)
            .let { rawMRZ = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DeResidencePermitBack.FieldNames.REMARKS)
            .let { remarks = if (it == null) null else TextFieldWrapper(it) }

        // This is the only forced lookup in this class. With no "MRZ" child, !! throws
        // NullPointerException after all ten fields were read.
        document
            .childByDocumentType("MRZ")
            .let { mrz = MRZ(it!!) }
    }

    object FieldNames {
        const val ADDRESS = "Address"
        const val BIRTH_DATE = "BirthDate"
        const val BIRTHPLACE = "Birthplace"
        const val EYE_COLOR = "EyeColor"
        const val GENDER = "Gender"
        const val HEIGHT = "Height"
        const val ISSUING_AUTHORITY = "IssuingAuthority"
        const val NATIONALITY = "Nationality"
        const val RAW_MRZ = "RawMRZ"
        /**
         * Example normalized key: "DeResidencePermitBack.Remarks".
         */
        const val REMARKS = "Remarks"
    }

    object NormalizedFieldNames {
        const val ADDRESS = "${DeResidencePermitBack.DOCUMENT_TYPE}.${DeResidencePermitBack.FieldNames.ADDRESS}"
        const val BIRTH_DATE = "${DeResidencePermitBack.DOCUMENT_TYPE}.${DeResidencePermitBack.FieldNames.BIRTH_DATE}"
        const val BIRTHPLACE = "${DeResidencePermitBack.DOCUMENT_TYPE}.${DeResidencePermitBack.FieldNames.BIRTHPLACE}"
        const val EYE_COLOR = "${DeResidencePermitBack.DOCUMENT_TYPE}.${DeResidencePermitBack.FieldNames.EYE_COLOR}"
        const val GENDER = "${DeResidencePermitBack.DOCUMENT_TYPE}.${DeResidencePermitBack.FieldNames.GENDER}"
        const val HEIGHT = "${DeResidencePermitBack.DOCUMENT_TYPE}.${DeResidencePermitBack.FieldNames.HEIGHT}"
        const val ISSUING_AUTHORITY = "${DeResidencePermitBack.DOCUMENT_TYPE}.${DeResidencePermitBack.FieldNames.ISSUING_AUTHORITY}"
        const val NATIONALITY = "${DeResidencePermitBack.DOCUMENT_TYPE}.${DeResidencePermitBack.FieldNames.NATIONALITY}"
        const val RAW_MRZ = "${DeResidencePermitBack.DOCUMENT_TYPE}.${DeResidencePermitBack.FieldNames.RAW_MRZ}"
        const val REMARKS = "${DeResidencePermitBack.DOCUMENT_TYPE}.${DeResidencePermitBack.FieldNames.REMARKS}"
    }

    companion object {
        const val DOCUMENT_TYPE = "DeResidencePermitBack"
        const val DOCUMENT_NORMALIZED_TYPE = "DeResidencePermitBack"
    }

    /**
     * This is a getter over a constant, so it needs no initialization and is valid at any point in
     * construction.
     */
    override val requiredDocumentType: String get() = DeResidencePermitBack.DOCUMENT_TYPE
}
