package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.builder.UiState;
import app.evaluation.Evaluator;
import app.lifecycle2.Releasable;

/**
 * Wraps a built snackbar so it can be changed through SnackbarHandle; each change calls a0 on the
 * snackbar again after applying it.
 */
class SnackbarHandleImpl implements SnackbarHandle {
    private final Snackbar snackbar;
    private final Evaluator mapper;

    SnackbarHandleImpl(Evaluator mapper, Snackbar snackbar) {
        this.mapper = mapper;
        this.snackbar = snackbar;
    }

    @Override
    public void dismiss() {
        this.snackbar.a0();
    }

    @Override
    public void showAction(String title, Releasable onTap) {
        this.snackbar.s0(title, (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTap.release();
            }
        })).a0();
    }

    @Override
    public void setStyle(UiState style) {
        ((Snackbar) this.snackbar.V(this.mapper.score(style))).a0();
    }

    @Override
    public void setText(String text) {
        this.snackbar.v0(text).a0();
    }

    @Override
    public boolean isShown() {
        return this.snackbar.L();
    }
}
