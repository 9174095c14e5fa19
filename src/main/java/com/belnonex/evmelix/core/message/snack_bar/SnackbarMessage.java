/*
 * Wraps one Snackbar as an UpdatableMessage, so a message can have its text, action or duration
 * changed in place. Each update method changes the Snackbar and then calls show again. Durations
 * go through the same transformer the builder used, so a later update maps a Duration the same way
 * as the first build.
 */
package com.belnonex.evmelix.core.message.snack_bar;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.snack_bar.duration_transformer.SnackBarDurationTransformer;

class SnackbarMessage implements UpdatableMessage {

    private final SnackBarDurationTransformer snackBarDurationTransformer;
    private final Snackbar snackBar;

    SnackbarMessage(final SnackBarDurationTransformer snackBarDurationTransformer, final Snackbar snackBar) {
        this.snackBarDurationTransformer = snackBarDurationTransformer;
        this.snackBar = snackBar;
    }

    @Override
    public void show() {
        snackBar.show();
    }

    @Override
    public void updateMessage(@NonNull final String message) {
        // show is called after the new text is set, so the change is displayed even if the
        // snackbar was not yet showing.
        snackBar.setText(message).show();
    }

    @Override
    public void updateAction(@NonNull final String actionText, @NonNull final Action action) {
        snackBar.setAction(actionText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.execute();
            }
        }).show();
    }

    @Override
    public void updateDuration(@NonNull final Duration duration) {
        // With SnackBarDurationTransformerImpl, Duration.Seconds of 3 reaches setDuration as 3000
        // milliseconds.
        snackBar.setDuration(snackBarDurationTransformer.transform(duration)).show();
    }

    @Override
    public boolean isShown() {
        return snackBar.isShown();
    }
}
