/*
 * Runs OCR by first checking that every requested language has an installed OCR blob, then handing
 * the input to TextRecognition. Each recognize method picks a builder (onBitmap, withoutPDF or
 * withPDF) and calls recognize() on it. URI inputs are resolved to filesystem paths and rebuilt as
 * file URIs first. PDF variants also pass a fresh pending Document for the output.
 */
package io.gallero.sdk.ocr

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.entity.Document
import io.gallero.sdk.entity.Language
import io.gallero.sdk.entity.OcrStatus
import io.gallero.sdk.exceptions.ocr.LanguageNotFoundException
import io.gallero.sdk.ocr.process.OcrResult
import io.gallero.sdk.ocr.process.TextRecognition
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.process.PDFPageSize
import io.gallero.sdk.util.FileChooserUtils
import java.io.File
import java.util.UUID

internal class GalleroOpticalCharacterRecognizer(
        private val context: Context,
        private val textRecognition: TextRecognition,
        private val blobManager: BlobManager) : OpticalCharacterRecognizer {

    //Creates a pending document for the PDF output
    private fun createDocument() = Document().apply {
        id = UUID.randomUUID().toString()
        // Relies on id being assigned on the line above, since apply runs in order; the name
        // becomes "<id>.pdf".
        name = id + ".pdf"
        ocrStatus = io.gallero.sdk.entity.OcrStatus.PENDING
    }

    override fun getInstalledLanguages(): Set<Language> =
            blobManager.getAllLanguagesWithAvailableOcrBlobs()

    override fun getLanguageDataPath(): File =
            blobManager.ocrBlobsDirectory

    override fun recognizeTextFromBitmap(bitmap: Bitmap, languages: Set<Language>): OcrResult {
        // Validation comes first in every recognize method, so a missing language throws before
        // any recognition work starts.
        checkLanguagesInstalled(languages)
        return textRecognition.onBitmap(bitmap, languages).recognize()
    }

    override fun recognizeTextFromPages(pages: List<Page>, languages: Set<Language>): OcrResult {
        checkLanguagesInstalled(languages)
        return textRecognition.withoutPDF(pages, languages).recognize()
    }

    override fun recognizeTextFromUris(imageFileUris: List<Uri>, sourceFilesEncrypted: Boolean, languages: Set<Language>): OcrResult {
        checkLanguagesInstalled(languages)
        // Each URI is resolved to a path through FileChooserUtils and wrapped back with
        // Uri.fromFile, so the recognizer receives file URIs.
        return textRecognition.withoutPDF(imageFileUris.map { FileChooserUtils.getPath(context, it) }.map { Uri.fromFile(File(it)) }, sourceFilesEncrypted, languages).recognize()
    }

    override fun recognizeTextWithPdfFromPages(
            pages: List<Page>,
            pageSize: PDFPageSize,
            languages: Set<Language>): OcrResult {
        checkLanguagesInstalled(languages)
        // A new Document, with a new random id, is created on each call.
        return this.textRecognition.withPDF(createDocument(), pages, pageSize, languages).recognize()
    }

    override fun recognizeTextWithPdfFromUris(
            imageFileUris: List<Uri>,
            sourceFilesEncrypted: Boolean,
            pageSize: PDFPageSize,
            languages: Set<Language>): OcrResult {
        checkLanguagesInstalled(languages)
        return this.textRecognition.withPDF(createDocument(),
            imageFileUris.map { FileChooserUtils.getPath(context, it) }.map { Uri.fromFile(File(it)) }, sourceFilesEncrypted, pageSize, languages).recognize()
    }

    /**
     * Throws [LanguageNotFoundException] if at least one of the provided [languages] hadn't been found.
     */
    private fun checkLanguagesInstalled(languages: Set<Language>) {
        // Set difference: requesting {A, B} with only {A} installed leaves {B}, which is named in
        // the exception. An empty request always passes.
        val languagesNotInstalled = languages - getInstalledLanguages()
        if (languagesNotInstalled.isNotEmpty())
            throw LanguageNotFoundException("$languagesNotInstalled Provided set of languages was not presented on device")
    }

}
