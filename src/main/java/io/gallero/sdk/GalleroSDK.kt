package io.gallero.sdk

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context

import io.gallero.multipleobjectsscanner.MultipleObjectsDetector
import sdk.license.SdkLicenseInfo
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.blob.BlobFactory
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.businesscard.BusinessCardsImageProcessor
import io.gallero.sdk.chequescanner.ChequeScanner
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.dcscanner.DCScanner
import io.gallero.sdk.di.AndroidModule
import io.gallero.sdk.di.DaggerSdkComponent
import io.gallero.sdk.di.GalleroSdkModule
import io.gallero.sdk.di.SdkComponent
import io.gallero.sdk.di.SdkStorageModule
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
 * Main class for accessing SDK functionalities from application code.
 * @param context Application context. Service and Activity context also supported.
 */
class GalleroSDK(context: Context) {

    /**
     * Holds the single DI graph for the whole process. It stays null until the first GalleroSDK is
     * constructed. After that it is only replaced if it is null again.
     */
    companion object {
        // DI Components
        protected var sdkComponent: SdkComponent? = null
    }

    /**
     * These typed overloads all forward to the primary constructor. Each one narrows to the
     * application context in init.
     */
    constructor(application: Application) : this(application as Context)
    constructor(service: Service) : this(service as Context)
    constructor(activity: Activity) : this(activity as Context)

    /**
     * Every accessor below uses !!, relying on this block having set the component. Because of
     * that, any member call on a constructed instance sees a non-null component.
     */
    init {
        // The component is stored in the companion, so it is built once per process and shared by
        // every GalleroSDK instance. Later constructions reuse it and ignore their own context.
        // The null check is not synchronized, so two threads constructing at once may each build a
        // component, and the last write wins.
        if (sdkComponent == null) {
            // Always takes the application context, even when an Activity or Service is passed in.
            // This keeps the process-wide component from holding a short-lived Activity or
            // Service.
            val app = context.applicationContext as Application
            // The assignment is qualified with Companion because the instance property
            // sdkComponent shadows the companion field and has no setter.
            Companion.sdkComponent = DaggerSdkComponent.builder()
                    .androidModule(AndroidModule(app))
                    .sdkStorageModule(SdkStorageModule(app))
                    .galleroSdkModule(GalleroSdkModule())
                    .build()
        }
        // Ensure that SapManager is initialized:
        sdkComponent!!.sapManager()
    }

    /**
     * Returns the current SDK License information.
     */
    val licenseInfo: SdkLicenseInfo
        get() = sdkComponent!!.sapManager().licenseStatus

    /**
     * @return True if the current license is active, false otherwise.
     *
     * @suppress
     * @deprecated use [licenseInfo.isValid]
     */
    @Deprecated(message = "use [licenseInfo.isValid]", replaceWith = ReplaceWith("licenseInfo.isValid"))
    val isLicenseActive: Boolean
        get() = sdkComponent!!.sapManager().isLicenseActive()

    /**
     * @return True if the current license is active, false otherwise.
     *
     * @suppress
     * @deprecated use [licenseInfo.isValid]
     */
    @Deprecated(message = "use [licenseInfo.isValid]", replaceWith = ReplaceWith("licenseInfo.isValid"))
    val isLicenseValid: Boolean
        get() = sdkComponent!!.sapManager().isLicenseActive()

    /**
     * Creates new [BlobFactory] object for building [Blob] objects.
     *
     */
    fun createBlobFactory(): BlobFactory = sdkComponent!!.blobFactory()

    /**
     * Creates new [BlobManager] object used to store and access binary blobs.
     *
     */
    fun createBlobManager(): BlobManager = sdkComponent!!.blobManger()


    /**
     * Creates the [DCScanner]
     * that will be used for document scanning and detection.
     */
    fun createDcScanner(): DCScanner = sdkComponent!!.dcScanner()

    /**
     * Create new [ContourDetector] object that can be used for document detection.
     *
     */
    fun createContourDetector(): ContourDetector = sdkComponent!!.contourDetector()

    /**
     * PDF Renderer for creating PDFs from scanned images.
     *
     */
    fun createPdfRenderer(): PDFRenderer = sdkComponent!!.pdfRenderer()

    /**
     * Image processor
     *
     * Image post-processing utility.
     *
     */
    fun imageProcessor(): ImageProcessor = sdkComponent!!.imageProcessor()

    /**
     * Instance for optical character recognition of a Bitmap
     *
     * @suppress
     */
    fun createOcrRecognizer(): OpticalCharacterRecognizer = sdkComponent!!.ocrRecogniser()

    /**
     * Creates new [BarcodeFileStorage]
     * for accessing raw barcode files on disk.
     *
     */
    fun createBarcodeFileStorage(): BarcodeFileStorage = sdkComponent!!.provideBarcodeFileStorage()

    /**
     * Creates new [PageFileStorage]
     * for accessing raw page files on disk.
     *
     */
    fun createPageFileStorage(): PageFileStorage = sdkComponent!!.providePageFileStorage()

    /**
     * Returns [PageFileStorage]
     * for accessing raw page files on disk.
     *
     * @suppress
     * @deprecated Use GalleroSDK.createPageFileStorage()
     */
    @Deprecated("Use GalleroSDK.createPageFileStorage()", replaceWith = ReplaceWith("createPageFileStorage()"))
    val pageFileStorage: PageFileStorage
        get() = sdkComponent!!.providePageFileStorage()

    /**
     * Creates new [FileIOProcessor]
     * for making file transformations like for instance encryption and decryption.
     *
     */
    fun fileIOProcessor(): FileIOProcessor = sdkComponent!!.provideFileIOProcessor()

    /**
     * Creates a new multiple objects detector
     * that will be used for document scanning  & detection.
     *
     */
    fun createMultipleObjectsDetector(): MultipleObjectsDetector = sdkComponent!!.multipleObjectsDetector()

    /**
     * Creates [GalleroBarcodeDetector]
     *
     */
    fun createBarcodeDetector(): GalleroBarcodeDetector = sdkComponent!!.barcodeDetector()

    /**
     * Creates [MRZScanner]
     *
     */
    fun createMrzScanner(): MRZScanner = sdkComponent!!.mrzScanner()

    /**
     * Creates [HealthInsuranceCardScanner]
     *
     */
    fun createHealthInsuranceCardScanner(): HealthInsuranceCardScanner = sdkComponent!!.hicScanner()

    /**
     * Creates [IdCardScanner]
     *
     * @suppress
     * @deprecated Use [genericDocumentRecognizer] instead
     */
    @Deprecated("Use [genericDocumentRecognizer] instead", ReplaceWith("createGenericDocumentRecognizer()"))
    fun createIdCardScanner(): IdCardScanner = sdkComponent!!.idCardScanner()

    /**
     * Creates [GenericDocumentRecognizer]
     *
     */
    fun createGenericDocumentRecognizer(): GenericDocumentRecognizer = sdkComponent!!.genericDocumentRecognizer()

    /**
     * Creates [ChequeScanner]
     *
     */
    fun createChequeScanner(): ChequeScanner = sdkComponent!!.chequeScanner()

    /**
     * Creates [BusinessCardsImageProcessor]
     *
     */
    fun createBusinessCardsImageProcessor(): BusinessCardsImageProcessor =
            sdkComponent!!.businessCardsImageProcessor()

    /**
     * Returns [ResultRepository] that can be used to access
     * the entity type objects.
     *
     */
    fun <T> resultRepositoryForClass(clazz: Class<T>): ResultRepository<T> {
        // Picks the first registered repository whose acceptedType equals clazz exactly, so a
        // subclass or interface of that type does not match. If none matches, first() throws
        // NoSuchElementException. The cast to ResultRepository<T> is unchecked and is only sound
        // because acceptedType was compared to clazz.
        val result = sdkComponent!!.resultRepositories().first { clazz == it.acceptedType } as ResultRepository<T>
        return result
    }

    /**
     * This instance property shadows the companion field of the same name. Unqualified uses of
     * sdkComponent in the member functions below resolve here and read the shared component.
     */
    val sdkComponent: SdkComponent?
        /**
         * Get DI [SdkComponent]
         */
        get() = GalleroSDK.sdkComponent

    /**
     * Like the other create methods, this returns whatever the shared component provides. Whether
     * the object is new on each call or shared depends on the component's bindings, not on this
     * class.
     */
    fun createPdfPagesExtractor(): PdfPagesExtractor = sdkComponent!!.pdfPagesExtractor()

    fun createGenericTextRecognizer(): GenericTextRecognizer = sdkComponent!!.genericTextRecognizer()

    fun createPayFormScanner(): PayFormScanner = sdkComponent!!.payFormScanner()

    fun createLicensePlateScanner(): LicensePlateScanner = sdkComponent!!.licensePlateScanner()

    fun createTiffWriter(): TIFFWriter = sdkComponent!!.tiffWriter()

    fun createCleaner(): Cleaner = sdkComponent!!.cleaner()

    fun createPageProcessor(): PageProcessor = sdkComponent!!.pageProcessor()

    /**
     * Unlike its neighbours, this accessor has no create prefix. It still delegates directly to
     * the component.
     */
    fun passportNfcScanner(): PassportNfcScanner = sdkComponent!!.passportNfcScanner()

    fun createFilterPredictor(): FilterPredictor = sdkComponent!!.filterPredictor()

    fun createBlurEstimator(): BlurEstimator = sdkComponent!!.blurEstimator()

    fun createTextOrientationScanner(): TextOrientationScanner = sdkComponent!!.textOrientationScanner()
}
