/*
 * Assembles the app's object graph: a Builder collects three modules, checks them and constructs
 * ComponentImpl, whose constructor wires every Provider field once in initialize(). Fields wrapped
 * in DoubleCheck.provider reuse their first get() result for the component's lifetime, while the
 * other fields and the private helper methods call a module provide method again on each request.
 * The public accessors implement SdkComponent either by reading a scoped field or by composing
 * helpers; documentManager(), for example, asks the module for an OcrProcessor, a PdfComposer and
 * a BlobWriter on every call. Every provide call receives the ScannerModule stored in
 * appModuleRef.
 */
package app.di6;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import sdk.binaries.BinaryFiles;
import binarization.BitmapBinarizerFactory;
import binarization.NativeBitmapBinarizer;
import app.blobs.BlobFileManager;
import app.blobs.BlobWriter;
import cleanup.DocumentCleaner;
import compose.ComposerFactory;
import documents.DocumentStorage;
import io.gallero.sdk.persistence.DocumentStoreStrategy;
import drafts.CombinedDraftExtractor;
import drafts.DraftExtractor;
import drafts.MultipleDocumentsDraftExtractor;
import app.imaging.DocumentEditor;
import galtatec.FileIOProcessor;
import galtatec.ImageFileIOProcessor;
import io.gallero.sap.SapManager;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.util.device.DeviceUtils_Factory;
import app.pdf.DocumentManager;
import ocr.recognizer.OcrProcessor;
import ocr.recognizer.OcrSettings;
import app.soltenix.ContourPageProcessor;
import pageimages.PageImageConfig;
import app.soltenix.PageImageRepository;
import soltenix.PageFileStorage;
import soltenix.SolteNixSettings;
import docpdf.CacheStorage;
import docpdf.ComposerSource;
import docpdf.PdfComposer;
import app.document2.DocumentProcessorFactory;
import app.document2.DocumentProcessorMonitor;
import app.document2.DraftDocumentProcessorFactory;
import settings.SettingsStore;
import snapping.BasePageStorage;
import app.storage.SnappingSolteNix;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public abstract class DaggerAppComponent
{
    /**
     * Each call returns a separate Builder, so modules set on one never reach another.
     */
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Setters may be called in any order and more than once, with the last value winning;
     * AppResources and StorageModule are not checked for presence until build().
     */
    public static final class Builder
    {
        /**
         * Null until appModule(...) is called; build() passes it to Preconditions.checkBuilderRequirement with
         * AppResources.class before anything is constructed.
         */
        private AppResources appModule;
        /**
         * Optional: if it is still null, build() replaces it with a ScannerModule made by its
         * no-argument constructor.
         */
        private ScannerModule scannerModule;
        /**
         * Required: if it was never set, build() fails with the IllegalStateException thrown by
         * checkBuilderRequirement.
         */
        private StorageModule storageModule;

        public Builder appModule(AppResources appModule)
        {
            // Each setter passes its argument through Preconditions.checkNotNull before storing it and returns this
            // so calls can be chained.
            this.appModule = (AppResources) Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Of the three modules only ScannerModule gets a default; the other two are handed to
         * Preconditions.checkBuilderRequirement together with their class.
         */
        public SdkComponent build()
        {
            // AppResources is checked first, so when both required modules are missing the error
            // names AppResources.
            Preconditions.checkBuilderRequirement(appModule, AppResources.class);
            if (scannerModule == null)
            {
                scannerModule = new ScannerModule();
            }
            Preconditions.checkBuilderRequirement(storageModule, StorageModule.class);
            // Every build() constructs a fresh ComponentImpl, so two components built from the
            // same modules still keep separate scoped instances.
            return new ComponentImpl(appModule, scannerModule, storageModule);
        }

        /**
         * A module given here replaces the default that build() would otherwise create.
         */
        public Builder scannerModule(ScannerModule scannerModule)
        {
            this.scannerModule = (ScannerModule) Preconditions.checkNotNull(scannerModule);
            return this;
        }

        public Builder storageModule(StorageModule storageModule)
        {
            this.storageModule = (StorageModule) Preconditions.checkNotNull(storageModule);
            return this;
        }

        private Builder()
        {
        }
    }

    /**
     * Holds one Provider field per binding; a field wrapped in DoubleCheck.provider at creation holds the result
     * of that call, the rest hold the raw factory.
     */
    private static final class ComponentImpl
            implements SdkComponent
    {
        private final ComponentImpl componentSelf = this;
        /**
         * Holds the ScannerModule passed to the constructor; every helper and accessor passes it
         * as the module argument to the static provide methods.
         */
        private final ScannerModule appModuleRef;
        /**
         * Scoped application binding, assigned inside the argument list of the licenseValidator
         * line so it exists before the SapManager factory receives it.
         */
        private Provider applicationContext;
        /**
         * Scoped SapManager read by sapManager(), composerSource(),
         * draftDocumentProcessorFactory(), documentManager() and documentEditor(), so all of them
         * share one instance.
         */
        private Provider licenseValidator;
        /**
         * Scoped and cast to FileIOProcessor wherever it is read; many factories take it as input,
         * so it is created near the top of initialize().
         */
        private Provider imageProcessor;
        /**
         * Scoped and read as SolteNixSettings; it is assigned inline on the detectorHolder line
         * before ProvideBuilder receives it.
         */
        private Provider cameraFeature;
        private Provider barcodeEngine;
        /**
         * Scoped and read as PageImageConfig by snappingSolteNix() and contourPageProcessor().
         */
        private Provider detectorHolder;
        private Provider scanningStrategy;
        private Provider contourProcessor;
        /**
         * Scoped and read as PageImageRepository, so pageImageRepository(), ocrProcessor(),
         * pdfComposer() and documentManager() all pass on the same repository.
         */
        private Provider createSdkContext;
        private Provider createSettingsStore;
        private Provider createDetectorSettings;
        private Provider createDocumentStore;
        private Provider contextProvider;
        /**
         * Scoped SharedPreferences used by the binary files, settings store, draft extractor and
         * store strategy helpers.
         */
        private Provider createPreferences;
        /**
         * Unscoped DocumentStoreStrategy factory, so each get() asks the module again.
         */
        private Provider createScanSession;
        private Provider createFileStorage;
        private Provider createLicenseStore;
        private Provider createScanFlow;
        private Provider deviceUtilsProvider;
        private Provider pipelineHolder;
        private Provider fileHolder;
        private Provider settingsStoreHolder;
        private Provider networkHolder;
        /**
         * Scoped; documentProcessorFactory() reads it as DocumentStorage, and it also feeds
         * exportHolder.
         */
        private Provider documentHolder;
        private Provider exportHolder;
        private Provider exportProvider;
        /**
         * Scoped; documentProcessorFactory() reads it as PageFileStorage.
         */
        private Provider resultHolder;
        private Provider barcodeProvider;
        private Provider assetManagerProvider;
        private Provider createPageDetector;
        private Provider createLicenseProvider;
        private Provider pipelineProvider;
        private Provider scannerConfigProvider;
        private Provider cacheProvider;
        private Provider sessionProvider;
        /**
         * Scoped; documentManager() reads it as OcrSettings.
         */
        private Provider eventBusProvider;
        private Provider scanFlowHolder;

        /**
         * Constructs a new NativeBitmapBinarizer on every call; ocrProcessor() and
         * documentManager() both call this, so one documentManager() request runs it twice.
         */
        private OcrProcessor.BitmapBinarizer bitmapBinarizer()
        {
            return ProvideResultProvider.provideResultProvider(appModuleRef, new NativeBitmapBinarizer());
        }

        // Creates every provider of the graph, dependencies first.
        private void initialize(final AppResources appModuleParam, final ScannerModule scannerModuleParam, final StorageModule storageModuleParam)
        {
            // Arguments are read at the moment create() is called, so each field must be assigned
            // before it appears as an argument; a field assigned later would reach the earlier
            // factory as null.
            licenseValidator = DoubleCheck.provider(ProvideSapManager.create(scannerModuleParam, applicationContext = DoubleCheck.provider(ProvideApplication.create(appModuleParam))));
            imageProcessor = DoubleCheck.provider(ProvideConfig.create(storageModuleParam));
            // Not wrapped in DoubleCheck, so each consumer's get() goes back to the factory.
            barcodeEngine = ProvideContourDetector.create(scannerModuleParam);
            detectorHolder = DoubleCheck.provider(ProvideBuilder.create(storageModuleParam, cameraFeature = DoubleCheck.provider(ProvideCore.create(storageModuleParam))));
            scanningStrategy = DoubleCheck.provider(ProvideLoader.create(storageModuleParam, imageProcessor));
            // Example of the ordering: barcodeEngine, detectorHolder, cameraFeature and
            // scanningStrategy are all assigned above this line, so this unscoped factory receives
            // four non-null providers.
            contourProcessor = ProvideContourProcessor.create(scannerModuleParam, barcodeEngine, detectorHolder, cameraFeature, scanningStrategy);
            createSdkContext = DoubleCheck.provider(ProvideTracker.create(storageModuleParam, contourProcessor, detectorHolder, imageProcessor));
            createSettingsStore = DoubleCheck.provider(ProvideAnalyzer.create(storageModuleParam, cameraFeature));
            // createDetectorSettings is assigned inside this call and is used only as its first
            // input; createSettingsStore and imageProcessor were set earlier.
            createDocumentStore = DoubleCheck.provider(ProvideMatcher.create(storageModuleParam, createDetectorSettings = ProvideDetectionProcessor.create(
                            scannerModuleParam, barcodeEngine, createSettingsStore, detectorHolder, cameraFeature, scanningStrategy),
                    createSettingsStore,
                    imageProcessor));
            contextProvider = DoubleCheck.provider(ProvideContext.create(appModuleParam));
            createPreferences = DoubleCheck.provider(ProvidePreferences.create(appModuleParam));
            // createScanSession is assigned inline here and is reused by the BarcodeProvider and
            // ScanPipelineProvider factories below.
            createFileStorage = ProvideDetector.create(
                    scannerModuleParam,
                    createScanSession = FileStorageProvider.create(scannerModuleParam, contextProvider, createPreferences),
                    createSdkContext,
                    imageProcessor);
            // BarcodeProvider receives createScanSession as its DocumentStoreStrategy and
            // createSdkContext as its PageImageRepository; this field caches neither result.
            createLicenseStore = BarcodeProvider.create(scannerModuleParam, createScanSession, createSdkContext);
            // DetectionResultProvider pairs the PdfComposer factory with the DocumentWriter
            // factory; neither is wrapped in DoubleCheck, so every get() here calls both again.
            createScanFlow = DetectionResultProvider.create(scannerModuleParam, createFileStorage, createLicenseStore);
            deviceUtilsProvider = DeviceUtils_Factory.create(contextProvider);
            barcodeProvider = ProvidePreferenceStore.create(scannerModuleParam, applicationContext, createPreferences);
            assetManagerProvider = DoubleCheck.provider(ProvideAssets.create(appModuleParam));
            createPageDetector = ProvideSettingsStore.create(scannerModuleParam, createPreferences);
            createLicenseProvider = ProvideAssetStore.create(scannerModuleParam, barcodeProvider, createPageDetector, assetManagerProvider);
            pipelineProvider = ProvideAssetLoader.create(scannerModuleParam, barcodeProvider, assetManagerProvider, createLicenseProvider);
            // The binarizer for this route comes from BitmapBinarizerFactory.create(), while the
            // bitmapBinarizer() helper constructs a NativeBitmapBinarizer directly.
            scannerConfigProvider = ProvideResultProvider.create(scannerModuleParam, BitmapBinarizerFactory.create());
            cacheProvider = SdkContextProvider.create(scannerModuleParam, contextProvider);
            // Argument order follows ScanPipelineProvider's constructor: store strategy, binary
            // files as barcodeProvider, repository, binarizer as scannerConfigProvider, file
            // processor, then cache storage.
            sessionProvider = ScanPipelineProvider.create(scannerModuleParam, createScanSession, barcodeProvider, createSdkContext, scannerConfigProvider,
                    imageProcessor, cacheProvider);
            eventBusProvider = DoubleCheck.provider(ProvideBinding.create(scannerModuleParam));
            // ScanFlowProvider takes pipelineProvider as its BlobWriter source, sessionProvider as
            // OcrProcessor, createFileStorage as PdfComposer, licenseValidator as SapManager and
            // eventBusProvider as OcrSettings.
            scanFlowHolder = ScanFlowProvider.create(scannerModuleParam, pipelineProvider, sessionProvider, createFileStorage, licenseValidator,
                    eventBusProvider);
            // pipelineHolder is read only through DoubleCheck.lazy in composerSource().
            pipelineHolder = ComposerFactory.create(deviceUtilsProvider, scanFlowHolder, createFileStorage, createLicenseStore);
            // These three scoped ImageProcessor2 bindings each call their module method once, on
            // the first get().
            fileHolder = DoubleCheck.provider(LicenseProvider.create(scannerModuleParam));
            settingsStoreHolder = DoubleCheck.provider(AssetProvider.create(scannerModuleParam));
            networkHolder = DoubleCheck.provider(ScanStorageProvider.create(scannerModuleParam));
            documentHolder = DoubleCheck.provider(ProvideVisionModule.create(storageModuleParam));
            exportHolder = DoubleCheck.provider(ProvideDetectorFactory.create(storageModuleParam, cameraFeature, documentHolder));
            // exportHolder fills the DocumentSolteNix slot, cameraFeature the SolteNixSettings
            // slot and imageProcessor the FileIOProcessor slot of ContourProvider.
            exportProvider = ContourProvider.create(scannerModuleParam, exportHolder, cameraFeature, imageProcessor);
            resultHolder = DoubleCheck.provider(ProvideCollector.create(storageModuleParam, exportProvider, exportHolder, imageProcessor));
        }

        /**
         * Calls the module again on each request, with the scoped Application and
         * SharedPreferences; blobWriter() reaches it twice, directly and through
         * blobFileManager().
         */
        private BinaryFiles binaryFiles()
        {
            return ProvidePreferenceStore.provideBinaryFiles(appModuleRef, (Application) applicationContext.get(), (SharedPreferences) createPreferences.get());
        }

        private SettingsStore settingsStore()
        {
            return ProvideSettingsStore.provideSettingsStore(appModuleRef, (SharedPreferences) createPreferences.get());
        }

        /**
         * Gets its strategy from documentStoreStrategy() rather than from createScanSession.
         */
        private CombinedDraftExtractor combinedDraftExtractor()
        {
            return PreferencesStoreProvider.provideCombinedDraftExtractor(appModuleRef, documentStoreStrategy(), (SharedPreferences) createPreferences.get());
        }

        private CacheStorage composerCache()
        {
            return SdkContextProvider.provideComposerCache(appModuleRef, (Context) contextProvider.get());
        }

        /**
         * Hands over createScanFlow and pipelineHolder through DoubleCheck.lazy instead of calling get(),
         * so those values are not resolved at this point.
         */
        private ComposerSource composerSource()
        {
            return ComposerSourceProvider.provideComposerSource(appModuleRef, (SapManager) licenseValidator.get(), DoubleCheck.lazy(createScanFlow),
                    DoubleCheck.lazy(pipelineHolder));
        }

        /**
         * Both extractors are obtained from the module again on each call.
         */
        private DraftExtractor draftExtractor()
        {
            return DraftExtractorProvider.provideDraftExtractor(appModuleRef, combinedDraftExtractor(), multipleDocumentsDraftExtractor());
        }

        /**
         * Uses the same module method as the FileStorageProvider factory behind createScanSession,
         * but calls it directly; each helper that needs a strategy calls this again.
         */
        private DocumentStoreStrategy documentStoreStrategy()
        {
            return FileStorageProvider.provideDocumentStoreStrategy(appModuleRef, (Context) contextProvider.get(), (SharedPreferences) createPreferences.get());
        }

        /**
         * documentProcessorMonitor() also calls documentStoreStrategy(), so one call here asks the
         * module for a strategy twice; composerSource() defers its two inputs through Lazy.
         */
        private DraftDocumentProcessorFactory draftDocumentProcessorFactory()
        {
            return DraftProcessorFactoryProvider.provideDraftDocumentProcessorFactory(appModuleRef, (SapManager) licenseValidator.get(),
                    documentStoreStrategy(), composerSource(), documentProcessorMonitor());
        }

        private MultipleDocumentsDraftExtractor multipleDocumentsDraftExtractor()
        {
            return SettingsProvider.provideMultipleDraftExtractor(appModuleRef, (SharedPreferences) createPreferences.get());
        }

        /**
         * Direct counterpart of the sessionProvider factory: the same module method, with helper
         * results in place of providers.
         */
        private OcrProcessor ocrProcessor()
        {
            return ScanPipelineProvider.providePdfRenderer(appModuleRef, documentStoreStrategy(), binaryFiles(), (PageImageRepository) createSdkContext.get(),
                    bitmapBinarizer(), (FileIOProcessor) imageProcessor.get(), composerCache());
        }

        private DocumentProcessorMonitor documentProcessorMonitor()
        {
            return ProcessorMonitorProvider.provideDocumentProcessorMonitor(appModuleRef, documentStoreStrategy());
        }

        /**
         * Direct counterpart of the createFileStorage factory, taking a fresh strategy and the
         * scoped repository and file processor.
         */
        private PdfComposer pdfComposer()
        {
            return ProvideDetector.providePdfComposer(appModuleRef, documentStoreStrategy(), (PageImageRepository) createSdkContext.get(),
                    (FileIOProcessor) imageProcessor.get());
        }

        /**
         * Backed by a DoubleCheck provider, so every call returns the same SapManager.
         */
        @Override
        public SapManager sapManager()
        {
            return (SapManager) licenseValidator.get();
        }

        @Override
        public BlobWriter blobWriter()
        {
            return ProvideAssetLoader.provideBlobWriter(appModuleRef, binaryFiles(), (AssetManager) assetManagerProvider.get(), blobFileManager());
        }

        /**
         * Asks the module on every call; nothing here caches the detector.
         */
        @Override
        public ContourDetector contourDetector()
        {
            return ProvideContourDetector.provideContourDetector(appModuleRef);
        }

        /**
         * Returns the scoped repository that ocrProcessor(), pdfComposer() and documentManager()
         * also pass on.
         */
        @Override
        public PageImageRepository pageImageRepository()
        {
            return (PageImageRepository) createSdkContext.get();
        }

        /**
         * Eleven inputs besides the module: the scoped ones are read from fields, while the
         * OcrProcessor, strategy, PdfComposer, BinaryFiles, binarizer and BlobWriter are obtained
         * again on every call.
         */
        @Override
        public DocumentManager documentManager()
        {
            return DocumentManagerProvider.provideDocumentManager(appModuleRef, (Context) contextProvider.get(), (SapManager) licenseValidator.get(),
                    ocrProcessor(), documentStoreStrategy(), pdfComposer(), binaryFiles(), (PageImageRepository) createSdkContext.get(),
                    (FileIOProcessor) imageProcessor.get(), (OcrSettings) eventBusProvider.get(), bitmapBinarizer(), blobWriter());
        }

        /**
         * Every input comes from a scoped field, so the module receives the same objects on each
         * call even though its method runs each time.
         */
        @Override
        public DocumentProcessorFactory documentProcessorFactory()
        {
            return ImageProcessorProvider.provideDocumentProcessorFactory(appModuleRef, (DocumentStorage) documentHolder.get(),
                    (PageFileStorage) resultHolder.get(), (FileIOProcessor) imageProcessor.get());
        }

        /**
         * Combines freshly obtained BinaryFiles and SettingsStore results with the scoped
         * AssetManager.
         */
        @Override
        public BlobFileManager blobFileManager()
        {
            return ProvideAssetStore.provideBlobFileManager(appModuleRef, binaryFiles(), settingsStore(), (AssetManager) assetManagerProvider.get());
        }

        /**
         * Of its eight collaborators only the Context, FileIOProcessor and SapManager come from
         * scoped fields; the rest are obtained through helpers on each call.
         */
        @Override
        public DocumentEditor documentEditor()
        {
            return CameraProvider.provideDocumentEditor(appModuleRef, (Context) contextProvider.get(), (FileIOProcessor) imageProcessor.get(),
                    draftExtractor(), draftDocumentProcessorFactory(), documentStoreStrategy(), pdfComposer(), documentCleaner(),
                    (SapManager) licenseValidator.get());
        }

        /**
         * Obtains a fresh strategy, ContourPageProcessor and SnappingSolteNix on each call and
         * hands them to the module.
         */
        public DocumentCleaner documentCleaner()
        {
            return ScannerConfigProvider.provideDocumentCleaner(appModuleRef, documentStoreStrategy(), contourPageProcessor(), snappingSolteNix());
        }

        /**
         * Gets a ContourDetector from the module on each call and combines it with four scoped
         * fields, each cast to the type the module expects.
         */
        public SnappingSolteNix snappingSolteNix()
        {
            return ProvideDetectionProcessor.provideSnappingSolteNix(appModuleRef, ProvideContourDetector.provideContourDetector(appModuleRef),
                    (BasePageStorage) createSettingsStore.get(), (PageImageConfig) detectorHolder.get(), (SolteNixSettings) cameraFeature.get(),
                    (ImageFileIOProcessor) scanningStrategy.get());
        }

        /**
         * Shares the detector source and three scoped fields with snappingSolteNix(), but does not
         * use createSettingsStore.
         */
        public ContourPageProcessor contourPageProcessor()
        {
            return ProvideContourProcessor.provideContourPageProcessor(appModuleRef, ProvideContourDetector.provideContourDetector(appModuleRef),
                    (PageImageConfig) detectorHolder.get(), (SolteNixSettings) cameraFeature.get(), (ImageFileIOProcessor) scanningStrategy.get());
        }

        private ComponentImpl(final AppResources appModuleParam, final ScannerModule scannerModuleParam, final StorageModule storageModuleParam)
        {
            // The ScannerModule is stored for the helper methods; initialize() receives all three
            // modules as parameters instead of reading fields.
            appModuleRef = scannerModuleParam;
            initialize(appModuleParam, scannerModuleParam, storageModuleParam);
        }
    }
}
