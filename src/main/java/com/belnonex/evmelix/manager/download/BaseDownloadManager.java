/*
 * Shared base for download managers built on AbstractPausingLoader. A subclass creates a
 * StreamReadingGateway from getFileGatewayFactory inside downloadFile and stores it in gateway,
 * and the base class stops that gateway whenever the loader is paused or cancelled.
 * progressListener is package-visible so subclasses in this package can forward progress through
 * it.
 */
package com.belnonex.evmelix.manager.download;

import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.AbstractPausingLoader;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.manager.interfaces.IDownloadProgressListener;

import java.io.File;

public abstract class BaseDownloadManager extends AbstractPausingLoader {
    protected StreamReadingGateway<Boolean> gateway;
    IDownloadProgressListener progressListener;
    protected final GetFileGatewayFactory getFileGatewayFactory;

    public abstract void downloadFile(FileInfo fileInfo, File file, boolean shouldAppendData, ParamAction<Boolean> onSuccess, ParamAction<Throwable> onError);

    public BaseDownloadManager(GetFileGatewayFactory getFileGatewayFactory) {
        this.getFileGatewayFactory = getFileGatewayFactory;
    }

    public void setProgressListener(IDownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Does nothing before the first gateway exists.
     */
    private void stopGateway() {
        if (this.gateway != null) {
            this.gateway.stop();
        }
    }

    /**
     * The loader status changes first, then the running gateway is stopped.
     */
    @Override // com.belnonex.evmelix.core.background.AbstractPausingLoader
    public void cancel() {
        super.cancel();
        stopGateway();
    }

    @Override // com.belnonex.evmelix.core.background.AbstractPausingLoader
    public void pause() {
        super.pause();
        stopGateway();
    }

    public AbstractPausingLoader.LoaderStatus getStatus() {
        return this.status;
    }

    /**
     * False until a subclass has created a gateway; after that, whatever that gateway reports.
     */
    public boolean isDownloading() {
        return this.gateway != null && this.gateway.isDownloading();
    }
}
