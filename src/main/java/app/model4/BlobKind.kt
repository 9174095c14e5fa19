package app.model4

/**
 * Recognition language of a document, by ISO 639-2 code; stored by name in a parcel.
 */
enum class BlobKind {
    DEU,
    ENG,
    SPA,
    FRA,
    POR,
    NLD,
    TUR;

    companion object {
        /**
         * The kind whose code equals name in any case ("eng" gives ENG), or null for an unknown
         * code.
         */
        @JvmStatic
        fun fromName(name: String): BlobKind? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
