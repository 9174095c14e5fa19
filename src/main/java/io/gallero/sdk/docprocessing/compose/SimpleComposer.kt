/*
 * Builds a PDF for a Document, with one page per input image, from either stored pages or image
 * URIs. composeDocument picks the page size, writeInputPages resolves each image file, and
 * writeImageFile measures the image and turns any PNG into a JPEG in the composer cache before
 * addImagePage places it. writeDocument then streams the finished PDFWriter output to the
 * document's store file. The cache is cleared only after that write returns, so an exception
 * leaves converted files in place.
 */
package io.gallero.sdk.docprocessing.compose

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF

import crl.android.pdfwriter.JPGXObjectImage
import crl.android.pdfwriter.PDFWriter

import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.CameraImageFormat
import io.gallero.sdk.persistence.DocumentStoreStrategy
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.persistence.PageFileStorage.PageFileType.DOCUMENT
import io.gallero.sdk.persistence.PageFileStorage.PageFileType.ORIGINAL
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.process.PDFPageSize
import io.gallero.sdk.util.pdf.PdfUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID

/**
 * A simple composer implementation that is composing a [Document]
 * to a PDF file by using the [PDFWriter] implementation.
 *
 * Each input image is added as a separate page. PNG images are converted
 * to JPEG files in the composer cache before they are added.
 */
class SimpleComposer(
    private val documentStoreStrategy: DocumentStoreStrategy,
    private val pageFileStorage: PageFileStorage,
    private val composerCache: ComposerCache,
    private val fileIOProcessor: FileIOProcessor,

    ) : Composer {

    override fun composeDocument(
        document: Document,
        input: PdfRendererInput,
        composerConfig: ComposerConfig
    ) {
        // Refuses to overwrite a non-empty document: any size above zero throws before a single
        // image is read.
        if (document.size > 0) {
            throw IOException("Document already exists")
        }

        val pdfWriter = PDFWriter()
        // Only a PdfConfig supplies a page size; any other config type, or a null pdfPageSize,
        // falls back to FROM_IMAGE.
        val pageSize: PDFPageSize = (composerConfig as? PdfConfig)?.pdfPageSize ?: PDFPageSize.FROM_IMAGE
        writeInputPages(pdfWriter, input, pageSize)
        writeDocument(document, pdfWriter)

        // clear the cache after document write
        composerCache.clear()
    }


    private fun writeInputPages(
        pdfWriter: PDFWriter,
        input: PdfRendererInput,
        desiredPageSize: PDFPageSize = PDFPageSize.FROM_IMAGE
    ) {
        when (input) {
            is PdfRendererPagesInput -> {
                for (page in input.pages) {
                    // Stored page images are always read through fileIOProcessor (flag true),
                    // whatever their encryption.
                    val pageImage = resolvePageImage(page)
                    writeImageFile(pageImage, true, desiredPageSize, pdfWriter)
                }
            }
            is PdfRendererUriInput -> {
                for (itemUri in input.uris) {
                    // A URI without a path is skipped silently, so the PDF can end up with fewer
                    // pages than input.size.
                    val path = itemUri.path ?: continue
                    val pageImage = File(path)
                    // Here the inputEncrypted flag decides whether fileIOProcessor or plain file
                    // APIs read the image.
                    writeImageFile(pageImage, input.inputEncrypted, desiredPageSize, pdfWriter)
                }
            }
        }
    }

    private fun writeImageFile(
        image: File,
        useFileIOProcessor: Boolean,
        desiredPageSize: PDFPageSize,
        pdfWriter: PDFWriter
    ) {
        val imageBounds = readImageBounds(useFileIOProcessor, image)
        // Bounds come from the source image's dimensions, so a PNG's page size is fixed before it
        // is converted.
        val convertedBounds = PdfUtils.calculatePageBounds(
            desiredPageSize,
            imageBounds,
            0
        )
        // File.extension has no leading dot, so dots are stripped from formatExtension first; the
        // comparison is case-sensitive.
        val isPNG = image.extension == CameraImageFormat.PNG.formatExtension
            .replace(".", "")
        if (isPNG) {
            val cache = composerCache.getCacheDir()
            if (!cache.exists()) {
                cache.mkdirs()
            }
            // convert the PNG image to a JPEG file in the cache
            val cacheFile = File(
                cache,
                image.nameWithoutExtension + "_" + UUID.randomUUID() + CameraImageFormat.JPG.formatExtension
            )
            // If decoding yields null, the method returns and this image adds no page, with no
            // error raised.
            val pngBitmap = if (useFileIOProcessor) {
                fileIOProcessor.readImage(image)
            } else {
                BitmapFactory.decodeFile(image.path)
            } ?: return
            // Written through fileIOProcessor at quality 100, which is why the cache file is then
            // read back with the flag set to true.
            fileIOProcessor.writeImage(pngBitmap, Bitmap.CompressFormat.JPEG, 100, cacheFile)
            addImagePage(convertedBounds, pdfWriter, cacheFile, true)
        } else {
            addImagePage(convertedBounds, pdfWriter, image, useFileIOProcessor)
        }
    }

    /**
     * @return the width and height of the image
     */
    private fun readImageBounds(useFileIOProcessor: Boolean, image: File): Rect {
        val bounds = Rect()
        val options = BitmapFactory.Options()
        // Only the dimensions are decoded and no bitmap is allocated; if decoding fails, outWidth
        // and outHeight stay at -1.
        options.inJustDecodeBounds = true
        if (useFileIOProcessor) {
            fileIOProcessor.readImage(image, options)
        } else {
            BitmapFactory.decodeFile(image.path, options)
        }
        bounds.set(0, 0, options.outWidth, options.outHeight)
        return bounds
    }

    private fun resolvePageImage(page: Page): File {
        // We're going to use the page image. If it's not available - default to use the original image.
        val docImage = File(pageFileStorage.getImageURI(page.pageId, DOCUMENT).path)
        val originalImage = File(pageFileStorage.getImageURI(page.pageId, ORIGINAL).path)
        val pageImage = if (docImage.exists()) docImage else originalImage
        return pageImage
    }

    private fun addImagePage(
        convertedBounds: RectF,
        pdfWriter: PDFWriter,
        image: File,
        useFileIOProcessor: Boolean
    ) {
        // Float bounds are truncated, e.g. a width of 595.9 gives a 595-point page.
        val pageWidth = (convertedBounds.width()).toInt()
        val pageHeight = (convertedBounds.height()).toInt()
        pdfWriter.newPage(
            pageWidth,
            pageHeight
        )
        // The reader opens the bytes the same way the bounds were read, so encrypted files are
        // decrypted through fileIOProcessor.
        pdfWriter.addJPGImageKeepRatio(
            pageWidth,
            pageHeight,
            0,
            image.path,
            object : JPGXObjectImage.JPGXObjectImageReader {
                override fun openInputStream(file: File): InputStream {
                    return if (useFileIOProcessor) {
                        fileIOProcessor.openFileInputStream(file)
                    } else {
                        FileInputStream(file)
                    }
                }
            }
        )
    }

    private fun writeDocument(document: Document, pdfWriter: PDFWriter) {
        val pdf = documentStoreStrategy.getDocumentFile(document.id, document.name)
        // If no stream is returned, nothing is written and no error is raised; use closes the
        // stream after the flush.
        fileIOProcessor.openFileOutputStream(pdf)?.use {
            pdfWriter.write(it)
            it.flush()
        }
    }

}
