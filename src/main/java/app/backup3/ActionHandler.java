package app.backup3;

public interface ActionHandler {

    /**
     * Handle action.
     *
     * @param actionId id of action to handle.
     * @return <code>true</code> if handled, <code>false</code> otherwise.
     */
    boolean handle(String actionId);
}
