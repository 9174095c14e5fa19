/*
 * Gives layout resource ids short names, one per screen or part. The values are R.layout ids to
 * inflate, not views.
 */
package res;

import com.belnonex.evmelix.R;

/**
 * Layouts inflated by the view bindings of app.binding2.
 */
public final class LayoutIds {
    public static final int cropLayout = R.layout.appui_crop_layout;
    public static final int filterLayout = R.layout.appui_filter_layout;
    public static final int listLayout = R.layout.appui_list_layout;
    public static final int magnifierLayout = R.layout.appui_magnifier_layout;
    public static final int mainLayout = R.layout.appui_main_layout;
    public static final int playerControls = R.layout.appui_player_controls;
    public static final int previewLayout = R.layout.appui_preview_layout;
    public static final int saveLayout = R.layout.appui_save_layout;
    public static final int scanPage = R.layout.appui_scan_page;
    public static final int statusLayout = R.layout.appui_status_layout;
    /**
     * The only layout outside the appui_ set. FileTypeButtonIds.fileTypeView has the same name but
     * is a view id, not this layout.
     */
    public static final int fileTypeView = R.layout.scan_file_type_view;

    private LayoutIds() {
    }
}
