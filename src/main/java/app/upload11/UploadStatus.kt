package app.upload11

/**
 * How an upload that was started for sharing ended.
 */
enum class UploadStatus {
    UPLOADED,
    FAILED,
    CANCELED
}
