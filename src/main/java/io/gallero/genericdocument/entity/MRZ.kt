/*
 * Typed view over a GenericDocument whose type name is MRZ. The inherited init check runs before
 * any property here is initialized, so a document of another type throws before any field lookup
 * happens. Each property then looks up one field by its plain name from FieldNames and wraps it
 * once, at construction. Most properties are nullable and stay null when the lookup finds nothing.
 * birthDate, givenNames, nationality and surname are built by TextFieldWrapperFactory instead and
 * are typed non-null.
 */
package io.gallero.genericdocument.entity

@Suppress("unused")
public class MRZ(document: GenericDocument) : GenericDocumentWrapper(document) {


    // region Fields

    public val birthDate: TextFieldWrapper = document.fieldByTypeName(FieldNames.BIRTH_DATE).let {
        // The lookup result is passed as both field and defaultField with no null check, so this
        // property is non-null. What gets built when the field is missing is decided by
        // TextFieldWrapperFactory.
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }

    /**
     * Check-digit fields are wrapped in ValidatedTextFieldWrapper. Each is null when the document
     * has no field of that name, so callers must handle its absence.
     */
    public val checkDigitBirthDate: ValidatedTextFieldWrapper? =
        document.fieldByTypeName(FieldNames.CHECK_DIGIT_BIRTH_DATE)?.let { ValidatedTextFieldWrapper(it) }

    public val checkDigitDocumentNumber: ValidatedTextFieldWrapper? =
        document.fieldByTypeName(FieldNames.CHECK_DIGIT_DOCUMENT_NUMBER)?.let { ValidatedTextFieldWrapper(it) }

    public val checkDigitExpiryDate: ValidatedTextFieldWrapper? = document.fieldByTypeName(FieldNames.CHECK_DIGIT_EXPIRY_DATE)
        ?.let { ValidatedTextFieldWrapper(it) }

    public val checkDigitGeneral: ValidatedTextFieldWrapper? = document.fieldByTypeName(FieldNames.CHECK_DIGIT_GENERAL)
        ?.let { ValidatedTextFieldWrapper(it) }

    public val checkDigitPersonalNumber: ValidatedTextFieldWrapper? = document.fieldByTypeName(FieldNames.CHECK_DIGIT_PERSONAL_NUMBER)
        ?.let { ValidatedTextFieldWrapper(it) }

    public val dateOfIssuance: ValidatedTextFieldWrapper? = document.fieldByTypeName(FieldNames.DATE_OF_ISSUANCE)
        ?.let { ValidatedTextFieldWrapper(it) }

    /**
     * Plain TextFieldWrapper. Like the validated properties, it is null when no field of this name
     * exists.
     */
    public val documentNumber: TextFieldWrapper? = document.fieldByTypeName(FieldNames.DOCUMENT_NUMBER)
        ?.let { TextFieldWrapper(it) }

    public val documentTypeCode: TextFieldWrapper? = document.fieldByTypeName(FieldNames.DOCUMENT_TYPE_CODE)
        ?.let { TextFieldWrapper(it) }

    public val expiryDate: ValidatedTextFieldWrapper? = document.fieldByTypeName(FieldNames.EXPIRY_DATE)
        ?.let { ValidatedTextFieldWrapper(it) }

    public val gender: TextFieldWrapper? = document.fieldByTypeName(FieldNames.GENDER)
        ?.let { TextFieldWrapper(it) }

    public val givenNames: TextFieldWrapper = document.fieldByTypeName(FieldNames.GIVEN_NAMES).let {
        // Same factory pattern as birthDate, so this property is non-null whatever the lookup
        // returns.
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }

    public val issuingAuthority: TextFieldWrapper? = document.fieldByTypeName(FieldNames.ISSUING_AUTHORITY)
        ?.let { TextFieldWrapper(it) }

    public val languageCode: TextFieldWrapper? = document.fieldByTypeName(FieldNames.LANGUAGE_CODE)
        ?.let { TextFieldWrapper(it) }

    /**
     * Built by the factory and non-null, unlike its nullable neighbours.
     */
    public val nationality: TextFieldWrapper = document.fieldByTypeName(FieldNames.NATIONALITY).let {
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }

    public val officeOfIssuance: ValidatedTextFieldWrapper? = document.fieldByTypeName(FieldNames.OFFICE_OF_ISSUANCE)
        ?.let { ValidatedTextFieldWrapper(it) }

    public val optional1: ValidatedTextFieldWrapper? = document.fieldByTypeName(FieldNames.OPTIONAL_1)
        ?.let { ValidatedTextFieldWrapper(it) }

    public val optional2: ValidatedTextFieldWrapper? = document.fieldByTypeName(FieldNames.OPTIONAL_2)
        ?.let { ValidatedTextFieldWrapper(it) }

    public val pinCode: TextFieldWrapper? = document.fieldByTypeName(FieldNames.PIN_CODE)
        ?.let { TextFieldWrapper(it) }

    public val personalNumber: ValidatedTextFieldWrapper? = document.fieldByTypeName(FieldNames.PERSONAL_NUMBER)
        ?.let { ValidatedTextFieldWrapper(it) }

    /**
     * Last of the four factory-built, non-null properties.
     */
    public val surname: TextFieldWrapper = document.fieldByTypeName(FieldNames.SURNAME).let {
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }

    public val travelDocType: TextFieldWrapper? = document.fieldByTypeName(FieldNames.TRAVEL_DOC_TYPE)
        ?.let { TextFieldWrapper(it) }

    public val travelDocTypeVariant: TextFieldWrapper? = document.fieldByTypeName(FieldNames.TRAVEL_DOC_TYPE_VARIANT)
        ?.let { TextFieldWrapper(it) }

    /**
     * Looked up by the literal name Unknown, exactly like any other field.
     */
    public val unknown: TextFieldWrapper? = document.fieldByTypeName(FieldNames.UNKNOWN)
        ?.let { TextFieldWrapper(it) }

    public val versionNumber: TextFieldWrapper? = document.fieldByTypeName(FieldNames.VERSION_NUMBER)
        ?.let { TextFieldWrapper(it) }

    /**
     * Unlike optional1 and optional2, this is a plain TextFieldWrapper and not a validated one.
     */
    public val visaOptional: TextFieldWrapper? = document.fieldByTypeName(FieldNames.VISA_OPTIONAL)
        ?.let { TextFieldWrapper(it) }


    // endregion

    public object NormalizedFieldNames {
        /**
         * Each normalized name is the document type and the field name joined by a dot; for
         * example, MRZ and BirthDate give MRZ.BirthDate. These are const values, so changing
         * DOCUMENT_NORMALIZED_TYPE changes every entry at compile time.
         */
        public const val BIRTH_DATE: String = "$DOCUMENT_NORMALIZED_TYPE.BirthDate"
        public const val CHECK_DIGIT_BIRTH_DATE: String = "$DOCUMENT_NORMALIZED_TYPE.CheckDigitBirthDate"
        public const val CHECK_DIGIT_DOCUMENT_NUMBER: String = "$DOCUMENT_NORMALIZED_TYPE.CheckDigitDocumentNumber"
        public const val CHECK_DIGIT_EXPIRY_DATE: String = "$DOCUMENT_NORMALIZED_TYPE.CheckDigitExpiryDate"
        public const val CHECK_DIGIT_GENERAL: String = "$DOCUMENT_NORMALIZED_TYPE.CheckDigitGeneral"
        public const val CHECK_DIGIT_PERSONAL_NUMBER: String = "$DOCUMENT_NORMALIZED_TYPE.CheckDigitPersonalNumber"
        public const val DATE_OF_ISSUANCE: String = "$DOCUMENT_NORMALIZED_TYPE.DateOfIssuance"
        public const val DOCUMENT_NUMBER: String = "$DOCUMENT_NORMALIZED_TYPE.DocumentNumber"
        public const val DOCUMENT_TYPE_CODE: String = "$DOCUMENT_NORMALIZED_TYPE.DocumentTypeCode"
        public const val EXPIRY_DATE: String = "$DOCUMENT_NORMALIZED_TYPE.ExpiryDate"
        public const val GENDER: String = "$DOCUMENT_NORMALIZED_TYPE.Gender"
        public const val GIVEN_NAMES: String = "$DOCUMENT_NORMALIZED_TYPE.GivenNames"
        public const val ISSUING_AUTHORITY: String = "$DOCUMENT_NORMALIZED_TYPE.IssuingAuthority"
        public const val LANGUAGE_CODE: String = "$DOCUMENT_NORMALIZED_TYPE.LanguageCode"
        public const val NATIONALITY: String = "$DOCUMENT_NORMALIZED_TYPE.Nationality"
        public const val OFFICE_OF_ISSUANCE: String = "$DOCUMENT_NORMALIZED_TYPE.OfficeOfIssuance"
        public const val OPTIONAL_1: String = "$DOCUMENT_NORMALIZED_TYPE.Optional1"
        public const val OPTIONAL_2: String = "$DOCUMENT_NORMALIZED_TYPE.Optional2"
        public const val PERSONAL_NUMBER: String = "$DOCUMENT_NORMALIZED_TYPE.PersonalNumber"
        /**
         * Keeps the upper-case PIN segment, matching FieldNames.PIN_CODE. Entries in the two
         * objects must stay in step.
         */
        public const val PIN_CODE: String = "$DOCUMENT_NORMALIZED_TYPE.PINCode"
        public const val SURNAME: String = "$DOCUMENT_NORMALIZED_TYPE.Surname"
        public const val TRAVEL_DOC_TYPE: String = "$DOCUMENT_NORMALIZED_TYPE.TravelDocType"
        public const val TRAVEL_DOC_TYPE_VARIANT: String = "$DOCUMENT_NORMALIZED_TYPE.TravelDocTypeVariant"
        public const val UNKNOWN: String = "$DOCUMENT_NORMALIZED_TYPE.Unknown"
        public const val VERSION_NUMBER: String = "$DOCUMENT_NORMALIZED_TYPE.VersionNumber"
        public const val VISA_OPTIONAL: String = "$DOCUMENT_NORMALIZED_TYPE.VisaOptional"
    }

    public object FieldNames {
        /**
         * These plain names are what the properties above pass to fieldByTypeName. Each one equals
         * the part of the matching NormalizedFieldNames entry after the dot.
         */
        public const val BIRTH_DATE: String = "BirthDate"
        public const val CHECK_DIGIT_BIRTH_DATE: String = "CheckDigitBirthDate"
        public const val CHECK_DIGIT_DOCUMENT_NUMBER: String = "CheckDigitDocumentNumber"
        public const val CHECK_DIGIT_EXPIRY_DATE: String = "CheckDigitExpiryDate"
        public const val CHECK_DIGIT_GENERAL: String = "CheckDigitGeneral"
        public const val CHECK_DIGIT_PERSONAL_NUMBER: String = "CheckDigitPersonalNumber"
        public const val DATE_OF_ISSUANCE: String = "DateOfIssuance"
        public const val DOCUMENT_NUMBER: String = "DocumentNumber"
        public const val DOCUMENT_TYPE_CODE: String = "DocumentTypeCode"
        public const val EXPIRY_DATE: String = "ExpiryDate"
        public const val GENDER: String = "Gender"
        public const val GIVEN_NAMES: String = "GivenNames"
        public const val ISSUING_AUTHORITY: String = "IssuingAuthority"
        public const val LANGUAGE_CODE: String = "LanguageCode"
        public const val NATIONALITY: String = "Nationality"
        public const val OFFICE_OF_ISSUANCE: String = "OfficeOfIssuance"
        public const val OPTIONAL_1: String = "Optional1"
        public const val OPTIONAL_2: String = "Optional2"
        public const val PERSONAL_NUMBER: String = "PersonalNumber"
        public const val PIN_CODE: String = "PINCode"
        public const val SURNAME: String = "Surname"
        public const val TRAVEL_DOC_TYPE: String = "TravelDocType"
        public const val TRAVEL_DOC_TYPE_VARIANT: String = "TravelDocTypeVariant"
        public const val UNKNOWN: String = "Unknown"
        public const val VERSION_NUMBER: String = "VersionNumber"
        public const val VISA_OPTIONAL: String = "VisaOptional"
    }

    /**
     * This must be a getter with no backing field. The superclass init reads the property before
     * MRZ's own initializers run, and a getter already returns MRZ at that point, so the type
     * check takes effect.
     */
    public override val requiredDocumentType: String
        get() = DOCUMENT_NORMALIZED_TYPE

    public companion object {

        /**
         * The base class compares this against document.type.name, so an accepted document's type
         * name must be exactly MRZ.
         */
        public const val DOCUMENT_NORMALIZED_TYPE: String = "MRZ"

        /**
         * Alias that holds the same value, MRZ.
         */
        public const val DOCUMENT_TYPE: String = DOCUMENT_NORMALIZED_TYPE
    }
}
