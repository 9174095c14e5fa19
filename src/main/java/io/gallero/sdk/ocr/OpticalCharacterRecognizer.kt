package io.gallero.sdk.ocr

import android.graphics.Bitmap
import android.net.Uri
import io.gallero.sdk.entity.Language
import io.gallero.sdk.ocr.process.OcrResult
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.process.PDFPageSize
import java.io.File

/**
 * OpticalCharacterRecognizer
 *
 * OpticalCharacterRecognizer gives opportunity to perform OCR of images with PDF and without.
 * It uses selected languages and provides the result as OcrResult.
 */

interface OpticalCharacterRecognizer {

    /**
     * Returns set with installed languages for OCR.
     */
    fun getInstalledLanguages(): Set<Language>

    /**
     * Returns a path for OCR languages.
     */
    fun getLanguageDataPath() : File

    /**
     * Performs OCR with preselected languages and Bitmap as input
     * @param bitmap Input bitmap which should be scan
     * @param languages Set of languages for selected use OCR
     * @return OcrResult element
     */
    fun recognizeTextFromBitmap(bitmap: Bitmap, languages: Set<Language>): OcrResult

    /**
     * Performs OCR with preselected languages and list of pages as input
     * @param pages List of pages entities
     * @param languages Set of languages for selected use OCR
     * @return OcrResult element
     */
    fun recognizeTextFromPages(pages: List<Page>, languages: Set<Language>): OcrResult

    /**
     * Performs OCR with preselected languages and list of uris as input
     * @param imageFileUris List of uris for selected images
     * @param sourceFilesEncrypted Set to true if source files are encrypted
     * @param languages Set of languages for selected use OCR
     * @return OcrResult element
     */
    fun recognizeTextFromUris(imageFileUris: List<Uri>, sourceFilesEncrypted: Boolean = false, languages: Set<Language>): OcrResult

    /**
     * Performs OCR with preselected languages and list of pages as input. Also creates PDF
     * @param pages List of pages entities
     * @param pageSize PageSize for creating PDF
     * @param languages Set of languages for selected use OCR
     * @return OcrResult element
     */
    fun recognizeTextWithPdfFromPages(pages: List<Page>, pageSize: PDFPageSize, languages: Set<Language>): OcrResult

    /**
     * Performs OCR with preselected languages and list of uris as input. Also creates PDF
     * @param imageFileUris List of uris for selected images
     * @param sourceFilesEncrypted Set to true if source files are encrypted
     * @param pageSize PageSize for creating PDF
     * @param languages Set of languages for selected use OCR
     * @return OcrResult element
     */
    fun recognizeTextWithPdfFromUris(imageFileUris: List<Uri>, sourceFilesEncrypted: Boolean = false, pageSize: PDFPageSize, languages: Set<Language>): OcrResult

}
