package app.di6

import android.app.Application
import android.preference.PreferenceManager
import app.documentstorage.AppFilesDocumentStorage
import app.documentstorage.CustomPathDocumentStorage
import app.documentstorage.DocumentStorage
import app.documentpages.DocumentSolteNix
import app.documentpages.DocumentSolteNixDefault
import app.documentpages.DocumentSolteNixImpl
import app.documentpages.PageFileStorage
import app.documentpages.SolteNixSettings
import galtatec.FileIOProcessor
import galtatec.ImageFileIOProcessor
import galtatec.ImageFileStore
import app.soltenix.AppFilesSolteNix
import app.soltenix.ContourPageProcessor
import app.soltenix.CustomPathSolteNix
import app.soltenix.PageImageRepository
import app.soltenix.SolteNix
import app.storage.BaseSolteNix
import app.storage.DraftSolteNix
import app.storage.SnappingSolteNix
import app.storage.CustomPathSolteNix as DraftCustomPathSolteNix
import app.storage.AppFilesSolteNix as DraftAppFilesSolteNix
import io.gallero.sdk.exceptions.crypto.EncryptionInitException
import io.gallero.sdk.persistence.fileio.EncryptedFileIOProcessor
import sdk.binaries.BinaryOptions

/**
 * Provides storage dependencies.
 */
@Suppress("DEPRECATION")
class StorageModule(private val application: Application) {

    companion object {

        /**
         * Shared by every module instance and starts disabled, so file processing is unencrypted
         * unless this is replaced.
         */
        private var storageConfig =
            BinaryOptions.Builder().setEnabled(option = false).build()

        /**
         * Shared across instances and null until set, in which case callers get freshly built
         * default settings.
         */
        private var cachedSolteNixSettings: SolteNixSettings? = null
    }

    /**
     * Creates an [DocumentSolteNix] for storing page data for documents.
     *
     * @see DocumentSolteNix
     */
    fun createSolteNix(
        solteNixSettings: SolteNixSettings,
        documentStorage: DocumentStorage,
    ): DocumentSolteNix =
        DocumentSolteNixDefault(solteNixSettings, documentStorage)

    /**
     * Creates a storage for documents.
     *
     * @see DocumentStorage
     */
    fun createDocumentStorage(): DocumentStorage =
        if (PreferenceManager.getDefaultSharedPreferences(application).contains("CUSTOM_SDK_FILES_PATH")) {
            // Only the presence of the preference key decides this, so even an empty stored value
            // selects the custom path storage.
            CustomPathDocumentStorage(application)
        } else {
            AppFilesDocumentStorage(application)
        }

    /**
     * Creates a page storage that stores draft pages for documents.
     *
     * @see DraftSolteNix
     */
    fun createDraftStorage(
        draftSolteNixProcessor: SnappingSolteNix,
        draftSolteNix: BaseSolteNix,
        fileIOProcessor: FileIOProcessor
    ): DraftSolteNix =
        DraftSolteNix(draftSolteNixProcessor, draftSolteNix, fileIOProcessor)

    /**
     * Creates a page storage for draft pages of documents.
     *
     * @param solteNixSettings settings for the page storage
     */
    fun createDraftSolteNix(solteNixSettings: SolteNixSettings): BaseSolteNix =
        if (PreferenceManager.getDefaultSharedPreferences(application)
            .contains("CUSTOM_SDK_FILES_PATH")
        )
            /**
             * Uses the same preference check as the document and page storages, so draft pages
             * follow the same location choice.
             */
            DraftCustomPathSolteNix(application, settings = solteNixSettings)
        else DraftAppFilesSolteNix(application, settings = solteNixSettings)

    /**
     * Creates an [FileIOProcessor] used for storing images.
     * When encryption is enabled, creates encrypted image storage.
     *
     * @see FileIOProcessor
     */
    fun createFileIOProcessor(): FileIOProcessor {
        // With encryption disabled the plain file store is returned, so images are written
        // unencrypted.
        if (storageConfig.isEnabled) {
            // A blob type set on the options takes precedence, and the encrypted processor is
            // built only when none is set.
            return storageConfig.getBlobType() ?: try {
                EncryptedFileIOProcessor(application)
            } catch (e: NoClassDefFoundError) {
                // The encrypted processor lives in an optional artifact, so a missing class
                // surfaces as NoClassDefFoundError and is rethrown as an initialization error that
                // names the dependency.
                throw EncryptionInitException("Could not initialize an encrypted image storage! Please, check that you added dependency on io.gallero:bundle[barcode]-sdk-crypto-persistence:VERSION")
            }
        }
        return ImageFileStore(application)
    }

    /**
     * Provides the given [FileIOProcessor] as an [ImageFileIOProcessor].
     *
     * @see FileIOProcessor
     */
    fun createFileIOAdapter(fileIOProcessor: FileIOProcessor): ImageFileIOProcessor =
        fileIOProcessor

    /**
     * Creates a storage for processed images of pages.
     *
     * @see PageImageRepository
     */
    fun createProcessedSolteNix(
        solteNixProcessor: ContourPageProcessor,
        solteNix: SolteNix,
        fileIOProcessor: FileIOProcessor
    ): PageImageRepository =
        PageImageRepository(solteNixProcessor, solteNix, fileIOProcessor)

    /**
     * Creates a storage for pages and their original images.
     *
     * @see SolteNix
     */
    fun createPageFileStorage(solteNixSettings: SolteNixSettings): SolteNix =
        if (PreferenceManager.getDefaultSharedPreferences(application)
            .contains("CUSTOM_SDK_FILES_PATH")
        )
            /**
             * Page files follow the same preference key, so pages and documents stay under one
             * storage root.
             */
            CustomPathSolteNix(application, settings = solteNixSettings)
        else AppFilesSolteNix(application, settings = solteNixSettings)

    /**
     * Creates an [PageFileStorage] for storing original document images.
     *
     * @see PageFileStorage
     */
    fun createDocumentSolteNix(
        solteNixProcessor: DocumentSolteNixImpl,
        solteNix: DocumentSolteNix,
        fileIOProcessor: FileIOProcessor
    ): PageFileStorage =
        PageFileStorage(solteNixProcessor, solteNix, fileIOProcessor)

    /**
     * The previously cached [SolteNixSettings], or default settings if none was cached.
     */
    fun getSolteNixSettings(): SolteNixSettings {
        // A new default instance is built on each call while nothing is cached, so callers never
        // get null.
        return cachedSolteNixSettings ?: SolteNixSettings.Builder().build()
    }
}
