/*
 * Turns document-creation and file-existence requests into actions for a redux model. A bundle
 * pushed into createDocument is compared with one snapshot of the current state. If images were
 * already saved in the same format, the existing files are moved and renamed. Otherwise each
 * picture's modified bitmap is read from the repository and written through the BitmapSaver,
 * emitting SaveImages and then ImagesSaved. A bundle pushed into verifyFileExisting emits
 * VerifyingFileExisting and then the verifier's answer. Both action streams and the reducer are
 * registered in init, so the subjects only feed the store once construction finishes.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_image_save

import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import com.sellalin.zuzik.redux.core.model.ReduxModel
import com.sellalin.zuzik.redux.core.store.Action
import com.dorrero.develop.scanbotlibrary.GalleroDocumentUploadBundle
import com.dorrero.develop.scanbotlibrary.GalleroInitializer
import com.dorrero.develop.scanbotlibrary.redux.NameExistingVerifierFactory
import com.dorrero.develop.scanbotlibrary.redux.gallero_image_save.GalleroImageSaving.DocumentBundle
import com.dorrero.develop.scanbotlibrary.redux.gallero_image_save.GalleroImageSaving.State
import com.dorrero.develop.scanbotlibrary.redux.gallero_ocr.CreateDocumentException
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade
import com.dorrero.develop.scanbotlibrary.util.bitmap.BitmapSaver
import com.dorrero.develop.scanbotlibrary.util.bitmap.ImageFormat
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposables
import java.io.File

class GalleroImageSavingModel @JvmOverloads constructor(
    private val defaultState: State,
    internal val bitmapSaver: BitmapSaver,
    internal val galleroRepositoryFacade: GalleroRepositoryFacade,
    private val fileExistingVerificationFactory: NameExistingVerifierFactory,
    private val scheduler: Scheduler = Schedulers.io()
) : ReduxModel<State>(defaultState, scheduler),
    GalleroImageSaving.Model {

    /**
     * Each bundle pushed here starts its own save or rename run, and flatMap lets runs for several
     * bundles overlap.
     */
    override val createDocument: PublishSubject<DocumentBundle> = PublishSubject.create()

    override val verifyFileExisting: PublishSubject<GalleroDocumentUploadBundle> = PublishSubject.create()

    init {

        val documentCreateAction = createDocument
            .observeOn(scheduler)
            .flatMap { documentBundle ->
                state.take(1).flatMap { imageSaving: GalleroImageSaving.State ->
                    // Images already saved in the same format only need to be renamed
                    if (imageSaving.result != null && !fileFormatHasBeenChanged(imageSaving.documentBundle, documentBundle.imageFormat)) {
                        Observable.just(imageSaving).map {
                            // The first call moves the saved files into the temp directory, and
                            // the second moves the URIs it returned into the results directory. A
                            // failed rename throws inside map and ends the stream with that error.
                            var result = renameExistedFiles(documentBundle, imageSaving.result.documentUri, getTempPath())
                            result = renameExistedFiles(documentBundle, result, getResultPath())
                            GalleroImageSavingAction.ImagesSaved(GalleroImageSaving.Result(result))
                        }
                    } else {
                        createPictures(documentBundle)
                    }
                }
            }
        addAction(documentCreateAction)

        val verifyFileExistingAction = verifyFileExisting
            .flatMap { documentBundle ->
                fileExistingVerificationFactory.create(documentBundle)
                    .map { fileExisted: Boolean ->
                        GalleroImageSavingAction.FileExistingVerificationDone(fileExisted, documentBundle.allowOverwriting) as Action
                    }
                    .startWith(GalleroImageSavingAction.VerifyingFileExisting())
            }
            .doOnError({ it.printStackTrace() })
        addAction(verifyFileExistingAction)

        addReducer(GalleroImageSavingReducer())
    }

    /**
     * Null when GalleroInitializer has no file provider. renameExistedFiles then keeps each file
     * in its own directory.
     */
    private fun getTempPath(): String? {
        return GalleroInitializer.getGalleroFileProvider()?.galleroTempOperationsDirectory?.path
    }

    /**
     * Null follows the same rule as getTempPath, for the results directory.
     */
    private fun getResultPath(): String? {
        return GalleroInitializer.getGalleroFileProvider()?.galleroImageResultsDirectory?.path
    }

    /**
     * With a null old bundle the comparison is null != format, which is true.
     */
    private fun fileFormatHasBeenChanged(oldDocumentBubdle: DocumentBundle?, newFileFormat: ImageFormat): Boolean =
        oldDocumentBubdle?.imageFormat != newFileFormat

    // Moves the files into the given directory (or keeps their own when null), numbering them if there are several
    private fun renameExistedFiles(
        documentBundle: DocumentBundle,
        filesToRename: List<Uri>,
        path: String?
    ): List<Uri> {
        val newFileName = documentBundle.basicFileName.normalizeDocumentName(documentBundle.imageFormat)
        var index = 1

        var existingFiles = filesToRename.map { it.toFile() }
        // Uses the same naming as createPictures: an index is added only when there are several
        // files, and the extension follows the new format. A failed renameTo is reported as
        // CreateDocumentException.
        return existingFiles.map {
            // For example, basicFileName "scan" with two files and path "/tmp" gives "/tmp/scan1"
            // and "/tmp/scan2", and a single file gives "/tmp/scan", each followed by the format's
            // extension.
            var newFileNamePath = (path ?: it.parent) + "/" + newFileName
            if (filesToRename.size > 1) {
                newFileNamePath += (index)
                index++
            }
            newFileNamePath += ("." + ImageFormat.getFileExtensionByImageFormat(documentBundle.imageFormat))
            val result = File(newFileNamePath)
            // Files renamed before a failure stay where they were moved.
            if (!it.renameTo(result)) {
                throw CreateDocumentException()
            }
            result.toUri()
        }
    }

    private fun createPictures(
        documentBundle: DocumentBundle
    ): Observable<out Action?> {
        return Observable
            .create(ObservableOnSubscribe<Action?> { emitter ->

                if (!emitter.isDisposed) {
                    // SaveImages is emitted before any bitmap is read.
                    emitter.onNext(GalleroImageSavingAction.SaveImages(documentBundle))
                }

                val pdfCreateDisposable = Observable.just(documentBundle.pictures)
                    .map { pictures ->
                        pictures
                            .map { it.id }
                            .mapNotNull { galleroRepositoryFacade.readModifiedBitmap(it.toInt()) }
                    }
                    .subscribe ({ pictureList ->
                        val newFileName = documentBundle.basicFileName.normalizeDocumentName(documentBundle.imageFormat)
                        var index = 1

                        // bitmapSaver is one shared instance set up through setters, so each save
                        // uses the file name set just before it.
                        bitmapSaver.setFileName(newFileName).apply {
                            bitmapSaver.setDirectoryName("galleroImageResults")
                            bitmapSaver.setImageFormat(documentBundle.imageFormat)
                        }

                        val resultPaths = pictureList.map{
                            // With three readable pictures and name "doc", the files are "doc1",
                            // "doc2" and "doc3". With one picture the file is just "doc".
                            val resultFileName = if (pictureList.size > 1) {
                                (newFileName + index).also { index++ }
                            } else {
                                newFileName
                            }
                            bitmapSaver.setFileName(resultFileName)
                            bitmapSaver.save(it)
                            return@map bitmapSaver.loadFile()
                        }

                        if (!emitter.isDisposed) {
                            emitter.onNext(GalleroImageSavingAction.ImagesSaved(result = GalleroImageSaving.Result(resultPaths.map { it.toUri() })))
                            emitter.onComplete()
                        }
                    }, {
                        if (!emitter.isDisposed) {
                            emitter.onError(CreateDocumentException())
                        }
                    })
                // Disposing the outer observable also disposes the inner read-and-save
                // subscription.
                emitter.setDisposable(Disposables.fromRunnable {
                    if (!pdfCreateDisposable.isDisposed) {
                        pdfCreateDisposable.dispose()
                    }
                })
            })
    }

    /**
     * Only the extension of the target format is stripped. A name ending in the JPEG extension is
     * kept whole when saving as PNG, so the PNG extension is appended after it.
     */
    private fun String.normalizeDocumentName(imageFormat: ImageFormat): String {
        val jpgExtension = ".${ImageFormat.getFileExtensionByImageFormat(ImageFormat.JPEG)}"
        val pngExtension = ".${ImageFormat.getFileExtensionByImageFormat(ImageFormat.PNG)}"

        return when (imageFormat) {
            ImageFormat.PNG -> if (this.endsWith(pngExtension)) this.extractFileNameWithoutExtension(pngExtension) else this
            ImageFormat.JPEG -> if (this.endsWith(jpgExtension)) this.extractFileNameWithoutExtension(jpgExtension) else this
        }
    }

    private fun String.extractFileNameWithoutExtension(fileExtension: String): String {
        // endsWith has already matched, so the last occurrence is the suffix. A name holding the
        // extension twice loses only the final copy.
        val indexOfFileExtension = this.lastIndexOf(fileExtension)

        return this.substring(0, indexOfFileExtension)
    }
}
