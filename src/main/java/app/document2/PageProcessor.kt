/*
 * Runs one page's image pipeline and holds that page's state. processPage runs inside
 * processAndSave and acts only when the ImageProcessing feature is enabled. It rotates the stored
 * original and overwrites it, crops that rotated original into the unfiltered document, then
 * filters the unfiltered file and saves the document, resizing it first when the crop's longest
 * side is over the document's limit. Each stage reloads from storage what the stage before it
 * saved, so the stages must run in this order. The page state sits in a MutableStateFlow, exposed
 * as polygon, rotation and filter flows, and toPageData adds file URIs built from the page and
 * document uuids.
 */
package app.document2

import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import androidx.core.net.toFile
import app.document.DocumentData
import app.document.PageCropState
import app.document.PageData
import storage.PageFileStorage
import storage.PageFileType
import features.FeatureManager
import app.imaging.ImageProcessorBuilder
import galtatec.FileIOProcessor
import io.gallero.sdk.core.ImageRotation
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.exceptions.crypto.SourceFileDoesNotExistException
import io.gallero.sdk.exceptions.files.FileAccessException
import io.gallero.sdk.exceptions.imageprocessing.BitmapAccessException
import io.gallero.sdk.imagefilters.ParametricFilter
import io.gallero.sdk.util.PolygonHelper
import io.gallero.sdk.util.isDefault
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import sdk.license.SdkFeature

/**
 * Every change to the page state, whether from processPage, setDetectionStatus or setPageOverlay,
 * is passed as a block to processAndSave rather than run directly.
 */
class PageProcessor(
    private val processAndSave: (() -> Unit) -> Unit,
    private val documentData: DocumentData,
    pageData: PageData,
    private val fileIOProcessor: FileIOProcessor,
    private val pageFileStorage: PageFileStorage
) {

    /**
     * Holds the current page data, which is always replaced whole through copy and never mutated;
     * toPageData and filtersFlow read from it.
     */
    private val _pageState = MutableStateFlow(pageData)

    /**
     * There is no replay, so a rotation emitted while nobody collects is not kept; the one-slot
     * buffer lets the non-suspending tryEmit in processPage hand a value to a collector that has
     * not yet taken the last one.
     */
    private val _rotationEvents = MutableSharedFlow<ImageRotation>(extraBufferCapacity = 1)
    val rotationEventsFlow: SharedFlow<ImageRotation> = _rotationEvents

    /**
     * Starts from the page's polygon at construction; after that only processPage updates it, and
     * only in the cases chosen near its end.
     */
    private val _polygonState = MutableStateFlow(_pageState.value.polygon)
    val polygonFlow: Flow<List<PointF>> = _polygonState

    private val _filtersState = MutableStateFlow(_pageState.value.filters)
    /**
     * Derived from _pageState, so it emits the current filters again whenever any page field
     * changes (for example after setDetectionStatus), and it emits an empty list when filters is
     * null.
     */
    val filtersFlow: Flow<List<ParametricFilter>> = FiltersFlow(_pageState)


    /**
     * Turns the rotation into clockwise degrees, so COUNTERCLOCKWISE_90 becomes 270.
     */
    private fun toDegrees(rotation: ImageRotation) =
        when (rotation) {
            ImageRotation.NONE -> 0
            ImageRotation.CLOCKWISE_90 -> 90
            ImageRotation.CLOCKWISE_180 -> 180
            ImageRotation.COUNTERCLOCKWISE_90 -> 270
        }

    /**
     * Adds steps to the builder in a fixed order: rotate, crop, filters, resize. Each step is
     * skipped at its default argument, so every caller passes only the one stage it needs. Resize
     * needs both numbers to be nonzero and the side to exceed the limit: limit 2000 with side 3000
     * gives resize(2000), while side 1500 gives no resize. The same builder is returned.
     */
    private fun applyProcessing(builder: ImageProcessorBuilder, cropPolygon: List<PointF> = listOf(), rotationDegrees: Int = 0, filters: List<ParametricFilter> = listOf(), sizeLimit: Int = 0, imageMaxSide: Int = 0,): ImageProcessorBuilder {

        if (rotationDegrees != 0) {
            builder.rotate(rotationDegrees)
        }

        // A polygon for which isDefault holds is not cropped, just like an empty one.
        if (cropPolygon.isNotEmpty() && !cropPolygon.isDefault()) {
            builder.cropPolygon(cropPolygon)
        }

        filters.forEach { filter -> builder.applyFilter(filter) }

        if ((sizeLimit != 0) && (imageMaxSide != 0) && (imageMaxSide > sizeLimit)) {
            builder.resize(sizeLimit)
        }

        return builder

    }

    /**
     * Reads the whole file as bytes through fileIOProcessor when storage is encrypted, and
     * otherwise hands the builder the file path. Returns null when the bytes or the path are null.
     */
    @Throws(SourceFileDoesNotExistException::class, FileNotFoundException::class)
    private fun loadImage(uri: Uri): ImageProcessorBuilder? {
        return if (fileIOProcessor.isEncrypted()) {
            val file = uri.toFile()
            val imageBytes = fileIOProcessor.readBytes(file)
            if (imageBytes != null) {
                ImageProcessorBuilder(imageBytes)
            } else {
                null
            }
        } else {
            if (uri.path != null) {
                ImageProcessorBuilder(uri.path!!)
            } else {
                null
            }
        }
    }

    /**
     * A null cropPolygon or filters means the stored value is kept. When the ImageProcessing
     * feature is disabled, the block does nothing and no state changes.
     */
    fun processPage(
        newImageRotation: ImageRotation = ImageRotation.NONE,
        cropPolygon: List<PointF>? = null,
        filters: List<ParametricFilter>? = null
    ) {
        processAndSave {
            with(FeatureManager.getInstance()) {
                if (isEnabled(SdkFeature.ImageProcessing)) {
                    val degrees = toDegrees(newImageRotation)

                    // The polygon is rotated by the same degrees as the image so it still lines up
                    // after the original is rewritten; with CLOCKWISE_90 it is turned by 90. This
                    // also applies to a polygon passed in by the caller.
                    var actualPolygon = cropPolygon ?: _pageState.value.polygon
                    if (actualPolygon.isNotEmpty()) {
                        actualPolygon = PolygonHelper.rotatePolygon(actualPolygon, degrees)
                    }

                    // Used to handle the rotation

                    val originalURI = pageFileStorage.getFileUri(_pageState.value.uuid, documentData.uuid, PageFileType.ORIGINAL)

                    // Both the missing-file exception and the BitmapAccessExceptions below are
                    // thrown inside the block passed to processAndSave.
                    if ((originalURI.path == null) || !File(originalURI.path!!).exists()) {
                        throw (FileAccessException("Original image does not exists for this page."))
                    } else {

                        var processorBuilder = loadImage(originalURI)

                        // The trailing else Unit only lets the if be used as an expression.
                        if (processorBuilder == null) throw BitmapAccessException("Unable to process the page") else Unit

                        // Only the rotation is applied at this stage. With NONE the degrees are 0,
                        // so the original is saved again unchanged.
                        processorBuilder!!.apply { applyProcessing(builder = this, rotationDegrees = degrees) }

                        val rotatedBitmap = processorBuilder!!.processedBitmap

                        if (rotatedBitmap == null) throw BitmapAccessException("Unable to process the page") else Unit

                        // Save the rotated original

                        pageFileStorage.save(rotatedBitmap!!, _pageState.value.uuid, documentData.uuid, PageFileType.ORIGINAL)
                        // Recycled right after saving to free the bitmap's memory, so it must not
                        // be used again.
                        rotatedBitmap.recycle()

                        // Crop the rotated original; the size of the crop decides whether the document gets resized

                        processorBuilder = loadImage(originalURI)

                        if (processorBuilder == null) throw BitmapAccessException("Unable to process the page") else Unit

                        // The reload reads the original that was just overwritten, so the polygon,
                        // already rotated, is applied to the rotated pixels.
                        processorBuilder!!.apply { applyProcessing(builder = this, cropPolygon = actualPolygon) }

                        val size = processorBuilder!!.processedBitmap

                        if (size == null) throw BitmapAccessException("Unable to process the page") else Unit

                        // The longest side of the crop, such as 3508 for a 2480x3508 crop. It is
                        // kept for the resize decision after the cropped bitmap is recycled.
                        val max = kotlin.math.max(size!!.width, size!!.height)

                        pageFileStorage.save(size!!, _pageState.value.uuid, documentData.uuid, PageFileType.UNFILTERED_DOCUMENT)
                        size.recycle()

                        // Apply the filters to the unfiltered document

                        processorBuilder = loadImage(getUnfilteredUri())

                        if (processorBuilder == null) throw BitmapAccessException("Unable to process the page") else Unit

                        // Filters start from the unfiltered file saved just above. Null filters
                        // fall back to the stored filters, or to none when those are null too.
                        processorBuilder!!.apply { applyProcessing(builder = this, filters = filters ?: _pageState.value.filters.orEmpty() ) }

                        val processedBitmap = processorBuilder!!.processedBitmap

                        if (processedBitmap == null) throw BitmapAccessException("Unable to process the page") else Unit

                        var finalBitmap: Bitmap? = processedBitmap

                        // For example, a limit of 2000 with max 3508 resizes the output to 2000,
                        // while a max of 1500, or a limit of 0, saves the filtered bitmap as it
                        // is.
                        if ( (documentData.documentImageSizeLimit != 0) && (max != 0) && (max > documentData.documentImageSizeLimit) ) {

                            // The resize builder starts from the filtered bitmap in memory instead
                            // of reading a file again.
                            processorBuilder = ImageProcessorBuilder(processedBitmap!!)
                            processedBitmap.recycle()
                            processorBuilder!!.apply { applyProcessing(builder = this, sizeLimit = documentData.documentImageSizeLimit, imageMaxSide = max  ) }

                            finalBitmap = processorBuilder!!.processedBitmap

                            if (finalBitmap == null) throw BitmapAccessException("Unable to process the page") else Unit
                        }

                        pageFileStorage.save(finalBitmap!!, _pageState.value.uuid, documentData.uuid, PageFileType.DOCUMENT)
                        finalBitmap.recycle()

                        // The state changes only after all three files are saved, so an exception
                        // thrown earlier leaves the stored polygon and filters as they were.
                        _pageState.value = _pageState.value.copy(
                            polygon = actualPolygon,
                            filters = filters ?: _pageState.value.filters
                        )

                        // With a rotation, the polygon flow is updated only when the polygon is
                        // not empty; without one, it is updated only when the caller passed a
                        // polygon.
                        if (newImageRotation != ImageRotation.NONE) {
                            _rotationEvents.tryEmit(newImageRotation)
                            if (actualPolygon.isNotEmpty()) {
                                _polygonState.value = actualPolygon
                            }
                        } else if (cropPolygon != null) {
                            _polygonState.value = actualPolygon
                        }
                        // Only filters passed explicitly reach _filtersState.
                        if (filters != null) {
                            _filtersState.value = filters
                        }

                    }
                }
            }
        }
    }

    // Emits the filters of every page state coming from upstream
    private class FiltersFlow(private val upstream: Flow<PageData>) : Flow<List<ParametricFilter>> {
        override suspend fun collect(collector: FlowCollector<List<ParametricFilter>>) {
            upstream.collect(FiltersCollector(collector))
        }

        private class FiltersCollector(private val downstream: FlowCollector<List<ParametricFilter>>) :
            FlowCollector<PageData> {
            /**
             * Maps each page state to its filters, turning null into an empty list, and passes it
             * straight downstream.
             */
            override suspend fun emit(value: PageData) {
                downstream.emit(value.filters.orEmpty())
            }
        }
    }

    /**
     * All URI getters build their result from the current page uuid and document uuid on each
     * call.
     */
    fun getDocumentUri(): Uri {
        return pageFileStorage.getFileUri(_pageState.value.uuid, documentData.uuid, PageFileType.DOCUMENT)
    }

    /**
     * Like getDocumentUri, but asks the storage for the URI with the file extension; toPageData
     * uses it as the preview URI.
     */
    fun getDocumentFileUri(): Uri {
        return pageFileStorage.getFileUriWithExtension(_pageState.value.uuid, documentData.uuid, PageFileType.DOCUMENT)
    }

    fun getOriginalUri(): Uri {
        return pageFileStorage.getFileUri(_pageState.value.uuid, documentData.uuid, PageFileType.ORIGINAL)
    }

    fun getUnfilteredUri(): Uri {
        return pageFileStorage.getFileUri(_pageState.value.uuid, documentData.uuid, PageFileType.UNFILTERED_DOCUMENT)
    }

    /**
     * Returns the current state with all four image URIs filled in fresh, so the stored URI fields
     * are never relied on.
     */
    fun toPageData(): PageData {
        return _pageState.value.copy(
            originalImageURI = getOriginalUri().toString(),
            documentImageURI = getDocumentUri().toString(),
            unfilteredDocumentImageURI = getUnfilteredUri().toString(),
            documentImagePreviewURI = getDocumentFileUri().toString()
        )
    }

    /**
     * Changed through processAndSave, just like the edits made by processPage.
     */
    fun setDetectionStatus(detectionStatus: DocumentDetectionStatus) {
        processAndSave {
            _pageState.value = _pageState.value.copy(documentDetectionStatus = detectionStatus)
        }
    }

    /**
     * Replaces only the source field of the page state, again through processAndSave.
     */
    fun setPageOverlay(source: PageCropState) {
        processAndSave {
            _pageState.value = _pageState.value.copy(source = source)
        }
    }

}
