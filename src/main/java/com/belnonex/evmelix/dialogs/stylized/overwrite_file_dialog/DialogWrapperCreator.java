package com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog;

import android.app.Activity;

import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.dialogs.wrappers.OverwriteFileDialogWrapper;

import java.util.List;
import java.util.Queue;

/**
 * Creates the overwrite dialog of one file. Overwrite adds the file (and with "apply to all" every
 * file still queued) to entitiesForOverride; cancel reports the file (or all the queued ones) to
 * onEachSingleDialogClosed. Either answer moves the counter on.
 */
public abstract class DialogWrapperCreator<T> {
    protected final Activity activity;
    private final DialogsCounter dialogsCounter;
    private final List<T> entitiesForOverride;
    private final Queue<T> entitiesForDialogsQueue;
    private final ParamAction<T> onEachSingleDialogClosed;

    public DialogWrapperCreator(Activity activity, DialogsCounter dialogsCounter, List<T> entitiesForOverride,
                                Queue<T> entitiesForDialogsQueue, ParamAction<T> onEachSingleDialogClosed) {
        this.activity = activity;
        this.dialogsCounter = dialogsCounter;
        this.entitiesForOverride = entitiesForOverride;
        this.entitiesForDialogsQueue = entitiesForDialogsQueue;
        this.onEachSingleDialogClosed = onEachSingleDialogClosed;
    }

    /**
     * The "apply to all" choice is offered only while other files wait in the queue.
     */
    public OverwriteFileDialogWrapper create(final T entity) {
        return new OverwriteFileDialogWrapper(activity, getFileName(entity), new OverwriteCancelListener() {
            @Override
            public void onOverwriteClicked(boolean applyToAll) {
                entitiesForOverride.add(entity);
                if (applyToAll) {
                    entitiesForOverride.addAll(entitiesForDialogsQueue);
                    entitiesForDialogsQueue.clear();
                    dialogsCounter.finishAll();
                } else {
                    dialogsCounter.onItemDone();
                }
            }

            @Override
            public void onCancelClicked(boolean applyToAll) {
                notifyClosed(entity);
                if (applyToAll) {
                    for (T queued : entitiesForDialogsQueue) {
                        notifyClosed(queued);
                    }
                    entitiesForDialogsQueue.clear();
                    dialogsCounter.finishAll();
                } else {
                    dialogsCounter.onItemDone();
                }
            }
        }, !entitiesForDialogsQueue.isEmpty());
    }

    private void notifyClosed(T entity) {
        if (onEachSingleDialogClosed != null) {
            onEachSingleDialogClosed.execute(entity);
        }
    }

    protected abstract String getFileName(T data);
}
