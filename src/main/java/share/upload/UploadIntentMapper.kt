package share.upload

import android.content.Intent
import android.net.Uri
import app.files.ui.UriResolver
import app.lifecycle2.Transformer
import app.model.FileInfo2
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
) : Transformer<Intent, Single<List<FileInfo2>>> {
    override fun transform(from: Intent): Single<List<FileInfo2>> {
        return uploadFromIntent(from)
    }

    // Resolves the intent's URIs and their file names in the background, observed on the main thread
    fun uploadFromIntent(from: Intent): Single<List<FileInfo2>> {
        return Single.just(from)
            .flatMap(intentToUriListTransformation::transform)
            .flatMap(::buildFileNames)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Maps each URI to its file name and drops empty names
    private fun buildFileNames(uris: List<Uri>): Single<List<FileInfo2>> {
        // A URI that resolves to an empty name gives no entry, so the result can be shorter than
        // the URI list, or empty.
        return Observable.fromIterable(uris)
            .map { uri -> uploadProviderFactory.resolve(uri).name }
            .filter { size -> size.count() > 0 }
            .map { name -> FileInfo2(name) }
            .toList()
    }
}
