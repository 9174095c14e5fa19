/*
 * Turns an upload's uri, parent uri and upload directory into a job id by passing their string
 * forms to IdGenerator; generateId just calls transform.
 */
package app.download

import android.net.Uri
import app.lifecycle2.Transformer
import ids.IdGenerator

class UploadJobIdProvider(private val idGenerator: IdGenerator) : Transformer<UploadJobIdProvider.UploadIdInput, Long> {
    data class UploadIdInput(
        val uri: Uri,
        val parentUri: Uri?,
        val uploadDirPath: String
    )

    fun generateId(input: UploadIdInput): Long = transform(input)

    /**
     * A null parentUri is passed as the text "null" through Kotlin's nullable toString.
     */
    override fun transform(input: UploadIdInput): Long = idGenerator.generate(
        input.uri.toString(),
        input.parentUri.toString(),
        input.uploadDirPath
    )
}
