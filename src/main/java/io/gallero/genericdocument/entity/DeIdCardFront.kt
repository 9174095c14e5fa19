/*
 * Wraps a GenericDocument of type DeIdCardFront and exposes its eleven fields as typed properties,
 * filled once in the init block in the order written. Birth and expiry dates become
 * ValidatedTextFieldWrapper, photo and signature become FieldWrapper, and the rest are text
 * wrappers. Four lookups use !!, so a document missing BirthDate, ExpiryDate, Photo or Signature
 * makes the constructor throw NullPointerException. MaidenName is the only field null-checked
 * here; when absent, maidenName is left null. The nested objects carry the lookup keys and their
 * type-prefixed forms.
 */
package io.gallero.genericdocument.entity

/**
 * German identity card front side.
 */
class DeIdCardFront(document: GenericDocument) : GenericDocumentWrapper(document) {

    val birthDate: ValidatedTextFieldWrapper

    val birthplace: TextFieldWrapper

    /**
     * The same key is null-checked and optional on DeHealthInsuranceCardFront. Here it goes to the
     * factory with no null check.
     */
    val cardAccessNumber: TextFieldWrapper

    val expiryDate: ValidatedTextFieldWrapper

    val givenNames: TextFieldWrapper

    val id: TextFieldWrapper

    val maidenName: TextFieldWrapper?

    val nationality: TextFieldWrapper

    /**
     * This is typed as FieldWrapper rather than TextFieldWrapper, unlike the text fields around
     * it.
     */
    val photo: FieldWrapper

    val signature: FieldWrapper

    val surname: TextFieldWrapper

    init {
        // Lookups run top to bottom. If BirthDate is missing, !! throws here before any other
        // property is assigned.
        document
            .fieldByTypeName(DeIdCardFront.FieldNames.BIRTH_DATE)
            .let { birthDate = ValidatedTextFieldWrapper(it!!) }

        document
            .fieldByTypeName(DeIdCardFront.FieldNames.BIRTHPLACE)
            .let { birthplace = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DeIdCardFront.FieldNames.CARD_ACCESS_NUMBER)
            .let { cardAccessNumber = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DeIdCardFront.FieldNames.EXPIRY_DATE)
            .let { expiryDate = ValidatedTextFieldWrapper(it!!) }

        document
            .fieldByTypeName(DeIdCardFront.FieldNames.GIVEN_NAMES)
            .let { givenNames = TextFieldWrapperFactory.create(it, it) }

        document
            .fieldByTypeName(DeIdCardFront.FieldNames.ID)
            .let { id = TextFieldWrapperFactory.create(it, it) }

        // This is the one null-checked lookup: an absent MaidenName leaves maidenName null instead
        // of failing.
        document
            .fieldByTypeName(DeIdCardFront.FieldNames.MAIDEN_NAME)
            .let { maidenName = if (it == null) null else TextFieldWrapper(it) }

        document
            .fieldByTypeName(DeIdCardFront.FieldNames.NATIONALITY)
            .let { nationality = TextFieldWrapperFactory.create(it, it) }

        // Photo and Signature are required. If either is missing, !! throws after the earlier
        // properties were assigned, and the constructor returns no object.
        document
            .fieldByTypeName(DeIdCardFront.FieldNames.PHOTO)
            .let { photo = FieldWrapper(it!!) }

        document
            .fieldByTypeName(DeIdCardFront.FieldNames.SIGNATURE)
            .let { signature = FieldWrapper(it!!) }

        document
            .fieldByTypeName(DeIdCardFront.FieldNames.SURNAME)
            .let { surname = TextFieldWrapperFactory.create(it, it) }
    }

    object FieldNames {
        const val BIRTH_DATE = "BirthDate"
        const val BIRTHPLACE = "Birthplace"
        const val CARD_ACCESS_NUMBER = "CardAccessNumber"
        const val EXPIRY_DATE = "ExpiryDate"
        const val GIVEN_NAMES = "GivenNames"
        /**
         * The key is "ID" in capitals while the property is id. Lookups use this string, not the
         * property name.
         */
        const val ID = "ID"
        const val MAIDEN_NAME = "MaidenName"
        const val NATIONALITY = "Nationality"
        const val PHOTO = "Photo"
        const val SIGNATURE = "Signature"
        const val SURNAME = "Surname"
    }

    object NormalizedFieldNames {
        const val BIRTH_DATE = "${DeIdCardFront.DOCUMENT_TYPE}.${DeIdCardFront.FieldNames.BIRTH_DATE}"
        const val BIRTHPLACE = "${DeIdCardFront.DOCUMENT_TYPE}.${DeIdCardFront.FieldNames.BIRTHPLACE}"
        const val CARD_ACCESS_NUMBER = "${DeIdCardFront.DOCUMENT_TYPE}.${DeIdCardFront.FieldNames.CARD_ACCESS_NUMBER}"
        const val EXPIRY_DATE = "${DeIdCardFront.DOCUMENT_TYPE}.${DeIdCardFront.FieldNames.EXPIRY_DATE}"
        const val GIVEN_NAMES = "${DeIdCardFront.DOCUMENT_TYPE}.${DeIdCardFront.FieldNames.GIVEN_NAMES}"
        /**
         * This gives "DeIdCardFront.ID".
         */
        const val ID = "${DeIdCardFront.DOCUMENT_TYPE}.${DeIdCardFront.FieldNames.ID}"
        const val MAIDEN_NAME = "${DeIdCardFront.DOCUMENT_TYPE}.${DeIdCardFront.FieldNames.MAIDEN_NAME}"
        const val NATIONALITY = "${DeIdCardFront.DOCUMENT_TYPE}.${DeIdCardFront.FieldNames.NATIONALITY}"
        const val PHOTO = "${DeIdCardFront.DOCUMENT_TYPE}.${DeIdCardFront.FieldNames.PHOTO}"
        const val SIGNATURE = "${DeIdCardFront.DOCUMENT_TYPE}.${DeIdCardFront.FieldNames.SIGNATURE}"
        const val SURNAME = "${DeIdCardFront.DOCUMENT_TYPE}.${DeIdCardFront.FieldNames.SURNAME}"
    }

    companion object {
        const val DOCUMENT_TYPE = "DeIdCardFront"
        const val DOCUMENT_NORMALIZED_TYPE = "DeIdCardFront"
    }

    /**
     * This is a getter returning a constant, so it holds even before this class's init block has
     * run.
     */
    override val requiredDocumentType: String get() = DeIdCardFront.DOCUMENT_TYPE
}
