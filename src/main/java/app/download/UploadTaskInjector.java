package app.download;

import app.common.Closeable;
import app.common.PathNormalizer;
import app.crypto.FileProcessingManager;
import app.fileinfo.UploadJobOffsetRepository;
import app.files.ui.UriResolver;
import app.evrimex.move.SessionFactory;
import availability.NetworkAvailability;
import app.remote.api.RemoteResourceService;
import app.remote.api.ServiceLocator;
import app.storage3.RemoteStorage;
import app.timeline.source.TimelineSource;
import app.worker.DeleteBrokenFilesScheduler;
import progress2.ProgressStore;
import rx.core.Scheduler;

/**
 * Assigns injected dependencies to the fields of an upload task.
 */
public abstract class UploadTaskInjector {
    /**
     * Each method writes one field of the task directly; the method names do not always match the
     * field they set.
     */
    public static void injectRequest(AbstractUploadTask target, DeleteBrokenFilesScheduler reporterFactory) {
        target.reporter = reporterFactory;
    }

    /**
     * Sets fileTree.
     */
    public static void injectCallback(AbstractUploadTask target, RemoteStorage fileTree) {
        target.fileTree = fileTree;
    }

    /**
     * Sets sessionFactory.
     */
    public static void injectMetadata(AbstractUploadTask target, SessionFactory sessionFactory) {
        target.sessionFactory = sessionFactory;
    }

    /**
     * Sets keyStore.
     */
    public static void injectSession(AbstractUploadTask target, Closeable keyStore) {
        target.keyStore = keyStore;
    }

    /**
     * Sets fileSystem.
     */
    public static void injectStorage(AbstractUploadTask target, FileProcessingManager fileSystem) {
        target.fileSystem = fileSystem;
    }

    /**
     * Sets fileStore.
     */
    public static void injectFileStore(AbstractUploadTask target, RemoteResourceService fileStore) {
        target.fileStore = fileStore;
    }

    /**
     * Sets network.
     */
    public static void injectHandler(AbstractUploadTask target, NetworkAvailability network) {
        target.network = network;
    }

    /**
     * Sets streamFactory.
     */
    public static void injectNetwork(AbstractUploadTask target, final PathNormalizer streamFactory) {
        target.streamFactory = streamFactory;
    }

    /**
     * Sets storage.
     */
    public static void injectFileAccess(AbstractUploadTask target, ProgressStore storage) {
        target.storage = storage;
    }

    /**
     * Sets cipherKeys.
     */
    public static void injectLogger(AbstractUploadTask target, ServiceLocator cipherKeys) {
        target.cipherKeys = cipherKeys;
    }

    /**
     * Sets uploadQueue.
     */
    public static void injectQueue(AbstractUploadTask target, UploadJobOffsetRepository uploadQueue) {
        target.uploadQueue = uploadQueue;
    }

    /**
     * Sets cacheFactory.
     */
    public static void injectProgress(AbstractUploadTask target, TimelineSource cacheFactory) {
        target.cacheFactory = cacheFactory;
    }

    /**
     * Sets sizeReader.
     */
    public static void injectRepository(AbstractUploadTask target, UriResolver sizeReader) {
        target.sizeReader = sizeReader;
    }

    /**
     * Sets scheduler.
     */
    public static void injectScheduler(AbstractUploadTask target, Scheduler scheduler) {
        target.scheduler = scheduler;
    }
}
