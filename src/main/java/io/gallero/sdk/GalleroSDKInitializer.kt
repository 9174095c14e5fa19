/*
 * Sets up the SDK in builder style: setters record options in fields or default preferences and
 * return the same instance so calls can be chained, and initialize applies them. initialize
 * installs a logger and loads native libraries. It then registers a LicenseErrorHandler with the
 * FeatureManager's SAP manager and marks the SDK as initialized. Next it starts blob preparation
 * and optional GPU precompilation on one shared background thread, and passes the configuration to
 * ScannerModule. Field-based options only take effect if their setters are called before
 * initialize.
 */
package io.gallero.sdk

import android.app.Application
import android.preference.PreferenceManager
import app.blobs.BlobFileManager
import app.blobs.BlobType
import app.blobs.BlobWriter
import ui.camera.preview.SessionConfig
import app.di6.ScannerModule
import extraction.DraftExtractor
import io.gallero.common.util.NativeLogger
import io.gallero.common.util.TensorFlowUtils
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.ContourDetectorSettings
import io.gallero.sdk.pdf.PdfImagesExtractor
import io.gallero.sdk.pdf.PdfImagesExtractorSettings
import io.gallero.sdk.util.log.DebugLog
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import io.gallero.sdk.util.log.StubLogger
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.license.SdkLicenseInfo
import licensing.FeatureManager
import app.model4.Blob
import ocr.recognizer.OcrSettings

class GalleroSDKInitializer : SdkInitializer {

    /**
     * This flag and the three below start false; while nativeLoggingEnabled stays false, native
     * logs are not routed to the SDK logger.
     */
    private var nativeLoggingEnabled: Boolean = false
    private var debugLoggingEnabled: Boolean = false
    private var logger: Logger? = null
    private var licenseKeyProvided: Boolean = false
    private var prepareOcrBlobs: Boolean = false

    // Enabled by default
    private var tensorFlowGpuDelegate: Boolean = true
    /**
     * Passed, together with the GPU flag above, to TensorFlowUtils.prepareTensorFlow during
     * initialize.
     */
    private var tensorFlowNnapiDelegate: Boolean = true

    /**
     * While false, initialize skips the background precompilation and never touches the callback
     * below.
     */
    private var precompileGpuModels: Boolean = false
    private var contourDetectorType: ContourDetector.Type = ContourDetector.Type.ML_BASED
    private var ocrConfiguration: OcrSettings = OcrSettings.Builder().build()
    private var documentSettings: DraftExtractor? = null
    /**
     * Options that initialize passes unchanged to ScannerModule; documentSettings stays null
     * unless assigned.
     */
    private var featureSettings: SessionConfig = SessionConfig(true)
    private var pdfImagesExtractorSettings = PdfImagesExtractorSettings(
        PdfImagesExtractor.Type.ANDROID_PDF_WRITER
    )
    /**
     * Must be assigned before initialize whenever precompileGpuModels is true; reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException on the main thread
     * after precompiling.
     */
    private lateinit var precompilingGpuMlModelsCallback: () -> Unit

    /**
     * The tflite library is loaded before the SDK's own library. System.loadLibrary throws
     * UnsatisfiedLinkError if either one cannot be found.
     */
    private fun loadNativeLibraries() {
        System.loadLibrary("tflite")
        System.loadLibrary("scanbotsdk")
    }

    /**
     * Launches from this scope pass singleThreadDispatcher, so their bodies run on that background
     * thread rather than the main thread.
     */
    private val scope = MainScope()

    /**
     * An inner class, so run reads the outer prepareOcrBlobs at the moment it executes.
     */
    inner class PrepareBlobsTask(private val application: Application) {

        fun run() {
            // Reuses the shared component, or builds it if no GalleroComponents has been created
            // yet.
            val sdk = GalleroComponents(application)
            val blobStorage = sdk.blobStorage
            val blobSource = sdk.blobSource
            val logger = LoggerProvider.getLogger()

            if (prepareOcrBlobs) {
                fetchBlobs(listOf(
                        BlobType.OCR_BLOBS,
                        BlobType.PDF_FONT
                ), blobSource, blobStorage, logger)
            }

            // Runs whether or not OCR blobs were fetched, and only after any fetching has
            // finished.
            deleteBlobFiles(blobStorage)
        }

        // Each file is removed on its own; an IOException for one of them is ignored.
        private fun deleteBlobFiles(blobStorage: BlobWriter) {
            try {
                blobStorage.docDetectorModel.delete()
            } catch (e: IOException) {
            }
            try {
                blobStorage.barcodeBinarizationModel.delete()
            } catch (e: IOException) {
            }
            try {
                blobStorage.filterPredictionModel.delete()
            } catch (e: IOException) {
            }
            try {
                blobStorage.barcodeDetectionModel.delete()
            } catch (e: IOException) {
            }
            try {
                blobStorage.mrzCascade.delete()
            } catch (e: IOException) {
            }
            try {
                blobStorage.mrzTraineddata.delete()
            } catch (e: IOException) {
            }
            try {
                // Entries removed with deleteRecursively are directories, deleted together with
                // their contents.
                blobStorage.idcardScannerModels.deleteRecursively()
            } catch (e: IOException) {
            }
            try {
                blobStorage.genericTextRecognizerModels.deleteRecursively()
            } catch (e: IOException) {
            }
            try {
                blobStorage.dcFormModels.deleteRecursively()
            } catch (e: IOException) {
            }
            try {
                blobStorage.blurEstimatorModel.delete()
            } catch (e: IOException) {
            }
            try {
                blobStorage.checkDigitRecognitionModel.delete()
            } catch (e: IOException) {
            }
            try {
                blobStorage.banksDataFile.delete()
            } catch (e: IOException) {
            }
            try {
                blobStorage.imageProcessorModels.deleteRecursively()
            } catch (e: IOException) {
            }
        }

        // Gathers the listings for every requested type into one list, then downloads them all. A
        // type whose listing throws IOException is logged and skipped. For example, if OCR_BLOBS
        // fails and PDF_FONT lists 2 blobs, those 2 are still saved.
        private fun fetchBlobs(blobs: List<BlobType>,
                               blobSource: BlobFileManager,
                               blobStorage: BlobWriter,
                               logger: Logger) {
            val all2 = ArrayList<Blob>()
            for (blob in blobs) {
                try {
                    all2.addAll(blobSource.listBlobs(blob))
                } catch (exception: IOException) {
                    logger.logException(exception)
                    logger.e("PrepareBlobsTask", "Could not fetch " + blob + " blobs!")
                }

            }
            downloadBlobs(all2, blobStorage, logger)
        }

        // Saves each blob on its own; an IOException is logged with both paths, and the loop moves
        // on to the next blob.
        private fun downloadBlobs(blobs: Collection<Blob>,
                                  blobStorage: BlobWriter,
                                  logger: Logger) {
            for (blob in blobs) {
                try {
                    blobStorage.saveBlob(blob)
                } catch (exception: IOException) {
                    logger.logException(exception)
                    logger.e("PrepareBlobsTask", "Could not fetch blob! /n Blob local path: " + blob.localPath + " /n Blob remote path: " + blob.remotePath)
                }

            }
        }
    }

    /**
     * Returns at once, so initialize does not wait for fetching or deletion.
     */
    private fun prepareBlobsAsync(application: Application) {
        scope.launch(singleThreadDispatcher) {
            PrepareBlobsTask(application).run()
        }
    }

    /**
     * prepareTensorFlow runs synchronously on the caller's thread; only precompilation is moved to
     * the background.
     */
    private fun prepareTensorFlowAndGpuModels(application: Application) {
        TensorFlowUtils.prepareTensorFlow(
                tensorFlowGpuDelegate,
                tensorFlowNnapiDelegate)

        if (precompileGpuModels) {
            scope.launch(singleThreadDispatcher) {
                // Precompiled programs are cached under the application's code cache directory.
                val codeCacheDir = application.codeCacheDir
                val cacheDirPath = codeCacheDir.absolutePath
                TensorFlowUtils.precompilePrograms(cacheDirPath)

                // The callback is switched to the main thread after precompilation finishes.
                withContext(Dispatchers.Main) {
                    precompilingGpuMlModelsCallback.invoke()
                }
            }
        }
    }

    /**
     * Initializes the SDK globally.
     * @param application Your application
     * @return A [SdkLicenseInfo] object containing the current SDK license info.
     */
    fun initialize(application: Application): SdkLicenseInfo {
        // An explicit setLogger value wins. Otherwise DebugLog is used when debug logging is
        // enabled, and StubLogger when it is not.
        val logger = this.logger ?: (if (debugLoggingEnabled) DebugLog(application) else StubLogger())
        LoggerProvider.setLogger(logger)

        // Without setLicenseKey on this instance, any key stored in preferences by an earlier call
        // is removed.
        if (!licenseKeyProvided) {
            PreferenceManager.getDefaultSharedPreferences(application).edit().remove("GALLERO_SDK_LICENSE_KEY").apply()
        }

        loadNativeLibraries()

        // The handler gets no native handle and writes to the logger installed above.
        val licenseHandler = LicenseErrorHandler(null, LoggerProvider.getLogger())
        if (nativeLoggingEnabled) {
            NativeLogger.setNativeLogger(LoggerProvider.getLogger())
        }
        FeatureManager.initialize(application)
        val sapManager = FeatureManager.getSapManager()
        // Attached before blob preparation starts and before the license status is read, so errors
        // reported from here on are logged.
        sapManager.setLicenseErrorHandler(licenseHandler)
        // Set before the background work finishes and before ScannerModule receives its settings.
        sdkInitialized = true

        prepareBlobsAsync(application)
        prepareTensorFlowAndGpuModels(application)

        // Read after the handler is attached; its message is logged at info level.
        val sdkLicenseInfo = sapManager.licenseStatus
        LoggerProvider.getLogger().i("GalleroSDKInitializer", sdkLicenseInfo.licenseStatusMessage)

        ScannerModule.setDraftExtractor(documentSettings)

        ScannerModule.setOcrSettings(ocrConfiguration)

        ScannerModule.setSessionConfig(featureSettings)

        // Contour settings are built from contourDetectorType, ML_BASED unless changed.
        ScannerModule.setContourSettings(
                ContourDetectorSettings.Builder()
                        .useType(contourDetectorType)
                        .build()
        )

        ScannerModule.setPdfExtractorSettings(pdfImagesExtractorSettings)

        return sdkLicenseInfo!!
    }

    /**
     * Stores the SDK license key in the app's default preferences.
     * @param application Application
     * @param license The SDK license key
     */
    fun setLicenseKey(application: Application, license: String): GalleroSDKInitializer {
        // Marks the key as provided, so a later initialize on this instance keeps it instead of
        // removing it.
        PreferenceManager.getDefaultSharedPreferences(application).edit().putString("GALLERO_SDK_LICENSE_KEY", license).apply()
        licenseKeyProvided = true
        return this
    }


    /**
     * Override SDK internal [Logger].
     * Hint: If not set, a stub logger is used unless debug logging is enabled.
     * @param logger Logger Object
     */
    fun setLogger(logger: Logger): GalleroSDKInitializer {
        this.logger = logger
        return this
    }

    /**
     * Enable/disable preparation of the OCR and PDF font blobs during initialization.
     * @param prepareOCRLanguagesBlobs True to fetch the blobs
     */
    fun setPrepareOcrLanguagesBlobs(prepareOCRLanguagesBlobs: Boolean): GalleroSDKInitializer {
        prepareOcrBlobs = prepareOCRLanguagesBlobs
        return this
    }

    /**
     * Sets a custom directory for the files needed by this SDK.
     * The directory is created if it does not exist yet.
     * @param application Application
     * @param sdkFilesDirectory [File] Custom directory for files needed by this SDK
     * @throws IOException In case if it was impossible to create mentioned directory
     */
    fun setSdkFilesDirectory(application: Application, sdkFilesDirectory: File): GalleroSDKInitializer {
        // An existing path is accepted as it is. mkdirs failing on a new path aborts with
        // IOException before anything is stored.
        if (!sdkFilesDirectory.exists()) {
            if (!sdkFilesDirectory.mkdirs()) {
                throw IOException("Can't create custom SDK files directory, please provide the absolute path by using either the " +
                        "File(getFilesDir(), \"custom_dir/path\") or File(getExternalFilesDir(null), \"custom_dir/path\"")
            }
        }
        // Stores File.path exactly as the caller built it; this write happens immediately, not
        // during initialize.
        PreferenceManager.getDefaultSharedPreferences(application).edit().putString("CUSTOM_SDK_FILES_PATH", sdkFilesDirectory.path).apply()

        return this
    }

    /**
     * The companion is the Initializable that SdkInitializer.locateInitializer returns through its
     * Companion field.
     */
    companion object : Initializable {

        /**
         * Readable from anywhere, but only set by initialize.
         */
        override var sdkInitialized: Boolean = false
            private set
        /**
         * One executor for the whole process, shared by every initializer instance, so blob work
         * and precompilation share a single thread.
         */
        private val singleThreadDispatcher =
            Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }
}
