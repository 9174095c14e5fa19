package app.download

import android.net.Uri
import app.functional.Transformer
import ids.IdGenerator

class UploadJobIdProvider(private val idGenerator: IdGenerator) : Transformer<UploadJobIdProvider.Input, Long> {
    data class Input(
        val uri: Uri,
        val parentUri: Uri?,
        val uploadDirPath: String
    )

    /**
     * The same uri, parent and directory give the same inputs to the generator, so a repeated
     * upload can map to the same id. A null parentUri becomes the text "null".
     */
    override fun generateId(input: Input): Long = idGenerator.generate(
        input.uri.toString(),
        input.parentUri.toString(),
        input.uploadDirPath
    )
}
