/*
 * Runs a queue of transfer requests (uploads, downloads and other jobs) inside an Android service,
 * one at a time. Each request is wrapped by ItemViewModelFactory into a DownloadTask and marked
 * IN_QUEUE. processQueue then takes the first queued task, marks it IN_PROGRESS, attaches a
 * per-task listener and starts it. That listener marks the task LOADED or FAILED and calls
 * processQueue again, so each finished task starts the next one. Network events pause running and
 * queued tasks, or requeue paused ones. The queue, activeTransfer and the counters are shared and
 * guarded by the service's own monitor, while each listener list has its own lock. onCreate must
 * run before any path that calls gate.
 */
package com.belnonex.evmelix.loading.upload;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import app.access.BackgroundJob;
import app.access.DownloadStatusUtils;
import app.access.TransferState;

import app.download.AbstractUploadTask;
import app.download.ItemProvider;
import app.download.TransferJobHandle;

import app.download5.DownloadQueue;
import app.download5.FileOperationFactory;
import app.download5.HistoryRecorder;

import app.download6.DownloadTask;

import app.model.FileInfo2;

import app.common.BackgroundExecutor;

import availability.NetworkAvailability;

import app.network.state.DownloadState;
import app.network.state.StateHolder;
import app.network.state.StateTrigger;

import app.logging.EventLogger;
import app.logging.ProgressListener;

import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;

import app.functional.impl.EmptyListener;
import app.functional.impl.NoOpConsumer;

import app.di2.AppComponent;

import app.log.Log2;

import app.notification.NotificationFactory;

import app.listeners2.ErrorCallback;
import app.listeners2.SessionListener;
import app.listeners2.TransferCallback;
import app.listeners2.ValueListener;

import errorhandling.ThrottledNotifier;
import errorhandling.TransferCounters;

import com.belnonex.evmelix.loading.upload.loading_model.FilesService;

import network.NetworkReceiver;

import app.network2.NetworkStateBundle;

import keepawake.KeepAwake;
import keepawake.KeepAwakeFactory;

import files.FileItemFormatter;

import jobs.ItemViewModelFactory;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import app.flags.FeatureFlags;

import io.reactivex.rxjava3.core.ObservableSource;

import state2.PageViewModel;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;

import com.belnonex.evmelix.domain.network.exception.ConnectionException;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;
import com.belnonex.evmelix.domain.network.exception.NoWifiConnectionException;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProgressDisplayViewService extends FilesService
        implements TransferCallback, NetworkReceiver.Listener {

    /**
     * The one queue of DownloadTask wrappers; every state change goes through updateStatus, and
     * the synchronized methods guard it with the service's monitor.
     */
    private final DownloadQueue transferQueue = new DownloadQueue();
    /**
     * Counters for pending, completed, skipped and failed tasks; they travel with the queue to
     * SessionListeners and to the foreground notification.
     */
    private final TransferCounters queueObserver = new TransferCounters();
    /**
     * Built around transferCallback in the constructor; each task listener hands it onComplete and
     * onProgress events instead of notifying directly.
     */
    private final ThrottledNotifier transferExecutor;
    /**
     * Created in onCreate from storage and null before that. deny is called when work is added and
     * allow when the queue stops, and pauseAllActive is the only caller that checks for null.
     */
    private KeepAwake gate;
    /**
     * Must be set before onCreate, which calls create on it to build gate.
     */
    KeepAwakeFactory storage;

    /**
     * Passed to ItemViewModelFactory each time a request is wrapped into a task.
     */
    FileItemFormatter pathResolver;
    /**
     * Records a task when it finishes and its request is an AbstractUploadTask.
     */
    HistoryRecorder offlineCache;
    FileOperationFactory requestFactory;
    /**
     * Its UI-state stream is watched on Android S and later before the service goes into the
     * foreground.
     */
    PageViewModel connectivitySource;
    /**
     * Queried before starting or resuming work; a false answer pauses tasks instead.
     */
    NetworkAvailability networkMonitor;
    NotificationFactory notificationBuilder;
    /**
     * Holds the single running task. processQueue starts nothing while it is present, so at most
     * one request runs at a time; clearActive empties it.
     */
    private Optional activeTransfer = Optional.empty();
    /**
     * SessionListeners, ErrorCallbacks and ValueListeners in turn; notify methods iterate over
     * copies, so a callback may register or unregister without breaking the loop.
     */
    private final List transferListeners = new ArrayList();
    private final List errorListeners = new ArrayList();
    private final List progressListeners = new ArrayList();
    private final BackgroundExecutor scheduler = BackgroundExecutor.getInstance();
    /**
     * Whether startForeground has been called; updateForeground compares against it so repeated
     * start or stop requests are ignored.
     */
    private final AtomicBoolean foregroundRunning = new AtomicBoolean(false);
    /**
     * Holds at most one pending connectivity subscription; it is cleared on each new subscribe, on
     * stop and in onDestroy.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Receives events through transferExecutor. Each event first tells SessionListeners about the
     * task and schedules a whole-queue refresh, then lets the task fire its own progress or
     * completion notice.
     */
    private final app.listeners2.ProgressListener transferCallback = new app.listeners2.ProgressListener() {
        @Override
        public void onProgress(DownloadTask task, long transferred, long total) {
            ProgressDisplayViewService.this.onTransferUpdated(task);
            task.notifyProgress(transferred, total);
        }

        @Override
        public void onFinished(DownloadTask task) {
            ProgressDisplayViewService.this.onTransferUpdated(task);
            task.notifyCompleted();
        }
    };

    /**
     * Registers for network changes at construction (undone in onDestroy), so network events can
     * arrive before onCreate has created gate.
     */
    public ProgressDisplayViewService() {
        NetworkReceiver.addListener(this);
        this.transferExecutor = new ThrottledNotifier(this.transferCallback);
    }

    /**
     * Acts only when the queue still reports the task as active. It marks the task CANCELED but
     * leaves it in the queue until the next updateQueueState prunes canceled entries. Callers
     * cancel the request itself first.
     */
    private void cancelTransfer(DownloadTask task) {
        if (this.containsTransfer(task)) {
            // Optional.orElse(null) returns the active task or null. equals on the task compares it
            // against the active item.
            if (task.equals(this.activeTransfer.orElse(null))) {
                this.clearActive();
            }

            this.transferQueue.updateStatus(task, TransferState.CANCELED);
        }
    }

    /**
     * Stops the request and marks the task canceled once the stop completes. onErrorComplete turns
     * a failing stop into completion, so one failure cannot fail the merged Completable built in
     * resumeAll.
     */
    private io.reactivex.rxjava3.core.Completable cancelTransferAsync(DownloadTask task) {
        return task.getRequest().stop().doOnComplete(() -> this.cancelTransfer(task)).onErrorComplete();
    }

    /**
     * Together with the three predicates below, this is a filter for collectResumable: paused or
     * failed tasks only.
     */
    private static boolean isPausedOrFailed(DownloadTask task) {
        return task.getState() == TransferState.PAUSED || task.getState() == TransferState.FAILED;
    }

    private static boolean isResumable(DownloadTask task) {
        return task.getRequest() instanceof StateHolder;
    }

    /**
     * Casts the request to StateHolder, so it may run only after isResumable has passed in the
     * same stream.
     */
    private static boolean isWaitingForInternet(DownloadTask task) {
        return ((StateHolder) task.getRequest()).getSnapshot() == StateTrigger.ON_INTERNET_BECOME_AVAILABLE;
    }

    private static boolean isAutoStarted(DownloadTask task) {
        return ((StateHolder) task.getRequest()).getState() != DownloadState.MANUAL;
    }

    /**
     * Hands every SessionListener the queue and counters; reached only through postUpdate, on the
     * background executor.
     */
    private void notifyQueueChanged() {
        Iterator iterator = (new ArrayList(this.transferListeners)).iterator();

        while (iterator.hasNext()) {
            ((SessionListener) iterator.next()).onBind(this.transferQueue, this.queueObserver);
        }
    }

    /**
     * Called when a deferred TransferJobHandle reports. It marks the task canceled, removes every
     * CANCELED task from the queue and updates the counters. It then runs onComplete, which in
     * tryDefer enqueues the waiting request.
     */
    private void finishCancellation(DownloadTask task, Releasable onComplete) {
        if (task.equals(this.activeTransfer.orElse(null))) {
            this.clearActive();
        }

        this.transferQueue.updateStatus(task, TransferState.CANCELED);
        this.transferQueue.removeWithStatus(TransferState.CANCELED);
        this.queueObserver.onFinished(this.transferQueue);
        onComplete.release();
    }

    private void enqueueRequest(BackgroundJob request) {
        this.enqueue(request);
    }

    /**
     * Only a StateHolder in state OTHER (the state pauseAllActive gives) is picked up. Its task is
     * looked up again and passed to onItemRemoved, which requeues it when connected. copyTarget
     * holds the same request.
     */
    private void resumeDependentTransfer(Optional copyTarget, BackgroundJob request) {
        if (request instanceof StateHolder && ((StateHolder) request).getState() == DownloadState.OTHER) {
            Optional existingTask = this.transferQueue.findItemByTask((BackgroundJob) copyTarget.get());
            if (existingTask.isPresent()) {
                this.onItemRemoved((DownloadTask) existingTask.get());
            }
        }

    }

    /**
     * This helper and the three below are the steps of watchFile's stream: keep TransferJobHandle
     * requests, cast, test against the item and cast back.
     */
    private static boolean isConditionalRequest(BackgroundJob request) {
        return request instanceof TransferJobHandle;
    }

    private static TransferJobHandle asConditionalRequest(BackgroundJob request) {
        return (TransferJobHandle) request;
    }

    private static boolean matchesFilter(FileInfo2 item, TransferJobHandle conditional) {
        return conditional.matches(item);
    }

    private static BackgroundJob asRequest(TransferJobHandle conditional) {
        return (BackgroundJob) conditional;
    }

    /**
     * Keeps only false (disconnected) values from the UI-state stream; a null Boolean would throw
     * on unboxing.
     */
    private static boolean negate(Boolean isConnected) {
        return !isConnected;
    }

    /**
     * On Android S and later startForeground throws when the app is in the background. The error
     * is logged and foregroundRunning stays false, so a later updateForeground(true) tries again.
     */
    private void startForegroundSafely() {
        try {
            this.startForegroundNow();
        } catch (ForegroundServiceStartNotAllowedException e) {
            Log2.error(this.getClass().getSimpleName(), "the app is not in foreground");
        }

    }

    /**
     * Copies the list under its lock and calls out after releasing it, so a callback that adds or
     * removes listeners neither deadlocks nor breaks the iteration.
     */
    private void notifyError(Throwable throwable) {
        Iterator iterator;
        synchronized (this.errorListeners) {
            iterator = (new ArrayList(this.errorListeners)).iterator();
        }

        while (iterator.hasNext()) {
            ErrorCallback errorListener = (ErrorCallback) iterator.next();
            errorListener.onError(throwable);
        }

    }

    /**
     * Same snapshot pattern as notifyError, sending onDone to the same list.
     */
    private void notifyFinished() {
        Iterator iterator;
        synchronized (this.errorListeners) {
            iterator = (new ArrayList(this.errorListeners)).iterator();
        }

        while (iterator.hasNext()) {
            ErrorCallback errorListener = (ErrorCallback) iterator.next();
            errorListener.onDone();
        }

    }

    /**
     * Notifies per task right away, then posts the whole-queue notice to the background executor.
     */
    private void onTransferUpdated(DownloadTask task) {
        this.notifyProgress(task);
        this.postUpdate();
    }

    /**
     * The queue snapshot reaches listeners later, on BackgroundExecutor, not inside the caller's
     * synchronized block.
     */
    private void postUpdate() {
        this.scheduler.execute(() -> ProgressDisplayViewService.this.notifyQueueChanged());
    }

    private void notifyProgress(DownloadTask activeDshView) {
        Iterator iterator = (new ArrayList(this.transferListeners)).iterator();

        while (iterator.hasNext()) {
            ((SessionListener) iterator.next()).onItemAdded(activeDshView);
        }

    }

    /**
     * Sends onReset to every SessionListener; processQueue starts with it each time.
     */
    private void notifyQueueIdle() {
        Iterator iterator = (new ArrayList(this.transferListeners)).iterator();

        while (iterator.hasNext()) {
            ((SessionListener) iterator.next()).onReset();
        }

    }

    /**
     * The factory may return null, and then nothing is queued and false comes back, though deny
     * has already been called. The caller must follow up with postUpdate and processQueue; loop
     * callers do that once after the loop.
     */
    private boolean tryEnqueue(BackgroundJob request, ProgressListener listener) {
        this.gate.deny();
        DownloadTask activeDshView = ItemViewModelFactory.createViewModel(request, listener, this.pathResolver);
        boolean queued = false;
        if (activeDshView != null) {
            this.transferQueue.enqueue(activeDshView);
            this.transferQueue.updateStatus(activeDshView, TransferState.IN_QUEUE);
            this.queueObserver.incrementPending();
            queued = true;
        }

        return queued;
    }

    /**
     * Gives each ValueListener the finished request together with the queue; only the LOADED path
     * in the task listener calls it.
     */
    private void notifyTransferListeners(DownloadTask activeDshView) {
        Iterator iterator = (new ArrayList(this.progressListeners)).iterator();

        while (iterator.hasNext()) {
            ValueListener listener = (ValueListener) iterator.next();
            listener.onValueChanged(activeDshView.getRequest(), this.transferQueue);
        }

    }

    /**
     * Order: reset listeners, schedule a refresh, send onDone, prune the queue (which may stop the
     * foreground), then allow the gate.
     */
    private void onTransfersFinished() {
        this.notifyQueueIdle();
        this.postUpdate();
        this.notifyFinished();
        this.updateQueueState();
        this.gate.allow();
    }

    /**
     * A running task pauses only if its request is a StateHolder. The reason is stored there, so
     * isAutoStarted can later tell a MANUAL pause from others. A running task without StateHolder
     * is left as is, a queued task is paused whatever its request, and other states are untouched.
     */
    private void pauseTransfer(DownloadTask task, DownloadState reason) {
        if (task.equals(this.activeTransfer.orElse(null)) && task.getState() == TransferState.IN_PROGRESS) {
            if (task.getRequest() instanceof StateHolder) {
                ((StateHolder) task.getRequest()).setState(reason);
                this.clearActive();
                this.transferQueue.updateStatus(task, TransferState.PAUSED);
            }
        } else if (task.getState() == TransferState.IN_QUEUE) {
            this.transferQueue.updateStatus(task, TransferState.PAUSED);
        }

    }

    /**
     * Same wrapping as tryEnqueue without a listener. It is synchronized because startUploads
     * calls it from a computation thread. One refresh and one processQueue follow the whole batch.
     */
    private synchronized void enqueueAll(List<BackgroundJob> requests) {
        this.gate.deny();
        Iterator iterator = requests.iterator();

        while (iterator.hasNext()) {
            BackgroundJob request = (BackgroundJob) iterator.next();
            DownloadTask activeDshView = ItemViewModelFactory.createViewModel(request, null, this.pathResolver);
            if (activeDshView != null) {
                this.transferQueue.enqueue(activeDshView);
                this.transferQueue.updateStatus(activeDshView, TransferState.IN_QUEUE);
                this.queueObserver.incrementPending();
            }
        }

        this.postUpdate();
        this.processQueue();
    }

    /**
     * Only TransferJobHandle requests can defer. When their listener fires, finishCancellation
     * runs with onComplete, and onError is handed through unchanged.
     */
    private void deferUntil(DownloadTask task, Releasable onComplete, ValueConsumer onError) {
        if (task.getRequest() instanceof TransferJobHandle) {
            ((TransferJobHandle) task.getRequest()).attachListener(() -> ProgressDisplayViewService.this.finishCancellation(task, onComplete), onError);
        }

    }

    private boolean containsTransfer(DownloadTask view) {
        return this.transferQueue.isActiveItem(view);
    }

    /**
     * If a TransferJobHandle request already has a task in the queue, the new request waits until
     * that task's listener fires and is then enqueued through enqueueRequest; true means deferred.
     * False tells the caller to enqueue it now.
     */
    private boolean tryDefer(BackgroundJob request) {
        if (request instanceof TransferJobHandle) {
            Optional existing = this.transferQueue.findItemByTask(request);
            if (existing.isPresent()) {
                this.deferUntil((DownloadTask) existing.get(), () -> ProgressDisplayViewService.this.enqueueRequest(request), new NoOpConsumer());
                return true;
            }
        }

        return false;
    }

    /**
     * Cancels the request, counts it as skipped, releases the active slot if it held it and marks
     * it CANCELED; the entry is removed later by updateQueueState.
     */
    private void cancelTransferInternal(DownloadTask activeDshView) {
        activeDshView.getRequest().cancel();
        this.queueObserver.incrementSkipped();
        if (activeDshView.equals(this.activeTransfer.orElse(null))) {
            this.clearActive();
        }

        this.transferQueue.updateStatus(activeDshView, TransferState.CANCELED);
    }

    /**
     * Only tasks whose canResume is true change state; the failure count is then recomputed from
     * the whole queue.
     */
    private void setAllState(TransferState reason) {
        Iterator iterator = this.transferQueue.getItems().iterator();

        while (iterator.hasNext()) {
            DownloadTask view = (DownloadTask) iterator.next();
            if (view.canResume()) {
                this.transferQueue.updateStatus(view, reason);
            }
        }

        this.queueObserver.updateFailed(this.transferQueue);
        this.postUpdate();
    }

    /**
     * Only for an empty queue: resets the counters, leaves the foreground (which also clears any
     * pending subscription) and allows the gate.
     */
    private void stopIfIdle() {
        if (this.transferQueue.isEmpty()) {
            this.queueObserver.reset();
            this.updateForeground(false);
            this.gate.allow();
        }

    }

    /**
     * Replaces any earlier wait with one that runs the action once, on the first false value the
     * UI state emits; if none comes, the action never runs.
     */
    private void subscribeForeground(io.reactivex.rxjava3.functions.Action onNotNetwork) {
        this.disposables.clear();
        this.disposables.add(this.connectivitySource.getUiState().filter((isConnected) -> negate(isConnected)).firstElement().ignoreElement().subscribe(onNotNetwork));
    }

    /**
     * Sets the running request's listener to null before emptying the slot, so that listener is no
     * longer attached to the request.
     */
    private void clearActive() {
        this.activeTransfer.ifPresent((task) -> detachCallback((DownloadTask) task));
        this.activeTransfer = Optional.empty();
    }

    /**
     * LOADED tasks are removed only when indexOf returns 0 for all of PAUSED, IN_PROGRESS and
     * IN_QUEUE, while CANCELED ones go every time. stopIfIdle then sees the pruned queue.
     */
    private void updateQueueState() {
        if (this.transferQueue.indexOf(TransferState.PAUSED) == 0 && this.transferQueue.indexOf(TransferState.IN_PROGRESS) == 0 && this.transferQueue.indexOf(TransferState.IN_QUEUE) == 0) {
            this.transferQueue.removeWithStatus(TransferState.LOADED);
        }

        this.transferQueue.removeWithStatus(TransferState.CANCELED);
        this.stopIfIdle();
        this.postUpdate();
    }

    /**
     * Builds the listener bound to one task. processQueue passes the service as queueLock, so
     * onError and onStart hold the same monitor as the synchronized methods. onComplete and
     * onProgress take no lock and only update the task and forward to transferExecutor.
     */
    private ProgressListener createTransferCallback(DownloadTask view, Object queueLock) {
        return new ProgressListener() {

            @Override
            public void onError(BackgroundJob request, Throwable error) {
                synchronized (queueLock) {
                    // A ConnectionException leaves the task's state untouched; pausing for lost
                    // connectivity happens through onNetworkChanged and processQueue.
                    if (!(error instanceof ConnectionException)) {
                        if (view.equals(ProgressDisplayViewService.this.activeTransfer.orElse(null))) {
                            ProgressDisplayViewService.this.clearActive();
                        }

                        view.setError(error);
                        // The byte count is reset so a failed task that is resumed shows progress
                        // from zero.
                        view.setBytesDownloaded(0L);
                        ProgressDisplayViewService.this.transferQueue.updateStatus(view, TransferState.FAILED);
                        ProgressDisplayViewService.this.queueObserver.updateFailed(ProgressDisplayViewService.this.transferQueue);
                        ProgressDisplayViewService.this.onTransferUpdated(view);
                        view.notifyFailed(error);
                        ProgressDisplayViewService.this.notifyError(error);
                        // The active slot was cleared above, so this starts the next queued task
                        // after a failure.
                        ProgressDisplayViewService.this.processQueue();
                    } else {
                        return;
                    }
                }
            }

            @Override
            public void onStart(BackgroundJob request) {
                synchronized (queueLock) {
                    if (view.equals(ProgressDisplayViewService.this.activeTransfer.orElse(null))) {
                        ProgressDisplayViewService.this.clearActive();
                    }

                    if (this.isUploadTask(view)) {
                        ProgressDisplayViewService.this.offlineCache.record(view);
                    }

                    ProgressDisplayViewService.this.transferQueue.updateStatus(view, TransferState.LOADED);
                    ProgressDisplayViewService.this.notifyTransferListeners(view);
                    ProgressDisplayViewService.this.queueObserver.incrementCompleted();
                    view.notifyStarted();
                    ProgressDisplayViewService.this.onTransferUpdated(view);
                    // Pruning may remove this LOADED task and stop the foreground if the queue is
                    // empty, before processQueue looks for the next task.
                    ProgressDisplayViewService.this.updateQueueState();
                    ProgressDisplayViewService.this.processQueue();
                }
            }

            private boolean isUploadTask(DownloadTask task) {
                return task.getRequest() instanceof AbstractUploadTask;
            }

            @Override
            public void onComplete(BackgroundJob request) {
                ProgressDisplayViewService.this.transferExecutor.notifyUpdate(view);
            }

            @Override
            public void onProgress(BackgroundJob request, long transferred, long total) {
                // Byte counts are stored on the task before forwarding, so anyone reading the task
                // sees the same numbers as the event.
                view.setBytesDownloaded(transferred);
                view.setTotalBytes(total);
                ProgressDisplayViewService.this.transferExecutor.notifyProgress(view, transferred, total);
            }
        };
    }

    /**
     * Disabling always drops a pending connectivity wait, even when already stopped, and enabling
     * twice is ignored. On S and later the start waits through subscribeForeground; earlier
     * versions start at once. stopForeground(false) leaves the notification in place.
     */
    private void updateForeground(boolean enabled) {
        if (!enabled) {
            this.disposables.clear();
        }

        if (this.foregroundRunning.get() == enabled) {
            return;
        }

        if (enabled) {
            if (FeatureFlags.isAtLeastS()) {
                this.subscribeForeground(this::startForegroundSafely);
            } else {
                this.startForegroundNow();
            }
        } else {
            this.stopForeground(false);
            this.foregroundRunning.set(false);
        }

    }

    /**
     * Builds one stop Completable for each task not CANCELED, FAILED or LOADED. The list is built
     * now, and the stops run when the merge is subscribed.
     */
    private List buildResumeCompletables() {
        return (List) Stream.of(this.transferQueue.getItems()).filter((task) -> isPendingTransfer(task)).map((task) -> cancelTransferAsync(task)).toList();
    }

    /**
     * The notification is built from the current queue and counters; on Q and later the service
     * also declares the data-sync foreground type.
     */
    private void startForegroundNow() {
        Notification notification = this.notificationBuilder.buildNotification(this.getApplicationContext(), this.transferQueue, this.queueObserver);
        if (FeatureFlags.isAtLeastQ()) {
            this.startForeground(9, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            this.startForeground(9, notification);
        }

        this.foregroundRunning.set(true);
    }

    /**
     * isResumable must come before the two casting filters. Example: a PAUSED task whose
     * StateHolder is waiting for internet in state OTHER passes, while the same task in state
     * MANUAL is dropped by isAutoStarted.
     */
    private List collectResumable() {
        return Stream.of(this.transferQueue.getItems())
                .filter((task) -> isPausedOrFailed(task))
                .filter((task) -> isResumable(task))
                .filter((task) -> isWaitingForInternet(task))
                .filter((task) -> isAutoStarted(task))
                .toList();
    }

    /**
     * The emitted value is ignored; the same list is enqueued and then re-emitted.
     */
    private ObservableSource enqueueAndComplete(List<BackgroundJob> requests, List emitted) {
        this.enqueueAll(requests);
        return io.reactivex.rxjava3.core.Observable.just(requests);
    }

    /**
     * The completed list is ignored; only release is called on EmptyListener.
     */
    private static void logCompleted(List completed) {
        EmptyListener.INSTANCE.release();
    }

    private void logError(Throwable error) {
        Log2.errorWithException(this.getClass().getSimpleName(), error);
    }

    /**
     * Runs on an io thread from onCancel and holds the service's monitor while cancelling; tasks
     * no longer active are skipped.
     */
    private synchronized void cancelAllActive(List<DownloadTask> tasks) {
        Iterator iterator = tasks.iterator();
        while (iterator.hasNext()) {
            DownloadTask task = (DownloadTask) iterator.next();
            if (this.containsTransfer(task)) {
                this.cancelTransferInternal(task);
            }
        }
    }

    private void finishResume() {
        this.onTransfersFinished();
    }

    private void logCallbackError(Throwable error) {
        Log2.errorWithException(this.getClass().getSimpleName(), error);
    }

    private static boolean isNotCanceled(DownloadTask task) {
        return task.getState() != TransferState.CANCELED;
    }

    /**
     * Casts the request to ItemProvider; resumeByName applies it only to the queue's zip tasks.
     */
    private static String getTargetName(DownloadTask task) {
        return ((ItemProvider) task.getRequest()).getItem().getPath();
    }

    private static void detachCallback(DownloadTask task) {
        task.getRequest().setListener(null);
    }

    /**
     * Keeps IN_QUEUE, IN_PROGRESS, PAUSED and any other state except the three terminal ones.
     */
    private static boolean isPendingTransfer(DownloadTask task) {
        return task.getState() != TransferState.CANCELED
                && task.getState() != TransferState.FAILED
                && task.getState() != TransferState.LOADED;
    }

    /**
     * Nothing is created when the queue already holds a task matching info.
     */
    public synchronized void enqueueUpload(FileInfo2 info, String sourceName, androidx.documentfile.provider.DocumentFile document, ProgressListener listener, ApiClientWrapper client) {
        if (!this.transferQueue.hasMatchingTask(info)) {
            BackgroundJob request = this.requestFactory.newLocalTask(info, sourceName, document, client);
            this.enqueueWithCallback(request, listener);
        }
    }

    public synchronized void enqueue(BackgroundJob request) {
        this.enqueueWithCallback(request, null);
    }

    /**
     * Refreshes and starts processing only when a task was actually created.
     */
    public synchronized void enqueueWithCallback(BackgroundJob request, ProgressListener listener) {
        if (this.tryEnqueue(request, listener)) {
            this.postUpdate();
            this.processQueue();
        }

    }

    public void addProgressListener(ValueListener listener) {
        synchronized (this.progressListeners) {
            if (!this.progressListeners.contains(listener)) {
                this.progressListeners.add(listener);
            }
        }
    }

    /**
     * The work is scheduled through io.reactivex.rxjava3.schedulers.Schedulers.computation(), so the queue is filled asynchronously and this
     * call returns before enqueueing happens.
     */
    public synchronized void startUploads(List<BackgroundJob> requests) {
        // The caller's lock is released once subscribe returns, and enqueueAll takes it again on
        // the computation thread. A failure while enqueueing is only logged.
        io.reactivex.rxjava3.core.Observable.just(requests)
                .flatMap(emitted -> this.enqueueAndComplete(requests, (List) emitted))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .subscribe(
                        completed -> logCompleted((List) completed),
                        error -> logError((Throwable) error));
    }

    /**
     * Every request gets the same listener. Requests the factory rejects are skipped silently, and
     * one refresh follows the loop.
     */
    public synchronized void enqueueAllWithCallback(List<BackgroundJob> requests, ProgressListener listener) {
        Iterator iterator = requests.iterator();

        while (iterator.hasNext()) {
            BackgroundJob request = (BackgroundJob) iterator.next();
            this.tryEnqueue(request, listener);
        }

        this.postUpdate();
        this.processQueue();
    }

    public synchronized void enqueueOrDefer(BackgroundJob request) {
        if (!this.tryDefer(request)) {
            this.enqueue(request);
        }

    }

    /**
     * Returns true if any queued or running task changed. Example: with A running as a
     * StateHolder, B queued and C LOADED, A goes to OTHER and PAUSED, B is PAUSED, C is untouched,
     * and true comes back. A running non-StateHolder request is cancelled and marked FAILED. The
     * gate null check covers network events arriving before onCreate.
     */
    public synchronized boolean pauseAllActive() {
        boolean changed = false;
        if (!this.transferQueue.isEmpty()) {
            Iterator iterator = this.transferQueue.getItems().iterator();

            while (iterator.hasNext()) {
                DownloadTask view = (DownloadTask) iterator.next();
                if (view.getState() == TransferState.IN_QUEUE || view.getState() == TransferState.IN_PROGRESS) {
                    if (view.equals(this.activeTransfer.orElse(null))) {
                        if (view.getRequest() instanceof StateHolder) {
                            ((StateHolder) view.getRequest()).setState(DownloadState.OTHER);
                            this.transferQueue.updateStatus(view, TransferState.PAUSED);
                        } else {
                            view.getRequest().cancel();
                            this.transferQueue.updateStatus(view, TransferState.FAILED);
                        }

                        this.clearActive();
                    } else {
                        if (view.getRequest() instanceof StateHolder) {
                            ((StateHolder) view.getRequest()).updateState(DownloadState.OTHER);
                        }

                        this.transferQueue.updateStatus(view, TransferState.PAUSED);
                    }

                    changed = true;
                }
            }

            this.queueObserver.updateFailed(this.transferQueue);
            this.postUpdate();
            this.updateQueueState();
        }

        if (this.gate != null) {
            this.gate.allow();
        }
        return changed;
    }

    @Override
    public synchronized void onItemStarted(DownloadTask view) {
        if (this.containsTransfer(view)) {
            this.cancelTransferInternal(view);
            this.onTransferUpdated(view);
            this.updateQueueState();
            this.notifyFinished();
            this.processQueue();
        }

    }

    /**
     * Each request is either deferred behind an existing task or wrapped directly; one refresh and
     * processQueue follow the loop.
     */
    public synchronized void deferAll(List<BackgroundJob> requests) {
        Iterator iterator = requests.iterator();

        while (iterator.hasNext()) {
            BackgroundJob request = (BackgroundJob) iterator.next();
            if (!this.tryDefer(request)) {
                this.tryEnqueue(request, null);
            }
        }

        this.postUpdate();
        this.processQueue();
    }

    @Override
    public synchronized void onError(DownloadState reason) {
        if (!this.transferQueue.isEmpty()) {
            Iterator iterator = this.transferQueue.getItems().iterator();

            while (iterator.hasNext()) {
                DownloadTask view = (DownloadTask) iterator.next();
                if (this.transferQueue.contains(view)) {
                    this.pauseTransfer(view, reason);
                }
            }

            this.gate.allow();
            this.notifyQueueIdle();
            this.postUpdate();
            this.processQueue();
        }

    }

    public synchronized void uploadFile(File file, EventLogger logViewModel, ProgressListener callback) {
        // When updateFileForDuplicate accepts the file against the current active task, no new
        // request is created.
        if (!this.transferQueue.updateFileForDuplicate(file, (DownloadTask) this.activeTransfer.orElse(null))) {
            BackgroundJob request = this.requestFactory.newFileTask(this, file, logViewModel);
            this.enqueueWithCallback(request, callback);
        }
    }

    public void removeProgressListener(ValueListener listener) {
        synchronized (this.progressListeners) {
            this.progressListeners.remove(listener);
        }
    }

    @Override
    public synchronized void onCancel() {
        // The cancel loop runs on an io thread and finishResume on the BackgroundExecutor
        // scheduler, so this method returns before anything is cancelled. An empty queue only
        // allows the gate.
        final List requests = this.transferQueue.getItems();
        if (!requests.isEmpty()) {
            io.reactivex.rxjava3.core.Completable.fromAction(() -> ProgressDisplayViewService.this.cancelAllActive(requests)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(BackgroundExecutor.scheduler()).subscribe(() -> ProgressDisplayViewService.this.finishResume(), err -> ProgressDisplayViewService.this.logCallbackError(err));
        } else {
            this.gate.allow();
        }
    }

    public void addErrorListener(ErrorCallback listener) {
        synchronized (this.errorListeners) {
            if (!this.errorListeners.contains(listener)) {
                this.errorListeners.add(listener);
            }
        }
    }

    @Override
    public synchronized void onComplete() {
        if (!this.transferQueue.isEmpty()) {
            if (this.networkMonitor.isConnected()) {
                this.setAllState(TransferState.IN_QUEUE);
                this.gate.deny();
                this.processQueue();
            } else {
                this.notifyError(new NoInternetConnectionException());
                this.setAllState(TransferState.PAUSED);
            }

        }
    }

    /**
     * The readable generation's name for an error listener: it hears onLoadingComplete when the
     * queue finishes and onErrorLoading on an error. Registering the same listener twice has no effect.
     */
    public void addProgressDisplayViewControllerListener(final com.belnonex.evmelix.core.upload.interfaces.ProgressDisplayViewControllerListener listener) {
        this.addErrorListener(new ControllerListenerCallback(listener));
    }

    public void removeProgressDisplayViewControllerListener(final com.belnonex.evmelix.core.upload.interfaces.ProgressDisplayViewControllerListener listener) {
        // Removal works with a fresh wrapper because ControllerListenerCallback compares by the
        // wrapped listener.
        this.removeErrorListener(new ControllerListenerCallback(listener));
    }

    /**
     * Adapts a controller listener to ErrorCallback. equals and hashCode delegate to the wrapped
     * listener, so contains and remove on errorListeners match a new wrapper around the same
     * listener.
     */
    private static final class ControllerListenerCallback implements ErrorCallback {
        private final com.belnonex.evmelix.core.upload.interfaces.ProgressDisplayViewControllerListener listener;

        ControllerListenerCallback(com.belnonex.evmelix.core.upload.interfaces.ProgressDisplayViewControllerListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(Throwable error) {
            this.listener.onErrorLoading(error);
        }

        @Override
        public void onDone() {
            this.listener.onLoadingComplete();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ControllerListenerCallback && ((ControllerListenerCallback) other).listener.equals(this.listener);
        }

        @Override
        public int hashCode() {
            return this.listener.hashCode();
        }
    }

    public void removeErrorListener(ErrorCallback listener) {
        synchronized (this.errorListeners) {
            this.errorListeners.remove(listener);
        }
    }

    @Override
    public synchronized void onItemRemoved(DownloadTask view) {
        if (this.transferQueue.contains(view) && view.canResume()) {
            if (this.networkMonitor.isConnected()) {
                this.transferQueue.updateStatus(view, TransferState.IN_QUEUE);
                this.processQueue();
            } else if (view.getState() != TransferState.PAUSED) {
                this.transferQueue.updateStatus(view, TransferState.PAUSED);
            }

            this.queueObserver.updateFailed(this.transferQueue);
            this.postUpdate();
        }

    }

    public synchronized io.reactivex.rxjava3.core.Completable resumeAll() {
        // Every task is paused first, and the stop list built next therefore also covers the
        // PAUSED ones. Once all stops complete, onTransfersFinished runs; until the Completable is
        // subscribed only this pause has happened.
        this.onError(DownloadState.OTHER);
        return io.reactivex.rxjava3.core.Completable.merge(this.buildResumeCompletables()).doOnComplete(() -> ProgressDisplayViewService.this.onTransfersFinished());
    }

    /**
     * Whether a queued or running readable-generation upload takes this local file to remoteFolder.
     */
    public synchronized boolean containUploadJob(File file, String remoteFolder) {
        for (Object item : this.transferQueue.getItems()) {
            DownloadTask task = (DownloadTask) item;
            // Only requests of type BaseJobRequest carry the readable-generation jobs this
            // searches.
            if (task.getRequest() instanceof BaseJobRequest) {
                com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob job = ((BaseJobRequest) task.getRequest()).getJob();
                if (job instanceof com.belnonex.evmelix.background.jobs.UploadJob
                        && ((com.belnonex.evmelix.background.jobs.UploadJob) job).containFileWithUploadPath(file, remoteFolder)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Queues readable-generation upload jobs; a queued job equal to one of them is canceled and
     * taken out first, so the new one replaces it.
     */
    public synchronized void addOrReplaceUploadJobsIfExist(List<com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob> jobs) {
        // Loops over a copy of the queue; cancelTransfer marks matches CANCELED only if they are
        // still active, and they stay queued until pruned.
        for (Object item : new ArrayList(this.transferQueue.getItems())) {
            DownloadTask task = (DownloadTask) item;
            if (task.getRequest() instanceof BaseJobRequest && jobs.contains(((BaseJobRequest) task.getRequest()).getJob())) {
                task.getRequest().cancel();
                this.cancelTransfer(task);
            }
        }
        this.addJobs(jobs);
    }

    @Override
    public synchronized void onItemFailed(DownloadTask view, DownloadState reason) {
        if (this.transferQueue.contains(view)) {
            this.pauseTransfer(view, reason);
            this.onTransferUpdated(view);
            this.processQueue();
        }

    }

    /**
     * Camera uploads run in their own worker; resuming them starts that worker again, which picks
     * up the queued and paused camera upload jobs.
     */
    public void resumeCameraUploadJobs() {
        com.belnonex.evmelix.loading.camera_upload.worker.CameraUploadBackgroundJobWorker.start(this);
    }

    public synchronized void resumeByName(List<FileInfo2> items) {
        // Maps each non-canceled zip task by its item path. Two tasks with the same path keep the
        // later one, because the merge function returns second. Each item whose path matches is
        // then passed to onItemStarted, which cancels that task.
        Map zipItems = (Map) Stream.of(this.transferQueue.getZipTasks())
                .filter((it) -> isNotCanceled(it))
                .collect(com.annimon.stream.Collectors.toMap((it) -> getTargetName(it), (it) -> it, (first, second) -> second));
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            FileInfo2 item = (FileInfo2) iterator.next();
            DownloadTask view = (DownloadTask) zipItems.get(item.getPath());
            if (view != null) {
                this.onItemStarted(view);
            }
        }

    }

    public synchronized void watchFile(FileInfo2 item) {
        // Finds the first TransferJobHandle request, among requests of all status types, whose
        // matches accepts the item; only that one is handed to resumeDependentTransfer.
        Object copyTarget = Stream.of(this.filterRequests(DownloadStatusUtils.getAllTypes()))
                .filter((it) -> isConditionalRequest((BackgroundJob) it))
                .map((it) -> asConditionalRequest((BackgroundJob) it))
                .filter((it) -> matchesFilter(item, (TransferJobHandle) it))
                .map((it) -> asRequest((TransferJobHandle) it))
                .findFirst();
        ((Optional) copyTarget).ifPresent((request) -> this.resumeDependentTransfer((Optional) copyTarget, (BackgroundJob) request));
    }

    @Override
    public void onNetworkChanged(Context context, Intent intent, NetworkStateBundle stateBundle) {
        if (!stateBundle.isOnline()) {
            if (this.pauseAllActive()) {
                this.notifyError(new NoInternetConnectionException());
            }

        } else if (!stateBundle.isWifiAvailable()) {
            if (this.pauseAllActive()) {
                this.notifyError(new NoWifiConnectionException());
            }

        } else {
            synchronized (this) {
                List tasks = this.collectResumable();
                Iterator iterator = tasks.iterator();

                while (iterator.hasNext()) {
                    DownloadTask view = (DownloadTask) iterator.next();
                    this.transferQueue.updateStatus(view, TransferState.IN_QUEUE);
                }

                if (!tasks.isEmpty()) {
                    this.queueObserver.updateFailed(this.transferQueue);
                    this.postUpdate();
                    this.gate.deny();
                    this.processQueue();
                }
            }
        }
    }

    @Override
    protected void injectComponent(AppComponent component) {
        // The inject method waits in AppComponentTargets until this service's type compiles.
        ((app.di2.AppComponentTargets) component).injectProgressService(this);
    }

    /**
     * Order matters: listeners are reset first. Nothing starts while a task runs. Offline,
     * everything pauses and an error goes out. Otherwise the first IN_QUEUE task takes the slot
     * and becomes IN_PROGRESS, and its listener is attached before start so events from the start
     * reach it. The foreground is entered last.
     */
    public synchronized void processQueue() {
        this.notifyQueueIdle();
        if (this.activeTransfer.isPresent()) {
            return;
        }

        if (!this.networkMonitor.isConnected()) {
            this.pauseAllActive();
            this.notifyError(new NoInternetConnectionException());
            return;
        }

        DownloadTask next = this.transferQueue.findFirstWithStatus(TransferState.IN_QUEUE);
        if (next == null) {
            return;
        }

        this.activeTransfer = Optional.of(next);
        this.transferQueue.updateStatus(next, TransferState.IN_PROGRESS);
        next.getRequest().setListener(this.createTransferCallback(next, this));
        next.getRequest().start();
        this.updateForeground(true);
    }

    public synchronized boolean containsUri(Uri targetUri, String documentId) {
        return this.transferQueue.containsPendingUri(targetUri, documentId);
    }

    public synchronized boolean hasActiveJobs() {
        return this.transferQueue.hasUnfinished();
    }

    /**
     * Returns the queue's requests of the given status types; watchFile and getActiveJobsByType
     * treat each element as a BackgroundJob.
     */
    public synchronized List filterRequests(List statusTypes) {
        return this.transferQueue.getTasksWithTypes(statusTypes);
    }

    public synchronized void applyFilter(EventLogger filter) {
        this.transferQueue.propagateListener(filter);
    }

    public synchronized List getRequests() {
        return Stream.of(this.transferQueue.getItems()).map((it) -> it.getRequest()).toList();
    }

    /**
     * Every queued request, whatever its state; the name the clipboard inspectors read.
     */
    public synchronized List getAllJobs() {
        return this.getRequests();
    }

    /**
     * Requests of the given kind that are in progress, queued or paused. Kinds with no transfer
     * type here (generic, import) have none.
     */
    public synchronized List<com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob> getActiveJobsByType(com.belnonex.evmelix.core.background.jobs.BackgroundJobType type) {
        List requests;
        switch (type) {
            // The upload types are copied into a new ArrayList before filtering.
            case UPLOAD: requests = this.filterRequests(new ArrayList(DownloadStatusUtils.uploadTypes())); break;
            case DOWNLOAD: requests = this.filterRequests(DownloadStatusUtils.defaultFilter()); break;
            case FAVORITE: requests = this.filterRequests(java.util.Collections.singletonList(DownloadStatusUtils.FAVORITE)); break;
            default: requests = new ArrayList();
        }
        // The readable generation's callers look for their own jobs, which ride in BaseJobRequests.
        List<com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob> jobs = new ArrayList<>();
        for (Object request : requests) {
            if (request instanceof BaseJobRequest) {
                jobs.add(((BaseJobRequest) request).getJob());
            }
        }
        return jobs;
    }

    /**
     * Queues one readable-generation job; activityListener also hears its callbacks.
     */
    public synchronized void addJob(com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob job,
                                    com.belnonex.evmelix.core.background.jobs.interfaces.BackgroundJobActivityListener activityListener) {
        // notifyJobLoaded is handed to the request as its load callback.
        this.enqueue(new BaseJobRequest(job, activityListener, this::notifyJobLoaded));
    }

    /**
     * Queues one readable-generation upload job; a queued or running job equal to it is canceled
     * and replaced by the new one.
     */
    public synchronized void addOrReplaceUploadJobIfExist(com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob job) {
        // Matches by the job's equals over a copy of the queue, cancelling each match before the
        // new job is queued.
        for (Object item : new ArrayList(this.transferQueue.getItems())) {
            DownloadTask task = (DownloadTask) item;
            if (task.getRequest() instanceof BaseJobRequest && job.equals(((BaseJobRequest) task.getRequest()).getJob())) {
                task.getRequest().cancel();
                this.cancelTransfer(task);
            }
        }
        this.addJob(job, null);
    }

    /**
     * Queues readable-generation jobs (favorite downloads); an empty list only refreshes the queue.
     */
    public synchronized void addJobs(List<com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob> jobs) {
        List<BackgroundJob> requests = new ArrayList<>();
        for (com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob job : jobs) {
            requests.add(new BaseJobRequest(job, null, this::notifyJobLoaded));
        }
        this.enqueueAllWithCallback(requests, null);
    }

    /**
     * Cancels the queued or running favorite downloads of the given files (matched by path).
     */
    public synchronized void cancelFavoriteDownloadJob(List<? extends com.belnonex.evmelix.core.api.dal.FileInfo> files) {
        // Paths go into a set, so duplicate files collapse to one check.
        java.util.Set<String> paths = new java.util.HashSet<>();
        for (com.belnonex.evmelix.core.api.dal.FileInfo file : files) {
            paths.add(file.getPath());
        }
        for (Object item : new ArrayList(this.transferQueue.getItems())) {
            DownloadTask task = (DownloadTask) item;
            if (task.getRequest() instanceof BaseJobRequest) {
                com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob job = ((BaseJobRequest) task.getRequest()).getJob();
                if (job instanceof com.belnonex.evmelix.background.jobs.FavoriteDownloadJob
                        && paths.contains(((com.belnonex.evmelix.background.jobs.FavoriteDownloadJob) job).getFileInfo().getPath())) {
                    task.getRequest().cancel();
                    this.cancelTransfer(task);
                }
            }
        }
        this.postUpdate();
        this.processQueue();
    }

    /**
     * The queued readable-generation camera upload jobs, each wrapped with its current state.
     */
    public synchronized List<com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper> getCameraUploadJobWrappers() {
        List<com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper> wrappers = new ArrayList<>();
        for (Object item : this.transferQueue.getItems()) {
            DownloadTask task = (DownloadTask) item;
            if (task.getRequest() instanceof BaseJobRequest
                    && ((BaseJobRequest) task.getRequest()).getJob() instanceof com.belnonex.evmelix.background.jobs.CameraAutoUploadJob) {
                com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper wrapper =
                        new com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper(((BaseJobRequest) task.getRequest()).getJob(), null);
                // valueOf needs a JobLoadingStatus constant with the same name as each
                // TransferState in use; otherwise it throws IllegalArgumentException.
                wrapper.setStatus(com.belnonex.evmelix.core.upload.JobLoadingStatus.valueOf(task.getState().name()));
                wrappers.add(wrapper);
            }
        }
        return wrappers;
    }

    /**
     * Cancels the queued or running readable-generation jobs held by the given wrappers.
     */
    public synchronized void cancelAndRemoveJobs(List<com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper> wrappers) {
        java.util.Set<com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob> jobs = new java.util.HashSet<>();
        for (com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper wrapper : wrappers) {
            jobs.add(wrapper.getJob());
        }
        for (Object item : new ArrayList(this.transferQueue.getItems())) {
            DownloadTask task = (DownloadTask) item;
            if (task.getRequest() instanceof BaseJobRequest && jobs.contains(((BaseJobRequest) task.getRequest()).getJob())) {
                task.getRequest().cancel();
                this.cancelTransfer(task);
            }
        }
        this.postUpdate();
        this.processQueue();
    }

    /**
     * Queues readable-generation jobs when the returned completable is subscribed.
     */
    public io.reactivex.Completable addJobsCompletable(List<com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob> jobs) {
        // Returns a Completable from the io.reactivex package, not the rxjava3 one used elsewhere.
        // addJobs runs on the subscriber's thread, and each new subscription queues the jobs
        // again.
        return io.reactivex.Completable.fromAction(() -> this.addJobs(jobs));
    }

    /**
     * Camera upload is switched off: its queued and running jobs are cancelled.
     */
    public synchronized void deactivateCameraUpload() {
        this.cancelAndRemoveJobs(this.getCameraUploadJobWrappers());
    }

    /**
     * Guarded by its own lock, like the other listener lists.
     */
    private final List jobResultListeners = new ArrayList();

    public void addJobResultListener(com.belnonex.evmelix.core.upload.interfaces.JobResultListener<JobsBundle> listener) {
        synchronized (this.jobResultListeners) {
            if (!this.jobResultListeners.contains(listener)) {
                this.jobResultListeners.add(listener);
            }
        }
    }

    public void removeJobResultListener(com.belnonex.evmelix.core.upload.interfaces.JobResultListener<JobsBundle> listener) {
        synchronized (this.jobResultListeners) {
            this.jobResultListeners.remove(listener);
        }
    }

    /**
     * Tells the result listeners that a readable-generation job loaded, with a bundle of the
     * queue's readable jobs in their current states.
     */
    private void notifyJobLoaded(com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob job) {
        // The bundle is built under the service's monitor, and listeners are called after both
        // locks are released.
        JobsBundle bundle = new JobsBundle();
        synchronized (this) {
            for (Object item : this.transferQueue.getItems()) {
                DownloadTask task = (DownloadTask) item;
                if (task.getRequest() instanceof BaseJobRequest) {
                    com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper wrapper =
                            new com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper(((BaseJobRequest) task.getRequest()).getJob(), null);
                    wrapper.setStatus(com.belnonex.evmelix.core.upload.JobLoadingStatus.valueOf(task.getState().name()));
                    bundle.addWrapper(wrapper);
                }
            }
        }
        List listeners;
        synchronized (this.jobResultListeners) {
            listeners = new ArrayList(this.jobResultListeners);
        }
        for (Object listener : listeners) {
            ((com.belnonex.evmelix.core.upload.interfaces.JobResultListener<JobsBundle>) listener).onJobLoaded(job, bundle);
        }
    }

    /**
     * Even an already registered observer gets onFailure and onBind again, with the current queue
     * and counters, while the list lock is held.
     */
    public void addListener(SessionListener transferObserver) {
        synchronized (this.transferListeners) {
            if (!this.transferListeners.contains(transferObserver)) {
                this.transferListeners.add(transferObserver);
            }

            transferObserver.onFailure(this);
            transferObserver.onBind(this.transferQueue, this.queueObserver);
        }
    }

    /**
     * onSuccess is sent even if the observer was never registered.
     */
    public void removeListener(SessionListener transferObserver) {
        synchronized (this.transferListeners) {
            this.transferListeners.remove(transferObserver);
            transferObserver.onSuccess(this);
        }
    }

    /**
     * The names the older screens register their progress views under; the same as addListener.
     */
    public void subscribeView(SessionListener view) {
        this.addListener(view);
    }

    public void unsubscribeView(SessionListener view) {
        this.removeListener(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // gate is created only here, after super.onCreate, and storage must already be set.
        this.gate = this.storage.create(this);
    }

    @Override
    public void onDestroy() {
        // Stops network callbacks and drops any pending foreground wait; queued tasks and a
        // running request are left as they are.
        NetworkReceiver.removeListener(this);
        this.disposables.clear();
        super.onDestroy();
    }

    /**
     * Same check as hasActiveJobs.
     */
    public synchronized boolean hasTransfers() {
        return this.transferQueue.hasUnfinished();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is ignored. START_STICKY asks Android to recreate the service after it is
        // killed, and to call this method again with a null intent.
        return START_STICKY;
    }
}
