/*
 * Reads the files of an auto-upload source folder from device storage and pairs each supported
 * file with a thumbnail descriptor. Callers set the thumbnail types through setConstraints or
 * setItems, which both go to the job manager. getDataForKey then snapshots those types, starts a
 * reader job for the folder, and keeps only files whose MIME type matches. It caps the count and
 * emits one respond holding the pairs and a counter. The load method sends a folder of the other
 * repository type down the same path for an RxJava 3 caller, and reset clears the manager's jobs.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_provider;

import android.content.Context;

import androidx.core.util.Pair;
import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.cache.DataTypeFilter;
import com.belnonex.evmelix.cache.PortionDataProvider;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;
import com.belnonex.evmelix.loading.camera_upload.storage.file_reading.any.DeviceAnyFilesReader;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.failed.FailedFileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.ThumbnailProviderRespond;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter.SimpleCounter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class StorageThumbnailProvider implements PortionDataProvider<AutoUploadSourceFolder, ThumbnailProviderRespond>,
        DataTypeFilter<FileThumbnail>, app.sync.SyncRepository {

    /**
     * Default cap, meaning no limit; used when take is omitted or not positive.
     */
    private final long DEFAULT_TAKE_QUANTITY = Long.MAX_VALUE;

    private final StorageReadJobManager jobManager;
    private final Context context;
    private final FailedFileThumbnail failedFileThumbnail;

    @Inject
    public StorageThumbnailProvider(StorageReadJobManager jobManager,
                                    Context context,
                                    FailedFileThumbnail failedFileThumbnail) {
        this.jobManager = jobManager;
        this.context = context;
        this.failedFileThumbnail = failedFileThumbnail;
    }

    @Override
    public void setConstraints(List<FileThumbnail> constraints) {
        jobManager.setConstraints(constraints);
    }

    @Override
    public Observable<ThumbnailProviderRespond> getDataForKey(AutoUploadSourceFolder autoUploadSourceFolder) {
        return getDataForKey(autoUploadSourceFolder, DEFAULT_TAKE_QUANTITY);
    }

    @Override
    public Observable<ThumbnailProviderRespond> getDataForKey(AutoUploadSourceFolder autoUploadSourceFolder, long take) {
        // A zero or negative take means no cap, so take 0 becomes Long.MAX_VALUE.
        if (take <= 0) {
            take = DEFAULT_TAKE_QUANTITY;
        }
        return getSupportedFilesForDocumentFile(autoUploadSourceFolder, take).toObservable();
    }

    @Override
    public void clearAllJobs() {
        jobManager.clearAllJobs();
    }

    /** The rewritten generation's SyncRepository (ListLoader's source): its item types are the constraints. */
    @Override
    public void setItems(List items) {
        setConstraints(items);
    }

    @Override
    public void reset() {
        clearAllJobs();
    }

    /** Loads the rewritten generation's folder (app.domain.repository) as this provider's own folder. */
    @Override
    public io.reactivex.rxjava3.core.Observable load(app.cache6.ValueSupplier source, long maxAge) {
        // The cast requires the supplier to be an app.domain.repository folder, or a
        // ClassCastException follows. Its four fields are copied into this package's folder type.
        // The RxJava 2 Observable is turned into a buffering Flowable so that RxJava 3 can adopt
        // it as a Publisher.
        app.domain.repository.AutoUploadSourceFolder folder = (app.domain.repository.AutoUploadSourceFolder) source;
        return io.reactivex.rxjava3.core.Observable.fromPublisher(getDataForKey(new AutoUploadSourceFolder(folder.getFolderUri(),
                folder.getFolderName(), folder.getSelectionDate(), folder.isAutoUploadable()))
                .toFlowable(io.reactivex.BackpressureStrategy.BUFFER));
    }

    /**
     * Builds the single result for one folder: an empty respond when the folder cannot be opened
     * as a DocumentFile, otherwise the filtered and mapped file list.
     */
    private Single<ThumbnailProviderRespond> getSupportedFilesForDocumentFile(AutoUploadSourceFolder autoUploadSourceFolder, long take) {
        DocumentFile documentFile = autoUploadSourceFolder.toDocumentFile(context);
        if (documentFile == null) {
            return Single.just(ThumbnailProviderRespond.getEmptyRespond());
        }
        Set<FileThumbnail> supportedFileTypeSet;
        Set<String> supportedGenericMimeTypesSet;
        // Both sets are copied under the manager's monitor, so later constraint changes do not
        // alter this request's filter or its thumbnail mapping.
        synchronized (jobManager) {
            supportedFileTypeSet = new HashSet<>(jobManager.getSupportedFileTypes());
            supportedGenericMimeTypesSet = new HashSet<>(jobManager.getSupportedGenericMimeTypesSet());
        }
        DeviceAnyFilesReader deviceAnyFilesReader = jobManager.createJobForKey(autoUploadSourceFolder);
        SimpleCounter counter = new SimpleCounter();
        StorageConstraintFilter filter = new StorageConstraintFilter(supportedGenericMimeTypesSet);
        // Reading runs on the io scheduler, filtering and mapping run on computation, and the
        // finished respond is delivered on the main thread.
        return deviceAnyFilesReader
                .getSomeFiles(context, documentFile, supportedGenericMimeTypesSet, (int) take)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .observeOn(Schedulers.computation())
                .flatMapIterable(documentFileContracts -> documentFileContracts)
                .filter(DocumentFileContract::isFile)
                .filter(filter::isSupportedFileType)
                .doOnEach(o -> {
                    // The counter is bumped before take, so it counts each supported file that
                    // reaches the cap; with take 3 and five supported files it ends at 3.
                    if (o.isOnNext()) {
                        counter.increment();
                    }
                })
                .take(take)
                .map(documentFileContract -> mapGrouped(supportedFileTypeSet, documentFileContract))
                .toList()
                .map(androidxPairs -> new ThumbnailProviderRespond(androidxPairs, counter))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Picks the first thumbnail type whose generic MIME type is a substring of the file's type,
     * for example "video" for "video/mp4". HashSet order is unspecified, so when types overlap,
     * which one matches is not fixed. A file with no match gets the failed thumbnail.
     */
    private Pair<FileThumbnail, DocumentFileContract> mapGrouped(Set<FileThumbnail> thumbnails, DocumentFileContract documentFileContract) {
        Iterator<FileThumbnail> thumbnailIterator = thumbnails.iterator();
        while (thumbnailIterator.hasNext()) {
            FileThumbnail fileThumbnail = thumbnailIterator.next();
            if (documentFileContract.getType().contains(fileThumbnail.getGenericMimeType())) {
                return new Pair<>(fileThumbnail, documentFileContract);
            }
        }
        return new Pair<>(failedFileThumbnail, documentFileContract);
    }
}
