/*
 * Builds a PDF from a list of gallery pictures, either with a recognized text layer or as plain
 * images, and feeds the progress and outcome into a Redux store as actions. Callers push requests
 * into the three public subjects; the init block turns each stream into actions, which
 * GalleroOcrReducer folds into state. Both build paths first read the current state once: if it
 * already holds a result of the wanted kind, the existing file is only renamed instead of being
 * rebuilt. The PDF renderer, OCR recognizer and blob objects are created lazily from the SDK
 * provider, and temporary page files are cleared after every build.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_ocr

import android.net.Uri
import androidx.core.net.toFile
import com.sellalin.zuzik.redux.core.model.ReduxModel
import com.sellalin.zuzik.redux.core.store.Action
import com.dorrero.develop.scanbotlibrary.GalleroDocumentUploadBundle
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider
import com.dorrero.develop.scanbotlibrary.entity.GalleroPicture
import com.dorrero.develop.scanbotlibrary.redux.NameExistingVerifierFactory
import com.dorrero.develop.scanbotlibrary.repository.FileRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.gallero.sdk.blob.BlobFactory
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.blob.BlobType
import io.gallero.sdk.entity.Blob
import io.gallero.sdk.ocr.OpticalCharacterRecognizer
import io.gallero.sdk.process.PDFPageSize
import io.gallero.sdk.process.PDFRenderer
import java.io.File

/**
 * The same scheduler is passed to ReduxModel and used for observeOn in the build streams, so
 * actions arrive on it; supportedLanguages defaults to English only and sets the OCR languages.
 */
internal class GalleroOcrModel @JvmOverloads constructor(
        defaultState: GalleroOcr.State,
        private val galleroSDKProvider: GalleroSDKProvider,
        private val fileRepository: FileRepository,
        private val supportedLanguages: Set<Language> = setOf(Language.ENGLISH),
        private val fileExistingVerificationFactory: NameExistingVerifierFactory,
        private val remoteBlobsPath: String = "https://static.evmelix.com/gallero/",
        private val scheduler: Scheduler = Schedulers.computation()
) : ReduxModel<GalleroOcr.State>(defaultState, scheduler), GalleroOcr.Model {

    /**
     * Created on first access through the SDK provider, so constructing the model does not touch
     * the SDK until a document is actually built.
     */
    private val pdfRenderer: PDFRenderer by lazy { galleroSDKProvider.get().createPdfRenderer() }
    private val ocrRecognizer: OpticalCharacterRecognizer by lazy { galleroSDKProvider.get().createOcrRecognizer() }

    /**
     * Input streams: each bundle pushed here starts one build or check, and flatMap lets several
     * run at the same time.
     */
    override val createDocumentWithOcr: PublishSubject<GalleroOcr.DocumentBundle> = PublishSubject.create<GalleroOcr.DocumentBundle>()
    override val createDocumentWithoutOcr: PublishSubject<GalleroOcr.DocumentBundle> = PublishSubject.create<GalleroOcr.DocumentBundle>()
    override val verifyFileExisting: PublishSubject<GalleroDocumentUploadBundle> = PublishSubject.create<GalleroDocumentUploadBundle>()

    private val blobManager: BlobManager by lazy { galleroSDKProvider.get().createBlobManager() }
    private val blobFactory: BlobFactory by lazy { galleroSDKProvider.get().createBlobFactory() }

    init {
        // The OCR request first reads the current state with take(1). For example, if state.result
        // is an OCR result and the bundle names "Report", the existing file is renamed to
        // Report.pdf in its folder and DocumentRecognized(withOcr = true) is emitted without
        // rendering again.
        addAction(createDocumentWithOcr
                .observeOn(scheduler)
                .flatMap { documentBundle ->
                    state.take(1).flatMap { state ->
                        if (state.result != null && state.result.withOcr) {
                            Observable.just(state)
                                    .map {
                                        val documentName = renameExistedFiles(documentBundle.documentName, state.result.documentUri)
                                        GalleroOcrAction.DocumentRecognized(GalleroOcr.Result(documentName, withOcr = true))
                                    }
                        } else {
                            // OCR runs only when every OCR blob is already available locally;
                            // otherwise the request quietly falls back to a plain image PDF, whose
                            // result has withOcr false.
                            val blobs = createBlobs()
                            if (isAllBlobsAvailable(blobs)) {
                                createDocumentWithOcr(documentBundle.documentName, documentBundle.pictures)
                            } else {
                                createDocumentWithoutOcr(documentBundle.documentName, documentBundle.pictures)
                            }
                        }
                    }
                }
        )

        // Mirrors the OCR stream: only an existing non-OCR result is reused by renaming, so a
        // stored OCR result leads to a fresh plain render here.
        addAction(createDocumentWithoutOcr
                .observeOn(scheduler)
                .flatMap { documentBundle ->
                    state.take(1).flatMap { state ->
                        if (state.result != null && !state.result.withOcr) {
                            Observable.just(state)
                                    .map {
                                        val documentName = renameExistedFiles(documentBundle.documentName, state.result.documentUri)
                                        GalleroOcrAction.DocumentRecognized(GalleroOcr.Result(documentName, withOcr = false))
                                    }
                        } else {
                            createDocumentWithoutOcr(documentBundle.documentName, documentBundle.pictures)
                        }
                    }
                }
        )

        // For each upload bundle the stream emits VerifyingFileExisting first and then the
        // verifier's answer wrapped with the bundle's allowOverwriting flag.
        addAction(verifyFileExisting
                .flatMap { bundle ->
                    fileExistingVerificationFactory
                            .create(bundle)
                            .map<Action> { GalleroOcrAction.FileExistingVerificationDone(it, bundle.allowOverwriting) }
                            .startWith(GalleroOcrAction.VerifyingFileExisting())
                }
                .doOnError { it.printStackTrace() }
        )

        addReducer(GalleroOcrReducer())
    }


    private fun renameExistedFiles(newName: String, fileToRename: Uri): Uri {
        val name = normalizeDocumentName(newName)

        val existedFile = fileToRename.toFile()
        val parent = existedFile.parent
        val newFile = File("$parent/$name")
        // A failed renameTo is reported as CreateDocumentException.
        if (!existedFile.renameTo(newFile)) {
            throw CreateDocumentException()
        }
        return Uri.fromFile(newFile)
    }

    /**
     * The check is case sensitive, so "scan" becomes "scan.pdf" and "scan.PDF" becomes
     * "scan.PDF.pdf".
     */
    private fun normalizeDocumentName(documentName: String): String {
        return if (!documentName.endsWith(".pdf")) {
            "$documentName.pdf"
        } else {
            documentName
        }
    }

    /**
     * RecognizeDocument is emitted synchronously on subscribe so the state can show progress
     * before the work starts on a new thread.
     */
    private fun createDocumentWithOcr(
            documentName: String,
            pictures: List<GalleroPicture>
    ): Observable<Action> {
        return Observable.create { emitter ->

            emitter.onNext(GalleroOcrAction.RecognizeDocument())

            val subscription = Observable.just(pictures)
                    .map { pictures ->
                        pictures.map { it.modifiedPicture.id }
                                .mapNotNull { fileRepository.readFile(it) }
                                .map { Uri.fromFile(it) }
                    }
                    .map { images ->
                        ocrRecognizer.recognizeTextWithPdfFromUris(images, false, PDFPageSize.FIXED_A4, supportedLanguages.getGalleroLanguages())
                    }
                    .map { recognizedText -> recognizedText.sandwichedPdfDocumentFile!! }
                    .map { file ->
                        File(file.parent, normalizeDocumentName(documentName))
                                .also { file.renameTo(it) }
                    }
                    .map { Uri.fromFile(it) }
                    .doFinally { galleroSDKProvider.get().pageFileStorage.removeAll() }
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(scheduler)
                    .subscribe({ fileUri ->
                        with(emitter) {
                            // Skips emitting once the downstream has been disposed, since the work
                            // may finish after the request was cancelled.
                            if (!isDisposed) {
                                val result = GalleroOcr.Result(fileUri, true)
                                onNext(GalleroOcrAction.DocumentRecognized(result))
                                onComplete()
                            }
                        }
                    }, { throwable ->
                        with(emitter) {
                            if (!isDisposed) {
                                // Every failure, whatever its cause, is reported as
                                // CreateDocumentException and the original throwable is not passed
                                // on.
                                onError(CreateDocumentException())
                            }
                        }
                    })


            // Disposing the returned Observable also disposes the worker subscription, which stops
            // the render and triggers the cleanup in doFinally.
            emitter.setDisposable(Disposables.fromRunnable {
                if (!subscription.isDisposed) {
                    subscription.dispose()
                }
            })

        }
    }

    /**
     * Same flow as createDocumentWithOcr, but pages are rendered as images only through
     * pdfRenderer and the result carries withOcr false.
     */
    private fun createDocumentWithoutOcr(documentName: String, pictures: List<GalleroPicture>): Observable<Action> {
        return Observable.create { emitter ->

            emitter.onNext(GalleroOcrAction.RecognizeDocument())

            val subscription = Observable.just(pictures)
                    .map { pictures ->
                        pictures.map { it.modifiedPicture.id }
                                .mapNotNull { fileRepository.readFile(it) }
                                .map { Uri.fromFile(it) }
                    }
                    .flatMap { images ->
                        val file = pdfRenderer.renderDocumentFromImages(images, false, PDFPageSize.FIXED_A4)
                        // A null render result is turned into an error, which the subscriber below
                        // reports as CreateDocumentException.
                        if (file != null) {
                            Observable.just(file)
                        } else {
                            Observable.error(Throwable("Can't recognize document"))
                        }
                    }
                    .map { file ->
                        File(file.parent, normalizeDocumentName(documentName))
                                .also { file.renameTo(it) }
                    }
                    .map { Uri.fromFile(it) }
                    .doFinally { galleroSDKProvider.get().pageFileStorage.removeAll() }
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(scheduler)
                    .subscribe({ fileUri ->
                        with(emitter) {
                            if (!isDisposed) {
                                val result = GalleroOcr.Result(fileUri, false)
                                onNext(GalleroOcrAction.DocumentRecognized(result))
                                onComplete()
                            }
                        }
                    }, { throwable ->
                        with(emitter) {
                            if (!isDisposed) {
                                onError(CreateDocumentException())
                            }
                        }
                    })

            emitter.setDisposable(Disposables.fromRunnable {
                if (!subscription.isDisposed) {
                    subscription.dispose()
                }
            })
        }
    }

    /**
     * Maps each app language to its SDK counterpart; languages that map to the same SDK value
     * collapse into one entry.
     */
    private fun Set<Language>.getGalleroLanguages(): Set<io.gallero.sdk.entity.Language> {
        return this.map { it.galleroLanguage }.toSet()
    }

    /**
     * The result is a HashSet, so blobs returned by repeated getBlobsForType calls are kept only
     * once each.
     */
    private fun createBlobs(): Collection<Blob> {
        val result = HashSet<Blob>()
        // we have to download language files for PDF if we want render PDF with OCR
        for (supportedLanguage in supportedLanguages) {
            result.addAll(blobFactory.getBlobsForType(BlobType.OCR_BLOBS))
        }

        result.addAll(blobFactory.getBlobsForType(BlobType.OCR_BLOBS))
        return result
    }

    /**
     * Verify if all Gallero blobs are available.
     *
     * @param blobs files to verify
     * @return True if all files available or false otherwise.
     */
    private fun isAllBlobsAvailable(blobs: Collection<Blob>): Boolean {
        // all returns true for an empty collection, so with no blobs the OCR path is chosen.
        return blobs.all { blobManager.isBlobAvailable(it) }
    }



}
