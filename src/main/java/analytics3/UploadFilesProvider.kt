/*
 * Summarizes an upload batch for analytics as its distinct file extensions and its URI count.
 */
package analytics3

import analytics3.ActionParameters.ParameterKey.UPLOAD_FILES_AMOUNT
import analytics3.ActionParameters.ParameterKey.UPLOAD_FILE_TYPE
import android.net.Uri
import provider.CategorySearchProvider
import app.common.FilePathHelper

class UploadFilesProvider(
    private val uris: List<Uri>
): CategorySearchProvider<ActionParameters> {

    constructor(uri: Uri) : this(arrayListOf(uri))

    override fun get(): ActionParameters {
        val types = uris.map { uri ->
            FilePathHelper.getExtension(uri.path)
        }
        return ActionParameters().apply {
            // Extensions are deduplicated in first-seen order and joined with ", ", so jpg, png,
            // jpg gives "jpg, png", while the amount stays 3.
            add(UPLOAD_FILE_TYPE, types.distinct().joinToString())
            add(UPLOAD_FILES_AMOUNT, uris.size.toString())
        }
    }
}
