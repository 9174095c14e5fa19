/*
 * Translates each toolbar item type into the string resource ID used as its label. One EnumMap,
 * filled once by the static block when the class loads and only read afterwards, is shared by
 * every instance. findTextResId looks the type up in it and turns a miss into 0, so any type
 * without an entry here gets no label ID.
 */
package com.belnonex.evmelix.views.contextbar.strategy.configuration.toolbar_mappers;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.core.views.contextbar.toolbar.interfaces.ToolbarTextMapper;

import java.util.EnumMap;
import java.util.Map;

public class EvmeLixToolbarTextMapper implements ToolbarTextMapper {

    /**
     * EnumMap stores entries by enum ordinal, so a lookup is an array index rather than a hash.
     * Values are boxed R.string IDs, written only inside the static block below.
     */
    private static final Map< ToolbarItemType, Integer > textsResourcesIds = new EnumMap<>( ToolbarItemType.class );

    static {
        // A second put for the same type would silently replace the first, so each type appears
        // once. Types never put here, such as REMOVE_SOCIAL_SHARE or SEARCH, resolve to 0 in
        // findTextResId.
        textsResourcesIds.put( ToolbarItemType.DOWNLOAD, R.string.download );
        textsResourcesIds.put( ToolbarItemType.SCAN_TO_FILE, R.string.gallero_scan_to_file );
        textsResourcesIds.put( ToolbarItemType.FAVORITE, R.string.more_menu_favorite );
        textsResourcesIds.put( ToolbarItemType.REMOVE_FROM_FAVORITE, R.string.more_menu_remove_from_favorite );
        textsResourcesIds.put( ToolbarItemType.SOCIAL_SHARE, R.string.more_menu_share );
        textsResourcesIds.put( ToolbarItemType.DELETE, R.string.delete_btn_title );
        textsResourcesIds.put( ToolbarItemType.MOVE, R.string.move );
        textsResourcesIds.put( ToolbarItemType.RENAME, R.string.rename );
        textsResourcesIds.put( ToolbarItemType.COPY, R.string.copy_menu_item );
        textsResourcesIds.put( ToolbarItemType.SELECT_ALL, R.string.more_menu_select_all );
        textsResourcesIds.put( ToolbarItemType.DESELECT_ALL, R.string.more_menu_deselect_all );
        textsResourcesIds.put( ToolbarItemType.GRID_VIEW, R.string.more_grid_view );
        textsResourcesIds.put( ToolbarItemType.LIST_VIEW, R.string.more_list_view );
        textsResourcesIds.put( ToolbarItemType.REFRESH, R.string.more_reload );
        textsResourcesIds.put( ToolbarItemType.UPLOAD, R.string.fab_upload_file );
        textsResourcesIds.put( ToolbarItemType.NEW_FOLDER, R.string.more_new_folder );
        textsResourcesIds.put( ToolbarItemType.NEW_ENCRYPTED_FOLDER, R.string.create_new_encrypted_folder );
        textsResourcesIds.put( ToolbarItemType.SELECT_MODE, R.string.more_select_mode );
        textsResourcesIds.put( ToolbarItemType.HELP, R.string.more_help );
        textsResourcesIds.put( ToolbarItemType.SETTINGS, R.string.more_settings );
        textsResourcesIds.put( ToolbarItemType.CAMERA, R.string.camera );
        textsResourcesIds.put( ToolbarItemType.SLIDESHOW, R.string.more_menu_start_slideshow );
        textsResourcesIds.put( ToolbarItemType.STOP_SLIDESHOW, R.string.more_menu_stop_slideshow );
        textsResourcesIds.put( ToolbarItemType.ROTATE_LEFT, R.string.more_menu_rotate_left );
        textsResourcesIds.put( ToolbarItemType.ROTATE_RIGHT, R.string.more_menu_rotate_right );
        textsResourcesIds.put( ToolbarItemType.PICTURE_INFO, R.string.more_menu_metainfo );
        textsResourcesIds.put( ToolbarItemType.SORT, R.string.sort );

        textsResourcesIds.put( ToolbarItemType.CANCEL_ALL_JOBS, R.string.cancel_all_jobs );
        textsResourcesIds.put( ToolbarItemType.RESUME_ALL_JOBS, R.string.resume_all_jobs );
        textsResourcesIds.put( ToolbarItemType.INFO, R.string.show_details );
        textsResourcesIds.put( ToolbarItemType.OPEN_WITH, R.string.open_with );

        textsResourcesIds.put( ToolbarItemType.ADAPT_SHARE_SETTINGS, R.string.adapt_share_links );

        textsResourcesIds.put( ToolbarItemType.CLEAR_JOBS_HISTORY, R.string.clear_jobs_history );
        textsResourcesIds.put( ToolbarItemType.SIMULATE_FAKE_ERROR, R.string.simulate_fake_error );
        textsResourcesIds.put( ToolbarItemType.SIMULATE_TOKEN_EXPIRED, R.string.simulate_token_expired );

        textsResourcesIds.put( ToolbarItemType.START_BACKUP, R.string.backup_settings_start_backup_button );
        textsResourcesIds.put( ToolbarItemType.RESTORE_BACKUP, R.string.backup_details_restore_backup_button );
    }

    /**
     * Returns the label's string resource ID, or 0 when the map has none; for example, DELETE
     * yields R.string.delete_btn_title while SEARCH yields 0, so callers treat 0 as no text.
     */
    @Override
    public int findTextResId( ToolbarItemType type ) {

        // EnumMap.get returns null both for an unmapped type and for a null argument, so a null
        // type also ends in 0 rather than throwing.
        final Integer textResId = textsResourcesIds.get( type );

        // The check guards the unboxing on return; returning textResId directly would throw
        // NullPointerException on a miss.
        if ( textResId != null ) {
            return textResId;
        }

        return 0;
    }
}
