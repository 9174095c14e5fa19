/*
 * Shows pending upload jobs and upload history as one RecyclerView list, with a placeholder when
 * the list is empty. Job lists from onBind go into a BehaviorSubject. While the view is attached
 * they are filtered and combined with the history stream from jobSource, turned into UiEvent rows
 * and submitted to the adapter. Toolbar actions and row clicks go out to the registered
 * TransferCallback listeners. UploadProgressListener listeners hear each progress update and each
 * list refresh. initialize creates the adapter, and onBind drops job lists until it has run.
 */
package com.belnonex.evmelix.views.upload;

import com.annimon.stream.Stream;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.R;

import app.di2.AppComponent;
import app.download6.DownloadTask;
import errorhandling.TransferCounters;
import files.model.FileItem;
import app.toolbar2.ToolbarItemFilter;
import app.fileinfo3.UploadHistoryRepository;
import app.listeners2.SessionListener;
import app.listeners2.TrackList;
import com.belnonex.evmelix.core.upload.interfaces.ProgressDisplayView;
import app.listeners2.TransferCallback;
import app.log.Log2;
import app.network.state.DownloadState;
import app.access.TransferState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.jobs.JobClickListener;
import app.list2.ItemAdapter;
import app.list2.UiEvent;
import app.list2.ViewFactory;
import jobs.JobActions;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.functions.Function;

import toolbar.items.BackupEvent;

public class EvmeLixUploadProgressDisplayView extends LinearLayout implements SessionListener, ProgressDisplayView {

    /**
     * Set through UploadProgressViewInjector; supplies the history stream combined in
     * onAttachedToWindow and is cleared by UploadJobActions.
     */
    UploadHistoryRepository jobSource;

    ViewFactory uploadManager;

    private final List<UploadNavigationView.UploadProgressListener> listeners = new ArrayList<>();
    /**
     * Holds the latest job list from onBind; as a BehaviorSubject it replays that list to each new
     * subscriber, so reattaching the view restores the jobs without waiting for the next bind.
     */
    private final BehaviorSubject<List<DownloadTask>> updateSubject = BehaviorSubject.create();

    /**
     * Package-visible so UploadJobActions can add its history-clearing call; cleared on detach,
     * which cancels anything still pending.
     */
    final CompositeDisposable subscriptions = new CompositeDisposable();

    private RecyclerView recyclerView;
    private ItemAdapter adapter;

    private View placeholderView;
    /**
     * Copy-on-write so the notify loops can run while callbacks are added or removed through
     * onFailure and onSuccess without a ConcurrentModificationException.
     */
    private final List<TransferCallback> uiListeners = new CopyOnWriteArrayList<>();

    private final JobActions jobActions = new UploadJobActions(this);

    public EvmeLixUploadProgressDisplayView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        ((app.di2.AppComponentTargets) AppComponent.from(context)).injectProgressDisplayView(this);
        LayoutInflater.from(getContext()).inflate(R.layout.jobs_view_content, this);
        bindViews();
    }



    /**
     * Example: jobs in states LOADED, a running state and CANCELED leave only the running one.
     */
    private static List<DownloadTask> filterPendingJobs(List<DownloadTask> inputJobs) {
        return Stream.of(inputJobs).filter(currentJob -> isPendingJob(currentJob)).toList();
    }

    private static boolean isPendingJob(final DownloadTask currentJob) {
        return currentJob.getState() != TransferState.LOADED && currentJob.getState() != TransferState.CANCELED;
    }

    private static void consumeList(final List<UiEvent> displayItems) {
        // Items reach the adapter in mergeAndPublish; nothing left to do here.
    }

    /**
     * Error handler of the attached stream: refreshes the placeholder, then logs the message or a
     * fixed text when there is none; the subscription has ended, so no lists arrive until the next
     * attach.
     */
    private void logError(final Throwable e) {
        updatePlaceholder();
        if (e.getMessage() != null) {
            Log2.error(getClass().getSimpleName(), e.getMessage());
        } else {
            Log2.error(getClass().getSimpleName(), "unknown error EvmeLixUploadProgressDisplayView:141");
        }
    }

    /**
     * Rows are a Cleared marker plus one ItemUpdated per job, then a Dismissed marker plus one
     * ItemSelected per history entry; an empty part adds no marker. Example: two jobs and one
     * history entry give Cleared, ItemUpdated, ItemUpdated, Dismissed, ItemSelected; both empty
     * give an empty list.
     */
    private List<UiEvent> buildDisplayItems(List<DownloadTask> jobWrappers, List<FileItem> history) {
        ArrayList<UiEvent> displayItems = new ArrayList<>();

        if (jobWrappers.size() != 0) {
            addJobItems(jobWrappers, displayItems);
        }

        if (history.size() != 0) {
            addHistoryItems(history, displayItems);
        }

        return displayItems;
    }

    private void addJobItems(final List<DownloadTask> jobWrappers, final ArrayList<UiEvent> displayItems) {
        displayItems.add(new UiEvent.Cleared());
        displayItems.addAll(Stream.of(jobWrappers).map(jobItem -> new UiEvent.ItemUpdated(jobItem)).toList());
    }

    private void addHistoryItems(final List<FileItem> history, final ArrayList<UiEvent> displayItems) {
        displayItems.add(new UiEvent.Dismissed());
        displayItems.addAll(Stream.of(history).map(historyItem -> new UiEvent.ItemSelected(historyItem)).toList());
    }

    /**
     * Toolbar cancel-all reaches each TransferCallback as onCancel; resume-all and pause-all below
     * map to onComplete and to onError with DownloadState.MANUAL.
     */
    void notifyCancelAllJobs() {
        for (TransferCallback listener : uiListeners) {
            listener.onCancel();
        }
    }

    void notifyResumeAllJobs() {
        for (TransferCallback listener : uiListeners) {
            listener.onComplete();
        }
    }

    void notifyPauseAllJobs() {
        for (TransferCallback listener : uiListeners) {
            listener.onError(DownloadState.MANUAL);
        }
    }

    void syncDisplay() {
        updatePlaceholder();
        notifyListenersRefresh();
    }

    private static boolean isHeader(final UiEvent itemL) {
        return itemL instanceof UiEvent.Cleared;
    }

    private static boolean isHeaderItem(final UiEvent itemR) {
        return itemR instanceof UiEvent.Cleared;
    }

    private void updatePlaceholder() {
        // The placeholder shows only when an adapter is set and holds zero items; before
        // initialize it stays hidden.
        setPlaceholderVisibility(recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 0);
    }

    private void setPlaceholderVisibility(boolean visible) {
        placeholderView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    private void setUploadsAndHistoryAdapter(ItemAdapter uploadsHistoryAdapter) {
        adapter = uploadsHistoryAdapter;
        adapter.setListener(adapterListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    // Row clicks: resume starts the item, restart is reported as a manual stop, cancel removes it.
    private final JobClickListener adapterListener = new JobClickListener() {
        @Override
        public void onResume(final DownloadTask item) {
            for (TransferCallback listener : uiListeners) {
                listener.onItemStarted(item);
            }
        }

        @Override
        public void onRestart(final DownloadTask item) {
            for (TransferCallback listener : uiListeners) {
                listener.onItemFailed(item, DownloadState.MANUAL);
            }
        }

        @Override
        public void onJobClick(final DownloadTask item) {
            for (TransferCallback listener : uiListeners) {
                listener.onItemRemoved(item);
            }
        }
    };

    private void bindViews() {
        recyclerView = findViewById(R.id.jobs_view_recycler_view);
        placeholderView = findViewById(R.id.jobsPlaceholder);
    }

    public void initialize() {
        // Creates the adapter from the injected factory; must run before onBind feeds data or the
        // attached stream submits lists.
        setUploadsAndHistoryAdapter(adapter = uploadManager.create(getContext()));
        updatePlaceholder();
    }

    public void notifyListenersRefresh() {
        for (UploadNavigationView.UploadProgressListener listener : listeners) {
            listener.onProgressCleared();
        }
    }



    private void refreshDisplay() {
        updatePlaceholder();
        notifyListenersRefresh();
    }

    private void onListUpdated(List<UiEvent> displayItems) {
        adapter.submitList(displayItems, this::refreshDisplay);
    }

    private void refreshView() {
        updatePlaceholder();
        notifyListenersRefresh();
    }

    /**
     * Accumulator for reduce: takes the previously published rows and the new ones and returns the
     * new ones, so the next call compares against them. Example: old rows Dismissed, ItemSelected
     * and new rows starting with Cleared make the job section appear, so the adapter is emptied
     * first; rows with Cleared on both sides take the direct path.
     */
    private List<UiEvent> mergeAndPublish(List<UiEvent> displayItemsL, List<UiEvent> displayItemsR) {
        boolean isHeaderL = Stream.of(displayItemsL).anyMatch(itemL -> isHeader(itemL));
        boolean isHeaderR = Stream.of(displayItemsR).anyMatch(itemR -> isHeaderItem(itemR));

        // When the header newly appears, the list is emptied first and the new items follow.
        if (!isHeaderL && isHeaderR) {
            adapter.submitList(new ArrayList<>(), () -> onListUpdated(displayItemsR));
        } else {
            adapter.submitList(displayItemsR, this::refreshView);
        }

        return displayItemsR;
    }

    public void notifyListenersUpdate(TrackList trackList) {
        for (UploadNavigationView.UploadProgressListener listener : listeners) {
            listener.onProgressUpdated(trackList);
        }
    }

    public boolean handleAction(BackupEvent menuAction) {
        // True only for the four bulk job actions handled by actionHandler; any other action type
        // returns false.
        return actionHandler.accepts(menuAction);
    }

    public void addListener(UploadNavigationView.UploadProgressListener listener) {
        listeners.add(listener);
    }

    public void removeListener(UploadNavigationView.UploadProgressListener listener) {
        listeners.remove(listener);
    }

    /**
     * A snapshot of the items is pushed, and listeners and placeholder are updated even while the
     * adapter does not exist yet.
     */
    @Override
    public void onBind(TrackList trackList, TransferCounters counters) {
        if (adapter != null) {
            updateSubject.onNext(new ArrayList<>(trackList.getItems()));
        }

        notifyListenersUpdate(trackList);
        updatePlaceholder();
    }

    /**
     * Each handled action runs the matching JobActions call and returns true; any other action
     * type falls through to false.
     */
    private final ToolbarItemFilter actionHandler = new ToolbarItemFilter() {
        @Override
        public boolean accepts(BackupEvent action) {
            switch (action.getActionType()) {
                case CANCEL_ALL_JOBS:
                    jobActions.cancelAllJobs();
                    return true;

                case RESUME_ALL_JOBS:
                    jobActions.resumeAllJobs();
                    return true;

                case PAUSE_ALL_JOBS:
                    jobActions.pauseAllJobs();
                    return true;

                case CLEAR_JOBS_HISTORY:
                    jobActions.clearHistory();
                    return true;
            }

            return false;
        }
    };

    @Override
    public void onSuccess(TransferCallback listener) {
        // onSuccess removes the callback and onFailure adds it; UploadNavigationView uses them to
        // unregister and register its TransferCallback, and the contains check keeps a callback
        // from being added twice.
        uiListeners.remove(listener);
    }

    @Override
    public void onFailure(TransferCallback listener) {
        if (!uiListeners.contains(listener)) {
            uiListeners.add(listener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both sources start with an empty list so combineLatest emits before either has data; the
        // first combination, from two empties, becomes the reduce seed, and each later one is
        // paired with the previous result in mergeAndPublish, which submits it.
        subscriptions.add(Observable.combineLatest(
                updateSubject.map(getWrappersWithoutLoadedAndCanceled()).startWith(Observable.just(Collections.emptyList())),
                jobSource.getHistory().startWith(Observable.just(Collections.emptyList())),
                this::buildDisplayItems
        )
                .reduce(this::mergeAndPublish)
                .subscribe(EvmeLixUploadProgressDisplayView::consumeList, this::logError));
    }

    private Function<List<DownloadTask>, List<DownloadTask>> getWrappersWithoutLoadedAndCanceled() {
        return jobs -> {
            return EvmeLixUploadProgressDisplayView.filterPendingJobs(jobs);
        };
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear rather than dispose keeps the CompositeDisposable reusable, so the next attach can
        // add a new subscription.
        subscriptions.clear();
        super.onDetachedFromWindow();
    }
}
