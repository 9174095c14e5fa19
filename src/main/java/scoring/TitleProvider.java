/*
 * Looks up the title for a toolbar ActionType, returned as an int.
 */
package scoring;

import toolbar.items.ActionType;

public interface TitleProvider {
    int getTitle(ActionType type);
}
