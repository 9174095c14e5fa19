/*
 * Maps numeric license status codes to enum values: the companion indexes every status by its code
 * once, when the class loads, and fromCode looks codes up there.
 */
package sdk.license

import android.util.SparseArray

/** The status of the license. */
enum class LicenseStatus(val code: Int) {
    StatusOkay(0),

    StatusTrial(1),

    StatusFailureNotSet(10),

    StatusFailureCorrupted(11),

    StatusFailureWrongOS(12),

    StatusFailureAppIDMismatch(13),

    StatusFailureExpired(14);

    companion object {

        private val codeMap =
            SparseArray<LicenseStatus>()

        init {
            values().forEach { status ->
                codeMap.put(status.code, status)
            }
        }

        /**
         * Unlisted codes, such as 2, throw IllegalStateException.
         */
        @JvmStatic
        fun fromCode(code: Int): LicenseStatus =
            codeMap.get(code) ?: error("No Status for code: $code")
    }
}
