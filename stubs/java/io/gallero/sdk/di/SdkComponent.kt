// Stand-in for the scanner SDK's dependency graph type io.gallero.sdk.di.SdkComponent (the SDK and its
// generated Dagger graph are not in the build): the objects GalleroSDK hands out. DaggerSdkComponent
// builds it.
package io.gallero.sdk.di

import io.gallero.multipleobjectsscanner.MultipleObjectsDetector
import io.gallero.sap.SapManager
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.blob.BlobFactory
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.businesscard.BusinessCardsImageProcessor
import io.gallero.sdk.chequescanner.ChequeScanner
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.dcscanner.DCScanner
import io.gallero.sdk.docprocessing.PageProcessor
import io.gallero.sdk.docprocessing.PdfPagesExtractor
import io.gallero.sdk.filterpredictor.FilterPredictor
import io.gallero.sdk.genericdocument.GenericDocumentRecognizer
import io.gallero.sdk.generictext.GenericTextRecognizer
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner
import io.gallero.sdk.idcardscanner.IdCardScanner
import io.gallero.sdk.licenseplate.LicensePlateScanner
import io.gallero.sdk.mrzscanner.MRZScanner
import io.gallero.sdk.nfcscanner.passport.PassportNfcScanner
import io.gallero.sdk.ocr.OpticalCharacterRecognizer
import io.gallero.sdk.payformscanner.PayFormScanner
import io.gallero.sdk.persistence.BarcodeFileStorage
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.persistence.cleanup.Cleaner
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.process.BlurEstimator
import io.gallero.sdk.process.ImageProcessor
import io.gallero.sdk.process.PDFRenderer
import io.gallero.sdk.textorientation.TextOrientationScanner
import io.gallero.sdk.tiff.TIFFWriter
import io.gallero.sdk.ui.result.ResultRepository

/**
 * Declares one no-argument accessor per SDK object, with resultRepositories returning a set of
 * repositories of any result type; there are no bodies, so the implementing class alone decides
 * which object each accessor returns and whether repeated calls share it.
 */
interface SdkComponent {
    fun sapManager(): SapManager
    fun blobFactory(): BlobFactory
    fun blobManger(): BlobManager
    fun dcScanner(): DCScanner
    fun contourDetector(): ContourDetector
    fun pdfRenderer(): PDFRenderer
    fun imageProcessor(): ImageProcessor
    fun ocrRecogniser(): OpticalCharacterRecognizer
    fun provideBarcodeFileStorage(): BarcodeFileStorage
    fun providePageFileStorage(): PageFileStorage
    fun provideFileIOProcessor(): FileIOProcessor
    fun multipleObjectsDetector(): MultipleObjectsDetector
    fun barcodeDetector(): GalleroBarcodeDetector
    fun mrzScanner(): MRZScanner
    fun hicScanner(): HealthInsuranceCardScanner
    fun idCardScanner(): IdCardScanner
    fun genericDocumentRecognizer(): GenericDocumentRecognizer
    fun chequeScanner(): ChequeScanner
    fun businessCardsImageProcessor(): BusinessCardsImageProcessor
    fun resultRepositories(): Set<ResultRepository<*>>
    fun pdfPagesExtractor(): PdfPagesExtractor
    fun genericTextRecognizer(): GenericTextRecognizer
    fun payFormScanner(): PayFormScanner
    fun licensePlateScanner(): LicensePlateScanner
    fun tiffWriter(): TIFFWriter
    fun cleaner(): Cleaner
    fun pageProcessor(): PageProcessor
    fun passportNfcScanner(): PassportNfcScanner
    fun filterPredictor(): FilterPredictor
    fun blurEstimator(): BlurEstimator
    fun textOrientationScanner(): TextOrientationScanner
}
