/*
 * Loads one file's server metadata for the information panel. The constructor takes the default
 * API client from the app component of the given context. getExifInfo asks the EXIF metadata
 * gateway for the file's path, runs the request on the io scheduler and delivers to the callback
 * on the main thread. The callback gets either the metadata or a localized error text.
 */
package exif;

import android.content.Context;

import app.di2.AppComponent;
import app.model.FileInfo2;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.bll.meta.exif.GetExifMetadataGatewayImpl;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.dal.PathDescriptor;
import com.belnonex.evmelix.core.api.dal.ExifMetaData;
import com.belnonex.evmelix.core.api.response.entity_response_transformer.ExifMetaDataResponseTransformer;
import com.belnonex.evmelix.views.picturegallery.ExifInfoCallback;
import com.belnonex.evmelix.views.picturegallery.ExifInfoProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Supplies the information panel with the name, type icon and server metadata of one file of the
 * current list. The metadata is asked for by path; the answer arrives on the main thread.
 */
public class ExifInfoLoader implements ExifInfoProvider {

    private final Context context;
    private final FileInfo2 fileInfo;
    private final ApiClientWrapper apiClientWrapper;

    public ExifInfoLoader(Context context, FileInfo2 fileInfo) {
        // Only the application context is stored; the Context passed in is not kept by this
        // object.
        this.context = context.getApplicationContext();
        this.fileInfo = fileInfo;
        this.apiClientWrapper = AppComponent.from(context).defaultApiClientWrapper();
    }

    @Override
    public int getFileTypeIcon() {
        return fileInfo.isDirectory() ? R.drawable.folder_icon : R.drawable.ic_file_24dp;
    }

    @Override
    public String getFileName() {
        // The decoded name is preferred, and the raw name is used only when the decoded one is
        // null.
        return fileInfo.getDecodedName() != null ? fileInfo.getDecodedName() : fileInfo.getName();
    }

    @Override
    public void getExifInfo(ExifInfoCallback exifInfoCallback) {
        // firstOrError uses only the first emission. If the stream completes empty, it turns into
        // an error and reaches the failure lambda.
        new GetExifMetadataGatewayImpl<ExifMetaData>(new PathDescriptor(fileInfo.getPath()), apiClientWrapper,
                new ExifMetaDataResponseTransformer())
                .execute()
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // An answer can carry an error instead of failing the stream. Such an answer
                    // and a thrown error both give the user the same message.
                    if (result.getError() == null) {
                        final ExifMetaData exifMetaData = result.getResult();
                        // The location text is formatted with the context before the callback
                        // receives the metadata.
                        exifMetaData.formatLocationTextIfPossible(context);
                        exifInfoCallback.onLoadSuccess(exifMetaData);
                    } else {
                        exifInfoCallback.onLoadFail(context.getString(R.string.exif_info_loading_unexpected_error));
                    }
                }, throwable -> exifInfoCallback.onLoadFail(context.getString(R.string.exif_info_loading_unexpected_error)));
    }
}
