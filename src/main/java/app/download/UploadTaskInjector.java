/*
 * Static member-injection helpers, one per dependency, each writing a single field of an
 * AbstractUploadTask directly. Method names do not follow the fields they set: for example,
 * injectCallback sets fileCache and injectLogger sets fileApi, so callers should go by the field
 * each one assigns. None of them checks for null, and each call overwrites the field's previous
 * value.
 */
package app.download;

import app.common.Closeable;
import app.common.PathNormalizer;
import app.crypto.FileProcessingManager;
import app.evrimex.move.ViewFactory;
import app.fileinfo.UploadJobOffsetRepository;
import app.files.ui.UriResolver;
import app.evrimex.move.SessionFactory;
import availability.NetworkAvailability;
import app.remote.api.RemoteResourceService;
import app.remote.api.ServiceLocator;
import app.storage3.RemoteStorage;
import app.timeline.source.TimelineSource;
import app.worker.DeleteBrokenFilesScheduler;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Assigns injected dependencies to the fields of an upload task.
 */
public abstract class UploadTaskInjector {
    public static void injectRequest(AbstractUploadTask target, DeleteBrokenFilesScheduler reporterFactory) {
        // Stores a DeleteBrokenFilesScheduler as uploadListRefresher.
        target.uploadListRefresher = reporterFactory;
    }

    /**
     * Sets fileCache.
     */
    public static void injectCallback(AbstractUploadTask target, RemoteStorage fileTree) {
        target.fileCache = fileTree;
    }

    /**
     * Sets uploaderFactory.
     */
    public static void injectMetadata(AbstractUploadTask target, SessionFactory sessionFactory) {
        target.uploaderFactory = sessionFactory;
    }

    /**
     * Sets keyProvider.
     */
    public static void injectSession(AbstractUploadTask target, Closeable keyStore) {
        target.keyProvider = keyStore;
    }

    /**
     * Sets mediaTypeChecker.
     */
    public static void injectStorage(AbstractUploadTask target, FileProcessingManager fileSystem) {
        // The method name says storage, but only mediaTypeChecker is touched, and it receives a
        // FileProcessingManager.
        target.mediaTypeChecker = fileSystem;
    }

    /**
     * Sets fileRepository.
     */
    public static void injectFileStore(AbstractUploadTask target, RemoteResourceService fileStore) {
        target.fileRepository = fileStore;
    }

    /**
     * Sets networkState.
     */
    public static void injectHandler(AbstractUploadTask target, NetworkAvailability network) {
        // injectHandler sets the network state, while injectNetwork below sets storageAccess; the
        // two names are easy to mix up.
        target.networkState = network;
    }

    /**
     * Sets storageAccess.
     */
    public static void injectNetwork(AbstractUploadTask target, final PathNormalizer streamFactory) {
        // Takes a PathNormalizer and stores it as storageAccess; networkState is not touched here.
        target.storageAccess = streamFactory;
    }

    /**
     * Sets deleteFileActionFactory.
     */
    public static void injectFileAccess(AbstractUploadTask target, ViewFactory storage) {
        target.deleteFileActionFactory = storage;
    }

    /**
     * Sets fileApi.
     */
    public static void injectLogger(AbstractUploadTask target, ServiceLocator cipherKeys) {
        target.fileApi = cipherKeys;
    }

    /**
     * Sets uploadRecordRepository.
     */
    public static void injectQueue(AbstractUploadTask target, UploadJobOffsetRepository uploadQueue) {
        target.uploadRecordRepository = uploadQueue;
    }

    /**
     * Sets progressStoreFactory.
     */
    public static void injectProgress(AbstractUploadTask target, TimelineSource cacheFactory) {
        target.progressStoreFactory = cacheFactory;
    }

    /**
     * Sets uriInfoProvider.
     */
    public static void injectRepository(AbstractUploadTask target, UriResolver sizeReader) {
        // Fills uriInfoProvider with a UriResolver; fileRepository is set by injectFileStore
        // instead.
        target.uriInfoProvider = sizeReader;
    }

    public static void injectScheduler(AbstractUploadTask target, Scheduler scheduler) {
        // Stores the RxJava Scheduler in the task's scheduler field.
        target.scheduler = scheduler;
    }
}
