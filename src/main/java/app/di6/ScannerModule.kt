/*
 * Builds the scanner's object graph from one factory method per dependency, where each method
 * takes the collaborators it needs as parameters and returns a new implementation. Storage,
 * composer, OCR and editing objects are wired in layers: the document store strategy, page storage
 * and file IO feed the composers and the OCR renderer, and those in turn feed the document
 * manager, the exporter and the editor. The process-wide companion fields let a caller override
 * the contour detector settings, the draft extractor and the OCR settings. Each provider reads its
 * override only at the moment it is called, so the setters must run before the graph is built.
 * Several providers branch on the SDK feature flag and the SapManager checks to choose which
 * implementation to return.
 */
package app.di6

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import app.blobs.BlobFileManager
import app.blobs.BlobWriter
import app.cleaner.DocumentCleaner
import app.documentstore.DocumentStorage
import io.gallero.sdk.persistence.DocumentStoreStrategy
import app.document2.DocumentProcessor
import app.document2.DocumentProcessorDependencies
import app.document2.DocumentProcessorFactory
import app.document2.DocumentProcessorMonitor
import app.document2.DocumentStoreMonitor
import app.document2.DraftDocumentProcessorFactory
import app.draft.CombinedDraftExtractor
import app.draft.DefaultDraftExtractor
import app.draft.DraftExtractor
import app.draft.MultipleDocumentsDraftExtractor
import app.imaging.DocumentEditor
import app.imaging.PdfDocumentCreator
import app.imaging.transform.ImageTransformer
import app.pagefile.DocumentSolteNix
import app.pagefile.DocumentSolteNixImpl
import app.pagefile.PageFileStorage
import app.pagefile.SolteNixSettings
import app.soltenix.ContourPageProcessor
import app.soltenix.PageImageRepository
import app.soltenix.SolteNix
import app.pdf.DocumentManager
import app.pdf.PdfGeneratorImpl
import app.processing.ImageProcessor2
import app.sap.SapManagerProvider
import ui.camera.preview.SessionConfig
import app.storage.BaseSolteNix
import app.storage.SnappingSolteNix
import galtatec.FileIOProcessor
import galtatec.ImageFileIOProcessor
import cache.memory.LruMemoryCache
import docpdf.CacheComposerStorage
import docpdf.CacheStorage
import docpdf.ComposerPair
import docpdf.ComposerSource
import docpdf.DocumentWriter
import docpdf.PdfComposer
import io.gallero.sap.SapManager
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.ContourDetectorSettings
import io.gallero.sdk.pdf.PdfImagesExtractorSettings
import ocr.BlobsLocation
import ocr.export.OcrDocumentExporter
import ocr.native.NativeBitmapBinarizer
import ocr.preprocessing.OcrImageProcessor
import ocr.recognizer.OcrProcessor
import ocr.recognizer.OcrSettings
import sdk.binaries.BinaryFiles
import sdk.license.SdkFeature
import ui.camera.viewmodel.CameraViewModelProvider

/**
 * Holds no instance state; every override it reads lives in the companion object, so all instances
 * see the same values.
 */
class ScannerModule {

    fun provideOcrSettings(): OcrSettings {
        // Falls back to a freshly built default when no override was set or it was reset with
        // null.
        return ocrSettings ?: OcrSettings.Builder().build()
    }

    fun provideBlobStoreStrategy(
        application: Application,
        preferences: SharedPreferences
    ): BinaryFiles {
        return BinaryFiles(application, preferences)
    }

    fun provideBlobsStorage(
        preferences: SharedPreferences
    ): BlobsLocation {
        return BlobsLocation(preferences)
    }

    /**
     * Both factories share one type, so the parameter's position decides which one is the
     * OCR-capable path.
     */
    fun provideDocumentComposer(
        sapManager: SapManager,
        baseComposerFactory: CameraViewModelProvider<ComposerSource>,
        p2ComposerFactory: CameraViewModelProvider<ComposerSource>,
    ): ComposerSource {
        // The `&&` short-circuits, so `b` is never called while SdkFeatures is disabled; the
        // second factory is picked only when both checks pass.
        return if (SdkFeatures.isEnabled() && sapManager.b(SdkFeature.OCR)) {
            // `!!` throws NullPointerException if this factory's `get()` yields null, whereas the
            // base branch passes its result through as is.
            p2ComposerFactory.get()!!
        } else baseComposerFactory.get()
    }

    fun provideContourDetector(): ContourDetector {
        // Only an override whose type is ML_BASED gives the ML detector, and it logs a warning
        // first; any other type makes the `let` return null, as do absent settings. For example,
        // settings with type EDGE_BASED, or no settings at all, both end at the elvis fallback.
        return contourSettings?.let { settings ->
            if (settings.type == ContourDetector.Type.ML_BASED) {
                SdkFeatures.warn(SdkFeatures.SdkWarnings.ContourDetectorWarnings.ML_BASED)
                ContourDetector(ContourDetector.Type.ML_BASED)
            } else null
        } ?: ContourDetector(ContourDetector.Type.EDGE_BASED)

    }

    fun provideDraftExtractor(
        combinedDocumentDraftExtractor: CombinedDraftExtractor,
        multipleDocumentsDraftExtractor: MultipleDocumentsDraftExtractor,
    ): DraftExtractor {
        // A custom extractor set through the companion replaces the default completely, and the
        // two extractor parameters are then ignored.
        return draftExtractor ?: DefaultDraftExtractor(
            combinedDocumentDraftExtractor,
            multipleDocumentsDraftExtractor
        )
    }

    fun provideDraftDocumentProcessor(
        sapManager: SapManager,
        documentStoreStrategy: DocumentStoreStrategy,
        composerFactory: ComposerSource,
        documentProcessorMonitor: DocumentProcessorMonitor,
    ): DraftDocumentProcessorFactory {
        // With `a` true the real dependency bundle is built from the store strategy, composer and
        // monitor; otherwise none of those three is used.
        return if (sapManager.a(SdkFeature.NoSdkFeature)) {
            DocumentProcessorDependencies(
                documentStoreStrategy,
                composerFactory,
                documentProcessorMonitor
            )
        } else {
            // An empty anonymous object, which compiles only because DraftDocumentProcessorFactory
            // declares no abstract members, so every call falls to the interface's default bodies.
            object : DraftDocumentProcessorFactory {}
        }
    }

    fun provideDocumentProcessorMonitor(
        documentStoreStrategy: DocumentStoreStrategy,
    ): DocumentProcessorMonitor {
        // The monitor is backed by the same store strategy that the draft processor receives.
        return DocumentStoreMonitor(
            documentStoreStrategy
        )
    }

    /**
     * Two SolteNix instances go in, the draft one and the main one, and their positions in the
     * constructor tell them apart.
     */
    fun provideDraftSolteNixProcessor(
        contourDetector: ContourDetector,
        draftSolteNix: BaseSolteNix,
        mainSolteNix: SolteNix,
        solteNixSettings: SolteNixSettings,
        imageFileIOProcessor: ImageFileIOProcessor,
    ): SnappingSolteNix {
        return SnappingSolteNix(
            contourDetector,
            draftSolteNix,
            mainSolteNix,
            solteNixSettings,
            imageFileIOProcessor
        )
    }

    fun provideSolteNixProcessor(
        contourDetector: ContourDetector,
        solteNix: SolteNix,
        solteNixSettings: SolteNixSettings,
        imageFileIOProcessor: ImageFileIOProcessor,
    ): ContourPageProcessor {
        return ContourPageProcessor(
            contourDetector,
            solteNix,
            solteNixSettings,
            imageFileIOProcessor
        )
    }


    fun provideSapManager(
        application: Application
    ): SapManager {
        // A new provider is built on each call, and the manager is whatever its `get()` returns.
        return SapManagerProvider(
            application
        ).get()
    }


    fun provideDocumentManager(
        context: Context,
        sapManager: SapManager,
        pdfRenderer: OcrProcessor,
        documentStoreStrategy: DocumentStoreStrategy,
        simpleComposer: PdfComposer,
        blobStoreStrategy: BinaryFiles,
        pageFileStorage: PageImageRepository,
        fileIOProcessor: FileIOProcessor,
        ocrSettings: OcrSettings,
        bitmapBinarizer: OcrProcessor.BitmapBinarizer,
        blobManager: BlobWriter,
    ): DocumentManager {
        // Both branches pass the same eleven arguments to PdfGeneratorImpl in the same order.
        return if (SdkFeatures.isEnabled() && sapManager.b(SdkFeature.OCR)) {
            PdfGeneratorImpl(
                context,
                blobManager,
                sapManager,
                pdfRenderer,
                documentStoreStrategy,
                simpleComposer,
                blobStoreStrategy,
                pageFileStorage,
                fileIOProcessor,
                ocrSettings,
                bitmapBinarizer,
            )
        } else PdfGeneratorImpl(
            context,
            blobManager,
            sapManager,
            pdfRenderer,
            documentStoreStrategy,
            simpleComposer,
            blobStoreStrategy,
            pageFileStorage,
            fileIOProcessor,
            ocrSettings,
            bitmapBinarizer
        )
    }

    fun provideDocumentEditor(
        context: Context,
        fileIOProcessor: FileIOProcessor,
        documentDraftExtractor: DraftExtractor,
        draftDocumentProcessor: DraftDocumentProcessorFactory,
        documentStoreStrategy: DocumentStoreStrategy,
        simpleComposer: PdfComposer,
        cleaner: DocumentCleaner,
        sapManager: SapManager,
    ): DocumentEditor {
        // The store strategy is passed before the draft processor, the reverse of the parameter
        // order here, so any reordering has to follow PdfDocumentCreator's constructor.
        return PdfDocumentCreator(
            context,
            fileIOProcessor,
            documentDraftExtractor,
            documentStoreStrategy,
            draftDocumentProcessor,
            simpleComposer,
            cleaner,
            sapManager,
        )
    }

    fun provideCompositeComposer(
        simpleComposer: PdfComposer,
        jpegComposer: DocumentWriter,
    ): ComposerPair {
        // Pairs the PDF composer with the JPEG writer; the PDF composer is the first element.
        return ComposerPair(simpleComposer, jpegComposer)
    }

    fun provideImageTransformer(): ImageProcessor2 {
        return ImageTransformer()
    }


    /**
     * The cleaner gets both page processors, so it is built only after the contour detector, both
     * SolteNix instances and the settings can be provided.
     */
    fun provideDocumentCleaner(
        documentStoreStrategy: DocumentStoreStrategy,
        solteNixProcessor: ContourPageProcessor,
        draftSolteNixProcessor: SnappingSolteNix,
    ): DocumentCleaner {
        return DocumentCleaner(
            documentStoreStrategy,
            solteNixProcessor,
            draftSolteNixProcessor
        )
    }

    /**
     * Draft extraction reads both the document store and SharedPreferences, whereas the
     * multiple-documents extractor reads preferences alone.
     */
    fun provideCombinedDraftExtractor(
        documentStoreStrategy: DocumentStoreStrategy,
        sharedPreferences: SharedPreferences
    ): CombinedDraftExtractor {
        return CombinedDraftExtractor(
            documentStoreStrategy,
            sharedPreferences
        )
    }

    fun provideComposerCache(
        context: Context
    ): CacheStorage {
        return CacheComposerStorage(
            context
        )
    }

    /**
     * Returns a factory instead of a processor, so a new processor is made for each index on
     * demand.
     */
    fun provideDocumentProcessorFactory(
        documentStorage: DocumentStorage,
        pageFileStorage: PageFileStorage,
        fileIOProcessor: FileIOProcessor,
    ): DocumentProcessorFactory {
        return object : DocumentProcessorFactory {
            override fun createProcessor(index: Int): DocumentProcessor {
                val documentProcessor = DocumentProcessor(
                    documentStorage,
                    pageFileStorage,
                    fileIOProcessor,
                    index
                )
                // Every processor is saved before it is handed out, so the caller receives one
                // that has already gone through `save()`.
                documentProcessor.save()
                return documentProcessor
            }
        }
    }
    fun provideDocumentSolteNix(
        documentSolteNix: DocumentSolteNix,
        solteNixSettings: SolteNixSettings,
        fileIOProcessor: FileIOProcessor,
    ): DocumentSolteNixImpl {
        // Wraps the given DocumentSolteNix together with the settings and the file IO.
        return DocumentSolteNixImpl(
            documentSolteNix,
            solteNixSettings,
            fileIOProcessor
        )
    }

    fun provideDocumentStoreStrategy(
        context: Context,
        preferences: SharedPreferences
    ): DocumentStoreStrategy {
        // One strategy built from the context and preferences; most providers here take it as
        // their first collaborator.
        return DocumentStoreStrategy(context, preferences)
    }

    fun provideImageEnhancer(): ImageProcessor2 {
        // Satisfies the ImageProcessor2 binding with an LruMemoryCache instance.
        return LruMemoryCache()
    }

    fun provideJpegComposer(
        documentStoreStrategy: DocumentStoreStrategy,
        pageFileStorage: PageImageRepository,
    ): DocumentWriter {
        // The JPEG writer uses the same store strategy and page repository as the PDF composer.
        return DocumentWriter(documentStoreStrategy, pageFileStorage)
    }

    fun provideOcrProcessor(): ImageProcessor2 {
        return OcrImageProcessor()
    }

    fun provideMultipleDraftExtractor(sharedPreferences: SharedPreferences): MultipleDocumentsDraftExtractor {
        return MultipleDocumentsDraftExtractor(sharedPreferences)
    }

    /**
     * Shares the blob writer, OCR renderer, composer, SapManager and OCR settings with the
     * document manager.
     */
    fun provideOcrDocumentExporter(
        blobManager: BlobWriter,
        pdfRenderer: OcrProcessor,
        simpleComposer: PdfComposer,
        sapManager: SapManager,
        ocrSettings: OcrSettings
    ): OcrDocumentExporter {
        return OcrDocumentExporter(
            blobManager,
            pdfRenderer,
            simpleComposer,
            sapManager,
            ocrSettings
        )
    }

    fun providePdfRenderer(
        documentStoreStrategy: DocumentStoreStrategy,
        blobStoreStrategy: BinaryFiles,
        pageFileStorage: PageImageRepository,
        bitmapBinarizer: OcrProcessor.BitmapBinarizer,
        fileIOProcessor: FileIOProcessor,
        composerCache: CacheStorage
    ): OcrProcessor {
        // Page storage is passed before blob storage, swapped against the parameter list, to match
        // OcrProcessor's constructor order.
        return OcrProcessor(
            documentStoreStrategy,
            pageFileStorage,
            blobStoreStrategy,
            bitmapBinarizer,
            fileIOProcessor,
            composerCache
        )
    }

    fun provideSimpleComposer(
        documentStoreStrategy: DocumentStoreStrategy,
        pageFileStorage: PageImageRepository,
        fileIOProcessor: FileIOProcessor,
    ): PdfComposer {
        return PdfComposer(documentStoreStrategy, pageFileStorage, fileIOProcessor)
    }

    /**
     * Binds the native binarizer as the OcrProcessor binarizer, returning the same instance
     * unchanged.
     */
    fun provideBitmapBinarizer(bitmapBinarizer: NativeBitmapBinarizer): OcrProcessor.BitmapBinarizer {
        return bitmapBinarizer
    }

    fun provideBlobFactory(
        blobStoreStrategy: BinaryFiles,
        blobsStorage: BlobsLocation,
        assetManager: AssetManager,
    ): BlobFileManager {
        // The blob file manager combines the binary file store, the preference-backed location and
        // the app assets.
        return BlobFileManager(blobStoreStrategy, blobsStorage, assetManager)
    }

    fun provideBlobManager(
        blobStoreStrategy: BinaryFiles,
        assetManager: AssetManager,
        blobFactory: BlobFileManager,
    ): BlobWriter {
        // The blob writer needs the blob file manager, so provideBlobFactory must be resolvable
        // first.
        return BlobWriter(
            blobStoreStrategy,
            assetManager,
            blobFactory,
        )
    }

    companion object {
        /**
         * Read by provideContourDetector; null means the edge-based detector.
         */
        private var contourSettings: ContourDetectorSettings? = null
        /**
         * Read by provideDraftExtractor; null means the default combined extractor.
         */
        private var draftExtractor: DraftExtractor? = null
        /**
         * Read by provideOcrSettings; null means default settings.
         */
        private var ocrSettings: OcrSettings? = null
        private var sessionConfig: SessionConfig? = null
        private var pdfExtractorSettings: PdfImagesExtractorSettings? = null
        /**
         * Each setter overwrites the stored value, and passing null clears the override.
         */
        fun setSessionConfig(config: SessionConfig?) {
            sessionConfig = config
        }
        fun setContourSettings(contourSettings: ContourDetectorSettings?) {
            this.contourSettings = contourSettings
        }
        fun setDraftExtractor(draftExtractor: DraftExtractor?) {
            this.draftExtractor = draftExtractor
        }
        fun setOcrSettings(ocrSettings: OcrSettings?) {
            this.ocrSettings = ocrSettings
        }
        fun setPdfExtractorSettings(pdfExtractorSettings: PdfImagesExtractorSettings?) {
            this.pdfExtractorSettings = pdfExtractorSettings
        }

    }

}
