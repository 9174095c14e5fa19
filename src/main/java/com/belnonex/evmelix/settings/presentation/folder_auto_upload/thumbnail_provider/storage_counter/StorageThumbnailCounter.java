/*
 * Counts the files under an auto-upload folder whose generic MIME type is in the current
 * constraints, and emits the counts as an Observable. Constraints and job clearing are forwarded
 * to StorageCountJobManager, and the paging ListRepository methods map onto them. getDataForKey
 * resolves the folder to a DocumentFile, copies the MIME set, starts a counting job on the io
 * scheduler and delivers results on the main thread.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.cache.DataProvider;
import com.belnonex.evmelix.cache.DataTypeFilter;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class StorageThumbnailCounter
    implements DataProvider<AutoUploadSourceFolder, Integer>,
    DataTypeFilter<FileThumbnail>, paging.ListRepository {
    private final StorageCountJobManager jobManager;
    private final Context context;

    @Inject
    public StorageThumbnailCounter(StorageCountJobManager jobManager, Context context) {
        this.jobManager = jobManager;
        this.context = context;
    }

    @Override
    public void setConstraints(List<FileThumbnail> constraintDataTypes) {
        jobManager.setConstraints(constraintDataTypes);
    }

    @Override
    public void clearAllJobs() {
        jobManager.clearAllJobs();
    }

    /** The rewritten generation's ListRepository (ListLoader's counter): its item types are the constraints. */
    @Override
    public void setItems(List items) {
        // The raw list is passed on unchecked, so its elements must be FileThumbnail or the loop
        // over it in StorageJobManager throws ClassCastException.
        setConstraints(items);
    }

    @Override
    public void reset() {
        clearAllJobs();
    }

    /** The count for the rewritten generation's folder (app.domain.repository): the last count emitted. */
    @Override
    public io.reactivex.rxjava3.core.Maybe firstPage(app.domain.repository.AutoUploadSourceFolder folder) {
        // The folder's four fields are copied into the older AutoUploadSourceFolder type. The
        // RxJava 2 stream is buffered into a Flowable and read as an RxJava 3 Observable.
        // lastElement yields the final count, or completes empty if none is emitted.
        return io.reactivex.rxjava3.core.Observable.fromPublisher(getDataForKey(new AutoUploadSourceFolder(folder.getFolderUri(),
                folder.getFolderName(), folder.getSelectionDate(), folder.isAutoUploadable()))
                .toFlowable(io.reactivex.BackpressureStrategy.BUFFER)).lastElement();
    }

    @Override
    public Observable<Integer> getDataForKey(AutoUploadSourceFolder key) {
        DocumentFile rootDocumentFile = key.toDocumentFile(context);

        // A folder that cannot be resolved yields a single 0 at once and starts no job.
        if (rootDocumentFile == null) {
            return Observable.just(0);
        }

        Set<String> genericMimeTypeSet;

        // Copying the set gives the job fixed constraints even if setConstraints runs during
        // counting.
        synchronized (jobManager) {
            genericMimeTypeSet = new HashSet<>(jobManager.getSupportedGenericMimeTypesSet());
        }

        // subscribeOn keeps the storage walk off the main thread, and observeOn delivers each
        // count on the main thread.
        return jobManager
            .createJobForKey(key)
            .countFiles(context, rootDocumentFile, genericMimeTypeSet)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
