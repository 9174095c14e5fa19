/*
 * Offers an action to each handler in order until one accepts it.
 */
package com.belnonex.evmelix.backup.action_handler;

import com.annimon.stream.Stream;

import java.util.Arrays;
import java.util.List;

public class CompositeBackupActionHandler implements BackupActionHandler {

    private final List<BackupActionHandler> handlers;

    public CompositeBackupActionHandler(final BackupActionHandler... handlers) {
        this.handlers = Arrays.asList(handlers);
    }

    @Override
    public boolean handle(final String action) {
        // number of handlers tried before one accepted the action
        long count = Stream.of(handlers).takeWhile(handler -> !handler.handle(action)).count();
        // Example: with three handlers and the second accepting, count is 1 and 1 < 3 gives true;
        // if none accept, 3 < 3 gives false. Later handlers are not called once one accepts.
        return count < handlers.size();
    }
}
