/*
 * Callbacks fired when an action of the given type starts and stops.
 */
package app.callback2;

import toolbar.items.ActionType;

public interface StateListener {

    void onStarted(ActionType actionType);

    void onStopped(ActionType actionType);
}
