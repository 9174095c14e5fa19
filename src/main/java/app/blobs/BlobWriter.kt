/*
 * Copies bundled asset blobs into local storage and finds the stored blob files. saveBlob checks
 * isUpToDate, creates the parent directories and then copies the asset stream into the local path.
 * listStoredTypes and the getters only read locations from blobStoreStrategy.
 */
package app.blobs

import android.content.res.AssetManager
import android.net.Uri
import app.model4.Blob
import app.model4.BlobKind
import io.gallero.sdk.exceptions.files.blobManager.BlobsDirectoryException
import io.gallero.sdk.util.copyToFileAndClose
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import sdk.binaries.BinaryFiles
import java.io.File
import java.util.EnumSet

class BlobWriter(
    private val blobStoreStrategy: BinaryFiles,
    private val assetManager: AssetManager,
    private val blobFactory: BlobFileManager
) {
    private val logger: Logger = LoggerProvider.getLogger()

    /**
     * Throws BlobsDirectoryException only when the parent directory is missing and mkdirs fails;
     * an existing directory is left as it is.
     */
    fun createParentDirectories(blob: Blob) {
        File(blob.localPath).parentFile.also { dir ->
            if (!dir.exists() && !dir.mkdirs()) {
                throw BlobsDirectoryException("Can't create destination directory")
            }
        }
    }

    /**
     * The URI's path is opened as an asset name, so a URI with no path copies nothing and returns
     * silently.
     */
    fun copyFromUri(blob: Blob, uri: Uri) {
        uri.path?.let {
            assetManager.open(it).copyToFileAndClose(File(blob.localPath))
        }

    }

    /**
     * Directories must exist before the copy, because writing into a missing parent directory
     * would fail.
     */
    fun saveBlob(blob: Blob) {
        if (isUpToDate(blob)) {
            return
        }

        createParentDirectories(blob)
        copyFromUri(blob = blob, uri = Uri.parse(blob.remotePath))


    }

    /**
     * Sizes are compared, not contents: the blob is current when the local file exists and its
     * length equals available() on the opened asset. Opening a missing asset throws, and the
     * stream is closed in every case.
     */
    fun isUpToDate(blob: Blob): Boolean {
        val sourceFile = File(blob.localPath)
        val destInputStream = assetManager.open(blob.remotePath)
        try {
            return if (sourceFile.exists() && destInputStream.available().toLong() == sourceFile.length()) {
                true
            } else false
        } finally {
            destInputStream.close()
        }
    }

    /**
     * Scans only the top level of tessdataDir and skips subdirectories. Each file name without its
     * extension, for example "eng" from "eng.traineddata", goes to BlobKind.fromName. Unknown
     * names are ignored, and an unreadable or missing directory yields an empty set.
     */
    fun listStoredTypes(): MutableSet<BlobKind> {
        val storedBlobKinds: MutableSet<BlobKind> = EnumSet.noneOf(BlobKind::class.java)
        val tessdataDir = blobStoreStrategy.tessdataDir
        val filesList = tessdataDir.listFiles() ?: return storedBlobKinds

        for (langCode in filesList) {
            if (langCode.isDirectory) {
                continue
            }
            val possibleKindName: String = langCode.nameWithoutExtension
            BlobKind.fromName(possibleKindName)?.let {
                storedBlobKinds.add(it)
            }
        }


        return storedBlobKinds
    }

    /**
     * These getters only delegate to blobStoreStrategy with a fixed BlobType; none of them copies
     * or checks a file.
     */
    fun getDcFormModels(): File {
        return blobStoreStrategy.getBlobFile(BlobType.DC_FORM_MODELS)
    }

    fun getGenericTextRecognizerModels(): File {
            return blobStoreStrategy.getBlobFile(BlobType.GENERIC_TEXT_RECOGNIZER_MODELS)
        }

    fun getFilterPredictionModel(): File {
        return blobStoreStrategy.getBlobFile(BlobType.FILTER_PREDICTION_MODEL)
    }
    fun getDocDetectorModel(): File {
        return blobStoreStrategy.getBlobFile(BlobType.DOC_DETECTOR_MODEL)
    }

    fun getCheckDigitRecognitionModel(): File {
        return blobStoreStrategy.getBlobFile(BlobType.CHECK_DIGIT_RECOGNITION_MODEL)
    }

    fun getImageProcessorModels(): File {
        return blobStoreStrategy.getBlobFile(BlobType.IMAGE_PROCESSOR_MODELS)
    }

    fun getIdcardScannerModels(): File {
        return blobStoreStrategy.getBlobFile(BlobType.IDCARD_SCANNER_MODELS)
    }

    fun getBlurEstimatorModel(): File {
        return blobStoreStrategy.getBlobFile(BlobType.BLUR_ESTIMATOR_MODEL)
    }

    fun getMrzTraineddata(): File {
        return blobStoreStrategy.getBlobFile(BlobType.MRZ_TRAINEDDATA)
    }

    fun getMrzCascade(): File {
        return blobStoreStrategy.getBlobFile(BlobType.MRZ_CASCADE)
    }

    fun getBanksDataFile(): File {
        return blobStoreStrategy.getBlobFile(BlobType.BANKS_DATA)
    }

    fun getBarcodeBinarizationModel(): File {
        return blobStoreStrategy.getBlobFile(BlobType.BARCODE_BINARIZATION_MODEL)
    }

    fun getBarcodeDetectionModel(): File {
        return blobStoreStrategy.getBlobFile(BlobType.BARCODE_DETECTION_MODEL)
    }


}
