/*
 * Enumerates ten root document kinds. Each constant holds a GenericDocument.Type built from the
 * same string in all three arguments, and that string matches the constant's own name.
 */
package io.gallero.genericdocument.entity

public enum class RootDocumentType(public val type: GenericDocument.Type) {
    MRZ(GenericDocument.Type("MRZ", "MRZ", "MRZ")),
    DeIdCardFront(GenericDocument.Type("DeIdCardFront", "DeIdCardFront", "DeIdCardFront")),
    DeIdCardBack(GenericDocument.Type("DeIdCardBack", "DeIdCardBack", "DeIdCardBack")),
    DePassport(GenericDocument.Type("DePassport", "DePassport", "DePassport")),
    DeDriverLicenseFront(
        GenericDocument.Type("DeDriverLicenseFront", "DeDriverLicenseFront", "DeDriverLicenseFront")
    ),
    DeDriverLicenseBack(
        GenericDocument.Type("DeDriverLicenseBack", "DeDriverLicenseBack", "DeDriverLicenseBack")
    ),
    DeResidencePermitFront(
        GenericDocument.Type("DeResidencePermitFront", "DeResidencePermitFront", "DeResidencePermitFront")
    ),
    DeResidencePermitBack(
        GenericDocument.Type("DeResidencePermitBack", "DeResidencePermitBack", "DeResidencePermitBack")
    ),
    EuropeanHealthInsuranceCard(
        GenericDocument.Type("EuropeanHealthInsuranceCard", "EuropeanHealthInsuranceCard", "EuropeanHealthInsuranceCard")
    ),
    DeHealthInsuranceCardFront(
        GenericDocument.Type("DeHealthInsuranceCardFront", "DeHealthInsuranceCardFront", "DeHealthInsuranceCardFront")
    );

    /**
     * ALL_TYPES is the enum's entries list, so it keeps declaration order and picks up any
     * constant added above.
     */
    public companion object {
        val ALL_TYPES: List<RootDocumentType> = RootDocumentType.entries
    }

}
