/*
 * Looks up the icon for a toolbar ActionType, returned as an int.
 */
package scoring;

import toolbar.items.ActionType;

public interface IconProvider {
    int getIcon(ActionType type);
}
