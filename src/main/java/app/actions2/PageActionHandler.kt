/*
 * Reports toolbar actions to an event tracker for one screen. matches looks the action up in a
 * fixed table of use cases and tracks only the actions it finds there.
 */
package app.actions2

import app.analytics4.ScreenState
import app.analytics4.UseCase
import toolbar.items.ActionType
import ui.callback.SelectionCallback

class PageActionHandler(
    private val eventTracker: SelectionCallback<Any, Any>,
    private val page: ScreenState,
) : FileMatcher {

    /**
     * One use case instance per action type, created once per handler; an action type missing from
     * this table is never tracked.
     */
    private val actionHandlers: Map<ActionType, UseCase> = mapOf(
        ActionType.DOWNLOAD to UseCase.Download(),
        ActionType.SOCIAL_SHARE to UseCase.SocialShare(),
        ActionType.OPEN_WITH to UseCase.OpenWith(),
        ActionType.FAVORITE to UseCase.Favorite(),
        ActionType.REMOVE_FROM_FAVORITE to UseCase.RemoveFromFavorite(),
        ActionType.DELETE to UseCase.Delete(),
        ActionType.MOVE to UseCase.Move(),
        ActionType.RENAME to UseCase.Rename(),
        ActionType.COPY to UseCase.Copy(),
        ActionType.INFO to UseCase.Info(),
        ActionType.SELECT_ALL to UseCase.SelectAll(),
        ActionType.DESELECT_ALL to UseCase.DeselectAll(),
    )

    override fun matches(item: ActionType): Boolean {
        // An unknown action returns false at once, so nothing is tracked for it.
        val event = actionHandlers[item] ?: return false

        // Tracking runs before returning true, so each matching call records exactly one event for
        // this page.
        eventTracker.update(page, event)
        return true
    }

}
