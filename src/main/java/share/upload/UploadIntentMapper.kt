package share.upload

import android.content.Intent
import android.net.Uri
import app.files.ui.UriResolver
import lifecycle.Transformer
import model.FileInfo
import factory2.FileImportSource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Turns a share intent into file entries, one per URI whose resolved name is non-empty.
 */
class UploadIntentMapper(
    private val intentToUriListTransformation: FileImportSource,
    private val uploadProviderFactory: UriResolver
) : Transformer<Intent, Single<List<FileInfo>>> {
    override fun transform(from: Intent): Single<List<FileInfo>> {
        return uploadFromIntent(from)
    }

    // Resolves the intent's URIs and their file names in the background, observed on the main thread
    fun uploadFromIntent(from: Intent): Single<List<FileInfo>> {
        return Single.C(from)
            .u(intentToUriListTransformation::toUriList)
            .u(::buildFileNames)
            .O(Schedulers.d())
            .E(AndroidSchedulers.e())
    }

    // Maps each URI to its file name and drops empty names
    private fun buildFileNames(uris: List<Uri>): Single<List<FileInfo>> {
        // A URI that resolves to an empty name gives no entry, so the result can be shorter than
        // the URI list, or empty.
        return Observable.v0(uris)
            .C0 { uri -> uploadProviderFactory.resolve(uri).name }
            .e0 { size -> size.count() > 0 }
            .C0 { name -> FileInfo(name) }
            .s1()
    }
}
