/*
 * Maps toolbar ActionType values to drawable ids through a static EnumMap filled once at class
 * load. getIcon returns the stored id, or 0 for any action without an entry, such as RENAME or
 * HELP, which have titles but no icon here.
 */
package menu.resources;


import com.belnonex.evmelix.R;
import java.util.EnumMap;
import java.util.Map;

import toolbar.items.ActionType;
import scoring.IconProvider;

public class IconResources implements IconProvider {
    /**
     * Shared by all instances and written only in the static block below, so every IconResources
     * gives the same answers.
     */
    private static final Map<ActionType, Integer> iconIds = new EnumMap<>(ActionType.class);

    static {
        iconIds.put(ActionType.SELECT_MODE, R.drawable.ic_select_mode);
        iconIds.put(ActionType.DOWNLOAD, R.drawable.ic_download);
        iconIds.put(ActionType.SCAN_TO_FILE, R.drawable.ic_scan_to_file);
        iconIds.put(ActionType.FAVORITE, R.drawable.ic_action_favorite);
        iconIds.put(ActionType.REMOVE_FROM_FAVORITE, R.drawable.ic_action_unfavorite);
        iconIds.put(ActionType.SOCIAL_SHARE, R.drawable.ic_social_share);
        // Sharing a link and removing it use the same drawable, so the icon alone does not tell
        // them apart.
        iconIds.put(ActionType.REMOVE_SOCIAL_SHARE, R.drawable.ic_social_share);
        iconIds.put(ActionType.DELETE, R.drawable.ic_delete);
        iconIds.put(ActionType.MOVE, R.drawable.ic_move);
        iconIds.put(ActionType.COPY, R.drawable.ic_copy);
        // SELECT_ALL and DESELECT_ALL both reuse the select-mode icon.
        iconIds.put(ActionType.SELECT_ALL, R.drawable.ic_select_mode);
        iconIds.put(ActionType.DESELECT_ALL, R.drawable.ic_select_mode);
        iconIds.put(ActionType.UPLOAD, R.drawable.ic_upload);
        iconIds.put(ActionType.NEW_FOLDER, R.drawable.ic_newfolder);
        iconIds.put(ActionType.NEW_ENCRYPTED_FOLDER, R.drawable.ic_newfolder_locked);
        iconIds.put(ActionType.CAMERA, R.drawable.ic_camera);
        iconIds.put(ActionType.ADD_IMAGE, R.drawable.ic_plus);
        iconIds.put(ActionType.PICTURE_INFO, R.drawable.ic_info_white);
        iconIds.put(ActionType.SLIDESHOW, R.drawable.ic_slideshow);
        // The audio player's download action shares the general download icon.
        iconIds.put(ActionType.DOWNLOAD_AUDIO_PLAYER, R.drawable.ic_download);
        iconIds.put(ActionType.OFFLINE_PIN_AUDIO_PLAYER, R.drawable.ic_pin_offline);
        iconIds.put(ActionType.PAUSE_ALL_JOBS, R.drawable.ic_pause_outline);
        iconIds.put(ActionType.PAUSE_ALL_JOBS_INACTIVE, R.drawable.ic_pause_outline_inactive);
        iconIds.put(ActionType.SORT, R.drawable.ic_sort);
        iconIds.put(ActionType.GRID_VIEW, R.drawable.ic_grid);
        iconIds.put(ActionType.LIST_VIEW, R.drawable.ic_list);
        iconIds.put(ActionType.OPEN_WITH, R.drawable.ic_open_in);
        iconIds.put(ActionType.SEARCH, R.drawable.ic_search);
        iconIds.put(ActionType.SIMULATE_TOKEN_EXPIRED, R.drawable.ic_simulate_fake_error);
    }

    @Override
    public int getIcon(final ActionType actionType) {
        final Integer res = iconIds.get(actionType);
        // Unboxes only after the null check, so unmapped actions yield 0 instead of a
        // NullPointerException; 0 is never a valid Android resource id, so callers can test for
        // it.
        return res != null ? res : 0;
    }
}
