/*
 * Picks one of two upload implementations per call. A remote path that the encrypted-path
 * predicate accepts goes to the pausing uploader factory, with adapters for the listener and the
 * source. Any other path goes to a plain UploadTask that receives every argument unchanged. The
 * client and pid repository held here only feed the gateway factories of the encrypted branch.
 */
package app.evrimex.move;

import app.descriptor.DownloadFactory;
import app.dirs.CacheFactory;
import app.model.FileInfo2;
import app.result.Result;

import com.belnonex.evmelix.api.bll.pause_uploading.InputStreamCreator;
import com.belnonex.evmelix.api.bll.pause_uploading.PausingUploaderListener;
import com.belnonex.evmelix.api.bll.pause_uploading.factory.PausingUploaderFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.file.create.CreateFileGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.file.partial_upload.PartialUploadFileGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.file.put.PutFileGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.background.AbstractPausingUploader;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;

import progress2.ProgressParams;

import upload2.ConflictMode;
import upload2.UploadListener;
import upload2.UploadSource;
import upload2.UploadTask;

import java.io.InputStream;

/**
 * Builds the chunked uploader of one file. Params, when given, resume an upload into an existing
 * target file from a saved offset. A file whose remote path lies in an encrypted folder goes
 * through the pausing uploader factory, which encrypts its name and content.
 */
public class SessionFactory {
    private final PausingUploaderFactory pausingUploaderFactory;
    private final EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;
    /**
     * apiClientWrapper and pidRepository are shared by the three gateway factories built for each
     * encrypted upload.
     */
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;

    public SessionFactory(PausingUploaderFactory pausingUploaderFactory,
                          EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate,
                          ApiClientWrapper apiClientWrapper, PidRepository pidRepository) {
        this.pausingUploaderFactory = pausingUploaderFactory;
        this.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
    }

    public AbstractPausingUploader create(Result parent, String remotePath, long fileSize, UploadListener listener,
                             UploadSource source, ConflictMode conflictMode, CacheFactory fileRepository,
                             DownloadFactory chunkApi, ProgressParams params) {
        // In this branch parent, conflictMode, fileRepository, chunkApi and params are not used,
        // and Optional.absent() and null are passed in their places, so saved params have no
        // effect on an encrypted upload.
        if (encryptedRemoteFilePathPredicate.satisfied(remotePath)) {
            return pausingUploaderFactory.create(Optional.absent(), remotePath, fileSize, listener(listener, FileUtils.extractFileName(remotePath)), streams(source),
                    null, new CreateFileGatewayFactoryImpl(apiClientWrapper, pidRepository),
                    new PartialUploadFileGatewayFactoryImpl(apiClientWrapper), new PutFileGatewayFactoryImpl(apiClientWrapper, pidRepository));
        }
        // Every argument goes to UploadTask as given, including params for resuming.
        return new UploadTask(parent, remotePath, fileSize, listener, source, conflictMode, fileRepository,
                chunkApi, params);
    }

    /**
     * The encrypted file is handed on as an encrypted folder's listing gives it: under its encrypted
     * name, decoded to its own.
     */
    private static PausingUploaderListener listener(UploadListener listener, String plainName) {
        return new PausingUploaderListener() {
            @Override
            public void onSuccess(RemoteFileInfo file) {
                // The FileInfo2 copies the remote file's fields and gets null as its last
                // argument. It then takes the plain name from remotePath through withDecodedName
                // before the listener sees it.
                listener.onFileReady(new FileInfo2(file.getPath(), file.getId(), file.getName(), file.isDirectory(),
                        file.getLastModified(), file.getCreationTime(), file.getContentLength(), file.isReadable(),
                        file.isWritable(), file.isTeamfolder(), file.getMembersCount(), file.getMHash(), null).withDecodedName(plainName));
            }

            @Override
            public void onProgress(long streamSize, long offset) {
                // Sizes and offsets are forwarded unchanged.
                listener.onProgress(streamSize, offset);
            }

            @Override
            public void onFail(Throwable exception, long offset) {
                // A failure keeps its offset, so the UploadListener learns how far the upload got.
                listener.onError(exception, offset);
            }
        };
    }

    private static InputStreamCreator streams(UploadSource source) {
        return new InputStreamCreator() {
            @Override
            public InputStream createInputStream() {
                // The stream is requested from the source on every call rather than held here.
                return source.openStream();
            }

            @Override
            public long getStreamLength() {
                // The reported length comes from the source, not from the fileSize given to
                // create.
                return source.getSize();
            }
        };
    }
}
