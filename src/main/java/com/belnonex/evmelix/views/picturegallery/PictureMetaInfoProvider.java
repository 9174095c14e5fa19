/*
 * Loads EXIF metadata for image content by one of three routes, chosen per request. Encrypted
 * content is handled only for remote files, whose metadata is built locally from their remote path
 * in a background AsyncTask. Unencrypted content needs the device to be online and is fetched from
 * a server gateway on an IO thread. Both routes deliver to the callback on the main thread, and
 * onPictureChange cancels whichever load is pending so that results for a previous picture are not
 * delivered.
 */
package com.belnonex.evmelix.views.picturegallery;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.dal.ExifInfoMetaDataPathRetriever;
import com.belnonex.evmelix.core.api.bll.meta.exif.GetExifMetadataGatewayFactory;
import com.belnonex.evmelix.core.api.bll.meta.exif.GetExifMetadataGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.ExifMetaData;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import netstate.NetworkStateReader;
import com.belnonex.evmelix.db.dal.RemoteFileDBInfo;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PictureMetaInfoProvider implements ExifInfoProvider, OnPictureChangeListener {
    private final FileInfo fileInfo;
    private final Context context;
    private final GetExifMetadataGatewayFactory getExifMetadataGatewayFactory;
    @Inject
    IFileInfoDecorator fileInfoDecorator;
    @Inject
    CacheManager cacheManager;
    @Inject
    ExifInfoMetaDataPathRetriever exifInfoMetaDataPathRetriever;
    @Default
    @Inject
    ApiClientWrapper apiClientWrapper;
    /**
     * Hold the latest load of each route so that onPictureChange can stop it; both stay null until
     * getExifInfo starts one.
     */
    private EncryptedMetadataLoaderTask encryptedMetadataLoaderTask;
    private Disposable serverExifInfoDisposable;

    public PictureMetaInfoProvider(Context context, FileInfo fileInfo) {
        AppComponent.from(context).inject(this);
        this.context = new ContextWrapper(context).getApplicationContext();
        this.fileInfo = fileInfo;
        // Must follow injection, because the gateway factory takes apiClientWrapper, which is null
        // before inject runs.
        getExifMetadataGatewayFactory = new GetExifMetadataGatewayFactoryImpl(apiClientWrapper);
    }

    @Override
    public String getFileName() {
        return fileInfo.getDecodedName();
    }

    @Override
    public void getExifInfo(ExifInfoCallback exifInfoCallback) {
        if (fileInfoDecorator.isFileContentEncrypted(fileInfo)) {
            // Only remote file types reach the background task; any other encrypted file fails at
            // once with the generic message.
            if (fileInfo instanceof RemoteFileInfo || fileInfo instanceof RemoteFileDBInfo) {
                (encryptedMetadataLoaderTask = new EncryptedMetadataLoaderTask(exifInfoCallback)).execute(fileInfo);
            } else {
                exifInfoCallback.onLoadFail(context.getString(R.string.exif_info_loading_unexpected_error));
            }
        } else if (!NetworkStateReader.read(context).isOnline()) {
            // The online check applies only to unencrypted content; the encrypted branch above
            // runs without it.
            exifInfoCallback.onLoadFail(context.getString(R.string.offline_mode_msg_online_operation_offline));
        } else {
            loadServerExifInfo(exifInfoCallback);
        }
    }

    private void loadServerExifInfo(ExifInfoCallback exifInfoCallback) {
        // A new gateway is built for each request. Transport errors reach the callback with their
        // own message, unlike the generic text used for an empty result.
        serverExifInfoDisposable = getExifMetadataGatewayFactory.create(fileInfo)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A response without a result reports a load failure.
                    if (response.getResult() != null) {
                        final ExifMetaData exifMetaData = response.getResult();
                        // Location text is formatted with the application context before delivery,
                        // as the encrypted route also does.
                        exifMetaData.formatLocationTextIfPossible(context);
                        exifInfoCallback.onLoadSuccess(exifMetaData);
                    } else {
                        exifInfoCallback.onLoadFail(context.getString(R.string.exif_info_loading_unexpected_error));
                    }
                }, errResponse -> exifInfoCallback.onLoadFail(errResponse.getMessage()));
    }

    @Override
    public void onPictureChange() {
        // Cancelling an AsyncTask makes it skip onPostExecute, so the callback never fires for the
        // old picture; disposing of the subscription likewise stops its callbacks.
        if (encryptedMetadataLoaderTask != null)
            encryptedMetadataLoaderTask.cancel(true);
        if (serverExifInfoDisposable != null)
            serverExifInfoDisposable.dispose();
    }

    @Override
    public int getFileTypeIcon() {
        // A fixed image icon, unlike FilesExifInfoProvider, which asks the decorator for each file
        // type.
        return R.drawable.ic_image_white_24dp;
    }

    /**
     * Inner, non-static class, so it can use the outer retriever and application context; it
     * reports only success.
     */
    private class EncryptedMetadataLoaderTask extends AsyncTask<FileInfo, Void, ExifMetaData> {

        private final ExifInfoCallback exifInfoCallback;

        EncryptedMetadataLoaderTask(ExifInfoCallback exifInfoCallback) {
            this.exifInfoCallback = exifInfoCallback;
        }

        @Override
        protected ExifMetaData doInBackground(FileInfo... params) {
            // params[0] is the file that getExifInfo passed to execute, and both the path lookup
            // and the location formatting run off the main thread.
            ExifMetaData exifMetaData = new ExifMetaData(params[0], exifInfoMetaDataPathRetriever.getRemotePathForFileInfo(params[0]));
            exifMetaData.formatLocationTextIfPossible(context);
            return exifMetaData;
        }

        @Override
        protected void onPostExecute(ExifMetaData result) {
            // Runs on the main thread and is not called once the task has been cancelled.
            exifInfoCallback.onLoadSuccess(result);
        }
    }
}
