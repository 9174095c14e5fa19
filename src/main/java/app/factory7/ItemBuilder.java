/*
 * Builds a ZipProxyFileCallback for a given path from eight injected providers. The constructor or
 * create only stores the providers. build(path) reads each one through get(), casts the results to
 * the collaborator types and passes them with the path to assemble, which is where the
 * ZipProxyFileCallback constructor is called.
 */
package app.factory7;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import javax.inject.Provider;
import app.documents3.RemoteDocumentRemover;
import app.provider.FileKeyResolver;
import app.remote.api.ServiceLocator;
import app.storage3.RemoteStorage;
import crypto.chunkio.ChunkReaderFactory;
import file.filter.ZipMimeFilter;
import ui.callbacks.ExtendedListener;

public final class ItemBuilder {
    /**
     * The providers are raw, so only the casts in build check their types. Each provider's
     * position must match the parameter it feeds there: settings feeds the ApiClientWrapper and
     * config feeds the RemoteDocumentRemover.
     */
    private final Provider settings;
    private final Provider storage;
    private final Provider network;
    private final Provider logger;
    private final Provider scheduler;
    private final Provider session;
    private final Provider analytics;
    private final Provider config;

    public ItemBuilder(Provider settings, Provider storage, Provider network, Provider logger, Provider scheduler, Provider session, Provider analytics, Provider config) {
        this.settings = settings;
        this.storage = storage;
        this.network = network;
        this.logger = logger;
        this.scheduler = scheduler;
        this.session = session;
        this.analytics = analytics;
        this.config = config;
    }

    public static ItemBuilder create(Provider settings, Provider storage, Provider network, Provider logger, Provider scheduler, Provider session, Provider analytics, Provider config) {
        return new ItemBuilder(settings, storage, network, logger, scheduler, session, analytics, config);
    }

    public static ZipProxyFileCallback assemble(String path, ApiClientWrapper apiClientWrapper, ServiceLocator serviceLocator, RemoteStorage remoteStorage, ExtendedListener extendedListener, ChunkReaderFactory chunkReaderFactory, FileKeyResolver fileKeyResolver, ZipMimeFilter zipMimeFilter, RemoteDocumentRemover remoteDocumentRemover) {
        return new ZipProxyFileCallback(path, apiClientWrapper, serviceLocator, remoteStorage, extendedListener, chunkReaderFactory, fileKeyResolver, zipMimeFilter, remoteDocumentRemover);
    }

    /**
     * Calls get() on all eight providers on every build, so those providers decide whether
     * callbacks share collaborators. A provider of the wrong type fails here with
     * ClassCastException.
     */
    public ZipProxyFileCallback build(String path) {
        return assemble(path, (ApiClientWrapper)this.settings.get(), (ServiceLocator)this.storage.get(), (RemoteStorage)this.network.get(), (ExtendedListener)this.logger.get(), (ChunkReaderFactory)this.scheduler.get(), (FileKeyResolver)this.session.get(), (ZipMimeFilter)this.analytics.get(), (RemoteDocumentRemover)this.config.get());
    }
}
