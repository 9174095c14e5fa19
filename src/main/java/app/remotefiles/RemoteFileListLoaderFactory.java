/*
 * Creates RemoteFileListLoader data sources for one directory path, with an optional parent
 * folder. Its collaborators are injected through AppComponent in the constructor. Each load or
 * loadPage call builds a new GetDirConfig and a new loader from them.
 */
package app.remotefiles;

import android.content.Context;

import app.di2.AppComponent;
import app.files4.FileKind;
import app.files4.FileTypeFilter;
import app.lifecycle2.Transformer;
import app.model.FileInfo2;
import app.model.GetDirConfig;
import app.sort.SortOrder;
import app.sort.SortType;
import app.storage3.RemoteStorage;

import data.DataRepository;
import data.DataSource;

import directory.DirectoryFromCacheUseCase;
import directory.UpdatedDirectoryUseCase;

import display.ViewDisplayParamsProvider;

import app.result.Result;

import availability.NetworkAvailability;

public class RemoteFileListLoaderFactory implements DataRepository {
    private final String path;
    private final Transformer pathResolver;
    private final Result parentFolder;
    DirectoryFromCacheUseCase fileStore;
    UpdatedDirectoryUseCase filesRepository;
    RemoteStorage fileDeleter;
    NetworkAvailability networkStatus;
    ViewDisplayParamsProvider sessionProvider;

    public RemoteFileListLoaderFactory(Context context, String path, Result result, Transformer transformer) {
        // Injection runs first, and createLoader reads the injected fields, so they must be filled
        // before any load call.
        AppComponent.from(context).injectEntity(this);
        this.path = path;
        this.parentFolder = result;
        this.pathResolver = transformer;
    }

    private RemoteFileListLoader createLoader(GetDirConfig request) {
        return new RemoteFileListLoader(request, this.filesRepository, this.fileStore, this.fileDeleter, this.networkStatus);
    }

    private String parentPath() {
        // An absent parent folder yields a null parent path in the request.
        return this.parentFolder.isPresent() ? ((FileInfo2) this.parentFolder.get()).getPath() : null;
    }

    private SortType sortOrder() {
        return this.sessionProvider.getDisplayParams().getSortType();
    }

    @Override // data.DataRepository
    public DataSource load() {
        // The path is passed through pathResolver and the sort type is read from the display
        // params on every call, so changes made between calls take effect. The secondary order and
        // the file kind are fixed.
        return createLoader(new GetDirConfig((String) this.pathResolver.transform(this.path), parentPath(), sortOrder(), SortOrder.IS_DIRECTORY_DESC, FileKind.ALL));
    }

    @Override // data.DataRepository
    public DataSource loadPage(int offset, int limit) {
        // Builds the same request as load, plus a FileTypeFilter made from offset and limit.
        return createLoader(new GetDirConfig((String) this.pathResolver.transform(this.path), parentPath(), sortOrder(), SortOrder.IS_DIRECTORY_DESC, FileKind.ALL, new FileTypeFilter(offset, limit)));
    }
}
