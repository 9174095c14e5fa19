/*
 * Reports items that vanish from an items view, one callback per item. It also reports the open
 * folder itself when loading it fails with a not-found API error. start routes the view's update
 * callbacks into a subject, which diffs each new list against the previous one on a computation
 * thread. The removed items are then delivered on the main thread, and stop removes both listeners
 * and disposes the subscription.
 */
package com.belnonex.evmelix.views.entity_view.screen.entity;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.syvera.general.actions.ParamAction;
import com.sellalin.zuzik.itemsview.recyclerview.items_view.ItemsView;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.DefaultEntityViewModelListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.IEntityViewModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EntityViewFolderDeletedObserver {

    private final PublishSubject<List<FileInfo>> itemsUpdates = PublishSubject.create();

    private final ItemsView<FileInfo, ?, ?, ?, ?> itemsView;

    /**
     * Starts already disposed, so stop can run before start without effect.
     */
    private Disposable itemsUpdatesDisposable = Disposables.disposed();
    private final IEntityViewModel<FileInfo, ?> entityViewModel;
    /**
     * Starts empty, so the first update reports nothing as deleted.
     */
    private List<FileInfo> currentItems = new ArrayList<>();
    private final ParamAction<FileInfo> onFolderDeletedAction;
    private final OnLoadItemsError onLoadItemsError;

    public EntityViewFolderDeletedObserver(
            String currentPath,
            ItemsView<FileInfo, ?, ?, ?, ?> itemsView,
            IEntityViewModel<FileInfo, ?> entityViewModel,
            ParamAction<FileInfo> onFolderDeletedAction) {
        this.itemsView = itemsView;
        this.entityViewModel = entityViewModel;
        this.onFolderDeletedAction = onFolderDeletedAction;
        onLoadItemsError = new OnLoadItemsError(currentPath, onFolderDeletedAction);
    }

    public void start() {
        // The subscription exists before the listener is set, because a PublishSubject drops
        // values emitted while nothing is subscribed.
        itemsUpdatesDisposable = observeItemsUpdates();
        itemsView.setItemsUpdatedListener(itemsUpdates::onNext);
        entityViewModel.addListener(onLoadItemsError);
    }

    public void stop() {
        // Listeners are removed before disposing, so no update is pushed into the subject after
        // its subscriber is gone.
        entityViewModel.removeListener(onLoadItemsError);
        itemsView.setItemsUpdatedListener(null);
        itemsUpdatesDisposable.dispose();
    }

    private Disposable observeItemsUpdates() {
        // When diffing falls behind, only the newest pending list is kept. Deletions are still
        // caught, because each diff compares against the last list actually processed.
        return itemsUpdates.toFlowable(BackpressureStrategy.LATEST)
                .observeOn(Schedulers.computation())
                .map(items -> {
                    List<FileInfo> deletedItems = getDeletedItems(items);
                    // Replaced only after the diff, so each comparison uses the previous list.
                    currentItems = items;
                    return deletedItems;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onItemsDeleted);
    }

    /**
     * Compares by path only. For example, current paths {a, b, c} and next paths {a, c} give [b];
     * newly added paths are ignored, and nulls are skipped on both sides.
     */
    private List<FileInfo> getDeletedItems(List<FileInfo> nextItems) {
        List<FileInfo> deletedItems = new ArrayList<>();
        Set<String> itemsPaths = Stream.of(nextItems)
                .withoutNulls()
                .map(FileInfo::getPath)
                .collect(Collectors.toSet());
        for (FileInfo currentItem : currentItems) {
            if (currentItem != null && !itemsPaths.contains(currentItem.getPath())) {
                deletedItems.add(currentItem);
            }
        }
        return deletedItems;
    }

    private void onItemsDeleted(List<FileInfo> deletedItems) {
        for (FileInfo deletedItem : deletedItems) {
            onFolderDeletedAction.execute(deletedItem);
        }
    }

    private static class OnLoadItemsError extends DefaultEntityViewModelListener<FileInfo> {

        private final String currentPath;
        private final ParamAction<FileInfo> onFolderDeletedAction;

        private OnLoadItemsError(String currentPath, ParamAction<FileInfo> onFolderDeletedAction) {
            this.currentPath = currentPath;
            this.onFolderDeletedAction = onFolderDeletedAction;
        }

        @Override
        public void onLoadItemsError(Throwable throwable) {
            // Only the error's cause is examined, and a null cause fails the instanceof check.
            if (isNotFoundException(throwable.getCause())) {
                // The open folder is reported as a RemoteFileInfo built from its path, so one
                // callback covers both a vanished child and the current folder.
                onFolderDeletedAction.execute(new RemoteFileInfo(currentPath));
            }
        }

        private boolean isNotFoundException(Throwable cause) {
            return cause instanceof ApiException
                    && ((ApiException) cause).getErrorCode() == ErrorCode.NOT_FOUND;
        }
    }
}
