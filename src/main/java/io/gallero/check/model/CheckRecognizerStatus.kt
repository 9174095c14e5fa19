package io.gallero.check.model

/**
 * Describes the outcome of a check recognition run.
 */
enum class CheckRecognizerStatus(){
    /**
     * Detection was successful.
     */
    SUCCESS,

    /**
     * Some data was recognized but this data is not valid.
     */
    VALIDATION_FAILED,

    /**
     * Detection failed.
     */
    FAIL,
}
