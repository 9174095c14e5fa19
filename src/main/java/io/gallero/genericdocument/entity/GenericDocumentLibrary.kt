/*
 * Maps a root GenericDocument to its typed wrapper by matching type.name against a fixed set of
 * names. The wrap extension is a shorthand for the same lookup.
 */
package io.gallero.genericdocument.entity

object GenericDocumentLibrary {

    fun GenericDocument.wrap(): GenericDocumentWrapper = wrapperFromGenericDocument(this)

    /**
     * Matching is exact and case-sensitive. Any name not listed throws AssertionError instead of
     * returning null, so callers must pass only the listed document types.
     */
    fun wrapperFromGenericDocument(genericDocument: GenericDocument): GenericDocumentWrapper {
        return when (genericDocument.type.name) {
            "EuropeanHealthInsuranceCard" -> EuropeanHealthInsuranceCard(genericDocument)
            "DeResidencePermitBack" -> DeResidencePermitBack(genericDocument)
            "DeIdCardFront" -> DeIdCardFront(genericDocument)
            "DePassport" -> DePassport(genericDocument)
            "DeDriverLicenseBack" -> DeDriverLicenseBack(genericDocument)
            "DeResidencePermitFront" -> DeResidencePermitFront(genericDocument)
            "MRZ" -> MRZ(genericDocument)
            "DeHealthInsuranceCardFront" -> DeHealthInsuranceCardFront(genericDocument)
            "DeIdCardBack" -> DeIdCardBack(genericDocument)
            "DeDriverLicenseFront" -> DeDriverLicenseFront(genericDocument)
            else -> throw AssertionError("Unsupported root document type")
        }
    }
}
