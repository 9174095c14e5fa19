package itemloading;

import app.events5.EmptyStreamListener;
import app.feed.FeedContract;
import app.lifecycle2.ValueConsumer;
import app.model.FileInfo2;

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reports items that vanish between consecutive list updates of a folder screen, and the folder
 * itself when loading fails with NOT_FOUND (the rewritten screens' form of
 * EntityViewFolderDeletedObserver).
 */
public class ItemsLoader {
    private final PublishSubject<List> itemsUpdates = PublishSubject.create();
    private final EntityView itemsView;
    private final FeedContract model;
    private final ValueConsumer onItemDeleted;
    private final LoadErrorListener loadErrorListener;
    private Disposable updatesDisposable = Disposable.disposed();
    /**
     * Starts empty, so the first update reports nothing as deleted.
     */
    private List currentItems = new ArrayList();

    public ItemsLoader(String currentPath, EntityView itemsView, FeedContract model, ValueConsumer onItemDeleted) {
        this.itemsView = itemsView;
        this.model = model;
        this.onItemDeleted = onItemDeleted;
        this.loadErrorListener = new LoadErrorListener(currentPath, onItemDeleted);
    }

    public void start() {
        // The subscription is in place before the listener is set, so no update is pushed with
        // nobody listening.
        updatesDisposable = itemsUpdates.toFlowable(BackpressureStrategy.LATEST)
                .map(items -> {
                    List deleted = getDeletedItems(items);
                    currentItems = items;
                    return deleted;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onItemsDeleted);
        itemsView.setItemsUpdatedListener(items -> itemsUpdates.onNext(items));
        model.addListener(loadErrorListener);
    }

    public void stop() {
        model.removeListener(loadErrorListener);
        itemsView.setItemsUpdatedListener(null);
        updatesDisposable.dispose();
    }

    /**
     * A folder counts as deleted when its path is absent from the next list; null entries on either
     * side are skipped. Files are not reported: the screens' deleted-folder callback drops the folder's
     * pages, and the screens' delete callbacks (RemoteListCallbacks.setItems) hand it only folders.
     */
    private List getDeletedItems(List nextItems) {
        Set<String> paths = new HashSet<>();
        for (Object item : nextItems) {
            if (item instanceof FileInfo2) {
                paths.add(((FileInfo2) item).getPath());
            }
        }
        List deleted = new ArrayList();
        for (Object item : currentItems) {
            if (item instanceof FileInfo2 && ((FileInfo2) item).isFolder() && !paths.contains(((FileInfo2) item).getPath())) {
                deleted.add(item);
            }
        }
        return deleted;
    }

    private void onItemsDeleted(List deleted) {
        for (Object item : deleted) {
            onItemDeleted.accept(item);
        }
    }

    private static class LoadErrorListener extends EmptyStreamListener {
        private final String currentPath;
        private final ValueConsumer onItemDeleted;

        LoadErrorListener(String currentPath, ValueConsumer onItemDeleted) {
            this.currentPath = currentPath;
            this.onItemDeleted = onItemDeleted;
        }

        @Override
        public void onError(Throwable throwable) {
            // Only the wrapped cause is checked; the current folder is reported with its path only.
            Throwable cause = throwable.getCause();
            if (cause instanceof ApiException && ((ApiException) cause).getErrorCode() == ErrorCode.NOT_FOUND) {
                onItemDeleted.accept(new FileInfo2(currentPath));
            }
        }
    }
}
