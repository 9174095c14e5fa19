/*
 * Holds the outcome of one document scan: a status, the detected document type, the recognized
 * fields, and optionally a cropped image and a GenericDocument. Each Field pairs a Type with an
 * optional image crop, text, a confidence and a validation flag.
 */
package io.gallero.idcardscanner

import androidx.annotation.Keep

data class IdScanResult(val status: RecognitionStatus,
                        val documentType: DocumentType,
                        val fields: List<Field>,
                        val croppedImage: android.graphics.Bitmap?,
                        val document: io.gallero.genericdocument.entity.GenericDocument?) {
    enum class RecognitionStatus {
        Success,
        SuccessFound,
        ErrorNothingFound,
        ErrorBadCrop,
        ErrorTooBlurry
    }

    @Keep
    data class Field(val type: Type,
                     val visualSource: android.graphics.Bitmap?,
                     val text: String?,
                     val textConfidence: Float,
                     val validated: Boolean) {
        enum class Type {
            Invalid, ID, Surname, GivenNames, MaidenName, BirthDate, Nationality, Birthplace, ExpiryDate, PIN, EyeColor,
            Height, IssueDate, IssuingAuthority, Address, Pseudonym, MRZ, PassportType, CountryCode, Gender, Signature,
            Photo,
            MRZTravelDocType, MRZTravelDocTypeVariant, MRZIssuingAuthority, MRZDocumentNumber, MRZOptional1,
            MRZBirthDate, MRZGender, MRZExpiryDate, MRZNationality, MRZOptional2, MRZSurname, MRZGivenNames,
            MRZCheckDigit;

            /**
             * True only for the 13 entries from MRZTravelDocType through MRZCheckDigit. The plain
             * MRZ entry is not in the list, so MRZ.isMrzType is false. A new list is built on
             * every read.
             */
            val isMrzType: Boolean
                get() = listOf(MRZTravelDocType, MRZTravelDocTypeVariant, MRZIssuingAuthority, MRZDocumentNumber, MRZOptional1,
                        MRZBirthDate, MRZGender, MRZExpiryDate, MRZNationality, MRZOptional2, MRZSurname, MRZGivenNames, MRZCheckDigit).contains(this)
        }
    }

    /**
     * Each type carries an explicit id rather than using its ordinal, so the two differ for Junk
     * (id -1, ordinal 5).
     */
    @Keep
    enum class DocumentType(val id: Int) { DeIdBack(0), DeIdFront(1), DePassport(2), DeDriverLicenseFront(3), DeDriverLicenseBack(4), Junk(-1) }
}
