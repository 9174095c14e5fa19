/*
 * Implements SnackbarHandle over one Material Snackbar, using the Evaluator to map UiState styles
 * to durations. Each mutator except dismiss also calls show, so changing the action, style or text
 * displays the Snackbar again.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.builder.UiState;
import app.evaluation.Evaluator;
import app.lifecycle2.Releasable;

class SnackbarHandleImpl implements SnackbarHandle {
    private final Snackbar snackbar;
    private final Evaluator mapper;

    SnackbarHandleImpl(Evaluator mapper, Snackbar snackbar) {
        this.mapper = mapper;
        this.snackbar = snackbar;
    }

    @Override
    public void show() {
        this.snackbar.show();
    }

    /**
     * Replaces any action the builder set; the new listener runs on each tap and the Snackbar is
     * shown right away.
     */
    @Override
    public void showAction(String title, Releasable onTap) {
        this.snackbar.setAction(title, (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTap.release();
            }
        })).show();
    }

    @Override
    public void setStyle(UiState style) {
        // The style is scored again into a duration before show, so restyling a hidden Snackbar
        // makes it appear with that duration.
        this.snackbar.setDuration(this.mapper.score(style)).show();
    }

    @Override
    public void setText(String text) {
        // Changing the text also shows the Snackbar, even if it had been dismissed.
        this.snackbar.setText(text).show();
    }

    @Override
    public void dismiss() {
        this.snackbar.dismiss();
    }

    @Override
    public boolean isShown() {
        return this.snackbar.isShown();
    }
}
