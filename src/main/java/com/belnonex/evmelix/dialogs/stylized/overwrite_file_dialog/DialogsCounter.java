package com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog;

/**
 * Counts the overwrite dialogs still to answer; tells its callback to show the next one, or that
 * all are done.
 */
public class DialogsCounter {
    private int count;
    private final Callback callback;

    public DialogsCounter(int count, Callback callback) {
        this.count = count;
        this.callback = callback;
    }

    /**
     * An answer that applies to all the remaining files ends the run at once.
     */
    public void finishAll() {
        count = 0;
        callback.onComplete();
    }

    public void onItemDone() {
        count--;
        if (count <= 0) {
            callback.onComplete();
        } else {
            callback.onNext();
        }
    }

    public interface Callback {
        void onComplete();

        void onNext();
    }
}
