/*
 * Downloads a remote file into a document created under a user-picked directory, writing through
 * the ContentResolver in "wa" mode so new bytes are appended to what the document already holds.
 * downloadFile creates or reuses the target document, builds a gateway whose listener opens that
 * document's stream and forwards progress, and sets a file shift for resumed downloads. It then
 * runs the gateway on the io scheduler and reports on the main thread. Pause only stops the
 * gateway and keeps the partial document for a later append; cancel also deletes it.
 */
package com.belnonex.evmelix.manager.download;

import android.content.ContentResolver;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.api.bll.file.get.GetFileGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.AbstractPausingLoader;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.manager.ProgressInfo;
import com.belnonex.evmelix.manager.download.file_shift.factory.FileShiftStrategyFactory;
import com.belnonex.evmelix.manager.download.file_shift.factory.IFileShiftStrategyFactory;
import com.belnonex.evmelix.core.utils.AndroidHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public class ContentResolverDownloadManager extends BaseDownloadManager {
    private final ApiClientWrapper apiClientWrapper;
    private final ContentResolver contentResolver;
    /**
     * The document currently written to; it survives between calls, so a paused download resumes
     * into the same document.
     */
    private DocumentFile fileForSave;
    private final DocumentFile pickedDir;
    private final String STREAM_MODE = "wa";
    private final IFileShiftStrategyFactory fileShiftStrategyFactory = new FileShiftStrategyFactory();

    public ContentResolverDownloadManager(ContentResolver contentResolver, DocumentFile document, ApiClientWrapper apiClientWrapper, GetFileGatewayFactory getFileGatewayFactory) {
        super(getFileGatewayFactory);
        this.contentResolver = contentResolver;
        this.pickedDir = document;
        this.apiClientWrapper = apiClientWrapper;
    }

    /**
     * Each call runs exactly one of onError or the gateway subscription. The file argument only
     * supplies the document name and, through it, the mime type.
     */
    @Override // com.belnonex.evmelix.manager.download.BaseDownloadManager
    public void downloadFile(FileInfo fileInfo, File file, boolean shouldAppendData, ParamAction<Boolean> onSuccess, ParamAction<Throwable> onError) {
        // Reset to NONE so the status check in the gateway's progress callback passes again after
        // an earlier pause or cancel.
        this.status = AbstractPausingLoader.LoaderStatus.NONE;
        // The target document is created only once and reused while it exists; createFile may
        // return null, which the checks below handle.
        if (this.fileForSave == null || !this.fileForSave.exists()) {
            this.fileForSave = this.pickedDir.createFile(AndroidHelper.getMimeType(file.getName()), file.getName());
        }
        // The gateway is replaced before the checks, so even a call that ends in onError leaves
        // this new, unstarted gateway for isDownloading, pause and cancel to act on.
        createGateway(fileInfo);
        Throwable t = null;
        // Resuming needs both a GetFileGateway and a document. The shift comes from a strategy
        // chosen by the remote path and is fed the document's current length, for example 4096
        // when 4096 bytes were already saved.
        if (shouldAppendData) {
            if ((this.gateway instanceof GetFileGateway) && this.fileForSave != null) {
                ((GetFileGateway) this.gateway).setFileShift(this.fileShiftStrategyFactory.create(fileInfo.getPath()).getFileShift(this.fileForSave.length()));
            } else {
                t = new Throwable("Can't append data to the file.");
            }
        } else if (this.fileForSave == null) {
            t = new Throwable("Can't create the file.");
        }
        if (t != null) {
            onError.execute(t);
        } else {
            // A result carrying an error goes to onError, otherwise its Boolean goes to onSuccess;
            // an exception raised by the stream itself also reaches onError.
            this.gateway.execute().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fileGatewayResult -> {
                if (fileGatewayResult.getError() != null) {
                    onError.execute(fileGatewayResult.getError());
                } else {
                    onSuccess.execute(fileGatewayResult.getResult());
                }
            }, throwable -> onError.execute(throwable));
        }
    }

    /**
     * The listener reads fileForSave when the gateway asks for a stream, not when the gateway is
     * built, so it writes to whichever document is current at that moment.
     */
    private void createGateway(FileInfo fileInfo) {
        this.gateway = this.getFileGatewayFactory.create(fileInfo, new StreamReadingGateway.Listener() {
            @Override // com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway.Listener
            public OutputStream onPrepareOutputStream() throws IOException {
                try {
                    // When the file cannot be opened, the exception is passed on to the gateway.
                    return ContentResolverDownloadManager.this.contentResolver.openOutputStream(ContentResolverDownloadManager.this.fileForSave.getUri(), "wa");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    throw e;
                }
            }

            // Updates are dropped when no listener is attached or once the status has left NONE.
            @Override // com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway.Listener
            public void onDownloadProgress(long downloadedSize, long totalSize) {
                if (ContentResolverDownloadManager.this.progressListener != null && ContentResolverDownloadManager.this.status == AbstractPausingLoader.LoaderStatus.NONE) {
                    ContentResolverDownloadManager.this.progressListener.onDownloadProgress(new ProgressInfo(downloadedSize, totalSize));
                }
            }
        }, this.apiClientWrapper);
    }

    /**
     * Unlike pause, cancel throws the partial data away: the base class stops the gateway first,
     * then the document is deleted.
     */
    @Override // com.belnonex.evmelix.manager.download.BaseDownloadManager, com.belnonex.evmelix.core.background.AbstractPausingLoader
    public void cancel() {
        super.cancel();
        deleteFile();
    }

    /**
     * The reference itself is kept; the next downloadFile sees exists() return false and creates a
     * new document.
     */
    private void deleteFile() {
        if (this.fileForSave != null && this.fileForSave.exists()) {
            this.fileForSave.delete();
        }
    }
}
