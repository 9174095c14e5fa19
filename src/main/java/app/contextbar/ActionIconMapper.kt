/*
 * Gives each context-bar action a drawable id from a fixed table that is filled once at
 * construction. getIcon answers from that table first and asks the injected provider only for
 * actions the table lacks. By default that provider is a new IconResources.
 */
package app.contextbar

import com.belnonex.evmelix.R

import menu.resources.IconResources
import scoring.IconProvider
import toolbar.items.ActionType
import java.util.EnumMap

/**
 * Maps actions to context-bar icons, and any unmapped action is delegated to evmeLixImageMapper.
 */
class ActionIconMapper(
    private val evmeLixImageMapper: IconProvider = IconResources()
) : IconProvider {

    /**
     * EnumMap keyed by ActionType. It is written only in init and read only by getIcon.
     */
    private val iconResourceMap: MutableMap<ActionType, Int> = EnumMap(ActionType::class.java)

    init {
        iconResourceMap[ActionType.SOCIAL_SHARE] = R.drawable.ic_selection_context_share
        iconResourceMap[ActionType.REMOVE_SOCIAL_SHARE] =
            R.drawable.ic_selection_context_remove_social
        iconResourceMap[ActionType.DELETE] = R.drawable.ic_selection_context_delete
        iconResourceMap[ActionType.MOVE] = R.drawable.ic_selection_context_move_on_disk
        iconResourceMap[ActionType.COPY] = R.drawable.ic_selection_context_copy
        iconResourceMap[ActionType.INFO] = R.drawable.ic_selection_context_info
        iconResourceMap[ActionType.SELECT_ALL] = R.drawable.ic_selection_context_select
        iconResourceMap[ActionType.DESELECT_ALL] = R.drawable.ic_selection_context_deselect
        iconResourceMap[ActionType.RENAME] = R.drawable.ic_selection_context_rename
        iconResourceMap[ActionType.OPEN_WITH] = R.drawable.ic_selection_context_open_with
        iconResourceMap[ActionType.DOWNLOAD] = R.drawable.ic_selection_context_download
        // DOWNLOAD_FOLDER reuses the DOWNLOAD drawable, so both actions show the same icon.
        iconResourceMap[ActionType.DOWNLOAD_FOLDER] = R.drawable.ic_selection_context_download
        iconResourceMap[ActionType.FAVORITE] = R.drawable.ic_selection_context_favorites
        iconResourceMap[ActionType.REMOVE_FROM_FAVORITE] =
            R.drawable.ic_selection_context_favorite_remove
    }

    override fun getIcon(type: ActionType): Int {
        // getOrElse runs the fallback only when the table has no entry. For example, DELETE
        // returns its own drawable directly, while any type not listed in init is answered by
        // evmeLixImageMapper.
        return iconResourceMap.getOrElse(type) { evmeLixImageMapper.getIcon(type) }
    }
}
