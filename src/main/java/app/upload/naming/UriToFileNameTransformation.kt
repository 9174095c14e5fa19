/*
 * Maps a Uri to a file name by resolving it through UriResolver and returning the resolved
 * object's name, with no fallback or sanitizing added.
 */
package app.upload.naming

import android.net.Uri
import app.files.ui.UriResolver
import app.lifecycle2.Transformer

class UriToFileNameTransformation(
    private val uploadProviderFactory: UriResolver
) : Transformer<Uri, String> {

    override fun transform(from: Uri): String {
        return uploadProviderFactory.resolve(from).name
    }
}
