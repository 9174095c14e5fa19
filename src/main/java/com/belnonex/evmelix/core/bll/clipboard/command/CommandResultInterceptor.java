/*
 * Maps a finished command's CommandResult to a state that tells the caller whether the next
 * command may run and, if not, which error stopped it. The state hierarchy has two variants.
 * Normal lets execution continue. InsufficientStorageExceptionCached halts execution and keeps the
 * causing error. The private base constructor stops classes outside this interface from adding
 * variants.
 */
package com.belnonex.evmelix.core.bll.clipboard.command;

import androidx.arch.core.util.Function;

/**
 * Allows to intercept a result of command execution and take some corresponding actions.
 */
public interface CommandResultInterceptor extends Function<CommandResult, CommandResultInterceptor.CommandResultInterceptorState> {
    abstract class CommandResultInterceptorState {
        private CommandResultInterceptorState() { // Allows to avoid subclassing from external classes.

        }


        /**
         * Meaningful only when canProceedNextCommand() returns false; Normal has no error to
         * report.
         */
        public abstract Throwable getError();

        public abstract boolean canProceedNextCommand();

        public static class Normal extends CommandResultInterceptorState {
            public Normal() {
                super();
            }

            @Override
            public Throwable getError() {
                // The exception is returned, not thrown, so a caller that reads the error
                // unconditionally gets a descriptive value instead of null or a crash.
                return new IllegalStateException("There is no error.");
            }

            @Override
            public boolean canProceedNextCommand() {
                return true;
            }
        }

        public static class InsufficientStorageExceptionCached extends CommandResultInterceptorState {
            private final Throwable error;

            public InsufficientStorageExceptionCached(Throwable error) {
                super();
                this.error = error;
            }

            @Override
            public Throwable getError() {
                return error;
            }

            @Override
            public boolean canProceedNextCommand() {
                // Halts the command sequence so the stored storage error can be reported.
                return false;
            }
        }
    }
}
