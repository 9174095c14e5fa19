/*
 * Lists the document-detection outcomes and maps each one to and from its constant name.
 */
package io.gallero.sdk.core.contourdetector

enum class DocumentDetectionStatus {
    OK,
    OK_BUT_TOO_SMALL,
    OK_BUT_BAD_ANGLES,
    OK_BUT_BAD_ASPECT_RATIO,
    OK_BUT_OFF_CENTER,
    ERROR_NOTHING_DETECTED,
    ERROR_TOO_DARK,
    ERROR_TOO_NOISY;


    /**
     * @suppress
     */
    fun toJson(): String {
        return name
    }
    companion object {

        /**
         * @suppress
         */
        @JvmStatic
        fun fromJson(json: String): DocumentDetectionStatus {
            // valueOf throws IllegalArgumentException for any string that does not exactly match a
            // constant name, so renaming a constant breaks values stored earlier.
            return valueOf(json)
        }
    }
}
