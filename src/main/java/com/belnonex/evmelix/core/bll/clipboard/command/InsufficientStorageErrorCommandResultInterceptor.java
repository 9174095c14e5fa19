/*
 * Halts further commands only when a failed result carries an ApiException with the
 * INSUFFICIENT_STORAGE code. Every other outcome, including other failures, maps to Normal.
 */
package com.belnonex.evmelix.core.bll.clipboard.command;

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;

public class InsufficientStorageErrorCommandResultInterceptor implements CommandResultInterceptor {
    @Override
    public CommandResultInterceptorState apply(CommandResult commandResult) {
        // Success and Canceled give null here, which fails the instanceof check below, so they
        // fall through to Normal.
        final Throwable maybeError = commandResult instanceof CommandResult.Fail ?
                ((CommandResult.Fail) commandResult).error : null;

        if (maybeError instanceof ApiException) {
            final ApiException apiException = (ApiException) maybeError;

            if (apiException.getErrorCode() == ErrorCode.INSUFFICIENT_STORAGE) {
                // Keeps the original throwable so the caller can surface it through getError().
                return new CommandResultInterceptorState.InsufficientStorageExceptionCached(maybeError);
            }
        }

        return new CommandResultInterceptorState.Normal();
    }
}
