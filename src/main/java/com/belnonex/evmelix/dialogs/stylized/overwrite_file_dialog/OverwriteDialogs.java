/*
 * Queues the given files and shows one overwrite dialog at a time, through the subclass's
 * DialogWrapperCreator, which shares the queue, the list of files to overwrite and the counter.
 * The counter's onNext shows the next dialog, and its onComplete passes the collected list to
 * onAllDialogsClosedAction. With three files, answering "overwrite" to the first brings the count
 * to 2 and shows the second; ticking "apply to all" there moves the third into the list too and
 * ends the run with all of them.
 */
package com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog;

import android.app.Activity;

import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.dialogs.wrappers.OverwriteFileDialogWrapper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Asks, one dialog after the other, whether each of the given files may be overwritten, then hands
 * the files the user agreed to overwrite to onAllDialogsClosedAction.
 */
public abstract class OverwriteDialogs<T> {
    protected final Activity activity;
    /**
     * Grows as the user agrees to overwrite files; it is the same list that reaches
     * onAllDialogsClosedAction.
     */
    protected final List<T> entitiesForOverride = new ArrayList<>();
    protected final Queue<T> entitiesForDialogsQueue = new LinkedList<>();
    protected final DialogsCounter dialogsCounter;
    protected final ParamAction<T> onEachSingleDialogClosed;
    private final ParamAction<List<T>> onAllDialogsClosedAction;
    private OverwriteFileDialogWrapper currentDialog;

    public OverwriteDialogs(List<T> entities, ParamAction<List<T>> onAllDialogsClosedAction, Activity activity,
                            ParamAction<T> onEachSingleDialogClosed) {
        this.activity = activity;
        this.onAllDialogsClosedAction = onAllDialogsClosedAction;
        this.onEachSingleDialogClosed = onEachSingleDialogClosed;
        entitiesForDialogsQueue.addAll(entities);
        // The counter starts at the number of files, one per dialog to answer.
        dialogsCounter = new DialogsCounter(entities.size(), new DialogsCounter.Callback() {
            @Override
            public void onComplete() {
                currentDialog = null;
                onAllDialogsClosedAction.execute(entitiesForOverride);
            }

            @Override
            public void onNext() {
                showNextDialog();
            }
        });
    }

    protected abstract DialogWrapperCreator<T> getWrapperCreator();

    /**
     * With no files the action runs at once with an empty list and no dialog is shown.
     */
    public void startShowingDialogs() {
        if (entitiesForDialogsQueue.isEmpty()) {
            onAllDialogsClosedAction.execute(entitiesForOverride);
        } else {
            showNextDialog();
        }
    }

    /**
     * No dialog is shown for an activity that is finishing or gone.
     */
    private void showNextDialog() {
        // Polled before the dialog is created, so the creator's queue holds only the files still
        // waiting and decides from that whether to offer "apply to all".
        T entity = entitiesForDialogsQueue.poll();
        if (entity == null || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        currentDialog = getWrapperCreator().create(entity);
        currentDialog.show();
    }
}
