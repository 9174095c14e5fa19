/*
 * Builds a FileInfoLoader for a given file and fetches a FolderLister and a Logger2 from two
 * providers on each get. The first provider must yield a FolderLister and the second a Logger2;
 * otherwise the casts throw ClassCastException. createHandler takes all three directly.
 */
package app.pellavan;

import app.log.Logger2;
import app.model.FileInfo2;
import app.ops.FolderLister;
import javax.inject.Provider;

public final class ModuleFactory {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public ModuleFactory(Provider folderListerProvider, Provider logProvider) {
        this.firstProvider = folderListerProvider;
        this.secondProvider = logProvider;
    }

    public static ModuleFactory create(Provider folderListerProvider, Provider logProvider) {
        return new ModuleFactory(folderListerProvider, logProvider);
    }

    public static FileInfoLoader createHandler(FileInfo2 fileWrapper, FolderLister folderLister, Logger2 logger) {
        return new FileInfoLoader(fileWrapper, folderLister, logger);
    }

    public FileInfoLoader get(FileInfo2 fileWrapper) {
        return createHandler(fileWrapper, (FolderLister) this.firstProvider.get(), (Logger2) this.secondProvider.get());
    }
}
