package app.model4

/**
 * Where a document stands with text recognition; stored by name in a parcel.
 */
enum class OcrStatus {
    NOT_SCHEDULED,
    PENDING
}
