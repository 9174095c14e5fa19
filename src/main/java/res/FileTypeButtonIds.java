/*
 * Gives R.id view ids short constant names, grouped in the resource names by screen prefix (main,
 * crop, player, save, scan, list, preview, filter, status, toolbar). The last four ids are the
 * scanner's file-type choices. Each value is a resource id to look a view up by, not a view.
 */
package res;

import com.belnonex.evmelix.R;

/**
 * View ids of the scanner, player-controls and list screens, as their view bindings look them up.
 */
public final class FileTypeButtonIds {
    /**
     * Constants are sorted alphabetically by name, not by screen. The four file-type ids at the
     * end are the only exception, so a new id goes in by its name.
     */
    public static final int bottomBar = R.id.appui_main_bottom_bar;
    public static final int cropFirstButton = R.id.appui_crop_first_button;
    public static final int cropSecondButton = R.id.appui_crop_second_button;
    public static final int cropView = R.id.appui_crop_view;
    /**
     * The nine player buttons are named by ordinal, firstButton to ninthButton, and the
     * alphabetical order scatters them. Their ids use the same ordinal words.
     */
    public static final int eighthButton = R.id.appui_player_eighth_button;
    public static final int extensionText = R.id.appui_save_extension;
    public static final int fab = R.id.appui_main_fab;
    public static final int fifthButton = R.id.appui_player_fifth_button;
    public static final int fileNameEdit = R.id.appui_save_file_name;
    /**
     * Not the same value as LayoutIds.fileTypeView, which has the same name: this is the save
     * screen's view id, and that one is a layout.
     */
    public static final int fileTypeView = R.id.appui_save_file_type;
    public static final int filterControls = R.id.appui_filter_controls;
    public static final int filterImage = R.id.appui_filter_image;
    public static final int firstButton = R.id.appui_player_first_button;
    public static final int firstImage = R.id.appui_player_first_image;
    public static final int firstSeekBar = R.id.appui_player_first_seek_bar;
    public static final int fourthButton = R.id.appui_player_fourth_button;
    public static final int listImage = R.id.appui_list_image;
    public static final int listTitle = R.id.appui_list_title;
    public static final int listToolbar = R.id.appui_list_toolbar;
    public static final int magnifierView = R.id.appui_magnifier_view;
    /**
     * Five main-screen images, numbered 1 to 5 like their id names.
     */
    public static final int mainImage1 = R.id.appui_main_image1;
    public static final int mainImage2 = R.id.appui_main_image2;
    public static final int mainImage3 = R.id.appui_main_image3;
    public static final int mainImage4 = R.id.appui_main_image4;
    public static final int mainImage5 = R.id.appui_main_image5;
    public static final int ninthButton = R.id.appui_player_ninth_button;
    public static final int pager = R.id.appui_main_pager;
    public static final int polygonEditView = R.id.appui_polygon_edit_view;
    public static final int previewImage = R.id.appui_preview_image;
    public static final int previewTitle = R.id.appui_preview_title;
    /**
     * Generic names, but both are the list screen's ids (appui_list_progress,
     * appui_list_recycler).
     */
    public static final int progressBar = R.id.appui_list_progress;
    public static final int recyclerView = R.id.appui_list_recycler;
    public static final int saveHint = R.id.appui_save_hint;
    public static final int saveSubtitle = R.id.appui_save_subtitle;
    public static final int saveTitle = R.id.appui_save_title;
    public static final int saveView1 = R.id.appui_save_view1;
    public static final int saveView2 = R.id.appui_save_view2;
    public static final int scanCamera = R.id.appui_scan_camera;
    public static final int scanImage = R.id.appui_scan_image;
    public static final int scanLabel1 = R.id.appui_scan_label1;
    public static final int scanLabel2 = R.id.appui_scan_label2;
    public static final int scanLabel3 = R.id.appui_scan_label3;
    public static final int scanLabel4 = R.id.appui_scan_label4;
    public static final int scanPolygon = R.id.appui_scan_polygon;
    public static final int secondButton = R.id.appui_player_second_button;
    public static final int secondImage = R.id.appui_player_second_image;
    public static final int secondSeekBar = R.id.appui_player_second_seek_bar;
    public static final int seventhButton = R.id.appui_player_seventh_button;
    public static final int sixthButton = R.id.appui_player_sixth_button;
    public static final int spacer = R.id.appui_save_spacer;
    public static final int statusText = R.id.appui_status_text;
    public static final int thirdButton = R.id.appui_player_third_button;
    public static final int thirdImage = R.id.appui_player_third_image;
    public static final int thirdSeekBar = R.id.appui_player_third_seek_bar;
    /**
     * The main screen's title (appui_main_title), not the toolbar's. The toolbar's texts are
     * toolbarLeftText and toolbarRightText.
     */
    public static final int titleText = R.id.appui_main_title;
    public static final int toolbar = R.id.appui_toolbar;
    public static final int toolbarLeftIcon = R.id.appui_toolbar_left_icon;
    public static final int toolbarLeftText = R.id.appui_toolbar_left_text;
    public static final int toolbarRightIcon = R.id.appui_toolbar_right_icon;
    public static final int toolbarRightText = R.id.appui_toolbar_right_text;
    /**
     * The scanner's output format choices, named after the formats. pdfOcr and pdf are separate
     * ids.
     */
    public static final int pdfOcr = R.id.scan_file_type_pdf_ocr;
    public static final int pdf = R.id.scan_file_type_pdf;
    public static final int jpg = R.id.scan_file_type_jpg;
    public static final int png = R.id.scan_file_type_png;

    /**
     * Private, so the class is never instantiated and only its constants are used.
     */
    private FileTypeButtonIds() {
    }
}
