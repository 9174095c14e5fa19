/*
 * Exposes the fields of a GenericDocument of type DeResidencePermitFront as typed wrapper
 * properties. Each field is looked up by its type name once, while the object is constructed.
 * Property initializers run in declaration order. A document missing ExpiryDate, Photo or
 * Signature therefore makes the constructor throw at the first failing non-null assertion.
 * Optional fields become null when absent, and the factory-built text fields receive the lookup
 * result as it is, null included. NormalizedFieldNames builds on FieldNames and
 * DOCUMENT_NORMALIZED_TYPE, so a new field needs a constant in FieldNames before its qualified
 * form can be added.
 */
package io.gallero.genericdocument.entity

class DeResidencePermitFront(document: GenericDocument) : GenericDocumentWrapper(document) {

    /**
     * Null when the document has no BirthDate field, unlike expiryDate below, which is asserted.
     */
    val birthDate = document.fieldByTypeName(FieldNames.BIRTH_DATE)?.let(::ValidatedTextFieldWrapper)
    /**
     * The lookup result, possibly null, is passed as both field and defaultField; how a null is
     * handled is up to TextFieldWrapperFactory.
     */
    val cardAccessNumber = document.fieldByTypeName(FieldNames.CARD_ACCESS_NUMBER).let {
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }
    /**
     * Non-null assertion: constructing this wrapper throws NullPointerException when ExpiryDate is
     * missing.
     */
    val expiryDate = document.fieldByTypeName(FieldNames.EXPIRY_DATE)!!.let(::ValidatedTextFieldWrapper)
    val gender = document.fieldByTypeName(FieldNames.GENDER)?.let(::TextFieldWrapper)
    val givenNames = document.fieldByTypeName(FieldNames.GIVEN_NAMES).let {
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }
    val id = document.fieldByTypeName(FieldNames.ID).let {
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }
    val nationality = document.fieldByTypeName(FieldNames.NATIONALITY)?.let(::TextFieldWrapper)
    /**
     * Photo and signature are wrapped as plain FieldWrapper rather than a text wrapper, and both
     * are required here.
     */
    val photo = document.fieldByTypeName(FieldNames.PHOTO)!!.let(::FieldWrapper)
    val placeOfIssue = document.fieldByTypeName(FieldNames.PLACE_OF_ISSUE)?.let(::TextFieldWrapper)
    val remarks = document.fieldByTypeName(FieldNames.REMARKS).let {
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }
    val signature = document.fieldByTypeName(FieldNames.SIGNATURE)!!.let(::FieldWrapper)
    val surname = document.fieldByTypeName(FieldNames.SURNAME).let {
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }
    val titleType = document.fieldByTypeName(FieldNames.TITLE_TYPE).let {
        TextFieldWrapperFactory.create(
            field = it,
            defaultField = it
        )
    }
    val validFrom = document.fieldByTypeName(FieldNames.VALID_FROM)?.let(::ValidatedTextFieldWrapper)

    /**
     * Raw type names passed to fieldByTypeName; each property above reads the constant of the same
     * name.
     */
    object FieldNames {
        const val BIRTH_DATE = "BirthDate"
        const val CARD_ACCESS_NUMBER = "CardAccessNumber"
        const val EXPIRY_DATE = "ExpiryDate"
        const val GENDER = "Gender"
        const val GIVEN_NAMES = "GivenNames"
        const val ID = "ID"
        const val NATIONALITY = "Nationality"
        const val PHOTO = "Photo"
        const val PLACE_OF_ISSUE = "PlaceOfIssue"
        const val REMARKS = "Remarks"
        const val SIGNATURE = "Signature"
        const val SURNAME = "Surname"
        const val TITLE_TYPE = "TitleType"
        const val VALID_FROM = "ValidFrom"
    }

    /**
     * Each name is the document type, a dot and the raw name, so BIRTH_DATE becomes
     * "DeResidencePermitFront.BirthDate".
     */
    object NormalizedFieldNames {
        const val BIRTH_DATE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.BIRTH_DATE}"
        const val CARD_ACCESS_NUMBER = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.CARD_ACCESS_NUMBER}"
        const val EXPIRY_DATE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.EXPIRY_DATE}"
        const val GENDER = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.GENDER}"
        const val GIVEN_NAMES = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.GIVEN_NAMES}"
        const val ID = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.ID}"
        const val NATIONALITY = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.NATIONALITY}"
        const val PHOTO = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.PHOTO}"
        const val PLACE_OF_ISSUE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.PLACE_OF_ISSUE}"
        const val REMARKS = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.REMARKS}"
        const val SIGNATURE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.SIGNATURE}"
        const val SURNAME = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.SURNAME}"
        const val TITLE_TYPE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.TITLE_TYPE}"
        const val VALID_FROM = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.VALID_FROM}"
    }
    /**
     * Both constants hold the same string here, but NormalizedFieldNames uses only
     * DOCUMENT_NORMALIZED_TYPE, while requiredDocumentType uses only DOCUMENT_TYPE.
     */
    companion object {
        const val DOCUMENT_NORMALIZED_TYPE = "DeResidencePermitFront"
        const val DOCUMENT_TYPE = "DeResidencePermitFront"
    }

    /**
     * Reports DOCUMENT_TYPE to the base class through this override; the getter runs on each
     * access but always yields the constant.
     */
    override val requiredDocumentType: String get() = DOCUMENT_TYPE


}
