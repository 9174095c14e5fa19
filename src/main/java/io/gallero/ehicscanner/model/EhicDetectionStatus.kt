package io.gallero.ehicscanner.model

/**
 * Declaration order and names are used by parceling code, so renaming breaks parcels.
 */
enum class EhicDetectionStatus {
    /**
     * Detection was successful.
     */
    SUCCESS,

    /**
     * Detection failed.
     */
    FAILED_DETECTION,

    /**
     * Some data was recognized but some fields are not valid or missing.
     */
    INCOMPLETE_VALIDATION,
}
