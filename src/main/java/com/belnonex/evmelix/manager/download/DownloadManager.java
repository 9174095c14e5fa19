/*
 * Downloads a remote file into a local file, either from scratch or by appending to bytes already
 * on disk. downloadFile resets the inherited status, records the target, creates its parent
 * folders and builds a gateway through createGateway, whose listener opens the output stream and
 * forwards progress. When appending, a shift strategy turns the current local length into a start
 * offset for the gateway before it runs. The gateway runs on an IO thread and reports on the main
 * thread. cancel relies on saveFile, which is shared state written by each downloadFile call.
 */
package com.belnonex.evmelix.manager.download;

import com.belnonex.evmelix.api.bll.file.get.GetFileGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.AbstractPausingLoader;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.manager.ProgressInfo;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.manager.download.file_shift.factory.FileShiftStrategyFactory;
import com.belnonex.evmelix.manager.download.file_shift.factory.IFileShiftStrategyFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DownloadManager extends BaseDownloadManager {

    /**
     * Target of the most recent downloadFile call; null until the first call, and cancel deletes
     * whatever it points to.
     */
    private File saveFile = null;
    private final ApiClientWrapper apiClientWrapper;
    /**
     * Decides the start offset for appended downloads from the remote path and the local length;
     * one instance serves every download.
     */
    private final IFileShiftStrategyFactory fileShiftStrategyFactory = new FileShiftStrategyFactory();

    public DownloadManager(ApiClientWrapper apiClientWrapper,
                           GetFileGatewayFactory getFileGatewayFactory) {
        super(getFileGatewayFactory);
        this.apiClientWrapper = apiClientWrapper;
    }

    @Override
    public void downloadFile(FileInfo file, File saveFile, boolean isAppendToFile,
                              final ParamAction<Boolean> onSuccess, final ParamAction<Throwable> onError) {
        // Progress is forwarded only while status is NONE, so resetting it here turns reporting
        // back on for this download.
        status = AbstractPausingLoader.LoaderStatus.NONE;
        this.saveFile = saveFile;
        // saveFile must have a parent path; the mkdirs result is ignored, so a folder that cannot
        // be created shows up later when the stream is opened.
        File folder = saveFile.getParentFile();
        //noinspection ResultOfMethodCallIgnored
        folder.mkdirs();

        // The gateway has to exist before the instanceof check below, which inspects this freshly
        // created gateway.
        createGateway(file, saveFile, isAppendToFile);
        Throwable error = null;
        // Example: appending to a 4096-byte partial file with the default strategy gives a shift
        // of 4096, and the stream opened in append mode keeps those 4096 bytes.
        if (isAppendToFile && gateway instanceof GetFileGateway) {
            long startFileShift = fileShiftStrategyFactory.create(file.getPath()).getFileShift(saveFile.length());
            ((GetFileGateway) gateway).setFileShift(startFileShift);
        } else if (isAppendToFile) {
            // Appending was requested but this gateway type accepts no shift, so the error is
            // reported and the gateway is never run.
            error = new Throwable("Can't append data to the file.");
        }

        if (error != null) {
            onError.execute(error);
        } else {
            // A result that carries an error goes to onError just like a thrown exception;
            // otherwise onSuccess gets the result's Boolean.
            gateway.execute()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                                if (result.getError() != null) {
                                    onError.execute(result.getError());
                                } else {
                                    onSuccess.execute(result.getResult());
                                }
                            },
                            e -> onError.execute(e));
        }
    }

    /**
     * Stores the new gateway in the inherited field; the listener captures saveFile and
     * isAppendToFile for when the stream is opened.
     */
    private void createGateway(FileInfo file, File saveFile, boolean isAppendToFile) {
        gateway = getFileGatewayFactory.create(file,
                new StreamReadingGateway.Listener() {
                    @Override
                    public OutputStream onPrepareOutputStream() throws IOException {
                        OutputStream outputStream = null;
                        try {
                            // With isAppendToFile true new bytes follow the existing ones; with
                            // false the file is truncated first.
                            outputStream = new BufferedOutputStream(new FileOutputStream(saveFile, isAppendToFile));
                        } catch (FileNotFoundException e) {
                            // If the file cannot be opened, the error is passed on to the
                            // gateway.
                            e.printStackTrace();
                            throw e;
                        }

                        return outputStream;
                    }

                    @Override
                    public void onDownloadProgress(long loaded, long fullSize) {
                        // Updates are dropped when no listener is set or when status has moved
                        // away from NONE.
                        if (progressListener != null && status == AbstractPausingLoader.LoaderStatus.NONE) {
                            progressListener.onDownloadProgress(new ProgressInfo(loaded, fullSize));
                        }
                    }
                },
                apiClientWrapper);
    }

    @Override
    public void cancel() {
        // The file is deleted after the base cancel, and it is removed whole, including bytes kept
        // from an earlier run in append mode.
        super.cancel();
        deleteFile();
    }

    private void deleteFile() {
        // saveFile is null when no download has started yet, so there is nothing to delete.
        if (saveFile != null) {
            FileUtils.deleteFile(saveFile);
        }
    }
}
