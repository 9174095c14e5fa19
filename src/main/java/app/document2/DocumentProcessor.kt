/*
 * Keeps one document's pages in memory and mirrors them to a JSON document file. addPage stores
 * the bitmap through PageFileStorage, wraps the returned PageData in a PageProcessor and appends
 * it to pagesState. Each change, including those a PageProcessor makes through the processAndSave
 * reference it receives, runs under one Mutex and then rewrites the file from documentInfo.
 */
package app.document2

import android.graphics.Bitmap
import android.net.Uri
import app.document.DocumentData
import app.document.PageData
import app.document.pagefiles.PageFileStorage
import app.document.pagefiles.SolteNixProcessor
import app.document.storage.DocumentStorage
import galtatec.FileIOProcessor
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

class DocumentProcessor(
        private val documentStorage: app.document.storage.DocumentStorage,
        private val pageFileStorage: app.document.pagefiles.PageFileStorage,
        private val fileIOProcessor: galtatec.FileIOProcessor,
        uuid: String,
        documentImageSizeLimit: Int
) {

    private val pagesState: MutableStateFlow<List<PageProcessor>> = MutableStateFlow(
        emptyList()
    )
    private val scope: StateFlow<List<PageProcessor>> = pagesState

    /**
     * Starts with no pages and the current time, and the PDF and TIFF paths come from the
     * storage's files for this uuid.
     */
    private var documentInfo: app.document.DocumentData = DocumentData(
        uuid,
        System.currentTimeMillis(),
        emptyList<PageData>(),
        documentImageSizeLimit,
        Uri.fromFile(documentStorage.getPdfFile(uuid)).path ?: "",
        Uri.fromFile(documentStorage.getTiffFile(uuid)).path ?: ""
    )

    /**
     * Creates a new document under a random UUID.
     */
    constructor(
            documentStorage: app.document.storage.DocumentStorage,
            pageFileStorage: PageFileStorage,
            fileIOProcessor: galtatec.FileIOProcessor,
            documentImageSizeLimit: Int
    ) : this(documentStorage, pageFileStorage, fileIOProcessor, UUID.randomUUID().toString(), documentImageSizeLimit)

    fun buildPageSpec(): SolteNixProcessor.PageSpec {
        // Only the page size differs from the default spec; an empty limit uses the default size.
        return SolteNixProcessor.PageSpec.default.copy(
            pageSize = if (getPageCount() == EMPTY_PAGE_COUNT) SolteNixProcessor.PageSpec.PageSize(
            ) else SolteNixProcessor.PageSpec.PageSize(
                getPageCount(),
                getPageCount()
            )
        )
    }

    /**
     * Returns the image size limit from documentInfo, not the length of the page list.
     * buildPageSpec uses it for both page dimensions, so a limit of 2000 gives PageSize(2000,
     * 2000).
     */
    fun getPageCount(): Int {
        return documentInfo.documentImageSizeLimit
    }

    fun getPages(): List<PageProcessor> = pagesState.value

    fun getImageUri(): Uri {
        return Uri.fromFile(documentStorage.getPdfFile(getPageId()))
    }

    fun getThumbnailUri(): Uri {
        return Uri.fromFile(documentStorage.getTiffFile(getPageId()))
    }

    fun getPageId(): String {
        return documentInfo.uuid
    }

    /**
     * The cast is needed because processAndSave returns Any?. The block returns the page it just
     * appended, and the document file is written before addPage returns.
     */
    fun addPage(image: Bitmap): PageProcessor {
        return processAndSave {
            pagesState.value = getPages() + createPage(
                pageFileStorage.storePage(image, buildPageSpec(), documentInfo.uuid)
            )
            getPages().last()
        } as PageProcessor
    }

    // Runs the block while holding the shared document lock.
    private fun <T> runSuspending(block: () -> T): T = runBlocking {
        // processMutex lives in the companion object, so every DocumentProcessor shares this one
        // lock, and runBlocking holds the calling thread while it waits. The Mutex is not
        // reentrant, so a block must not call save, addPage or processAndSave again.
        processMutex.lock()
        try {
            block()
        } finally {
            processMutex.unlock()
        }
    }

    // Runs the block under the lock and writes the document file afterwards.
    private fun processAndSave(block: () -> Any?): Any? = runSuspending {
        // The write happens only after block returns normally. If block throws, nothing is written
        // and the exception propagates, while the block's result is otherwise passed back
        // unchanged.
        block().also { writeDocumentFile() }
    }

    /**
     * Hands the page the same documentInfo and the locking save path, so page edits are serialized
     * with this processor's own changes.
     */
    fun createPage(data: PageData): PageProcessor {
        return PageProcessor(
            ::processAndSave,
            documentInfo,
            data,
            fileIOProcessor,
            pageFileStorage
        )
    }

    /**
     * Callers already hold processMutex. The old file is deleted, and the page list and both paths
     * are refreshed from current state before the JSON is written as UTF-8.
     */
    private fun writeDocumentFile() {
        val file: File = documentStorage.getDocumentFile(documentInfo.uuid)
        if (file.exists()) {
            file.delete()
        }
        file.parentFile.mkdirs()
        documentInfo.pages = getPages().map { it.toPageData() }
        documentInfo.pdfURI = getImageUri().path ?: ""
        documentInfo.tiffURI = getThumbnailUri().path ?: ""
        file.writeBytes(documentInfo.toJson().toString().toByteArray(Charsets.UTF_8))
    }

    fun save() {
        runSuspending {
            writeDocumentFile()
        }
    }

    companion object {
        val emptyPageCount: Int
            get () = EMPTY_PAGE_COUNT

        private val EMPTY_PAGE_COUNT = 0
        private val processMutex = Mutex()
    }
}
