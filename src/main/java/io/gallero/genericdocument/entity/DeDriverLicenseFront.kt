/*
 * Wraps the front side of a German driver license held in a GenericDocument, reading each field
 * once in init into typed properties. The three dates, the photo and the signature are required,
 * and a missing one throws a NullPointerException during construction. The remaining text fields
 * are handed, possibly null, to TextFieldWrapperFactory, whose result is stored as a nullable
 * property. Dates use ValidatedTextFieldWrapper, while the photo and signature use the plain
 * FieldWrapper rather than a text wrapper.
 */
package io.gallero.genericdocument.entity

class DeDriverLicenseFront(document: GenericDocument): GenericDocumentWrapper(document) {

    companion object {
        const val DOCUMENT_TYPE = "DeDriverLicenseFront"
        const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseFront"
    }

    object FieldNames {
        const val BIRTHPLACE = "Birthplace"
        const val BIRTH_DATE = "BirthDate"
        const val EXPIRY_DATE = "ExpiryDate"
        const val GIVEN_NAMES = "GivenNames"
        const val ID = "ID"
        const val ISSUE_DATE = "IssueDate"
        const val ISSUING_AUTHORITY = "IssuingAuthority"
        const val LICENSE_CATEGORIES = "LicenseCategories"
        const val PHOTO = "Photo"
        const val SIGNATURE = "Signature"
        const val SURNAME = "Surname"
    }

    object NormalizedFieldNames {
        const val BIRTHPLACE = "DeDriverLicenseFront.Birthplace"
        const val BIRTH_DATE = "DeDriverLicenseFront.BirthDate"
        const val EXPIRY_DATE = "DeDriverLicenseFront.ExpiryDate"
        const val GIVEN_NAMES = "DeDriverLicenseFront.GivenNames"
        const val ID = "DeDriverLicenseFront.ID"
        const val ISSUE_DATE = "DeDriverLicenseFront.IssueDate"
        const val ISSUING_AUTHORITY = "DeDriverLicenseFront.IssuingAuthority"
        const val LICENSE_CATEGORIES = "DeDriverLicenseFront.LicenseCategories"
        const val PHOTO = "DeDriverLicenseFront.Photo"
        const val SIGNATURE = "DeDriverLicenseFront.Signature"
        const val SURNAME = "DeDriverLicenseFront.Surname"
    }

    /**
     * The date properties are non-null because init reads them with !!. The text properties stay
     * nullable because they come from the factory.
     */
    val birthDate: ValidatedTextFieldWrapper
    val birthplace: TextFieldWrapper?
    val expiryDate: ValidatedTextFieldWrapper
    val givenNames: TextFieldWrapper?
    val id: TextFieldWrapper?
    val issueDate: ValidatedTextFieldWrapper
    val issuingAuthority: TextFieldWrapper?
    val licenseCategories: TextFieldWrapper?
    val photo: FieldWrapper
    val signature: FieldWrapper
    val surname: TextFieldWrapper?

    init {
        // The init block runs top to bottom, so BirthDate is the first required field checked. Its
        // absence stops construction before any other field is read.
        document.fieldByTypeName(FieldNames.BIRTH_DATE)!!.let {
            birthDate = ValidatedTextFieldWrapper(it)
        }

        // With no ?. here, a missing Birthplace passes null into the factory instead of skipping
        // it.
        document.fieldByTypeName(FieldNames.BIRTHPLACE).let {
            birthplace = TextFieldWrapperFactory.create(it, it)
        }

        document.fieldByTypeName(FieldNames.EXPIRY_DATE)!!.let {
            expiryDate = ValidatedTextFieldWrapper(it)
        }

        document.fieldByTypeName(FieldNames.GIVEN_NAMES).let {
            givenNames = TextFieldWrapperFactory.create(it, it)
        }

        document.fieldByTypeName(FieldNames.ID).let {
            id = TextFieldWrapperFactory.create(it, it)
        }

        document.fieldByTypeName(FieldNames.ISSUE_DATE)!!.let {
            issueDate = ValidatedTextFieldWrapper(it)
        }

        document.fieldByTypeName(FieldNames.ISSUING_AUTHORITY).let {
            issuingAuthority = TextFieldWrapperFactory.create(it, it)
        }

        document.fieldByTypeName(FieldNames.LICENSE_CATEGORIES).let {
            licenseCategories = TextFieldWrapperFactory.create(it, it)
        }

        // Photo and Signature are required like the dates, but each is wrapped as a plain
        // FieldWrapper, not a text wrapper.
        document.fieldByTypeName(FieldNames.PHOTO)!!.let {
            photo = FieldWrapper(it)
        }

        document.fieldByTypeName(FieldNames.SIGNATURE)!!.let {
            signature = FieldWrapper(it)
        }

        document.fieldByTypeName(FieldNames.SURNAME).let {
            surname = TextFieldWrapperFactory.create(it, it)
        }
    }

    /**
     * Returns "DeDriverLicenseFront", the same value as DOCUMENT_NORMALIZED_TYPE, because this
     * type has no enclosing path.
     */
    override val requiredDocumentType: String
        get() = DOCUMENT_TYPE
}
