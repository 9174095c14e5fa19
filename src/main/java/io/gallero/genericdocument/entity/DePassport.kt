/*
 * Wraps a GenericDocument of type DePassport and exposes sixteen named fields and the MRZ child
 * document as typed properties. The init block reads them in the order written and assigns each
 * val exactly once inside let. Birth, expiry and issue dates become ValidatedTextFieldWrapper, and
 * photo and signature become FieldWrapper. These five, plus the MRZ child, are required through
 * !!, so any one missing makes the constructor throw NullPointerException. MaidenName is the only
 * null-checked field. The remaining text fields go to TextFieldWrapperFactory.create with the
 * nullable lookup result. The nested objects list the lookup keys and their DOCUMENT_TYPE-prefixed
 * forms.
 */
package io.gallero.genericdocument.entity

/**
 * German passport.
 */
class DePassport(document: GenericDocument) : GenericDocumentWrapper(document) {

    val birthDate: ValidatedTextFieldWrapper

    val birthplace: TextFieldWrapper

    /**
     * This is read from its own CountryCode field, separate from nationality below and from the
     * MRZ child.
     */
    val countryCode: TextFieldWrapper

    val expiryDate: ValidatedTextFieldWrapper

    val gender: TextFieldWrapper

    val givenNames: TextFieldWrapper

    val id: TextFieldWrapper

    val issueDate: ValidatedTextFieldWrapper

    val issuingAuthority: TextFieldWrapper

    /**
     * This is null when MaidenName is absent. Every other property has a non-null type once
     * construction succeeds.
     */
    val maidenName: TextFieldWrapper?

    val nationality: TextFieldWrapper

    val passportType: TextFieldWrapper

    val photo: FieldWrapper

    /**
     * This holds the RawMRZ field, whereas mrz is built from a child document. The two come from
     * different places in the document.
     */
    val rawMRZ: TextFieldWrapper

    val signature: FieldWrapper

    val surname: TextFieldWrapper

    /**
     * Provides access to MRZ section of the document with separated fields.
     */
    val mrz: MRZ

    init {
        // BirthDate is required: !! throws if fieldByTypeName returns null, so construction stops
        // here and returns no object.
        document
            .fieldByTypeName(DePassport.FieldNames.BIRTH_DATE)
            .let { birthDate = ValidatedTextFieldWrapper(it!!) }

        document
            .fieldByTypeName(DePassport.FieldNames.BIRTHPLACE)
            .let { birthplace = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DePassport.FieldNames.COUNTRY_CODE)
            .let { countryCode = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DePassport.FieldNames.EXPIRY_DATE)
            .let { expiryDate = ValidatedTextFieldWrapper(it!!) }

        document
            .fieldByTypeName(DePassport.FieldNames.GENDER)
            .let { gender = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DePassport.FieldNames.GIVEN_NAMES)
            .let { givenNames = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DePassport.FieldNames.ID)
            .let { id = TextFieldWrapperFactory.create(it, it) }

        // IssueDate is required here, as on DeIdCardBack, which makes three validated date fields
        // in this class.
        document
            .fieldByTypeName(DePassport.FieldNames.ISSUE_DATE)
            .let { issueDate = ValidatedTextFieldWrapper(it!!) }

        document
            .fieldByTypeName(DePassport.FieldNames.ISSUING_AUTHORITY)
            .let { issuingAuthority = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DePassport.FieldNames.MAIDEN_NAME)
            .let { maidenName = if (it == null) null else TextFieldWrapper(it) }

        document
            .fieldByTypeName(DePassport.FieldNames.NATIONALITY)
            .let { nationality = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DePassport.FieldNames.PASSPORT_TYPE)
            .let { passportType = TextFieldWrapperFactory.create(it, it) }

        // Photo, and Signature below, are wrapped as FieldWrapper and forced with !!. A document
        // lacking either fails construction.
        document
            .fieldByTypeName(DePassport.FieldNames.PHOTO)
            .let { photo = FieldWrapper(it!!) }

        document
            .fieldByTypeName(DePassport.FieldNames.RAW_MRZ)
            .let { rawMRZ = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DePassport.FieldNames.SIGNATURE)
            .let { signature = FieldWrapper(it!!) }

        document
            .fieldByTypeName(DePassport.FieldNames.SURNAME)
            .let { surname = TextFieldWrapperFactory.create(it, it) }

        // This is looked up last, so even when every field above is present, a missing "MRZ" child
        // still makes the constructor throw.
        document
            .childByDocumentType("MRZ")
            .let { mrz = MRZ(it!!) }
    }

    object FieldNames {
        const val BIRTH_DATE = "BirthDate"
        const val BIRTHPLACE = "Birthplace"
        const val COUNTRY_CODE = "CountryCode"
        const val EXPIRY_DATE = "ExpiryDate"
        const val GENDER = "Gender"
        const val GIVEN_NAMES = "GivenNames"
        /**
         * The key is "ID", so its normalized form is "DePassport.ID".
         */
        const val ID = "ID"
        const val ISSUE_DATE = "IssueDate"
        const val ISSUING_AUTHORITY = "IssuingAuthority"
        const val MAIDEN_NAME = "MaidenName"
        const val NATIONALITY = "Nationality"
        const val PASSPORT_TYPE = "PassportType"
        const val PHOTO = "Photo"
        const val RAW_MRZ = "RawMRZ"
        const val SIGNATURE = "Signature"
        const val SURNAME = "Surname"
    }

    object NormalizedFieldNames {
        const val BIRTH_DATE = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.BIRTH_DATE}"
        const val BIRTHPLACE = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.BIRTHPLACE}"
        const val COUNTRY_CODE = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.COUNTRY_CODE}"
        const val EXPIRY_DATE = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.EXPIRY_DATE}"
        const val GENDER = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.GENDER}"
        const val GIVEN_NAMES = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.GIVEN_NAMES}"
        const val ID = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.ID}"
        const val ISSUE_DATE = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.ISSUE_DATE}"
        const val ISSUING_AUTHORITY = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.ISSUING_AUTHORITY}"
        const val MAIDEN_NAME = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.MAIDEN_NAME}"
        const val NATIONALITY = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.NATIONALITY}"
        const val PASSPORT_TYPE = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.PASSPORT_TYPE}"
        const val PHOTO = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.PHOTO}"
        /**
         * This gives "DePassport.RawMRZ". It names the RawMRZ field, not the MRZ child document.
         */
        const val RAW_MRZ = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.RAW_MRZ}"
        const val SIGNATURE = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.SIGNATURE}"
        const val SURNAME = "${DePassport.DOCUMENT_TYPE}.${DePassport.FieldNames.SURNAME}"
    }

    companion object {
        const val DOCUMENT_TYPE = "DePassport"
        const val DOCUMENT_NORMALIZED_TYPE = "DePassport"
    }

    /**
     * This is a getter over a constant, so it returns the same value whenever it is read during
     * construction.
     */
    override val requiredDocumentType: String get() = DePassport.DOCUMENT_TYPE
}
