/*
 * Converts each Duration variant to a Snackbar duration by type checks: short, long and indefinite
 * map to the Snackbar length constants, and a seconds value becomes milliseconds. Any other
 * variant falls back to the short length and logs a stack trace through the injected Logger
 * instead of throwing.
 */
package com.belnonex.evmelix.core.message.snack_bar.duration_transformer;

import androidx.annotation.CheckResult;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.message.Duration;

public class SnackBarDurationTransformerImpl implements SnackBarDurationTransformer {

    private static final int MILLISECONDS_IN_SECOND = 1000;
    private final Logger logger;

    public SnackBarDurationTransformerImpl(final Logger logger) {
        this.logger = logger;
    }

    @CheckResult
    @BaseTransientBottomBar.Duration
    @Override
    public int transform(final Duration duration) {
        @BaseTransientBottomBar.Duration int snackBarDuration;
        if (duration instanceof Duration.Short) {
            snackBarDuration = Snackbar.LENGTH_SHORT;
        } else if(duration instanceof Duration.Long) {
            snackBarDuration = Snackbar.LENGTH_LONG;
        } else if(duration instanceof Duration.Indefinite) {
            snackBarDuration = Snackbar.LENGTH_INDEFINITE;
        } else if(duration instanceof Duration.Seconds) {
            // Integer multiplication: 4 seconds gives 4 * 1000 = 4000 ms. Counts above 2147483
            // seconds wrap around the int range.
            snackBarDuration = ((Duration.Seconds) duration).getSeconds() * MILLISECONDS_IN_SECOND;
        } else {
            snackBarDuration = Snackbar.LENGTH_SHORT;
            // The Throwable is created only to carry a stack trace into the log and is never
            // thrown. A null duration also lands in this branch, because instanceof is false for
            // null.
            logger.printStackTrace(new Throwable(String.format("%s. %s is not implemented.", getClass().getSimpleName(), duration)));
        }

        return snackBarDuration;
    }
}
