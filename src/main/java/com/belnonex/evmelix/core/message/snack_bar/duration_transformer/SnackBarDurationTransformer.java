/*
 * Maps the app's Duration onto the int duration a Snackbar accepts; @CheckResult flags any caller
 * that drops the result.
 */
package com.belnonex.evmelix.core.message.snack_bar.duration_transformer;

import androidx.annotation.CheckResult;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.belnonex.evmelix.core.message.Duration;

public interface SnackBarDurationTransformer {

    @CheckResult
    @BaseTransientBottomBar.Duration
    int transform(final Duration duration);
}
