/*
 * Keeps an ordered, synchronized list of download and upload tasks and answers queries about it.
 * Readers work on copies returned by getItems. updateStatus changes a task's state and, under the
 * list's lock, moves the task so the list stays grouped as in-progress, queued, paused, then
 * failed. Loaded and canceled tasks stay where they are. The private predicates feed the stream
 * queries, and the find*Index helpers give the insertion points the move methods use.
 */
package app.download5;

import app.access.BackgroundJob;
import app.access.DownloadStatusUtils;
import app.access.TransferState;

import app.logging.EventLogger;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import app.download.AbstractUploadTask;
import app.download.EditedFileSync;
import app.download.ItemProvider;

import app.model.FileInfo2;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.listeners2.TrackList;
import app.download6.DownloadTask;

public final class DownloadQueue implements TrackList {

    /**
     * Position carries meaning here, since the moves below place tasks by state.
     * Collections.synchronizedList makes single calls atomic and uses the list object itself as
     * the lock for compound steps.
     */
    private final List<DownloadTask> downloads;

    public DownloadQueue() {
        this.downloads = Collections.synchronizedList(new LinkedList<>());
    }

    /**
     * True only for an upload request that matches both the URI and the path and has not started
     * yet: queued or paused, but not in progress, failed or finished.
     */
    private boolean isPendingMatch(Uri fileUprl, String filePath, DownloadTask item) {
        return (item.getRequest() instanceof AbstractUploadTask)
                && ((AbstractUploadTask) item.getRequest()).matchesUpload(fileUprl, filePath)
                && (item.getState() == TransferState.IN_QUEUE || item.getState() == TransferState.PAUSED);
    }

    /**
     * Compares with equals on the request, so a task is found by the job it wraps, not by the task
     * object.
     */
    private static boolean matchesItem(BackgroundJob activeTask, DownloadTask t) {
        return t.getRequest().equals(activeTask);
    }

    /**
     * Active means not finished and not failed: in progress, queued or paused.
     */
    private static boolean isActive(DownloadTask t) {
        return t.getState() == TransferState.IN_PROGRESS
                || t.getState() == TransferState.IN_QUEUE
                || t.getState() == TransferState.PAUSED;
    }

    private static boolean hasStatus(TransferState status, DownloadTask t) {
        return t.getState() == status;
    }

    private static boolean isZipItem(DownloadTask item) {
        return item.getRequest() instanceof ItemProvider;
    }

    /**
     * t holds request types and contains uses equals on each entry, so an empty list matches no
     * task.
     */
    private static boolean isOfAnyType(List t, DownloadTask item) {
        return t.contains(item.getRequest().getType());
    }

    private static boolean isNotLoaded(DownloadTask item) {
        return item.getState() != TransferState.LOADED;
    }

    private static boolean isNotCanceled(DownloadTask item) {
        return item.getState() != TransferState.CANCELED;
    }

    /**
     * A task counts as unlocked when it is not resumable.
     */
    private static boolean isNotLocked(DownloadTask item) {
        return !item.isResumable();
    }

    /**
     * Reorders one task after its state changed, keeping the order in-progress, queued, paused,
     * failed; LOADED, CANCELED and any other state leave it in place. Example: [a LOADED, b
     * IN_QUEUE, c] with c set to IN_PROGRESS at 2: c is removed, the first unfinished task is b at
     * 1, so the list becomes [a, c, b].
     */
    private void moveByStatus(DownloadTask task, int position) {
        switch (task.getState()) {
            case FAILED:
                moveToEnd(position);
                break;
            case PAUSED:
                moveBeforeFailed(position);
                break;
            case IN_PROGRESS:
                moveBeforeFirstPending(position);
                break;
            case IN_QUEUE:
                moveBeforeFailedOrPaused(position);
                break;
        }
    }

    private void moveToEnd(int position) {
        DownloadTask t = downloads.remove(position);
        downloads.add(t);
    }

    private void moveBeforeFailedOrPaused(int position) {
        DownloadTask t = downloads.remove(position);
        // The task is removed before the search, so the search sees the list without it and the
        // index is at most the new size; min keeps add within range, which appends when no match
        // exists.
        int index = Math.min(findFirstPausedOrFailedIndex(), downloads.size());
        downloads.add(index, t);
    }

    private void moveBeforeFirstPending(int position) {
        DownloadTask t = downloads.remove(position);
        int index = Math.min(findFirstPendingIndex(), downloads.size());
        downloads.add(index, t);
    }

    private void moveBeforeFailed(int position) {
        DownloadTask t = downloads.remove(position);
        int index = Math.min(findFirstFailedIndex(), downloads.size());
        downloads.add(index, t);
    }

    /**
     * Index of the first paused or failed task in a fresh copy, or the size when there is none.
     */
    private int findFirstPausedOrFailedIndex() {
        List<DownloadTask> t = getItems();
        for (int i = 0; i < t.size(); i++) {
            TransferState state = t.get(i).getState();
            if (state == TransferState.PAUSED || state == TransferState.FAILED) {
                return i;
            }
        }
        return downloads.size();
    }

    private int findFirstFailedIndex() {
        List<DownloadTask> t = getItems();
        for (int i = 0; i < t.size(); i++) {
            if (t.get(i).getState() == TransferState.FAILED) {
                return i;
            }
        }
        return downloads.size();
    }

    /**
     * Pending here means any state other than LOADED or CANCELED, so paused and failed tasks count
     * too.
     */
    private int findFirstPendingIndex() {
        List<DownloadTask> t = getItems();
        for (int i = 0; i < t.size(); i++) {
            TransferState state = t.get(i).getState();
            if (state != TransferState.LOADED && state != TransferState.CANCELED) {
                return i;
            }
        }
        return downloads.size();
    }

    private boolean isDownloadType(DownloadStatusUtils type) {
        return type.equals(DownloadStatusUtils.DOWNLOAD)
                || type.equals(DownloadStatusUtils.ZIP_DOWNLOAD);
    }

    public boolean contains(DownloadTask task) {
        return getItems().contains(task);
    }

    /**
     * Builds the survivors from a copy and replaces the contents only when the count shows
     * something was dropped; with no match the list is left untouched.
     */
    public void removeWithStatus(TransferState status) {
        List<DownloadTask> filtered = new LinkedList<>();
        List<DownloadTask> t = getItems();
        for (DownloadTask task : t) {
            if (task.getState() != status) {
                filtered.add(task);
            }
        }
        if (filtered.size() != downloads.size()) {
            downloads.clear();
            downloads.addAll(filtered);
        }
    }

    public void updateStatus(DownloadTask activeTask, TransferState s) {
        // Holding the list's own lock makes lookup, state change and move one step, so no other
        // thread can shift indexes between indexOf and remove. The move methods take the same lock
        // again, which Java's reentrant monitors allow.
        synchronized (downloads) {
            // A task not in the queue is ignored and its state is not changed.
            int index = downloads.indexOf(activeTask);
            if (index > -1) {
                DownloadTask t = downloads.get(index);
                t.setState(s);
                moveByStatus(t, index);
            }
        }
    }

    /**
     * Hands the logger to each task whose request is an EditedFileSync; other requests are
     * skipped.
     */
    public void propagateListener(final EventLogger listener) {
        List<DownloadTask> t = getItems();
        for (DownloadTask task : t) {
            if (task.getRequest() instanceof EditedFileSync) {
                ((EditedFileSync) task.getRequest()).setEventLogger(listener);
            }
        }
    }

    /**
     * Gives the duplicate File to the first other task whose edited file has the same absolute
     * path, then returns true. forTask is skipped by identity, and later matches are left
     * unchanged.
     */
    public boolean updateFileForDuplicate(File duplicate, final DownloadTask forTask) {
        List<DownloadTask> t = getItems();
        for (DownloadTask task : t) {
            if (task.getRequest() instanceof EditedFileSync) {
                EditedFileSync request = (EditedFileSync) task.getRequest();
                if (task != forTask && request.getFile().getAbsolutePath().equals(duplicate.getAbsolutePath())) {
                    request.setFile(duplicate);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean contains3(TransferState status) {
        List<DownloadTask> t = getItems();
        for (DownloadTask task : t) {
            if (task.getState() == status) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int indexOf(final TransferState status) {
        List<DownloadTask> items = getItems();
        return (int) Stream.of(items)
                .filter(n -> hasStatus(status, n))
                .count();
    }

    @Override
    public List<DownloadTask> getItems() {
        return new ArrayList<>(downloads);
    }

    @Override
    public boolean isReady() {
        final List<DownloadTask> items = getItems();
        return Stream.of(items)
                .filter(n -> isNotLoaded(n))
                .filter(n -> isNotCanceled(n))
                .anyMatch(n -> isNotLocked(n));
    }

    @Override
    public List<DownloadTask> filter(final List t) {
        final List<DownloadTask> items = getItems();
        return Stream.of(items)
                .filter(n -> isOfAnyType(t, n))
                .collect(Collectors.toList());
    }

    @Override
    public boolean isEmpty() {
        return downloads.isEmpty();
    }

    public void enqueue(final DownloadTask transferEvent) {
        downloads.add(transferEvent);
    }

    /**
     * State is checked before the contains scan, so loaded or canceled tasks are inactive even
     * while still in the queue.
     */
    public boolean isActiveItem(final DownloadTask task) {
        return task.getState() != TransferState.LOADED
                && task.getState() != TransferState.CANCELED
                && contains(task);
    }

    public boolean containsPendingUri(Uri fileUprl, String filePath) {
        List<DownloadTask> t = getItems();
        for (DownloadTask item : t) {
            if (isPendingMatch(fileUprl, filePath, item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the earliest task in queue order with that state, or null when none has it.
     */
    public DownloadTask findFirstWithStatus(TransferState status) {
        List<DownloadTask> t = getItems();
        for (DownloadTask task : t) {
            if (task.getState() == status) {
                return task;
            }
        }
        return null;
    }

    /**
     * Returns the first task whose request equals the job, or an empty Optional.
     */
    public Optional findItemByTask(final BackgroundJob activeTask) {
        final List<DownloadTask> list = getItems();
        return Stream.of(list)
                .filter(n -> matchesItem(activeTask, n))
                .findFirst();
    }

    /**
     * Narrows the queue to the given request types, keeps in-progress, queued or paused tasks, and
     * returns their requests rather than the tasks.
     */
    public List<BackgroundJob> getTasksWithTypes(List t) {
        final List<DownloadTask> filtered = filter(t);
        return Stream.of(filtered)
                .filter(n -> isActive(n))
                .map(n -> n.getRequest())
                .collect(Collectors.toList());
    }

    /**
     * Zip tasks are those whose request is an ItemProvider, in any state.
     */
    public List<DownloadTask> getZipTasks() {
        final List<DownloadTask> items = getItems();
        return Stream.of(items)
                .filter(n -> isZipItem(n))
                .toList();
    }

    /**
     * Failed and paused tasks count as unfinished; only loaded and canceled ones do not.
     */
    public boolean hasUnfinished() {
        List<DownloadTask> items = getItems();
        for (DownloadTask task : items) {
            if (task.getState() != TransferState.LOADED
                    && task.getState() != TransferState.CANCELED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches only download or zip-download requests of the app.download.DownloadTask type that refer to the
     * same file.
     */
    public boolean hasMatchingTask(final FileInfo2 fileInfo) {
        List<DownloadTask> items = getItems();
        for (DownloadTask item : items) {
            BackgroundJob request = item.getRequest();
            // The instanceof check runs before the cast, so a download-type request of another
            // class is skipped instead of throwing.
            if (isDownloadType(request.getType())
                    && request instanceof app.download.DownloadTask
                    && ((app.download.DownloadTask) request).isSameFile(fileInfo)) {
                return true;
            }
        }
        return false;
    }
}
