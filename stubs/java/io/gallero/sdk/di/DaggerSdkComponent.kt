// Stand-in for the scanner SDK's generated io.gallero.sdk.di.DaggerSdkComponent (the SDK and its
// Dagger graph are not in the build). It makes the SDK objects from the stand-ins in stubs/java and
// the SDK classes in the tree; one SapManager (which refuses every licensed feature) is shared by all
// of them. The SDK's ID-card and generic-document recognisers and its filter predictor have no
// engine in this build: asking for them throws UnsupportedOperationException.
package io.gallero.sdk.di

import android.app.Application
import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.multipleobjectsscanner.MultipleObjectsDetector
import io.gallero.multipleobjectsscanner.StubMultipleObjectsDetector
import io.gallero.sap.SapManager
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.blob.BlobFactory
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.businesscard.BusinessCardsImageProcessor
import io.gallero.sdk.businesscard.DefaultBusinessCardsImageProcessor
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
import io.gallero.sdk.ocr.NoEngineOpticalCharacterRecognizer
import io.gallero.sdk.ocr.OpticalCharacterRecognizer
import io.gallero.sdk.payformscanner.PayFormScanner
import io.gallero.sdk.persistence.BarcodeFileStorage
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.persistence.SolteNixImpl
import io.gallero.sdk.persistence.SolteNixProcessor
import io.gallero.sdk.persistence.cleanup.Cleaner
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.process.BlurEstimator
import io.gallero.sdk.process.ImageProcessor
import io.gallero.sdk.process.PDFRenderer
import io.gallero.sdk.textorientation.DefaultTextOrientationScanner
import io.gallero.sdk.textorientation.TextOrientationScanner
import io.gallero.sdk.tiff.TIFFWriter
import io.gallero.sdk.ui.result.ResultRepository
import io.gallero.sdk.ui.result.ResultStorage

class DaggerSdkComponent private constructor(application: Application) : SdkComponent {

    class Builder internal constructor() {
        private var androidModule: AndroidModule? = null

        fun androidModule(module: AndroidModule) = apply { androidModule = module }

        /**
         * The module passed here is dropped, and so is the one at galleroSdkModule: this stub
         * makes every object itself from the application given to androidModule. A
         * Dagger-generated builder instead keeps each module that its graph's providers use.
         */
        fun sdkStorageModule(module: SdkStorageModule) = apply { }

        fun galleroSdkModule(module: GalleroSdkModule) = apply { }

        fun build(): SdkComponent =
                DaggerSdkComponent(checkNotNull(androidModule) { "AndroidModule must be set" }.application)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }

    private val sapManager = SapManager(application)
    private val blobManager = BlobManager(application)
    private val fileIOProcessor = FileIOProcessor()
    private val solteNix = SolteNixImpl(application)
    private val imageProcessor = ImageProcessor()
    private val pdfRenderer = PDFRenderer(application, fileIOProcessor, sapManager)
    private val pageFileStorage = PageFileStorage(SolteNixProcessor(solteNix, fileIOProcessor), solteNix, fileIOProcessor)
    private val ocrRecognizer = NoEngineOpticalCharacterRecognizer(blobManager, pdfRenderer, solteNix, sapManager)
    private val resultRepositories: Set<ResultRepository<*>> =
            setOf(ResultRepository(GenericDocument::class.java, ResultStorage<GenericDocument>()))

    override fun sapManager() = sapManager
    override fun blobFactory() = BlobFactory(blobManager)
    override fun blobManger() = blobManager
    override fun dcScanner() = DCScanner()
    override fun contourDetector() = ContourDetector(ContourDetector.Type.EDGE_BASED)
    override fun pdfRenderer() = pdfRenderer
    override fun imageProcessor() = imageProcessor
    override fun ocrRecogniser(): OpticalCharacterRecognizer = ocrRecognizer
    override fun provideBarcodeFileStorage() = BarcodeFileStorage()
    override fun providePageFileStorage() = pageFileStorage
    override fun provideFileIOProcessor() = fileIOProcessor
    override fun multipleObjectsDetector(): MultipleObjectsDetector = StubMultipleObjectsDetector()
    override fun barcodeDetector() = GalleroBarcodeDetector()
    override fun mrzScanner() = MRZScanner()
    override fun hicScanner() = HealthInsuranceCardScanner()
    /**
     * A Dagger-generated component returns the bound object from a provision method. This stub has
     * no such object, so every call throws UnsupportedOperationException, and so do the calls for
     * the generic-document recogniser and the filter predictor.
     */
    override fun idCardScanner(): IdCardScanner = throw UnsupportedOperationException("The SDK's ID-card scanner is not in this build")
    override fun genericDocumentRecognizer(): GenericDocumentRecognizer =
            throw UnsupportedOperationException("The SDK's generic-document recogniser is not in this build")
    override fun chequeScanner() = ChequeScanner()
    override fun businessCardsImageProcessor(): BusinessCardsImageProcessor =
            DefaultBusinessCardsImageProcessor(ocrRecognizer, pageFileStorage, pageProcessor(), textOrientationScanner())
    override fun resultRepositories() = resultRepositories
    override fun pdfPagesExtractor() = PdfPagesExtractor()
    override fun genericTextRecognizer() = GenericTextRecognizer()
    override fun payFormScanner() = PayFormScanner()
    override fun licensePlateScanner() = LicensePlateScanner()
    override fun tiffWriter() = TIFFWriter(fileIOProcessor)
    override fun cleaner() = Cleaner(solteNix)
    override fun pageProcessor() = PageProcessor(solteNix, imageProcessor, fileIOProcessor)
    override fun passportNfcScanner() = PassportNfcScanner()
    override fun filterPredictor(): FilterPredictor = throw UnsupportedOperationException("The SDK's filter predictor is not in this build")
    override fun blurEstimator() = BlurEstimator()
    override fun textOrientationScanner(): TextOrientationScanner = DefaultTextOrientationScanner(blobManager)
}
