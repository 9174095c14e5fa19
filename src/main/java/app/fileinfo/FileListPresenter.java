/*
 * Implements RemoteFileService by passing queries straight to a FileListInteractor and turning
 * favorite and removal requests into Rx pipelines that publish FileEvent values on the changes
 * subject. Paths sent to deleteEntry are buffered, loaded and then removed: the local file is
 * deleted, the cache consumer is called, records are dropped, the progress service is resumed and
 * a ChangedFilesEvent is emitted. Marking items as favorite restores them and runs the merge task,
 * which turns an Error state into a ProgressEvent. Several lookups block the calling thread until
 * a query on the storage scheduler finishes.
 */
package app.fileinfo;

import javax.inject.Provider;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.auth.OAuthTokenStorage;
import app.common.RxUtils;
import app.cache.cleanup.Consumer;
import app.di.FavoriteJobFactory;
import app.di.Presenters;
import app.log.Log2;
import app.model.FileEvent;
import app.model.FileInfo2;
import app.remote.api.RemoteFileService;
import app.service2.ServiceRequester;
import app.sort.SortType;
import app.storage3.FileStorage;
import app.util3.PathUtils;
import ui.callbacks.ExtendedListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class FileListPresenter implements RemoteFileService {
    /**
     * Returned by getAllItems; as a PublishSubject it gives subscribers only the events emitted
     * after they subscribe.
     */
    private final PublishSubject<FileEvent> changes = PublishSubject.create();
    /**
     * Paths queued by deleteEntry, read only by the buffering pipeline set up in the constructor.
     */
    private final PublishSubject<String> messages = PublishSubject.create();
    /**
     * Holds the constructor pipeline and every pipeline started by uploadItems and uploadChanged.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final ExtendedListener loader;
    private final ServiceRequester scheduler;
    /**
     * Supplies the FileStorage, fetched once per item in processItems to find that item's local
     * file.
     */
    private final Provider recordReader;
    /**
     * Supplies the cache Consumer, which is called only for items that loader accepts.
     */
    private final Provider cacheWriter;
    /**
     * Runs the blocking lookups and the deleteEntry pipeline, and observeChanges returns it.
     */
    private final Scheduler storage;
    private final OAuthTokenStorage userSession;
    private final FavoriteJobFactory mergeTask;
    private final FileListInteractor fileService;

    /**
     * Subscribes the deleteEntry pipeline right away. Each non-empty batch of paths is loaded and
     * passed to uploadChanged, and an error is logged and ends the pipeline.
     */
    FileListPresenter(ExtendedListener loader, ServiceRequester scheduler, Provider recordReader, Provider cacheWriter, Scheduler storage, OAuthTokenStorage userSession, FavoriteJobFactory mergeTask, FileListInteractor fileService) {
        this.loader = loader;
        this.scheduler = scheduler;
        this.recordReader = recordReader;
        this.cacheWriter = cacheWriter;
        this.storage = storage;
        this.userSession = userSession;
        this.mergeTask = mergeTask;
        this.fileService = fileService;
        // Entries passed to deleteEntry are batched (up to 500 per 500 ms), loaded and then processed together.
        this.subscriptions.add(this.messages.buffer(500L, TimeUnit.MILLISECONDS, 500).filter(items -> isNotEmpty(items)).flatMapSingle(items -> buildLoad(items)).subscribeOn(storage).subscribe(pair -> uploadChanged((List) pair), error -> logFailure((Throwable) error)));
    }

    /**
     * Restores the items first, and when shouldProcess is true runs the merge task on the same
     * list afterward. The ChangedFilesEvent is published on the main thread only after both steps
     * finish. Errors are only logged, with no ErrorEvent.
     */
    private void uploadItems(List<FileInfo2> list, boolean shouldProcess) {
        Completable completable = this.fileService.restoreItems(list);
        if (shouldProcess) {
            completable = completable.andThen(prepareMove(list));
        }
        this.subscriptions.add(completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> reloadAdded(list), error -> logError(error)));
    }

    /**
     * Blocking lookup of the stored copy; isCached and markFavorite read a null result as not
     * stored.
     */
    private FileInfo2 findItem(FileInfo2 fileInfo2) {
        return toItem(this.fileService.itemQuery(fileInfo2, getAccountId()));
    }

    private FileInfo2 toItem(Maybe<FileInfo2> maybe) {
        return RxUtils.blockingGetOrNull(maybe.subscribeOn(this.storage));
    }

    private String getAccountId() {
        return this.userSession.getUserId();
    }

    private void logError(Throwable th) {
        Log2.errorWithException(FileListPresenter.class.getSimpleName(), th);
    }

    private void reloadAdded(List<FileInfo2> list) {
        publishAdded(list);
    }

    private static Boolean negate(Boolean b) {
        return Boolean.valueOf(!b);
    }

    private static boolean isNotEmpty(List<String> list) {
        return !list.isEmpty();
    }

    /**
     * Each batch loads on the io scheduler, and because flatMapSingle merges the results, batches
     * may reach uploadChanged in a different order from the one they were queued in.
     */
    private SingleSource buildLoad(List<String> list) {
        return this.fileService.loadItems(list, getAccountId()).subscribeOn(Schedulers.io());
    }

    private void logFailure(Throwable th) {
        Log2.errorWithException(FileListPresenter.class.getSimpleName(), th);
    }

    /**
     * Deletes each local file and, for items the loader accepts, hands them to the cache consumer.
     * All records are removed in one call after the loop ends.
     */
    private void processItems(List<FileInfo2> list) {
        for (FileInfo2 fileInfo2 : list) {
            PathUtils.deleteFile(((FileStorage) this.recordReader.get()).getFile(fileInfo2));
            if (this.loader.accepts(fileInfo2)) {
                ((Consumer) this.cacheWriter.get()).accept(fileInfo2);
            }
        }
        this.fileService.removeItems(list);
    }

    private void publishUpdated(List<FileInfo2> list) {
        this.changes.onNext(new FileEvent.FilesSelected(list));
    }

    /**
     * Skips onSuccess once the subscriber has disposed, but the progress service still resumes the
     * items.
     */
    private static void resumeAndEmit(List<FileInfo2> list, SingleEmitter emitter, ProgressDisplayViewService progressDisplayViewService) {
        progressDisplayViewService.resumeByName(list);
        if (!emitter.isDisposed()) {
            emitter.onSuccess(list);
        }
    }

    /**
     * The Single completes only when ServiceRequester calls back, so the ChangedFilesEvent in
     * uploadChanged waits on that callback.
     */
    private void uploadAsync(List<FileInfo2> list, SingleEmitter emitter) {
        this.scheduler.withService(service -> resumeAndEmit(list, emitter, (ProgressDisplayViewService) service));
    }

    private SingleSource uploadWithProgress(List<FileInfo2> list) {
        return Single.create(emitter -> uploadAsync(list, (SingleEmitter) emitter));
    }

    /**
     * Used only by uploadChanged; unlike logError, it also emits an ErrorEvent to observers.
     */
    private void publishError(Throwable th) {
        Log2.errorWithException(FileListPresenter.class.getSimpleName(), th);
        this.changes.onNext(new FileEvent.ErrorEvent(th));
    }

    /**
     * Runs the task synchronously; callers wrap it in Single.fromCallable to move it off the caller's thread.
     */
    private Presenters.State runFileTask(List<FileInfo2> list) {
        return (Presenters.State) this.mergeTask.create(list).invoke();
    }

    /**
     * Only an Error state produces an event, which carries its code; other states are ignored.
     */
    private void publishProgress(Presenters.State state) {
        if (state instanceof Presenters.State.Error) {
            this.changes.onNext(new FileEvent.ProgressEvent(((Presenters.State.Error) state).getCode()));
        }
    }

    /**
     * When the looked-up item has the same id as the given item, the given item is deleted.
     * Otherwise the looked-up item is marked and the given item is restored without the merge
     * task. For example, ids 7 and 7 delete item 7, while 7 and 9 mark item 9 and restore item 7.
     * The looked-up item is returned in both cases.
     */
    private FileInfo2 replaceItem(FileInfo2 fileInfo2, FileInfo2 fileInfo22) {
        if (fileInfo22.getId().equals(fileInfo2.getId())) {
            this.fileService.deleteItem(fileInfo2);
        } else {
            this.fileService.markItem(fileInfo22);
            uploadItems(Collections.singletonList(fileInfo2), false);
        }
        return fileInfo22;
    }

    private void uploadChanged(List<FileInfo2> list) {
        // Files and records are removed and FilesSelected is published on an io thread before the
        // progress service resumes. ChangedFilesEvent follows on the main thread, and a failure at
        // any step becomes an ErrorEvent.
        this.subscriptions.add(Single.just(list).doOnSuccess(items -> processItems(items)).doOnSuccess(items -> publishUpdated(items)).flatMap(items -> uploadWithProgress(items)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(items -> publishAdded((List<FileInfo2>) items), error -> publishError((Throwable) error)));
    }

    private void publishAdded(List<FileInfo2> list) {
        this.changes.onNext(new FileEvent.ChangedFilesEvent(list));
    }

    private Completable prepareMove(List<FileInfo2> list) {
        // Runs the merge task lazily at subscription and reports an Error state after success. The
        // state is then discarded so the step can chain with andThen, and an exception from the
        // task fails the Completable.
        return Single.fromCallable(() -> runFileTask(list)).doAfterSuccess(state -> publishProgress(state)).ignoreElement();
    }

    private FileInfo2 applyChange(Maybe<FileInfo2> maybe, FileInfo2 fileInfo2) {
        // Blocks until the lookup finishes on the storage scheduler. An empty Maybe skips
        // replaceItem, and blockingGet returns null.
        return maybe.map(remoteItem -> replaceItem(fileInfo2, remoteItem)).subscribeOn(this.storage).blockingGet();
    }

    @Override
    public Single getMetadata(String accountId) {
        return this.fileService.searchFolder(accountId);
    }

    @Override
    public boolean isCached(FileInfo2 fileInfo2) {
        return findItem(fileInfo2) != null;
    }

    @Override
    public Completable copyItems(List filesToDelete, List filesToInsert, List filesToUpdate) {
        return this.fileService.moveItems(filesToDelete, filesToInsert, filesToUpdate);
    }

    /**
     * favorite=true restores only items not already cached; favorite=false removes only items that are cached,
     * using the stored copy. An empty list still starts an empty pipeline.
     */
    @Override
    public void markFavorite(List list, boolean favorite) {
        List toRestore = new ArrayList();
        List toRemove = new ArrayList();
        for (FileInfo2 fileInfo2 : (List<FileInfo2>) list) {
            // Each item costs one blocking lookup, so the time taken grows with the list size.
            FileInfo2 storedItem = findItem(fileInfo2);
            if (favorite) {
                if (storedItem == null) {
                    toRestore.add(fileInfo2);
                }
            } else if (storedItem != null) {
                toRemove.add(storedItem);
            }
        }
        if (favorite) {
            uploadItems(toRestore, true);
        } else {
            uploadChanged(toRemove);
        }
    }

    @Override
    public Single listPage(int offset, int pageSize, SortType sortType) {
        return this.fileService.fetchPage(offset, pageSize, sortType, getAccountId());
    }

    @Override
    public void deleteEntry(String path) {
        // Returns at once, and the path is handled later by the constructor's pipeline. Once that
        // pipeline has ended on an error, queued paths reach no subscriber.
        this.messages.onNext(path);
    }

    @Override
    public Scheduler observeChanges() {
        // Returns the storage scheduler, not a change stream; getAllItems provides the events.
        return this.storage;
    }

    @Override
    public Single refreshItem(FileInfo2 fileInfo2) {
        // Emits true when the account has a stored copy. Unlike isCached, it doesn't block.
        return this.fileService.itemQuery(fileInfo2, getAccountId()).isEmpty().map(bool -> negate((Boolean) bool));
    }

    @Override
    public int countItems(List list) {
        int i = 0;
        // Counts only the leading run of cached items and stops at the first uncached one, so
        // cached, uncached, cached gives 1. Each check is a blocking lookup.
        for (Iterator<FileInfo2> it = list.iterator(); it.hasNext() && isCached(it.next()); ) {
            i++;
        }
        return i;
    }

    @Override
    public FileInfo2 renameItem(String path, FileInfo2 fileInfo2) {
        // Looks up the item for path in the current account and applies replaceItem against
        // fileInfo2. It returns null when that lookup is empty.
        return applyChange(this.fileService.newFolderItem(path, getAccountId()), fileInfo2);
    }

    @Override
    public FileInfo2 moveItem(FileInfo2 fileInfo2, FileInfo2 fileInfo22) {
        // Looks up the stored copy of the first item and compares it with the second through
        // replaceItem. It returns null when no copy is stored.
        return applyChange(this.fileService.itemQuery(fileInfo2, getAccountId()), fileInfo22);
    }

    @Override
    public Single listRoots() {
        return getMetadata(getAccountId());
    }

    @Override
    public void setShared(FileInfo2 item, boolean isShared) {
        // A single item goes through markFavorite: true restores it if uncached, and false removes
        // its stored copy.
        List<FileInfo2> items = new ArrayList<>();
        items.add(item);
        markFavorite(items, isShared);
    }

    @Override
    public Observable getAllItems() {
        return this.changes;
    }
}
