/*
 * Dagger factory that builds a new CopyMoveResultSaver from six collaborators: remote resource and
 * file services, a library repository, file storage, an event bus and a document notifier. Each
 * get pulls all six from their providers and hands them to createSource, which callers can also
 * use directly when they already hold the dependencies.
 */
package app.copymove2;

import app.documents.DocumentNotifier;
import app.eventbus.EventBus;
import app.remote.api.RemoteFileService;
import app.remote.api.RemoteResourceService;
import app.storage3.FileStorage;
import files.sharing.LibraryRepository;

public final class SourceFactoryProvider implements dagger.internal.Factory {
    /**
     * Order is fixed by the casts in get: requestSource gives the RemoteResourceService,
     * clientSource the RemoteFileService, pageSource the LibraryRepository, renderSource the
     * FileStorage, configSource the EventBus and cacheSource the DocumentNotifier.
     */
    private final javax.inject.Provider requestSource;
    private final javax.inject.Provider clientSource;
    private final javax.inject.Provider pageSource;
    private final javax.inject.Provider renderSource;
    private final javax.inject.Provider configSource;
    private final javax.inject.Provider cacheSource;

    public SourceFactoryProvider(javax.inject.Provider requestSource, javax.inject.Provider clientSource, javax.inject.Provider pageSource, javax.inject.Provider renderSource, javax.inject.Provider configSource, javax.inject.Provider cacheSource) {
        this.requestSource = requestSource;
        this.clientSource = clientSource;
        this.pageSource = pageSource;
        this.renderSource = renderSource;
        this.configSource = configSource;
        this.cacheSource = cacheSource;
    }

    public static SourceFactoryProvider of(javax.inject.Provider requestSource, javax.inject.Provider clientSource, javax.inject.Provider pageSource, javax.inject.Provider renderSource, javax.inject.Provider configSource, javax.inject.Provider cacheSource) {
        return new SourceFactoryProvider(requestSource, clientSource, pageSource, renderSource, configSource, cacheSource);
    }

    public static CopyMoveResultSaver createSource(RemoteResourceService resourceService, RemoteFileService fileService, LibraryRepository libraryRepository, FileStorage fileStorage, EventBus eventBus, DocumentNotifier documentNotifier) {
        return new CopyMoveResultSaver(resourceService, fileService, libraryRepository, fileStorage, eventBus, documentNotifier);
    }

    @Override
    public CopyMoveResultSaver get() {
        return createSource((RemoteResourceService) requestSource.get(), (RemoteFileService) clientSource.get(), (LibraryRepository) pageSource.get(), (FileStorage) renderSource.get(), (EventBus) configSource.get(), (DocumentNotifier) cacheSource.get());
    }
}
