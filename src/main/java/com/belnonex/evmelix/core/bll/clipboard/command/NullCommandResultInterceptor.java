/*
 * Interceptor that ignores the result and always returns Normal, so commands keep running even
 * after failures.
 */
package com.belnonex.evmelix.core.bll.clipboard.command;

public class NullCommandResultInterceptor implements CommandResultInterceptor {
    @Override
    public CommandResultInterceptorState apply(CommandResult commandResult) {
        return new CommandResultInterceptorState.Normal();
    }
}
