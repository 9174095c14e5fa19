/*
 * Carries an upload status and a name as one event value.
 */
package app.upload11

data class UploadAndShareFileResultEvent(val status: UploadStatus, val name: String)
