/*
 * Lists the children of one local directory. execute asks the local file manager for the directory
 * info at the fixed path and maps each emitted FileInfo to its child list, with no filtering or
 * sorting.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.local;

import com.sellalin.zuzik.itemsview.gateway.Gateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.ILocalFileManager;

import io.reactivex.Observable;

import java.util.List;

class LocalFilesGateway implements Gateway<List<FileInfo>> {

    private final String path;
    private final ILocalFileManager localFileManager;

    public LocalFilesGateway(ILocalFileManager localFileManager, String path) {
        this.localFileManager = localFileManager;
        this.path = path;
    }

    @Override
    public Observable<List<FileInfo>> execute() {
        // Each emission of directory info becomes one emission of its children, and errors from
        // the manager pass through unchanged.
        return localFileManager.getDirInfo(path).map(FileInfo::getChilds);

    }
}
