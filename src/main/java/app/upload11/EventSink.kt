package app.upload11

/**
 * Side that reports upload-and-share results.
 */
interface EventSink {
    fun post(event: UploadAndShareFileResultEvent)
}
