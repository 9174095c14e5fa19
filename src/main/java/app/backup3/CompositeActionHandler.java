/*
 * Combines several ActionHandlers into one that asks them in the order given and reports whether
 * any of them took the action.
 */
package app.backup3;

import java.util.Arrays;
import java.util.List;

public class CompositeActionHandler implements ActionHandler {

    private final List<ActionHandler> handlers;

    public CompositeActionHandler(ActionHandler... handlers) {
        this.handlers = Arrays.asList(handlers);
    }

    private static boolean isNotHandledBy(String actionId, ActionHandler handler) {
        return !handler.handle(actionId);
    }

    @Override
    public boolean handle(String actionId) {
        // anyMatch stops at the first handler that returns true, so later handlers never see that
        // action. With no handlers the result is false.
        return com.annimon.stream.Stream.of(handlers).anyMatch(handler -> !isNotHandledBy(actionId, handler));
    }
}
