package app.model4

/**
 * Kind of a scanned document; stored by name in a parcel.
 */
enum class DocumentType {
    UNKNOWN
}
