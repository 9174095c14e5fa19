/*
 * Translates toolbar item types into drawable resource IDs for their icons. A static EnumMap,
 * filled once when the class loads and only read afterwards, is shared by every instance.
 * findImageResId looks up the given type and returns 0 when there is no entry, so a type missing
 * here gets no icon ID.
 */
package com.belnonex.evmelix.views.contextbar.strategy.configuration.toolbar_mappers;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.core.views.contextbar.toolbar.interfaces.ToolbarImageMapper;

import java.util.EnumMap;
import java.util.Map;

public class HiDirveToolbarImageMapper implements ToolbarImageMapper {

    /**
     * Values are R.drawable IDs, and several types share one drawable: SELECT_MODE, SELECT_ALL and
     * DESELECT_ALL all map to nav_bar_select, and DOWNLOAD and DOWNLOAD_AUDIO_PLAYER to the same
     * download icon.
     */
    private static final Map< ToolbarItemType, Integer > imagesResourcesIds = new EnumMap<>( ToolbarItemType.class );

    static {
        // These keys differ from the text mapper's: REMOVE_SOCIAL_SHARE and SEARCH get icons but
        // no text there, while RENAME, HELP and SETTINGS have text but resolve to 0 here.
        imagesResourcesIds.put( ToolbarItemType.SELECT_MODE, R.drawable.nav_bar_select );
        imagesResourcesIds.put( ToolbarItemType.DOWNLOAD, R.drawable.ic_file_download_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.SCAN_TO_FILE, R.drawable.ic_scanner_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.FAVORITE, R.drawable.ic_menu_favorite_unselected );
        imagesResourcesIds.put( ToolbarItemType.REMOVE_FROM_FAVORITE, R.drawable.ic_menu_favorite_selected );
        imagesResourcesIds.put( ToolbarItemType.SOCIAL_SHARE, R.drawable.ic_share_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.REMOVE_SOCIAL_SHARE, R.drawable.ic_share_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.DELETE, R.drawable.ic_delete_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.MOVE, R.drawable.nav_bar_move_file );
        imagesResourcesIds.put( ToolbarItemType.COPY, R.drawable.nav_bar_copy );
        imagesResourcesIds.put( ToolbarItemType.SELECT_ALL, R.drawable.nav_bar_select );
        imagesResourcesIds.put( ToolbarItemType.DESELECT_ALL, R.drawable.nav_bar_select );
        imagesResourcesIds.put( ToolbarItemType.UPLOAD, R.drawable.ic_file_upload_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.NEW_FOLDER, R.drawable.ic_create_new_folder_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.NEW_ENCRYPTED_FOLDER, R.drawable.ic_key_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.CAMERA, R.drawable.ic_photo_camera_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.ADD_IMAGE, R.drawable.nav_bar_add_image_icon );
        imagesResourcesIds.put( ToolbarItemType.PICTURE_INFO, R.drawable.selector_preview_button_metainfo );
        imagesResourcesIds.put( ToolbarItemType.SLIDESHOW, R.drawable.nav_bar_play_slideshow );
        imagesResourcesIds.put( ToolbarItemType.DOWNLOAD_AUDIO_PLAYER, R.drawable.ic_file_download_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.OFFLINE_PIN_AUDIO_PLAYER, R.drawable.ic_offline_pin_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.PAUSE_ALL_JOBS, R.drawable.ic_pause_white_36dp );
        imagesResourcesIds.put( ToolbarItemType.PAUSE_ALL_JOBS_INACTIVE, R.drawable.ic_material_pause_black );
        imagesResourcesIds.put( ToolbarItemType.SORT, R.drawable.ic_sort_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.GRID_VIEW, R.drawable.ic_toolbar_grid_mode_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.LIST_VIEW, R.drawable.ic_toolbar_list_mode_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.OPEN_WITH, R.drawable.ic_open_with_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.SEARCH, R.drawable.ic_search_white_24dp );
        imagesResourcesIds.put( ToolbarItemType.SIMULATE_TOKEN_EXPIRED, R.drawable.ic_error_outline_white_24dp );
    }

    /**
     * Returns the type's drawable ID from the shared map. A miss yields 0, and so does a null
     * type, because EnumMap.get returns null for it. For example, SORT gives
     * R.drawable.ic_sort_white_24dp and RENAME gives 0.
     */
    @Override
    public int findImageResId( ToolbarItemType type ) {
        Integer imageResId = imagesResourcesIds.get( type );
        // Checking before unboxing avoids a NullPointerException for types without an icon.
        if ( imageResId != null ) {
            return imageResId;
        }

        return 0;
    }
}
