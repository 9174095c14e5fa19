/*
 * Declares a source that builds an Action2 from a selection flag and returns an Action2 as its id.
 */
package actions;

import action.Action2;

public interface ItemSource {
    Action2 buildAction(boolean selected);

    Action2 getId();
}
