package app.copymove2;

import app.documents.DocumentNotifier;
import app.eventbus.EventBus;
import app.remote.api.RemoteFileService;
import app.remote.api.RemoteResourceService;
import app.storage3.FileStorage;
import files.sharing.LibraryRepository;

/**
 * Provider that builds a new CopyMoveResultSaver from six dependency providers each time get is
 * called.
 */
public final class SourceFactoryProvider implements Ap.e_2 {
    private final Qr.a_2 requestSource;
    private final Qr.a_2 clientSource;
    private final Qr.a_2 pageSource;
    private final Qr.a_2 renderSource;
    private final Qr.a_2 configSource;
    private final Qr.a_2 cacheSource;

    public SourceFactoryProvider(Qr.a_2 requestSource, Qr.a_2 clientSource, Qr.a_2 pageSource, Qr.a_2 renderSource, Qr.a_2 configSource, Qr.a_2 cacheSource) {
        this.requestSource = requestSource;
        this.clientSource = clientSource;
        this.pageSource = pageSource;
        this.renderSource = renderSource;
        this.configSource = configSource;
        this.cacheSource = cacheSource;
    }

    public static SourceFactoryProvider of(Qr.a_2 requestSource, Qr.a_2 clientSource, Qr.a_2 pageSource, Qr.a_2 renderSource, Qr.a_2 configSource, Qr.a_2 cacheSource) {
        return new SourceFactoryProvider(requestSource, clientSource, pageSource, renderSource, configSource, cacheSource);
    }

    /**
     * Argument order must match the CopyMoveResultSaver constructor; the six parameter types all
     * differ.
     */
    public static CopyMoveResultSaver createSource(RemoteResourceService resourceService, RemoteFileService fileService, LibraryRepository libraryRepository, FileStorage fileStorage, EventBus eventBus, DocumentNotifier documentNotifier) {
        return new CopyMoveResultSaver(resourceService, fileService, libraryRepository, fileStorage, eventBus, documentNotifier);
    }

    @Override
    public CopyMoveResultSaver get() {
        // Every source is read and cast on each call; a provider of the wrong type throws
        // ClassCastException here. Field names do not describe what they hold: requestSource
        // supplies the resource service and cacheSource the document notifier.
        return createSource((RemoteResourceService) requestSource.get(), (RemoteFileService) clientSource.get(), (LibraryRepository) pageSource.get(), (FileStorage) renderSource.get(), (EventBus) configSource.get(), (DocumentNotifier) cacheSource.get());
    }
}
