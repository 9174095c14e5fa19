package app.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import app.upload7.UploadTarget;
import app.upload7.UploadTargetObserver;

/**
 * Base for a screen that lists upload targets, saves and restores its state, and reacts to actions
 * and selection.
 */
public abstract class ScreenController {
    public abstract Intent createIntent(Context context);

    public abstract Single observeItems();

    public abstract Single observeStatus();

    public abstract UploadTargetObserver getAdapter();

    public abstract void onItemsChanged(List items);

    public abstract void onRestoreState(Bundle state);

    public abstract void onSaveState(Bundle state);

    public abstract void onAction(Context context, UploadTarget target);

    public abstract void onSelection(UploadTarget target);

    /** Results (a file or an error) of the files this screen opened for upload. */
    public abstract Observable observeFileResults();

    /** Emits when the user should be asked for a review. */
    public abstract Observable observeReviewTriggers();
}
