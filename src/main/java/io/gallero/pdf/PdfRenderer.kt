/*
 * Wraps a native PDF renderer whose ctor and dtor are overridden externals for NativeHandle. Each
 * public method runs its work through runDisposing, passing the lambda's value as nativeImplPtr to
 * a private external overload of the same name. Pages can come from a Bitmap, from NV21 bytes with
 * width and height, from JPEG bytes or from a path on disk. Only endRender hands back a result, a
 * ByteArray.
 */
package io.gallero.pdf

import android.graphics.Bitmap
import app.nativeresource.NativeHandle
import io.gallero.pdf.model.PdfConfig
import java.io.OutputStream

/**
 * A low level interface for rendering a PDF.
 *
 */
internal class PdfRenderer : NativeHandle() {

    override external fun ctor(): Long

    override external fun dtor(nativeImplPtr: Long)

    fun beginRender(stream: OutputStream, pdfConfig: PdfConfig) =
        runDisposing { beginRender(it, stream, pdfConfig) }

    /**
     * Passes a null path to the native file-path call, so rendering starts with no target file.
     */
    fun beginRenderToFilePath(pdfConfig: PdfConfig) =
        runDisposing { beginRenderToFilePath(it, null, pdfConfig) }

    fun addPageBitmap(bitmap: Bitmap?, orientation: Int) =
        runDisposing { addPageBitmap(it, bitmap, orientation) }

    /**
     * NV21 bytes carry no header, so the width and height must be passed alongside them.
     */
    fun addPage(nv21: ByteArray?, width: Int, height: Int, orientation: Int) =
        runDisposing { addPage(it, nv21, width, height, orientation) }

    fun addPageJPEG(jpeg: ByteArray?, orientation: Int) =
        runDisposing { addPageJPEG(it, jpeg, orientation) }

    fun addPageImagePath(imagePath: String) =
        runDisposing { addPageImagePath(it, imagePath) }

    fun beginRenderToFilePath(pdfFilePath: String, pdfConfig: PdfConfig) =
        runDisposing { beginRenderToFilePath(it, pdfFilePath, pdfConfig) }

    fun endRender() = runDisposing { endRender(it) }

    private external fun beginRender(nativeImplPtr: Long, stream: OutputStream, pdfConfig: PdfConfig)

    private external fun beginRenderToFilePath(nativeImplPtr: Long, pdfFilePath: String?, pdfConfig: PdfConfig)

    /**
     * Unlike TldrPdfRenderer, the page methods here return nothing.
     */
    private external fun addPage(nativeImplPtr: Long, nv21: ByteArray?, width: Int, height: Int, orientation: Int)

    private external fun addPageBitmap(nativeImplPtr: Long, bitmap: Bitmap?, orientation: Int)

    private external fun addPageJPEG(nativeImplPtr: Long, jpeg: ByteArray?, orientation: Int)

    private external fun addPageImagePath(nativeImplPtr: Long, imagePath: String)

    /**
     * The public endRender returns whatever runDisposing yields from this ByteArray.
     */
    private external fun endRender(nativeImplPtr: Long): ByteArray
}
