/*
 * A job that, when its pending Completable is subscribed, calls renameItem on the
 * RemoteFileService with the item's own path and the item itself, and discards the call's return
 * value. The item's path also serves as the job's name. Disposing the job asks the service to
 * delete the entry at the path of the inherited file field.
 */
package app.download;

import android.content.Context;

import app.access.DownloadStatusUtils;
import app.files.BaseDownloadTask;
import app.model.FileInfo2;
import app.remote.api.RemoteFileService;

import io.reactivex.rxjava3.core.Completable;
public class FavoriteUploadTask extends ManualUploadJob implements ItemProvider {

    private final RemoteFileService uploadService;
    private final FileInfo2 item;

    public FavoriteUploadTask(Context context, FileInfo2 item,
                              String transferID, BaseDownloadTask sourceTask,
                              RemoteFileService uploadService) {
        super(context, item, transferID, sourceTask);
        this.item = item;
        this.uploadService = uploadService;
    }

    private Object buildUploadResult() {
        return uploadService.renameItem(item.getPath(), this.item);
    }

    @Override
    public String getName() {
        return item.getPath();
    }

    @Override
    public FileInfo2 getItem() {
        return this.item;
    }

    @Override
    protected Completable createPendingObservable() {
        // fromCallable defers the service call until subscription and ignores its result,
        // forwarding only completion or a thrown exception.
        return Completable.fromCallable(this::buildUploadResult);
    }

    @Override
    protected void dispose() {
        super.dispose();
        this.uploadService.deleteEntry(file.getPath());
    }

    @Override
    public DownloadStatusUtils getType() {
        return DownloadStatusUtils.FAVORITE;
    }
}
