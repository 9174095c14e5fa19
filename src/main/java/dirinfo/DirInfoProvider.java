package dirinfo;

import app.upload8.FilesView;

/**
 * A folder screen that gives its path and directory entry to the upload tracker, which refreshes
 * it when an upload into that folder starts or fails (app.upload8.FilesView).
 */
public interface DirInfoProvider extends FilesView {
}
