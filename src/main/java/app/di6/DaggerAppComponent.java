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
import documents.DocumentStoreStrategy;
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

public abstract class DaggerAppComponent
{
    public static Builder builder()
    {
        return new Builder();
    }

    public static final class Builder
    {
        /**
         * Null until appModule(...) is called; build() passes it to Ap.h_2.a with
         * AppResources.class before anything is constructed.
         */
        private AppResources appModule;
        private ScannerModule scannerModule;
        private StorageModule storageModule;

        public Builder appModule(AppResources appModule)
        {
            // Each setter passes its argument through Ap.h_2.b before storing it and returns this
            // so calls can be chained.
            this.appModule = (AppResources) Ap.h_2.b(appModule);
            return this;
        }

        /**
         * Of the three modules only ScannerModule gets a default; the other two are handed to
         * Ap.h_2.a together with their class.
         */
        public SdkComponent build()
        {
            Ap.h_2.a(appModule, AppResources.class);
            // A ScannerModule set explicitly through scannerModule(...) is kept; a fresh one is
            // made only when none was given.
            if (scannerModule == null)
            {
                scannerModule = new ScannerModule();
            }
            Ap.h_2.a(storageModule, StorageModule.class);
            // Modules go in as appModule, scannerModule, storageModule, the same order the
            // ComponentImpl constructor takes them.
            return new ComponentImpl(appModule, scannerModule, storageModule);
        }

        public Builder scannerModule(ScannerModule scannerModule)
        {
            this.scannerModule = (ScannerModule) Ap.h_2.b(scannerModule);
            return this;
        }

        public Builder storageModule(StorageModule storageModule)
        {
            this.storageModule = (StorageModule) Ap.h_2.b(storageModule);
            return this;
        }

        private Builder()
        {
        }
    }

    /**
     * Holds one Ap.i_2 field per binding; a field wrapped in Ap.d_2.c at creation holds the result
     * of that call, the rest hold the raw factory.
     */
    private static final class ComponentImpl
            implements SdkComponent
    {
        private final ComponentImpl componentSelf = this;
        /**
         * Despite its name this holds the ScannerModule, not the AppResources; every provideXxx
         * call below receives it as the module.
         */
        private final ScannerModule appModuleRef;
        private Ap.i_2 applicationContext;
        private Ap.i_2 licenseValidator;
        private Ap.i_2 imageProcessor;
        private Ap.i_2 cameraFeature;
        private Ap.i_2 barcodeEngine;
        private Ap.i_2 detectorHolder;
        private Ap.i_2 scanningStrategy;
        private Ap.i_2 contourProcessor;
        private Ap.i_2 createSdkContext;
        private Ap.i_2 createSettingsStore;
        private Ap.i_2 createDetectorSettings;
        private Ap.i_2 createDocumentStore;
        private Ap.i_2 contextProvider;
        private Ap.i_2 createPreferences;
        private Ap.i_2 createScanSession;
        private Ap.i_2 createFileStorage;
        private Ap.i_2 createLicenseStore;
        private Ap.i_2 createScanFlow;
        private Ap.i_2 deviceUtilsProvider;
        private Ap.i_2 pipelineHolder;
        private Ap.i_2 fileHolder;
        private Ap.i_2 settingsStoreHolder;
        private Ap.i_2 networkHolder;
        private Ap.i_2 documentHolder;
        private Ap.i_2 exportHolder;
        private Ap.i_2 exportProvider;
        private Ap.i_2 resultHolder;
        private Ap.i_2 barcodeProvider;
        private Ap.i_2 assetManagerProvider;
        private Ap.i_2 createPageDetector;
        private Ap.i_2 createLicenseProvider;
        private Ap.i_2 pipelineProvider;
        private Ap.i_2 scannerConfigProvider;
        private Ap.i_2 cacheProvider;
        private Ap.i_2 sessionProvider;
        private Ap.i_2 eventBusProvider;
        private Ap.i_2 scanFlowHolder;

        /**
         * Builds a new NativeBitmapBinarizer on each call and passes it through the module, so
         * callers never share one instance.
         */
        private OcrProcessor.BitmapBinarizer bitmapBinarizer()
        {
            return ProvideResultProvider.provideResultProvider(appModuleRef, new NativeBitmapBinarizer());
        }

        // Creates every provider of the graph, dependencies first.
        private void initialize(final AppResources appModuleParam, final ScannerModule scannerModuleParam, final StorageModule storageModuleParam)
        {
            // applicationContext is assigned inside the argument list so it is set before
            // ProvideSapManager.create receives it.
            licenseValidator = Ap.d_2.c(ProvideSapManager.create(scannerModuleParam, applicationContext = Ap.d_2.c(ProvideApplication.create(appModuleParam))));
            imageProcessor = Ap.d_2.c(ProvideConfig.create(storageModuleParam));
            barcodeEngine = ProvideContourDetector.create(scannerModuleParam);
            // cameraFeature is assigned inline here; later lines (148, 150, 182, 183) read it and
            // rely on this line running first.
            detectorHolder = Ap.d_2.c(ProvideBuilder.create(storageModuleParam, cameraFeature = Ap.d_2.c(ProvideCore.create(storageModuleParam))));
            scanningStrategy = Ap.d_2.c(ProvideLoader.create(storageModuleParam, imageProcessor));
            contourProcessor = ProvideContourProcessor.create(scannerModuleParam, barcodeEngine, detectorHolder, cameraFeature, scanningStrategy);
            createSdkContext = Ap.d_2.c(ProvideTracker.create(storageModuleParam, contourProcessor, detectorHolder, imageProcessor));
            createSettingsStore = Ap.d_2.c(ProvideAnalyzer.create(storageModuleParam, cameraFeature));
            // createDetectorSettings is assigned inline and passed straight into
            // ProvideMatcher.create; no other line in this class reads it.
            createDocumentStore = Ap.d_2.c(ProvideMatcher.create(storageModuleParam, createDetectorSettings = ProvideDetectionProcessor.create(
                            scannerModuleParam, barcodeEngine, createSettingsStore, detectorHolder, cameraFeature, scanningStrategy),
                    createSettingsStore,
                    imageProcessor));
            contextProvider = Ap.d_2.c(ProvideContext.create(appModuleParam));
            createPreferences = Ap.d_2.c(ProvidePreferences.create(appModuleParam));
            // createScanSession is assigned inline here and reused by lines 162 and 172, so this
            // call must stay ahead of them.
            createFileStorage = ProvideDetector.create(
                    scannerModuleParam,
                    createScanSession = FileStorageProvider.create(scannerModuleParam, contextProvider, createPreferences),
                    createSdkContext,
                    imageProcessor);
            createLicenseStore = BarcodeProvider.create(scannerModuleParam, createScanSession, createSdkContext);
            createScanFlow = DetectionResultProvider.create(scannerModuleParam, createFileStorage, createLicenseStore);
            deviceUtilsProvider = DeviceUtils_Factory.create(contextProvider);
            // Reads applicationContext, assigned at line 143, and createPreferences, assigned at
            // line 156.
            barcodeProvider = ProvidePreferenceStore.create(scannerModuleParam, applicationContext, createPreferences);
            assetManagerProvider = Ap.d_2.c(ProvideAssets.create(appModuleParam));
            createPageDetector = ProvideSettingsStore.create(scannerModuleParam, createPreferences);
            createLicenseProvider = ProvideAssetStore.create(scannerModuleParam, barcodeProvider, createPageDetector, assetManagerProvider);
            pipelineProvider = ProvideAssetLoader.create(scannerModuleParam, barcodeProvider, assetManagerProvider, createLicenseProvider);
            scannerConfigProvider = ProvideResultProvider.create(scannerModuleParam, BitmapBinarizerFactory.create());
            cacheProvider = SdkContextProvider.create(scannerModuleParam, contextProvider);
            sessionProvider = ScanPipelineProvider.create(scannerModuleParam, createScanSession, barcodeProvider, createSdkContext, scannerConfigProvider,
                    imageProcessor, cacheProvider);
            eventBusProvider = Ap.d_2.c(ProvideBinding.create(scannerModuleParam));
            // Takes pipelineProvider, sessionProvider, createFileStorage, licenseValidator and
            // eventBusProvider, all assigned on earlier lines.
            scanFlowHolder = ScanFlowProvider.create(scannerModuleParam, pipelineProvider, sessionProvider, createFileStorage, licenseValidator,
                    eventBusProvider);
            // Consumes scanFlowHolder, so it must follow line 175.
            pipelineHolder = ComposerFactory.create(deviceUtilsProvider, scanFlowHolder, createFileStorage, createLicenseStore);
            fileHolder = Ap.d_2.c(LicenseProvider.create(scannerModuleParam));
            settingsStoreHolder = Ap.d_2.c(AssetProvider.create(scannerModuleParam));
            networkHolder = Ap.d_2.c(ScanStorageProvider.create(scannerModuleParam));
            documentHolder = Ap.d_2.c(ProvideVisionModule.create(storageModuleParam));
            exportHolder = Ap.d_2.c(ProvideDetectorFactory.create(storageModuleParam, cameraFeature, documentHolder));
            exportProvider = ContourProvider.create(scannerModuleParam, exportHolder, cameraFeature, imageProcessor);
            // Needs exportProvider and exportHolder, set on the two lines before it, and
            // documentHolder set at line 181.
            resultHolder = Ap.d_2.c(ProvideCollector.create(storageModuleParam, exportProvider, exportHolder, imageProcessor));
        }

        /**
         * Unwrapped factory: each call yields a new BinaryFiles built from the shared Application
         * and SharedPreferences.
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
         * documentStoreStrategy() is called again here, so this extractor gets its own strategy
         * instance.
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
         * Hands over createScanFlow and pipelineHolder through Ap.d_2.a instead of calling get(),
         * so those values are not resolved at this point.
         */
        private ComposerSource composerSource()
        {
            return ComposerSourceProvider.provideComposerSource(appModuleRef, (SapManager) licenseValidator.get(), Ap.d_2.a(createScanFlow),
                    Ap.d_2.a(pipelineHolder));
        }

        private DraftExtractor draftExtractor()
        {
            return DraftExtractorProvider.provideDraftExtractor(appModuleRef, combinedDraftExtractor(), multipleDocumentsDraftExtractor());
        }

        private DocumentStoreStrategy documentStoreStrategy()
        {
            return FileStorageProvider.provideDocumentStoreStrategy(appModuleRef, (Context) contextProvider.get(), (SharedPreferences) createPreferences.get());
        }

        /**
         * Each call rebuilds its strategy, composer source and monitor through separate method
         * calls; the objects passed in are new each time.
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
         * createSdkContext and imageProcessor are read via get() at this call, while binaries,
         * binarizer, cache and strategy are new per call.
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

        private PdfComposer pdfComposer()
        {
            return ProvideDetector.providePdfComposer(appModuleRef, documentStoreStrategy(), (PageImageRepository) createSdkContext.get(),
                    (FileIOProcessor) imageProcessor.get());
        }

        @Override
        public SapManager sapManager()
        {
            return (SapManager) licenseValidator.get();
        }

        /**
         * Calls blobFileManager(), so each writer comes with its own new BlobFileManager and
         * BinaryFiles.
         */
        @Override
        public BlobWriter blobWriter()
        {
            return ProvideAssetLoader.provideBlobWriter(appModuleRef, binaryFiles(), (AssetManager) assetManagerProvider.get(), blobFileManager());
        }

        @Override
        public ContourDetector contourDetector()
        {
            return ProvideContourDetector.provideContourDetector(appModuleRef);
        }

        @Override
        public PageImageRepository pageImageRepository()
        {
            return (PageImageRepository) createSdkContext.get();
        }

        /**
         * Builds the whole chain on every call: OCR processor, composer, binaries, binarizer and
         * blob writer are all new, while SapManager, context, repository, file processor and
         * OcrSettings come from the holders' get().
         */
        @Override
        public DocumentManager documentManager()
        {
            return DocumentManagerProvider.provideDocumentManager(appModuleRef, (Context) contextProvider.get(), (SapManager) licenseValidator.get(),
                    ocrProcessor(), documentStoreStrategy(), pdfComposer(), binaryFiles(), (PageImageRepository) createSdkContext.get(),
                    (FileIOProcessor) imageProcessor.get(), (OcrSettings) eventBusProvider.get(), bitmapBinarizer(), blobWriter());
        }

        @Override
        public DocumentProcessorFactory documentProcessorFactory()
        {
            return ImageProcessorProvider.provideDocumentProcessorFactory(appModuleRef, (DocumentStorage) documentHolder.get(),
                    (PageFileStorage) resultHolder.get(), (FileIOProcessor) imageProcessor.get());
        }

        @Override
        public BlobFileManager blobFileManager()
        {
            return ProvideAssetStore.provideBlobFileManager(appModuleRef, binaryFiles(), settingsStore(), (AssetManager) assetManagerProvider.get());
        }

        @Override
        public DocumentEditor documentEditor()
        {
            // documentStoreStrategy() runs again here and inside draftExtractor,
            // draftDocumentProcessorFactory, pdfComposer and documentCleaner, so the editor and
            // each of them get separate strategy instances.
            return CameraProvider.provideDocumentEditor(appModuleRef, (Context) contextProvider.get(), (FileIOProcessor) imageProcessor.get(),
                    draftExtractor(), draftDocumentProcessorFactory(), documentStoreStrategy(), pdfComposer(), documentCleaner(),
                    (SapManager) licenseValidator.get());
        }

        public DocumentCleaner documentCleaner()
        {
            return ScannerConfigProvider.provideDocumentCleaner(appModuleRef, documentStoreStrategy(), contourPageProcessor(), snappingSolteNix());
        }

        public SnappingSolteNix snappingSolteNix()
        {
            // Asks for a new ContourDetector from the module instead of going through a stored
            // provider.
            return ProvideDetectionProcessor.provideSnappingSolteNix(appModuleRef, ProvideContourDetector.provideContourDetector(appModuleRef),
                    (BasePageStorage) createSettingsStore.get(), (PageImageConfig) detectorHolder.get(), (SolteNixSettings) cameraFeature.get(),
                    (ImageFileIOProcessor) scanningStrategy.get());
        }

        public ContourPageProcessor contourPageProcessor()
        {
            return ProvideContourProcessor.provideContourPageProcessor(appModuleRef, ProvideContourDetector.provideContourDetector(appModuleRef),
                    (PageImageConfig) detectorHolder.get(), (SolteNixSettings) cameraFeature.get(), (ImageFileIOProcessor) scanningStrategy.get());
        }

        /**
         * appModuleRef must be assigned before initialize so later accessor calls find the module;
         * initialize itself uses only the parameters.
         */
        private ComponentImpl(final AppResources appModuleParam, final ScannerModule scannerModuleParam, final StorageModule storageModuleParam)
        {
            appModuleRef = scannerModuleParam;
            initialize(appModuleParam, scannerModuleParam, storageModuleParam);
        }
    }
}
