/*
 * Assembles an UpdateFolderInCache from six wrapped providers, reading each provider again on
 * every get, so every call yields a new instance.
 */
package app.directory.loader;

import javax.inject.Provider;

import app.remote.api.RemoteFileService;
import app.remote.api.RemoteResourceService;
import app.storage3.FileStorage;
import app.sync.diff.ListMerger;
import app.throttle.MergerResultCacheCleaner;

import files.sharing.LibraryRepository;

public final class NavigatorProvider implements factory.Provider {
    private final Provider sourceA;
    private final Provider sourceB;
    private final Provider sourceC;
    private final Provider sourceD;
    private final Provider sourceE;
    private final Provider sourceF;

    public NavigatorProvider(Provider sourceA, Provider sourceB, Provider sourceC, Provider sourceD, Provider sourceE, Provider sourceF) {
        this.sourceA = sourceA;
        this.sourceB = sourceB;
        this.sourceC = sourceC;
        this.sourceD = sourceD;
        this.sourceE = sourceE;
        this.sourceF = sourceF;
    }

    public static NavigatorProvider of(Provider sourceA, Provider sourceB, Provider sourceC, Provider sourceD, Provider sourceE, Provider sourceF) {
        return new NavigatorProvider(sourceA, sourceB, sourceC, sourceD, sourceE, sourceF);
    }

    public static UpdateFolderInCache create(RemoteResourceService remote, LibraryRepository repository, RemoteFileService cache, FileStorage storage, ListMerger merger, MergerResultCacheCleaner cleaner) {
        return new UpdateFolderInCache(remote, repository, cache, storage, merger, cleaner);
    }

    @Override
    public UpdateFolderInCache get() {
        // Providers map by position: A is the RemoteResourceService, B the LibraryRepository, C
        // the RemoteFileService, D the FileStorage, E the ListMerger and F the
        // MergerResultCacheCleaner. A mismatch surfaces only here, as ClassCastException, not at
        // construction.
        return create((RemoteResourceService) sourceA.get(), (LibraryRepository) sourceB.get(), (RemoteFileService) sourceC.get(), (FileStorage) sourceD.get(), (ListMerger) sourceE.get(), (MergerResultCacheCleaner) sourceF.get());
    }
}
