/*
 * Exposes the fields of a GenericDocument of type EuropeanHealthInsuranceCard as wrapper
 * properties, each resolved by type name once during construction. Initializers run top to bottom,
 * so a document lacking BirthDate or ExpiryDate makes the constructor throw, with BirthDate
 * checked first. Barcode and signature are optional and come out null when absent. The text fields
 * hand the raw lookup, null included, to TextFieldWrapperFactory. Field names, their
 * type-qualified forms and the type constants sit in nested objects, so callers can refer to them
 * without an instance.
 */
package io.gallero.genericdocument.entity

class EuropeanHealthInsuranceCard(document: GenericDocument) : GenericDocumentWrapper(document) {
    /**
     * Barcode is kept as a plain FieldWrapper, not a text wrapper, and is null when the field is
     * absent.
     */
    val barcode = document.fieldByTypeName(FieldNames.BARCODE)?.let(::FieldWrapper)
    /**
     * Unlike in DeResidencePermitFront, birth date is required here and asserted non-null.
     */
    val birthDate = document.fieldByTypeName(FieldNames.BIRTH_DATE)!!.let(::ValidatedTextFieldWrapper)
    /**
     * Same factory call as the other text fields: the possibly null field is passed as both field
     * and default.
     */
    val cardNumber = document.fieldByTypeName(FieldNames.CARD_NUMBER).let {
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }
    val countryCode = document.fieldByTypeName(FieldNames.COUNTRY_CODE).let {
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }
    val expiryDate = document.fieldByTypeName(FieldNames.EXPIRY_DATE)!!.let(::ValidatedTextFieldWrapper)
    val givenNames = document.fieldByTypeName(FieldNames.GIVEN_NAMES).let {
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }
    val issuerName = document.fieldByTypeName(FieldNames.ISSUER_NAME).let {
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }
    val issuerNumber = document.fieldByTypeName(FieldNames.ISSUER_NUMBER).let {
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }
    val personalNumber = document.fieldByTypeName(FieldNames.PERSONAL_NUMBER).let {
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }
    /**
     * Signature is optional on this card, whereas DeResidencePermitFront asserts it.
     */
    val signature = document.fieldByTypeName(FieldNames.SIGNATURE)?.let(::FieldWrapper)
    val surname = document.fieldByTypeName(FieldNames.SURNAME).let {
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }

    object FieldNames {
        const val BARCODE = "Barcode"
        const val BIRTH_DATE = "BirthDate"
        const val CARD_NUMBER = "CardNumber"
        const val COUNTRY_CODE = "CountryCode"
        const val EXPIRY_DATE = "ExpiryDate"
        const val GIVEN_NAMES = "GivenNames"
        const val ISSUER_NAME = "IssuerName"
        const val ISSUER_NUMBER = "IssuerNumber"
        const val PERSONAL_NUMBER = "PersonalNumber"
        const val SIGNATURE = "Signature"
        const val SURNAME = "Surname"
    }

    /**
     * Qualified names join the type and raw name with a dot, so SURNAME becomes
     * "EuropeanHealthInsuranceCard.Surname".
     */
    object NormalizedFieldNames {
        const val BARCODE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.BARCODE}"
        const val BIRTH_DATE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.BIRTH_DATE}"
        const val CARD_NUMBER = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.CARD_NUMBER}"
        const val COUNTRY_CODE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.COUNTRY_CODE}"
        const val EXPIRY_DATE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.EXPIRY_DATE}"
        const val GIVEN_NAMES = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.GIVEN_NAMES}"
        const val ISSUER_NAME = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.ISSUER_NAME}"
        const val ISSUER_NUMBER = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.ISSUER_NUMBER}"
        const val PERSONAL_NUMBER = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.PERSONAL_NUMBER}"
        const val SIGNATURE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.SIGNATURE}"
        const val SURNAME = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.SURNAME}"
    }

    companion object {
        const val DOCUMENT_NORMALIZED_TYPE = "EuropeanHealthInsuranceCard"
        const val DOCUMENT_TYPE = "EuropeanHealthInsuranceCard"
    }

    /**
     * Returns DOCUMENT_TYPE for the base class; both type constants hold the same string, so this
     * value matches the prefix of NormalizedFieldNames.
     */
    override val requiredDocumentType: String get() = DOCUMENT_TYPE

}
