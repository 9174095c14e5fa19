package app.pellavan;

import app.log.Logger2;
import app.model.FileInfo2;
import app.ops.FolderLister;

/**
 * Builds loaders from a folder lister and logger provider pair.
 */
public final class ModuleFactory {
    private final Qr.a_2 firstProvider;
    private final Qr.a_2 secondProvider;

    public ModuleFactory(Qr.a_2 folderListerProvider, Qr.a_2 logProvider) {
        this.firstProvider = folderListerProvider;
        this.secondProvider = logProvider;
    }

    public static ModuleFactory create(Qr.a_2 folderListerProvider, Qr.a_2 logProvider) {
        return new ModuleFactory(folderListerProvider, logProvider);
    }

    public static FileInfoLoader createHandler(FileInfo2 fileWrapper, FolderLister folderLister, Logger2 logger) {
        return new FileInfoLoader(fileWrapper, folderLister, logger);
    }

    /**
     * Both dependencies are taken fresh from their providers on each call.
     */
    public FileInfoLoader get(FileInfo2 fileWrapper) {
        return createHandler(fileWrapper, (FolderLister) this.firstProvider.get(), (Logger2) this.secondProvider.get());
    }
}
