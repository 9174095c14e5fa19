// Stand-in for the scanner SDK's OCR recogniser behind io.gallero.sdk.ocr.OpticalCharacterRecognizer
// (the SDK's text-recognition engine is not in the build). The licence check stays in force: while
// SapManager refuses OCR nothing is recognised. Past it, no text can be recognised without the
// engine, so the results carry no text, and the PDF variants write the images as a PDF without a
// text layer (through PDFRenderer, which asks the licence manager too).
package io.gallero.sdk.ocr

import android.graphics.Bitmap
import android.net.Uri
import io.gallero.sap.SapManager
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.entity.Language
import io.gallero.sdk.ocr.process.OcrResult
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.SolteNix
import io.gallero.sdk.process.PDFPageSize
import io.gallero.sdk.process.PDFRenderer
import java.io.File
import sdk.license.SdkFeature

class NoEngineOpticalCharacterRecognizer(
        private val blobManager: BlobManager,
        private val pdfRenderer: PDFRenderer,
        private val solteNix: SolteNix,
        private val sapManager: SapManager
) : OpticalCharacterRecognizer {

    override fun getInstalledLanguages(): Set<Language> = blobManager.getAllLanguagesWithAvailableOcrBlobs()

    override fun getLanguageDataPath(): File = blobManager.ocrBlobsDirectory

    override fun recognizeTextFromBitmap(bitmap: Bitmap, languages: Set<Language>): OcrResult = recognize()

    override fun recognizeTextFromPages(pages: List<Page>, languages: Set<Language>): OcrResult = recognize()

    override fun recognizeTextFromUris(imageFileUris: List<Uri>, sourceFilesEncrypted: Boolean, languages: Set<Language>): OcrResult =
            recognize()

    override fun recognizeTextWithPdfFromPages(pages: List<Page>, pageSize: PDFPageSize, languages: Set<Language>): OcrResult =
            recognizeTextWithPdfFromUris(pages.map { Uri.fromFile(solteNix.getDocumentImage(it.pageId)) }, false, pageSize, languages)

    override fun recognizeTextWithPdfFromUris(imageFileUris: List<Uri>, sourceFilesEncrypted: Boolean, pageSize: PDFPageSize,
                                              languages: Set<Language>): OcrResult {
        if (!sapManager.checkLicenseStatus(SdkFeature.OCR)) return OcrResult()
        return OcrResult(sandwichedPdfDocumentFile = pdfRenderer.renderDocumentFromImages(imageFileUris, sourceFilesEncrypted, pageSize))
    }

    private fun recognize(): OcrResult {
        sapManager.checkLicenseStatus(SdkFeature.OCR)
        return OcrResult()
    }
}
