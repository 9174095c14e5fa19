package share.upload

import android.content.Intent
import android.net.Uri
import app.files.ui.UriResolver
import lifecycle.Transformer
import model.FileInfo
import factory2.FileImportSource
import Nq.a_2
import pq.b_2
import qq.s_2
import qq.z_2

/**
 * Turns a share intent into file entries, one per URI whose resolved name is non-empty.
 */
class UploadIntentMapper(
    private val intentToUriListTransformation: FileImportSource,
    private val uploadProviderFactory: UriResolver
) : Transformer<Intent, z_2<List<FileInfo>>> {
    override fun transform(from: Intent): z_2<List<FileInfo>> {
        return uploadFromIntent(from)
    }

    // Resolves the intent's URIs and their file names in the background, observed on the main thread
    fun uploadFromIntent(from: Intent): z_2<List<FileInfo>> {
        return z_2.C(from)
            .u(intentToUriListTransformation::toUriList)
            .u(::buildFileNames)
            .O(a_2.d())
            .E(b_2.e())
    }

    // Maps each URI to its file name and drops empty names
    private fun buildFileNames(uris: List<Uri>): z_2<List<FileInfo>> {
        // A URI that resolves to an empty name gives no entry, so the result can be shorter than
        // the URI list, or empty.
        return s_2.v0(uris)
            .C0 { uri -> uploadProviderFactory.resolve(uri).name }
            .e0 { size -> size.count() > 0 }
            .C0 { name -> FileInfo(name) }
            .s1()
    }
}
