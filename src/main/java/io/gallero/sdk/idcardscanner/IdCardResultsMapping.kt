/*
 * Converts scan results from io.gallero.idcardscanner into this package's own IdScanResult, and
 * maps a document type back the other way. The entry function sorts the incoming fields by type
 * into generic fields, MRZ fields and MRZ check digits, and converts each group with its own
 * private extension. Status and document type are mapped through when expressions. Where a value
 * is not listed, the enum mappings fall back to Junk, Invalid or Unknown. The cropped image is
 * handed on as is.
 */
package io.gallero.sdk.idcardscanner

import android.graphics.Bitmap
import io.gallero.mrzscanner.model.MRZCheckDigit
import io.gallero.mrzscanner.model.MRZCheckDigitType
import io.gallero.mrzscanner.model.MRZField
import io.gallero.mrzscanner.model.MRZFieldName

/**
 * Returns null for null input. The order within each of the three lists follows the order of
 * jniResult.fields.
 */
fun mapIdCardScannerResultJniToSdk(jniResult: io.gallero.idcardscanner.IdScanResult?): IdScanResult? {
    jniResult ?: return null
    val fields = jniResult.fields
    // The generic list takes every field whose type gives false for isMrzType. The MRZ list takes
    // MRZ types other than MRZCheckDigit. The check-digit list takes MRZCheckDigit fields whatever
    // isMrzType says. For example, fields [Surname, MRZSurname, MRZCheckDigit] would split into
    // [Surname], [MRZSurname] and [the check digit].
    val genericDocumentFields = fields.filter { !it.type.isMrzType() }
        .map { field -> field.mapField() }
    val mrzFields = fields.filter { it.type.isMrzType() && it.type != io.gallero.idcardscanner.IdScanResult.Field.Type.MRZCheckDigit }
        .map { field -> field.mapFieldToMrzField() }
    val checkDigits = fields.filter { it.type == io.gallero.idcardscanner.IdScanResult.Field.Type.MRZCheckDigit }
        .map { field -> field.mapCheckDigit() }
    return IdScanResult(
        jniResult.status.mapRecognitionStatus(),
        jniResult.documentType.mapJniDocumentType(),
        genericDocumentFields,
        mrzFields,
        checkDigits,
        jniResult.croppedImage
    )
}

/**
 * There is no else branch, so this when must cover every value of the source status type, and a
 * new status there fails to compile until it is mapped here.
 */
private fun io.gallero.idcardscanner.IdScanResult.RecognitionStatus.mapRecognitionStatus(): IdScanResult.RecognitionStatus {
    return when (this) {
        io.gallero.idcardscanner.IdScanResult.RecognitionStatus.Success -> IdScanResult.RecognitionStatus.Success
        io.gallero.idcardscanner.IdScanResult.RecognitionStatus.SuccessFound -> IdScanResult.RecognitionStatus.SuccessFound
        io.gallero.idcardscanner.IdScanResult.RecognitionStatus.ErrorNothingFound -> IdScanResult.RecognitionStatus.ErrorNothingFound
        io.gallero.idcardscanner.IdScanResult.RecognitionStatus.ErrorBadCrop -> IdScanResult.RecognitionStatus.ErrorBadCrop
        io.gallero.idcardscanner.IdScanResult.RecognitionStatus.ErrorTooBlurry -> IdScanResult.RecognitionStatus.ErrorTooBlurry
    }
}

/**
 * Junk maps to Junk, and so does any source type not listed. After mapping, an unknown type cannot
 * be told apart from junk.
 */
private fun io.gallero.idcardscanner.IdScanResult.DocumentType.mapJniDocumentType(): IdScanResult.DocumentType {
    return when (this) {
        io.gallero.idcardscanner.IdScanResult.DocumentType.DeIdBack -> IdScanResult.DocumentType.DeIdBack
        io.gallero.idcardscanner.IdScanResult.DocumentType.DeIdFront -> IdScanResult.DocumentType.DeIdFront
        io.gallero.idcardscanner.IdScanResult.DocumentType.DePassport -> IdScanResult.DocumentType.DePassport
        io.gallero.idcardscanner.IdScanResult.DocumentType.Junk -> IdScanResult.DocumentType.Junk
        else -> IdScanResult.DocumentType.Junk
    }
}

/**
 * The entry function only passes types for which isMrzType is false. Any type not listed becomes
 * Invalid, and that includes every MRZ-prefixed type except MRZ itself.
 */
private fun io.gallero.idcardscanner.IdScanResult.Field.Type.mapFieldType(): IdScanResult.Field.Type {
    return when (this) {
        io.gallero.idcardscanner.IdScanResult.Field.Type.Invalid -> IdScanResult.Field.Type.Invalid
        io.gallero.idcardscanner.IdScanResult.Field.Type.ID -> IdScanResult.Field.Type.ID
        io.gallero.idcardscanner.IdScanResult.Field.Type.Surname -> IdScanResult.Field.Type.Surname
        io.gallero.idcardscanner.IdScanResult.Field.Type.GivenNames -> IdScanResult.Field.Type.GivenNames
        io.gallero.idcardscanner.IdScanResult.Field.Type.MaidenName -> IdScanResult.Field.Type.MaidenName
        io.gallero.idcardscanner.IdScanResult.Field.Type.BirthDate -> IdScanResult.Field.Type.BirthDate
        io.gallero.idcardscanner.IdScanResult.Field.Type.Nationality -> IdScanResult.Field.Type.Nationality
        io.gallero.idcardscanner.IdScanResult.Field.Type.Birthplace -> IdScanResult.Field.Type.Birthplace
        io.gallero.idcardscanner.IdScanResult.Field.Type.ExpiryDate -> IdScanResult.Field.Type.ExpiryDate
        io.gallero.idcardscanner.IdScanResult.Field.Type.PIN -> IdScanResult.Field.Type.PIN
        io.gallero.idcardscanner.IdScanResult.Field.Type.EyeColor -> IdScanResult.Field.Type.EyeColor
        io.gallero.idcardscanner.IdScanResult.Field.Type.Height -> IdScanResult.Field.Type.Height
        io.gallero.idcardscanner.IdScanResult.Field.Type.IssueDate -> IdScanResult.Field.Type.IssueDate
        io.gallero.idcardscanner.IdScanResult.Field.Type.IssuingAuthority -> IdScanResult.Field.Type.IssuingAuthority
        io.gallero.idcardscanner.IdScanResult.Field.Type.Address -> IdScanResult.Field.Type.Address
        io.gallero.idcardscanner.IdScanResult.Field.Type.Pseudonym -> IdScanResult.Field.Type.Pseudonym
        io.gallero.idcardscanner.IdScanResult.Field.Type.MRZ -> IdScanResult.Field.Type.MRZ
        io.gallero.idcardscanner.IdScanResult.Field.Type.Signature -> IdScanResult.Field.Type.Signature
        io.gallero.idcardscanner.IdScanResult.Field.Type.Photo -> IdScanResult.Field.Type.Photo
        io.gallero.idcardscanner.IdScanResult.Field.Type.PassportType -> IdScanResult.Field.Type.PassportType
        io.gallero.idcardscanner.IdScanResult.Field.Type.CountryCode -> IdScanResult.Field.Type.CountryCode
        io.gallero.idcardscanner.IdScanResult.Field.Type.Gender -> IdScanResult.Field.Type.Gender
        else -> IdScanResult.Field.Type.Invalid
    }
}

/**
 * MRZTravelDocType and MRZTravelDocTypeVariant both become TravelDocType, so the variant is lost
 * after mapping. MRZDocumentNumber maps to DocumentCode. Any other type, MRZCheckDigit for
 * instance, becomes Unknown.
 */
private fun io.gallero.idcardscanner.IdScanResult.Field.Type.mapMrzFieldName(): MRZFieldName {
    return when (this) {
        io.gallero.idcardscanner.IdScanResult.Field.Type.MRZTravelDocType -> MRZFieldName.TravelDocType
        io.gallero.idcardscanner.IdScanResult.Field.Type.MRZTravelDocTypeVariant -> MRZFieldName.TravelDocType
        io.gallero.idcardscanner.IdScanResult.Field.Type.MRZSurname -> MRZFieldName.LastName
        io.gallero.idcardscanner.IdScanResult.Field.Type.MRZGivenNames -> MRZFieldName.FirstName
        io.gallero.idcardscanner.IdScanResult.Field.Type.MRZIssuingAuthority -> MRZFieldName.IssuingStateOrOrganization
        io.gallero.idcardscanner.IdScanResult.Field.Type.MRZDocumentNumber -> MRZFieldName.DocumentCode
        io.gallero.idcardscanner.IdScanResult.Field.Type.MRZOptional1 -> MRZFieldName.Optional1
        io.gallero.idcardscanner.IdScanResult.Field.Type.MRZBirthDate -> MRZFieldName.DateOfBirth
        io.gallero.idcardscanner.IdScanResult.Field.Type.MRZGender -> MRZFieldName.Gender
        io.gallero.idcardscanner.IdScanResult.Field.Type.MRZExpiryDate -> MRZFieldName.DateOfExpiry
        io.gallero.idcardscanner.IdScanResult.Field.Type.MRZNationality -> MRZFieldName.Nationality
        io.gallero.idcardscanner.IdScanResult.Field.Type.MRZOptional2 -> MRZFieldName.Optional2
        else -> MRZFieldName.Unknown
    }
}

/**
 * A missing visual source is replaced by a new 1x1 ARGB_8888 bitmap, so callers never see a null
 * image on a generic field.
 */
private fun io.gallero.idcardscanner.IdScanResult.Field.mapField() =
        IdScanResult.Field(
            type.mapFieldType(),
            visualSource ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
            text,
            textConfidence
        )

private fun io.gallero.idcardscanner.IdScanResult.Field.mapFieldToMrzField() =
        MRZField(text ?: "", textConfidence.toDouble(), type.mapMrzFieldName())

/**
 * The text is parsed as a Byte, so "7" gives 7. Null text, non-numeric text such as "X", or a
 * number outside -128..127 gives 0. The check-digit type is always Undefined and the last argument
 * is always an empty string.
 */
private fun io.gallero.idcardscanner.IdScanResult.Field.mapCheckDigit(): MRZCheckDigit {
    return MRZCheckDigit(
            text?.toByteOrNull() ?: 0,
            validated,
            MRZCheckDigitType.MRZCheckDigitTypeUndefined,
            "",
    )
}

/**
 * This goes the opposite way to mapJniDocumentType. It also has no else branch, so a new SDK
 * document type must be added here. A source type that mapJniDocumentType turned into Junk comes
 * back as Junk, not as the original.
 */
fun mapDocumentType(documentType: IdScanResult.DocumentType): io.gallero.idcardscanner.IdScanResult.DocumentType {
    return when (documentType) {
        IdScanResult.DocumentType.DeIdBack -> io.gallero.idcardscanner.IdScanResult.DocumentType.DeIdBack
        IdScanResult.DocumentType.DeIdFront -> io.gallero.idcardscanner.IdScanResult.DocumentType.DeIdFront
        IdScanResult.DocumentType.DePassport -> io.gallero.idcardscanner.IdScanResult.DocumentType.DePassport
        IdScanResult.DocumentType.Junk -> io.gallero.idcardscanner.IdScanResult.DocumentType.Junk
    }
}
