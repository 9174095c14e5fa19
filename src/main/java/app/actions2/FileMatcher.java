/*
 * Single-method check that decides whether a given toolbar action type is matched.
 */
package app.actions2;

import toolbar.items.ActionType;

public interface FileMatcher {
    boolean matches(ActionType actionType);
}
