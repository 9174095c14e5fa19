/*
 * Wraps a GenericDocument of type DeHealthInsuranceCardFront and exposes five of its fields as
 * typed properties, each assigned once in the init block from a lookup by its FieldNames key. Only
 * the card access number is null-checked and becomes null when absent. The other four pass the
 * nullable lookup result to TextFieldWrapperFactory.create.
 */
package io.gallero.genericdocument.entity

/**
 * German health insurance card front side.
 */
class DeHealthInsuranceCardFront(document: GenericDocument) : GenericDocumentWrapper(document) {

    val cardAccessNumber: TextFieldWrapper?

    val issuerName: TextFieldWrapper

    val issuerNumber: TextFieldWrapper

    val name: TextFieldWrapper

    val personalNumber: TextFieldWrapper

    init {
        // Assigning a val inside let compiles because let is inline and runs its lambda exactly
        // once. A missing field gives null here instead of an exception.
        document.fieldByTypeName(DeHealthInsuranceCardFront.FieldNames.CARD_ACCESS_NUMBER).let {
            cardAccessNumber = if (it == null) null else TextFieldWrapper(it)
        }

        document.fieldByTypeName(DeHealthInsuranceCardFront.FieldNames.ISSUER_NAME).let {
            // Both arguments are the same lookup result, which may be null. Unlike the field
            // above, there is no null check before the factory call.
            issuerName = TextFieldWrapperFactory.create(it, it)
        }

        document.fieldByTypeName(DeHealthInsuranceCardFront.FieldNames.ISSUER_NUMBER).let {
            issuerNumber = TextFieldWrapperFactory.create(it, it)
        }

        document.fieldByTypeName(DeHealthInsuranceCardFront.FieldNames.NAME).let {
            name = TextFieldWrapperFactory.create(it, it)
        }

        document.fieldByTypeName(DeHealthInsuranceCardFront.FieldNames.PERSONAL_NUMBER).let {
            personalNumber = TextFieldWrapperFactory.create(it, it)
        }
    }

    object FieldNames {
        const val CARD_ACCESS_NUMBER = "CardAccessNumber"
        const val NAME = "Name"
        const val PERSONAL_NUMBER = "PersonalNumber"
        const val ISSUER_NAME = "IssuerName"
        const val ISSUER_NUMBER = "IssuerNumber"
    }

    object NormalizedFieldNames {
        /**
         * Each value is a compile-time constant joined from two constants with a dot, e.g.
         * "DeHealthInsuranceCardFront.CardAccessNumber".
         */
        const val CARD_ACCESS_NUMBER = "${DeHealthInsuranceCardFront.DOCUMENT_TYPE}.${DeHealthInsuranceCardFront.FieldNames.CARD_ACCESS_NUMBER}"
        const val NAME = "${DeHealthInsuranceCardFront.DOCUMENT_TYPE}.${DeHealthInsuranceCardFront.FieldNames.NAME}"
        const val PERSONAL_NUMBER = "${DeHealthInsuranceCardFront.DOCUMENT_TYPE}.${DeHealthInsuranceCardFront.FieldNames.PERSONAL_NUMBER}"
        const val ISSUER_NAME = "${DeHealthInsuranceCardFront.DOCUMENT_TYPE}.${DeHealthInsuranceCardFront.FieldNames.ISSUER_NAME}"
        const val ISSUER_NUMBER = "${DeHealthInsuranceCardFront.DOCUMENT_TYPE}.${DeHealthInsuranceCardFront.FieldNames.ISSUER_NUMBER}"
    }

    companion object {
        const val DOCUMENT_TYPE = "DeHealthInsuranceCardFront"
        const val DOCUMENT_NORMALIZED_TYPE = "DeHealthInsuranceCardFront"
    }

    /**
     * This is a getter with no backing field, so it returns the constant even if read while the
     * superclass constructor is still running.
     */
    override val requiredDocumentType: String get() = DeHealthInsuranceCardFront.DOCUMENT_TYPE
}
