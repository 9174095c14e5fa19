package io.gallero.ocr.pdf

import android.graphics.Bitmap
import app.nativeresource.NativeHandle
import io.gallero.ocr.model.OcrPage
import io.gallero.pdf.model.PdfConfig
import java.io.OutputStream

/**
 * Each public method forwards the native pointer through runDisposing to a private external
 * function of the same name; call order is one beginRender variant, any number of page additions,
 * then endRender.
 */
internal class TldrPdfRenderer : NativeHandle() {

    /**
     * Creates the native renderer and returns the pointer later passed as nativeImplPtr.
     */
    override external fun ctor(): Long

    /**
     * Releases the native renderer created by ctor.
     */
    override external fun dtor(nativeImplPtr: Long)

    /**
     * Setup for rendering into output stream. Should call [endRender] to finalize.
     */
    fun beginRender(stream: OutputStream, pdfConfig: PdfConfig) =
        runDisposing { beginRender(it, stream, pdfConfig) }

    /**
     * Setup for rendering without a target file path. Should call [endRender] to finalize.
     */
    fun beginRender(pdfConfig: PdfConfig) =
        runDisposing { beginRenderToFilePath(it, null, pdfConfig) }

    /**
     * Adds a page from a bitmap. You can make repeated calls.
     * When all done, call [endRender].
     *
     * @return The page object.
     */
    fun addPageBitmap(bitmap: Bitmap?, orientation: Int): OcrPage =
        runDisposing { addPageBitmap(it, bitmap, orientation) }

    /**
     * Adds a page from NV21 image data. You can make repeated calls.
     * When all done, call [endRender].
     *
     * @return The page object.
     */
    fun addPage(nv21: ByteArray?, width: Int, height: Int, orientation: Int): OcrPage =
        runDisposing { addPage(it, nv21, width, height, orientation) }

    /**
     * Adds a page from JPEG data. You can make repeated calls.
     * When all done, call [endRender].
     *
     * @return The page object.
     */
    fun addPageJPEG(jpeg: ByteArray?, orientation: Int): OcrPage =
        runDisposing { addPageJPEG(it, jpeg, orientation) }

    /**
     * Adds a page from an image path (located on a disk). You can make repeated calls.
     * When all done, call [endRender].
     *
     * @return The page object.
     */
    fun addPageImagePath(imagePath: String)  : OcrPage =
        runDisposing { addPageImagePath(it, imagePath) }

    /**
     * Setup for rendering into a file. Should call [endRender] to finalize.
     */
    fun beginRender(pdfFilePath: String, pdfConfig: PdfConfig) =
        runDisposing { beginRenderToFilePath(it, pdfFilePath, pdfConfig) }

    /**
     * Call to finalize the PDF.
     *
     * @return The bytes returned by the native renderer.
     */
    fun endRender() = runDisposing { endRender(it) }

    /**
     * The stream overload of beginRender is kept separate from beginRenderToFilePath because the
     * native side receives a Java OutputStream rather than a path.
     */
    private external fun beginRender(nativeImplPtr: Long, stream: OutputStream, pdfConfig: PdfConfig)

    /**
     * pdfFilePath is nullable here; the single-argument public beginRender passes null to render
     * without a target file path.
     */
    private external fun beginRenderToFilePath(nativeImplPtr: Long, pdfFilePath: String?, pdfConfig: PdfConfig)

    /**
     * nv21 is raw NV21 data, so width and height must be passed explicitly; JPEG and Bitmap inputs
     * carry their own dimensions.
     */
    private external fun addPage(
        nativeImplPtr: Long,
        nv21: ByteArray?,
        width: Int,
        height: Int,
        orientation: Int
    ): OcrPage

    private external fun addPageBitmap(nativeImplPtr: Long, bitmap: Bitmap?, orientation: Int): OcrPage

    private external fun addPageJPEG(nativeImplPtr: Long, jpeg: ByteArray?, orientation: Int): OcrPage

    private external fun addPageImagePath(nativeImplPtr: Long, imagePath: String): OcrPage

    /**
     * Returns the bytes produced by the native renderer when the PDF is finalized.
     */
    private external fun endRender(nativeImplPtr: Long): ByteArray
}
