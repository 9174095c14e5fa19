/*
 * Maps ActionType values to string resource ids in a static EnumMap filled once when the class
 * loads; getTitle returns the mapped id, or 0 when an action has none. Its keys differ from the
 * icon table: some actions have only a title and some only an icon.
 */
package menu.resources;


import com.belnonex.evmelix.R;
import java.util.EnumMap;
import java.util.Map;

import toolbar.items.ActionType;
import scoring.TitleProvider;

public class TitleResources implements TitleProvider {
    /**
     * Static and filled only in the initializer below, so all instances share one table.
     */
    private static final Map<ActionType, Integer> titleIds = new EnumMap<>(ActionType.class);

    static {
        // REMOVE_SOCIAL_SHARE, SEARCH, ADD_IMAGE and both PAUSE_ALL_JOBS variants have icons but
        // no title here, so getTitle returns 0 for them.
        titleIds.put(ActionType.DOWNLOAD, R.string.file_download_to);
        titleIds.put(ActionType.SCAN_TO_FILE, R.string.scan_document_to_pdf);
        titleIds.put(ActionType.FAVORITE, R.string.action_favorite);
        titleIds.put(ActionType.REMOVE_FROM_FAVORITE, R.string.action_unfavorite);
        // SOCIAL_SHARE is titled with the manage-link string rather than a plain share label.
        titleIds.put(ActionType.SOCIAL_SHARE, R.string.action_manage_link);
        titleIds.put(ActionType.DELETE, R.string.delete);
        titleIds.put(ActionType.MOVE, R.string.move_to);
        // RENAME, REFRESH, HELP and SETTINGS have titles but no icon entry.
        titleIds.put(ActionType.RENAME, R.string.rename);
        titleIds.put(ActionType.COPY, R.string.copy_to);
        titleIds.put(ActionType.SELECT_ALL, R.string.action_select_all_menu);
        titleIds.put(ActionType.DESELECT_ALL, R.string.action_deselect_all);
        titleIds.put(ActionType.GRID_VIEW, R.string.grid_view);
        titleIds.put(ActionType.LIST_VIEW, R.string.list_view);
        titleIds.put(ActionType.REFRESH, R.string.action_refresh);
        titleIds.put(ActionType.UPLOAD, R.string.action_upload_menu);
        titleIds.put(ActionType.NEW_FOLDER, R.string.action_new_folder);
        titleIds.put(ActionType.NEW_ENCRYPTED_FOLDER, R.string.action_new_encrypted_folder);
        titleIds.put(ActionType.SELECT_MODE, R.string.select_mode_menu_item);
        titleIds.put(ActionType.HELP, R.string.help);
        titleIds.put(ActionType.SETTINGS, R.string.settings);
        titleIds.put(ActionType.CAMERA, R.string.action_camera);
        titleIds.put(ActionType.SLIDESHOW, R.string.action_slideshow);
        titleIds.put(ActionType.STOP_SLIDESHOW, R.string.action_stopslideshow);
        titleIds.put(ActionType.ROTATE_LEFT, R.string.action_rotate_left);
        titleIds.put(ActionType.ROTATE_RIGHT, R.string.action_rotate_right);
        titleIds.put(ActionType.PICTURE_INFO, R.string.action_picture_info);
        titleIds.put(ActionType.SORT, R.string.file_list_sort);
        titleIds.put(ActionType.CANCEL_ALL_JOBS, R.string.cancel_all_jobs);
        titleIds.put(ActionType.RESUME_ALL_JOBS, R.string.resume_all_jobs);
        titleIds.put(ActionType.INFO, R.string.action_info);
        titleIds.put(ActionType.OPEN_WITH, R.string.action_open_with);
        titleIds.put(ActionType.ADAPT_SHARE_SETTINGS, R.string.tvAdaptShareTitle);
        titleIds.put(ActionType.CLEAR_JOBS_HISTORY, R.string.clear_job_history);
        // Both simulate actions have their own strings; only SIMULATE_TOKEN_EXPIRED also has an
        // icon.
        titleIds.put(ActionType.SIMULATE_FAKE_ERROR, R.string.simulate_fake_error);
        titleIds.put(ActionType.SIMULATE_TOKEN_EXPIRED, R.string.simulate_token_expired);
        titleIds.put(ActionType.START_BACKUP, R.string.auto_upload_start_backup_popup_menu);
        titleIds.put(ActionType.RESTORE_BACKUP, R.string.auto_upload_restore_backup_popup_menu);
        titleIds.put(ActionType.CHROMECAST, R.string.chromecast);
        titleIds.put(ActionType.DELETE_INACTIVE_SHARES, R.string.tvDeleteInactiveSharesTitle);
    }

    @Override
    public int getTitle(final ActionType actionType) {
        final Integer res = titleIds.get(actionType);
        // Unboxes only after the null check, so a missing action yields 0 instead of a
        // NullPointerException.
        return res != null ? res : 0;
    }
}
