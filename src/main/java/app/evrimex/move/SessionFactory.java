package app.evrimex.move;

import app.descriptor.DownloadFactory;
import app.dirs.CacheFactory;
import app.result.Result;

import progress2.ProgressParams;

import upload2.ConflictMode;
import upload2.UploadListener;
import upload2.UploadSource;
import upload2.UploadTask;

import javax.inject.Inject;

/**
 * Builds the chunked uploader of one file. Params, when given, resume an upload into an existing
 * target file from a saved offset.
 */
public class SessionFactory {

    @Inject
    public SessionFactory() {
    }

    public UploadTask create(Result parent, String remotePath, long fileSize, UploadListener listener,
                             UploadSource source, ConflictMode conflictMode, CacheFactory fileRepository,
                             DownloadFactory chunkApi, ProgressParams params) {
        return new UploadTask(parent, remotePath, fileSize, listener, source, conflictMode, fileRepository,
                chunkApi, params);
    }
}
