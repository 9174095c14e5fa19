package app.di.presenters

import app.di.core.PictureRepository2
import app.export.naming.OutputFileNamer
import app.filter4.Fetcher
import app.save.ExportFormat
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Names the files a save makes from the scanned pages (one PDF, or one image per page) and tells
 * which of them already stand in the target folder on the server.
 */
class PdfPresenter(
    private val outputFileNamer: OutputFileNamer,
    private val pictureRepository: PictureRepository2,
    private val fetcher: Fetcher,
) {

    fun fileNames(baseFileName: String, format: ExportFormat): List<String> =
        outputFileNamer.resolveFileNames(baseFileName, format, pictureRepository.allPictures().size)

    /** The remote paths among targetDir/name that the server already has. */
    fun findExisting(targetDir: String, fileNames: List<String>): Single<List<String>> =
        Observable.fromIterable(fileNames.map { remotePath(targetDir, it) })
            .concatMapSingle { path -> exists(path).map { found -> path to found } }
            .filter { it.second }
            .map { it.first }
            .toList()

    fun remotePath(targetDir: String, fileName: String): String =
        if (targetDir.endsWith("/")) "$targetDir$fileName" else "$targetDir/$fileName"

    /** Fetcher answers whether the file stands in the cached listing of its folder (or in the cache). */
    private fun exists(path: String): Single<Boolean> =
        (fetcher.fetch(path) as Single<*>).map { it == true }.onErrorReturnItem(false)
}
