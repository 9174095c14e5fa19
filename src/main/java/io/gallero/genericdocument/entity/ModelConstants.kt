/*
 * Supplies two fixed lookup tables keyed by dotted strings. fieldProps turns a field key such as
 * "DePassport.Surname" into a display label and a visibility rule. docProps turns a document key
 * such as "DePassport" or "DeDriverLicenseBack.Categories.A" into a display name. Every field key
 * begins with a docProps key plus a dot, so the leading segment links a field to its document.
 * Both maps are filled from literals when the object is first used, through two private helpers
 * that build the pairs. They are exposed only as read-only Map, and a key absent from either one
 * reads as null.
 */
package io.gallero.genericdocument.entity

/**
 * Holds only vals and private pair-building helpers, so the single instance carries no mutable
 * state. mapOf keeps entries in the order they are written, so iterating either map yields the
 * document groups in the sequence listed below. The helpers are member functions rather than
 * properties, so they can be called while the map initializers run.
 */
object ModelConstants {

    /**
     * Each entry maps one exact, case-sensitive field key to its label and DisplayState; mapEntry
     * and the plain to form used on a few lines produce identical pairs. Visibility is set per
     * document prefix, not per field name. "DeIdCardFront.MaidenName" is VisibleIfNotEmpty, the
     * only entry with that state, while "DePassport.MaidenName" is AlwaysVisible and every "MRZ."
     * entry is Hidden. Labels repeat across prefixes, so "Birth date" alone does not identify a
     * key. If a key were listed twice, mapOf would keep the later value. The
     * "DeDriverLicenseBack.Category." keys have three segments rather than two.
     */
    val fieldProps: Map<String, FieldProperties> = mapOf(
        "MRZ.BirthDate" to FieldProperties("Birth date", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.CheckDigitBirthDate", "Check digit birth date", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.CheckDigitDocumentNumber", "Check digit document number", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.CheckDigitExpiryDate", "Check digit expiry date", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.CheckDigitGeneral", "Check digit general", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.CheckDigitPersonalNumber", "Check digit personal number", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.DateOfIssuance", "Date of issuance", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.DocumentNumber", "Document number", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.DocumentTypeCode", "Document type code", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.ExpiryDate", "Expire date", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.Gender", "Gender", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.GivenNames", "Given names", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.IssuingAuthority", "Issuing authority", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.LanguageCode", "Language code", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.Nationality", "Nationality", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.OfficeOfIssuance", "Office of issuance", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.Optional1", "TD1 Optional field (line 2)", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.Optional2", "TD1 Optional field (line 3)", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.PINCode", "PIN code", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.PersonalNumber", "Personal number", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.Surname", "Surname", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.TravelDocType", "Travel document type", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.TravelDocTypeVariant", "Travel document type variant", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.Unknown", "Unknown", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.VersionNumber", "Version number", FieldProperties.DisplayState.Hidden),
        mapEntry("MRZ.VisaOptional", "MRV-A/MRV-B (Travel Visa) Optional field", FieldProperties.DisplayState.Hidden),
        "DeIdCardFront.BirthDate" to FieldProperties("Birth date", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeIdCardFront.Birthplace", "Birthplace", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeIdCardFront.CardAccessNumber", "Card access number", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeIdCardFront.ExpiryDate", "Expiry date", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeIdCardFront.GivenNames", "Given names", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeIdCardFront.ID", "Document ID", FieldProperties.DisplayState.AlwaysVisible),
        "DeIdCardFront.MaidenName" to FieldProperties("Maiden name", FieldProperties.DisplayState.VisibleIfNotEmpty),
        mapEntry("DeIdCardFront.Nationality", "Nationality", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeIdCardFront.Photo", "Photo image", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeIdCardFront.Signature", "Signature image", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeIdCardFront.Surname", "Surname", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeIdCardBack.Address", "Address", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeIdCardBack.EyeColor", "Eye color", FieldProperties.DisplayState.Hidden),
        mapEntry("DeIdCardBack.Height", "Height", FieldProperties.DisplayState.Hidden),
        mapEntry("DeIdCardBack.IssueDate", "Issue date", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeIdCardBack.IssuingAuthority", "Issuing authority", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeIdCardBack.Pseudonym", "Pseudonym", FieldProperties.DisplayState.Hidden),
        mapEntry("DeIdCardBack.RawMRZ", "Raw MRZ text value", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DePassport.BirthDate", "Birth date", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DePassport.Birthplace", "Birthplace", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DePassport.CountryCode", "Country code", FieldProperties.DisplayState.Hidden),
        mapEntry("DePassport.ExpiryDate", "Expiry date", FieldProperties.DisplayState.Hidden),
        mapEntry("DePassport.Gender", "Gender", FieldProperties.DisplayState.Hidden),
        mapEntry("DePassport.GivenNames", "Given names", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DePassport.ID", "Document ID", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DePassport.IssueDate", "Issue date", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DePassport.IssuingAuthority", "Issuing authority", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DePassport.MaidenName", "Maiden name", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DePassport.Nationality", "Nationality", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DePassport.PassportType", "Passport type", FieldProperties.DisplayState.Hidden),
        mapEntry("DePassport.Photo", "Photo image", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DePassport.RawMRZ", "Raw MRZ text value", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DePassport.Signature", "Signature image", FieldProperties.DisplayState.Hidden),
        mapEntry("DePassport.Surname", "Surname", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeDriverLicenseFront.BirthDate", "Birth date", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeDriverLicenseFront.Birthplace", "Birthplace", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeDriverLicenseFront.ExpiryDate", "Expiry date", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeDriverLicenseFront.GivenNames", "Given names", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeDriverLicenseFront.ID", "Document ID", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeDriverLicenseFront.IssueDate", "Issue date", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeDriverLicenseFront.IssuingAuthority", "Issuing authority", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry(
            "DeDriverLicenseFront.LicenseCategories",
            "Driver's license categories",
            FieldProperties.DisplayState.AlwaysVisible
        ),
        mapEntry("DeDriverLicenseFront.Photo", "Photo image", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeDriverLicenseFront.Signature", "Signature image", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeDriverLicenseFront.Surname", "Surname", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry(
            "DeDriverLicenseBack.Restrictions",
            "Driver's license restrictions",
            FieldProperties.DisplayState.AlwaysVisible
        ),
        mapEntry("DeDriverLicenseBack.Category.Restrictions", "Restrictions", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeDriverLicenseBack.Category.ValidFrom", "Valid from", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeDriverLicenseBack.Category.ValidUntil", "Valid until", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeResidencePermitFront.BirthDate", "Birth date", FieldProperties.DisplayState.Hidden),
        mapEntry(
            "DeResidencePermitFront.CardAccessNumber",
            "Card access number",
            FieldProperties.DisplayState.AlwaysVisible
        ),
        mapEntry("DeResidencePermitFront.ExpiryDate", "Expiry date", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeResidencePermitFront.Gender", "Gender", FieldProperties.DisplayState.Hidden),
        mapEntry(
            "DeResidencePermitFront.GivenNames",
            "Given names (Name, row 2)",
            FieldProperties.DisplayState.AlwaysVisible
        ),
        mapEntry("DeResidencePermitFront.ID", "Document ID", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeResidencePermitFront.Nationality", "Nationality", FieldProperties.DisplayState.Hidden),
        mapEntry("DeResidencePermitFront.Photo", "Photo image", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeResidencePermitFront.PlaceOfIssue", "Place of issue", FieldProperties.DisplayState.Hidden),
        mapEntry("DeResidencePermitFront.Remarks", "Remarks", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeResidencePermitFront.Signature", "Signature image", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry(
            "DeResidencePermitFront.Surname",
            "Surname (Name, row 1)",
            FieldProperties.DisplayState.AlwaysVisible
        ),
        mapEntry("DeResidencePermitFront.TitleType", "Title type", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeResidencePermitFront.ValidFrom", "Valid from date", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeResidencePermitBack.Address", "Address", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeResidencePermitBack.BirthDate", "Birth date", FieldProperties.DisplayState.Hidden),
        mapEntry("DeResidencePermitBack.Birthplace", "Birthplace", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeResidencePermitBack.EyeColor", "Eye color", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeResidencePermitBack.Gender", "Gender", FieldProperties.DisplayState.Hidden),
        mapEntry("DeResidencePermitBack.Height", "Height", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeResidencePermitBack.IssuingAuthority", "Issuing authority", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeResidencePermitBack.Nationality", "Nationality", FieldProperties.DisplayState.Hidden),
        mapEntry("DeResidencePermitBack.RawMRZ", "Raw MRZ text value", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeResidencePermitBack.Remarks", "Remarks", FieldProperties.DisplayState.Hidden),
        mapEntry("EuropeanHealthInsuranceCard.Barcode", "Barcode image", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("EuropeanHealthInsuranceCard.BirthDate", "Birth date", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("EuropeanHealthInsuranceCard.CardNumber", "Card number", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("EuropeanHealthInsuranceCard.CountryCode", "Country code", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("EuropeanHealthInsuranceCard.ExpiryDate", "Expiry date", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("EuropeanHealthInsuranceCard.GivenNames", "Given names", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("EuropeanHealthInsuranceCard.IssuerName", "Issuer name", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("EuropeanHealthInsuranceCard.IssuerNumber", "Issuer number", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry(
            "EuropeanHealthInsuranceCard.PersonalNumber",
            "Personal number",
            FieldProperties.DisplayState.AlwaysVisible
        ),
        mapEntry("EuropeanHealthInsuranceCard.Signature", "Signature image", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("EuropeanHealthInsuranceCard.Surname", "Surname", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry(
            "DeHealthInsuranceCardFront.CardAccessNumber",
            "Card access number",
            FieldProperties.DisplayState.AlwaysVisible
        ),
        mapEntry("DeHealthInsuranceCardFront.IssuerName", "Issuer name", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeHealthInsuranceCardFront.IssuerNumber", "Issuer number", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry("DeHealthInsuranceCardFront.Name", "Name", FieldProperties.DisplayState.AlwaysVisible),
        mapEntry(
            "DeHealthInsuranceCardFront.PersonalNumber",
            "Personal number",
            FieldProperties.DisplayState.AlwaysVisible
        )
    )

    /**
     * Built with the infix on, whose receiver is the display name and whose argument is the key.
     * So "German Travel Passport" on "DePassport" stores key "DePassport" with
     * DocumentProperties("German Travel Passport"), the reverse of the order that to would
     * suggest. Keys may nest: "DeDriverLicenseBack.Categories.A" sits under
     * "DeDriverLicenseBack.Categories", which sits under "DeDriverLicenseBack", and each level has
     * its own entry. Display names need not be unique. "EuropeanHealthInsuranceCard" and
     * "DeHealthInsuranceCardFront" both show "European Health Insurance Card", so a name cannot be
     * mapped back to a single key.
     */
    val docProps: Map<String, DocumentProperties> = mapOf(
        "MRZ Fields" on "MRZ",
        "German ID Card, Front Side" on "DeIdCardFront",
        "German ID Card, Back Side" on "DeIdCardBack",
        "German Travel Passport" on "DePassport",
        "German Driver License, Front Side" on "DeDriverLicenseFront",
        "German Driver License, Back Side" on "DeDriverLicenseBack",
        "Categories" on "DeDriverLicenseBack.Categories",
        "A" on "DeDriverLicenseBack.Categories.A",
        "A1" on "DeDriverLicenseBack.Categories.A1",
        "A2" on "DeDriverLicenseBack.Categories.A2",
        "AM" on "DeDriverLicenseBack.Categories.AM",
        "B" on "DeDriverLicenseBack.Categories.B",
        "B1" on "DeDriverLicenseBack.Categories.B1",
        "BE" on "DeDriverLicenseBack.Categories.BE",
        "C" on "DeDriverLicenseBack.Categories.C",
        "C1" on "DeDriverLicenseBack.Categories.C1",
        "C1E" on "DeDriverLicenseBack.Categories.C1E",
        "CE" on "DeDriverLicenseBack.Categories.CE",
        "D" on "DeDriverLicenseBack.Categories.D",
        "D1" on "DeDriverLicenseBack.Categories.D1",
        "D1E" on "DeDriverLicenseBack.Categories.D1E",
        "DE" on "DeDriverLicenseBack.Categories.DE",
        "L" on "DeDriverLicenseBack.Categories.L",
        "T" on "DeDriverLicenseBack.Categories.T",
        "German Residence Permit (Aufenthaltstitel), Front Side" on "DeResidencePermitFront",
        "German Residence Permit (Aufenthaltstitel), Back Side" on "DeResidencePermitBack",
        "European Health Insurance Card" on "EuropeanHealthInsuranceCard",
        "European Health Insurance Card" on "DeHealthInsuranceCardFront"
    )

    // Pairs a field key with its display name and visibility.
    private fun mapEntry(
        key: String,
        name: String,
        state: FieldProperties.DisplayState
    ): Pair<String, FieldProperties> = key to FieldProperties(name, state)

    // Pairs a document key with its display name (the receiver).
    private infix fun String.on(key: String): Pair<String, DocumentProperties> = key to DocumentProperties(this)
}
