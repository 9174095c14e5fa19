/*
 * Loads metadata for files that are not image content without asking a metadata server. The file's
 * remote path is resolved on an IO thread, wrapped with the file into ExifMetaData, and handed to
 * the callback on the main thread. Files that the supported-type predicate rejects, and any error
 * along the way, get the same generic failure message. Only one load is tracked: each request
 * first disposes of the previous subscription, so a superseded request never reports.
 */
package com.belnonex.evmelix.views.picturegallery;

import android.content.Context;
import android.content.ContextWrapper;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.dal.ExifInfoMetaDataPathRetriever;
import com.belnonex.evmelix.core.api.dal.ExifMetaData;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import app.di2.AppComponent;
import com.belnonex.evmelix.predicate.exifinfo.SupportedFileExifInfoPredicate;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FilesExifInfoProvider implements ExifInfoProvider {
    private final FileInfo fileInfo;
    private final Context context;
    /**
     * Starts as an empty, undisposed container, so the first request has something to check and
     * dispose.
     */
    private Disposable disposable = new CompositeDisposable();
    @Inject
    IFileInfoDecorator fileInfoDecorator;
    @Inject
    ExifInfoMetaDataPathRetriever exifInfoMetaDataPathRetriever;

    public FilesExifInfoProvider(Context context, FileInfo fileInfo) {
        // Injection runs first, because the decorator and retriever fields stay null until it
        // does.
        AppComponent.from(context).inject(this);
        this.context = new ContextWrapper(context).getApplicationContext();
        this.fileInfo = fileInfo;
    }

    @Override
    public int getFileTypeIcon() {
        return fileInfoDecorator.getIconResIdByType(fileInfo);
    }

    @Override
    public String getFileName() {
        return fileInfo.getDecodedName();
    }

    @Override
    public void getExifInfo(ExifInfoCallback exifInfoCallback) {
        if (new SupportedFileExifInfoPredicate().satisfied(fileInfo)) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }

            // Under RxJava 2 a null path from the retriever becomes an error, so it also ends in
            // the generic failure.
            disposable = Single.fromCallable(
                    () -> exifInfoMetaDataPathRetriever.getRemotePathForFileInfo(fileInfo))
                    .map(path -> new ExifMetaData(fileInfo, path))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(exifMetaData -> exifInfoCallback.onLoadSuccess(exifMetaData),
                            throwable -> onLoadFail(exifInfoCallback));
        } else {
            onLoadFail(exifInfoCallback);
        }
    }

    private void onLoadFail(ExifInfoCallback exifInfoCallback) {
        // The throwable's own message is dropped, and this string is what the callback receives.
        exifInfoCallback.onLoadFail(context.getString(R.string.exif_info_loading_unexpected_error));
    }
}
