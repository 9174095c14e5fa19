/*
 * Marker type for the ways a command can end: success, cancellation, or failure, where Fail
 * carries the throwable that caused it.
 */
package com.belnonex.evmelix.core.bll.clipboard.command;

public interface CommandResult {
    class Success implements CommandResult {
    }

    class Fail implements CommandResult {
        public final Throwable error;

        public Fail(Throwable error) {
            this.error = error;
        }
    }

    class Canceled implements CommandResult {
    }
}
