/*
 * Builds the analytics lookup that turns a screen and a user action on that screen into event name
 * strings. buildScreenEvents chains one addPage call per screen into a PageConfigBuilder, and then
 * calls build() to produce the PageConfigLookup it returns. Each addPage gets a screen-state
 * object, a dotted page name and an EventMapBuilder that pairs action objects with event names.
 * The action objects are mostly UseCase instances, but the search filter pages use singleton
 * INSTANCE objects from ViewEvent, ChoiceEvent and DateRangeAction instead. The private helper
 * addFileActionEvents fills in file actions that two search pages share.
 */
package app.analytics4;

import action.DateRangeAction;
import app.events4.ViewEvent;
import pagetracking.EventMapBuilder;
import pagetracking.PageConfigBuilder;
import pagetracking.PageConfigLookup;
import app.di.presenter.CategorySearchBase;
import app.tracking.ChoiceEvent;

/**
 * Has no fields and keeps no state between calls, so each buildScreenEvents call starts from a new
 * PageConfigBuilder and builds its lookup from scratch. The same action type can map to different
 * names on different pages. For example, UseCase.Delete becomes "more_navigation_bar_mode_delete"
 * on MyFiles, "mode_unshare" on SharedFiles, "file_clear" on CurrentUpload and "delete" on
 * DeviceBackups. Because of this, a name only has meaning together with the page it was registered
 * under.
 */
public class ScreenEventRegistry {

    /**
     * Adds the file actions shared by the SearchView and SearchContextMenu pages to the builder it
     * is given, and returns what the chain returns so the caller can keep appending. Both callers
     * pass their own new EventMapBuilder. So the entries SearchView adds afterwards (Cancel,
     * ClearPattern, the filter events and so on) and the single ContextMenuInteraction entry of
     * SearchContextMenu go to two separate builders. None of the UseCase types set here is set
     * again by SearchView's later calls.
     */
    private EventMapBuilder addFileActionEvents(EventMapBuilder fileManagerScreenEventsBuilder) {
        // These names use a "file_" or "file_options_" prefix, unlike the
        // "more_navigation_bar_mode_" names that MyFiles and CommonFiles give to the same actions.
        // For example, UseCase.Copy is "file_options_copy" here but
        // "more_navigation_bar_mode_copy" on MyFiles. UseCase.Select appears in this chain and on
        // no other page.
        return fileManagerScreenEventsBuilder
            // more menu
            .putEventName(new UseCase.Download(), "file_download")
            .putEventName(new UseCase.Share(), "file_share")
            .putEventName(new UseCase.OpenWith(), "file_options_open")
            .putEventName(new UseCase.Pin(), "file_options_make_offline")
            .putEventName(new UseCase.Unpin(), "file_options_dont_make_offline")
            // delete
            .putEventName(new UseCase.Delete(), "file_options_delete")
            .putEventName(new UseCase.DeleteConfirm(), "file_options_delete_confirm")
            .putEventName(new UseCase.DeleteCancel(), "file_options_delete_cancel")
            // other
            .putEventName(new UseCase.Move(), "file_options_move")
            // rename
            .putEventName(new UseCase.Rename(), "file_options_rename")
            .putEventName(new UseCase.RenameConfirm(), "file_options_rename_confirm")
            .putEventName(new UseCase.RenameCancel(), "file_options_rename_cancel")
            // other
            .putEventName(new UseCase.Copy(), "file_options_copy")
            .putEventName(new UseCase.Information(), "file_options_info")
            // select mode
            .putEventName(new UseCase.Select(), "file_select")
            .putEventName(new UseCase.SelectAll(), "file_options_select_all")
            .putEventName(new UseCase.DeselectAll(), "file_options_disselect")
            ;
    }

    /**
     * Returns a new PageConfigLookup for every screen listed below. A new screen goes in as one
     * more addPage link before the final build(), with the screen-state object first, then its
     * page name, then its event map. A page with no tracked actions still needs an empty
     * EventMapBuilder, as Login1, MyFilesFullscreen, SharedFullscreen and GardaroPreview have.
     */
    public PageConfigLookup buildScreenEvents() {
        // The event maps are passed in as builders, and only the final build() on the page builder
        // produces the returned result. Page names are not unique. "preopen.player" is registered
        // for MyFilesAudioPlayer, MyFilesVideoPlayer, SharedAudioPlayer and SharedVideoPlayer, and
        // "preopen.fullscreen" for MyFilesFullscreen and SharedFullscreen, so only the
        // screen-state object tells those pages apart. Several names also cover more than one
        // action. On Preopen, RotateRight and RotateLeft both map to "rotate". On SizeFilter and
        // DateFilter, ViewEvent.Ready maps to "custom_choice" and ViewEvent.Failed to "custom".
        // UseCase.Ok is logged as "move" on MoveView and as "copy" on CopyView.
        return new PageConfigBuilder()
            // region intro
            .addPage(
                new ScreenState.Intro1(),
                "intro.1",
                new EventMapBuilder()
                    .putEventName(new UseCase.Register(), "register")
                    .putEventName(new UseCase.Login(), "login")
                    .putEventName(new UseCase.SwipeNext(), "swipe_next")
            )
            .addPage(
                new ScreenState.Intro2(),
                "intro.2",
                new EventMapBuilder()
                    .putEventName(new UseCase.Register(), "register")
                    .putEventName(new UseCase.Login(), "login")
                    .putEventName(new UseCase.SwipeNext(), "swipe_next")
                    .putEventName(new UseCase.SwipeBack(), "swipe_back")
            )
            .addPage(
                new ScreenState.Intro3(),
                "intro.3",
                new EventMapBuilder()
                    .putEventName(new UseCase.Register(), "register")
                    .putEventName(new UseCase.Login(), "login")
                    .putEventName(new UseCase.SwipeNext(), "swipe_next")
                    .putEventName(new UseCase.SwipeBack(), "swipe_back")
            )
            .addPage(
                new ScreenState.Intro4(),
                "intro.4",
                new EventMapBuilder()
                    .putEventName(new UseCase.Register(), "register")
                    .putEventName(new UseCase.Login(), "login")
                    .putEventName(new UseCase.SwipeBack(), "swipe_back")
            )
            .addPage(
                new ScreenState.PrivacyPolicyOverview(),
                "onboarding.privacy_policy.overview",
                new EventMapBuilder()
                    .putEventName(new UseCase.AcceptAll(), "accept_all")
                    .putEventName(new UseCase.OpenPrivacySettings(), "settings")
                    .putEventName(new UseCase.Reject(), "reject")
                    .putEventName(new UseCase.OpenDetails(), "open_details")
            )
            .addPage(
                new ScreenState.NorreNor(),
                "onboarding.privacy_policy.settings",
                new EventMapBuilder()
                    .putEventName(new UseCase.SaveSettings(), "save_settings")
                    .putEventName(new UseCase.DataCollectionOn(), "data_collection_on")
                    .putEventName(new UseCase.DataCollectionOff(), "data_collection_off")
                    .putEventName(new UseCase.DataAnalysisOn(), "data_analysis_on")
                    .putEventName(new UseCase.DataAnalysisOff(), "data_analysis_off")
                    .putEventName(new UseCase.SwipeBack(), "swipe_back")
            )
            .addPage(
                new ScreenState.NotificationPermission(),
                "onboarding.request_notification_permission",
                new EventMapBuilder()
                    .putEventName(new UseCase.Continue(), "continue")
                    .putEventName(new UseCase.AllowPermission(), "allow_permission")
                    .putEventName(new UseCase.DenyPermission(), "do_not_allow_permission")
            )
            // region login
            .addPage(
                new ScreenState.Login1(),
                "login.1",
                new EventMapBuilder() //no events
            )
            .addPage(
                new ScreenState.Login2(),
                "login.2",
                new EventMapBuilder()
                    .putEventName(new UseCase.Accept(), "accept")
                    .putEventName(new UseCase.Deny(), "deny")
            )
            // region filesystem
            .addPage(
                new ScreenState.MyFiles(),
                "files.list.my",
                new EventMapBuilder()
                    .putEventName(new UseCase.Chromecast(), "chromecast")
                    .putEventName(new UseCase.PullToRefresh(), "pull2refresh")
                    .putEventName(new UseCase.UploadFromCamera(), "more_navigation_bar_upload_from_camera")
                    .putEventName(new UseCase.UploadFromFile(), "upload_fromfile")
                    .putEventName(new UseCase.NewFolder(), "more_navigation_bar_newfolder")
                    .putEventName(new UseCase.NewFolderConfirm(), "more_navigation_bar_newfolder_confirm")
                    .putEventName(new UseCase.NewFolderCancel(), "more_navigation_bar_newfolder_cancel")
                    .putEventName(new UseCase.NewFolderEncryptedOn(), "new_folder_encrypted_on")
                    .putEventName(new UseCase.NewFolderEncryptedOff(), "new_folder_encrypted_off")
                    .putEventName(new UseCase.FilesView(), "files_view")
                    .putEventName(new UseCase.Logout(), "header_logout")
                    .putEventName(new UseCase.Search(), "search")
                    .putEventName(new UseCase.Sort(), "more_navigation_bar_sort")
                    .putEventName(new UseCase.SortByName(), "more_navigation_bar_sort_name")
                    .putEventName(new UseCase.SortByDate(), "more_navigation_bar_sort_date")
                    .putEventName(new UseCase.SortBySize(), "more_navigation_bar_sort_size")
                    .putEventName(new UseCase.SortByType(), "more_navigation_bar_sort_type")
                    .putEventName(new UseCase.OpenNavigation(), "navigation_main_open_click")
                    .putEventName(new UseCase.NavigatePinnedFiles(), "navigation_main_pinned_files")
                    .putEventName(new UseCase.NavigateSharedFiles(), "navigation_main_shared_files")
                    .putEventName(new UseCase.NavigateSettings(), "navigation_main_settings")
                    .putEventName(new UseCase.NavigateBackups(), "navigation_main_backups")
                    .putEventName(new UseCase.NavigateMyFiles(), "navigation_main_files_list")
                    .putEventName(new UseCase.NavigateCommonFiles(), "navigation_main_files_list_common")
                    .putEventName(new UseCase.NavigateCurrentUpload(), "navigation_main_current_upload")
                    .putEventName(new UseCase.SelectAll(), "more_navigation_bar_mode_select_all")
                    .putEventName(new UseCase.DeselectAll(), "more_navigation_bar_mode_deselect_all")
                    .putEventName(new UseCase.ShareSelection(), "more_navigation_bar_mode_share")
                    .putEventName(new UseCase.Move(), "more_navigation_bar_mode_move")
                    .putEventName(new UseCase.Delete(), "more_navigation_bar_mode_delete")
                    .putEventName(new UseCase.DeleteCancel(), "more_navigation_bar_mode_delete_cancel")
                    .putEventName(new UseCase.DeleteConfirm(), "more_navigation_bar_mode_delete_delete")
                    .putEventName(new UseCase.Rename(), "more_navigation_bar_mode_rename")
                    .putEventName(new UseCase.RenameCancel(), "more_navigation_bar_mode_rename_cancel")
                    .putEventName(new UseCase.RenameConfirm(), "more_navigation_bar_mode_rename_confirm")
                    .putEventName(new UseCase.Pin(), "more_navigation_bar_mode_pin")
                    .putEventName(new UseCase.Unpin(), "more_navigation_bar_mode_unpin")
                    .putEventName(new UseCase.Copy(), "more_navigation_bar_mode_copy")
                    .putEventName(new UseCase.HelpContact(), "footer_helpcontact")
                    .putEventName(new UseCase.OpenWith(), "more_navigation_bar_mode_open_with")
                    .putEventName(new UseCase.Scan(), "more_navigation_bar_scan")
                    .putEventName(new UseCase.FabCancel(), "fab_cancel")
                    .putEventName(new UseCase.CloseSelectMode(), "close_select_mode")
                    .putEventName(new UseCase.DownloadFolder(), "more_navigation_bar_download_folder")
                    .putEventName(new UseCase.Download(), "more_navigation_bar_download")
                    .putEventName(new UseCase.FabClick(), "fab_click")
                    .putEventName(new UseCase.ListMode(), "list_mode")
                    .putEventName(new UseCase.GridMode(), "grid_mode")
                    .putEventName(new UseCase.Information(), "more_navigation_bar_information")
                    .putEventName(new UseCase.MoreMenuClick(), "more_menu_click")
                    .putEventName(new UseCase.NavigateBreadcrumb(), "navigate_breadcrumb")
                    .putEventName(new UseCase.NavigateSwipe(), "navigate_swipe")
                    .putEventName(new UseCase.NewEncryptedFolder(), "more_navigation_bar_new_encrypted_folder")
                    .putEventName(new UseCase.OpenCamera(), "more_navigation_bar_open_camera")
                    .putEventName(new UseCase.SelectModeLongPress(), "select_mode_long_press")
                    .putEventName(new UseCase.SelectMode(), "select_mode")
                    .putEventName(new UseCase.Upload(), "upload")
                    .putEventName(new UseCase.AvailableOfflineContinue(), "available_offline_continue")
                    .putEventName(new UseCase.AvailableOfflineCanceled(), "available_offline_canceled")
                    .putEventName(new UseCase.AvailableOfflineDontAskAgain(), "available_offline_dont_ask_again")
            )
            // region preopen
            .addPage(
                new ScreenState.MyFilesFullscreen(),
                "preopen.fullscreen",
                new EventMapBuilder() //no events
            )
            .addPage(
                new ScreenState.MyFilesAudioPlayer(),
                "preopen.player",
                new EventMapBuilder()
                    .putEventName(new UseCase.Back(), "back")
                    .putEventName(new UseCase.Play(), "audio_play")
                    .putEventName(new UseCase.Pause(), "audio_pause")
                    .putEventName(new UseCase.Copy(), "copy")
                    .putEventName(new UseCase.Move(), "move")
                    .putEventName(new UseCase.Information(), "details")
                    .putEventName(new UseCase.Download(), "download")
                    .putEventName(new UseCase.Delete(), "delete")
                    .putEventName(new UseCase.Pin(), "pin")
                    .putEventName(new UseCase.Unpin(), "pin_unpin")
                    .putEventName(new UseCase.Chromecast(), "chromecast")
                    .putEventName(new UseCase.PlayNext(), "audio_play_next")
                    .putEventName(new UseCase.PlayPrevious(), "audio_play_previous")
                    .putEventName(new UseCase.RepeatOn(), "audio_repeat_clicked")
                    .putEventName(new UseCase.RepeatOff(), "audio_do_not_repeat_clicked")
                    .putEventName(new UseCase.Rewind(), "audio_rewind")
                    .putEventName(new UseCase.ShuffleOn(), "audio_shuffle_clicked")
                    .putEventName(new UseCase.ShuffleOff(), "audio_do_not_shuffle_clicked")
                    .putEventName(new UseCase.AvailableOfflineContinue(), "available_offline_continue")
                    .putEventName(new UseCase.AvailableOfflineCanceled(), "available_offline_canceled")
                    .putEventName(new UseCase.AvailableOfflineDontAskAgain(), "available_offline_dont_ask_again")
                    .putEventName(new UseCase.MoreMenuClick(), "more_menu_click")
                    .putEventName(new UseCase.DeleteConfirm(), "delete_confirmed")
                    .putEventName(new UseCase.DeleteCancel(), "delete_canceled")
            )
            .addPage(
                new ScreenState.MyFilesVideoPlayer(),
                "preopen.player",
                new EventMapBuilder()
                    .putEventName(new UseCase.Back(), "back")
                    .putEventName(new UseCase.Play(), "video_play")
                    .putEventName(new UseCase.Pause(), "video_pause")
                    .putEventName(new UseCase.Information(), "details")
                    .putEventName(new UseCase.Copy(), "copy")
                    .putEventName(new UseCase.Move(), "move")
                    .putEventName(new UseCase.Download(), "download")
                    .putEventName(new UseCase.Delete(), "delete")
                    .putEventName(new UseCase.Pin(), "pin")
                    .putEventName(new UseCase.Unpin(), "pin_unpin")
                    .putEventName(new UseCase.Chromecast(), "chromecast")
                    .putEventName(new UseCase.PlayNext(), "video_play_next")
                    .putEventName(new UseCase.PlayPrevious(), "video_play_previous")
                    .putEventName(new UseCase.RepeatOn(), "video_repeat_clicked")
                    .putEventName(new UseCase.RepeatOff(), "video_do_not_repeat_clicked")
                    .putEventName(new UseCase.Rewind(), "video_rewind")
                    .putEventName(new UseCase.ShuffleOn(), "video_shuffle_clicked")
                    .putEventName(new UseCase.ShuffleOff(), "video_do_not_shuffle_clicked")
                    .putEventName(new UseCase.AvailableOfflineContinue(), "available_offline_continue")
                    .putEventName(new UseCase.AvailableOfflineCanceled(), "available_offline_canceled")
                    .putEventName(new UseCase.AvailableOfflineDontAskAgain(), "available_offline_dont_ask_again")
                    .putEventName(new UseCase.MoreMenuClick(), "more_menu_click")
                    .putEventName(new UseCase.DeleteConfirm(), "delete_confirmed")
                    .putEventName(new UseCase.DeleteCancel(), "delete_canceled")
            )
            // region common
            .addPage(
                new ScreenState.CommonFiles(),
                "files.list.common",
                new EventMapBuilder()
                    .putEventName(new UseCase.Chromecast(), "chromecast")
                    .putEventName(new UseCase.PullToRefresh(), "pull2refresh")
                    .putEventName(new UseCase.UploadFromCamera(), "more_navigation_bar_upload_from_camera")
                    .putEventName(new UseCase.UploadFromFile(), "upload_fromfile")
                    .putEventName(new UseCase.NewFolder(), "more_navigation_bar_newfolder")
                    .putEventName(new UseCase.NewFolderConfirm(), "more_navigation_bar_newfolder_confirm")
                    .putEventName(new UseCase.NewFolderCancel(), "more_navigation_bar_newfolder_cancel")
                    .putEventName(new UseCase.NewFolderEncryptedOn(), "new_folder_encrypted_on")
                    .putEventName(new UseCase.NewFolderEncryptedOff(), "new_folder_encrypted_off")
                    .putEventName(new UseCase.FilesView(), "files_view")
                    .putEventName(new UseCase.Logout(), "header_logout")
                    .putEventName(new UseCase.Search(), "search")
                    .putEventName(new UseCase.Sort(), "more_navigation_bar_sort")
                    .putEventName(new UseCase.SortByName(), "more_navigation_bar_sort_name")
                    .putEventName(new UseCase.SortByDate(), "more_navigation_bar_sort_date")
                    .putEventName(new UseCase.SortBySize(), "more_navigation_bar_sort_size")
                    .putEventName(new UseCase.SortByType(), "more_navigation_bar_sort_type")
                    .putEventName(new UseCase.OpenNavigation(), "navigation_main_open_click")
                    .putEventName(new UseCase.NavigatePinnedFiles(), "navigation_main_pinned_files")
                    .putEventName(new UseCase.NavigateSharedFiles(), "navigation_main_shared_files")
                    .putEventName(new UseCase.NavigateSettings(), "navigation_main_settings")
                    .putEventName(new UseCase.NavigateBackups(), "navigation_main_backups")
                    .putEventName(new UseCase.NavigateMyFiles(), "navigation_main_files_list")
                    .putEventName(new UseCase.NavigateCommonFiles(), "navigation_main_files_list_common")
                    .putEventName(new UseCase.NavigateCurrentUpload(), "navigation_main_current_upload")
                    .putEventName(new UseCase.SelectAll(), "more_navigation_bar_mode_select_all")
                    .putEventName(new UseCase.DeselectAll(), "more_navigation_bar_mode_deselect_all")
                    .putEventName(new UseCase.ShareSelection(), "more_navigation_bar_mode_share")
                    .putEventName(new UseCase.Move(), "more_navigation_bar_mode_move")
                    .putEventName(new UseCase.Delete(), "more_navigation_bar_mode_delete")
                    .putEventName(new UseCase.DeleteCancel(), "more_navigation_bar_mode_delete_cancel")
                    .putEventName(new UseCase.DeleteConfirm(), "more_navigation_bar_mode_delete_delete")
                    .putEventName(new UseCase.Rename(), "more_navigation_bar_mode_rename")
                    .putEventName(new UseCase.RenameCancel(), "more_navigation_bar_mode_rename_cancel")
                    .putEventName(new UseCase.RenameConfirm(), "more_navigation_bar_mode_rename_confirm")
                    .putEventName(new UseCase.Pin(), "more_navigation_bar_mode_pin")
                    .putEventName(new UseCase.Unpin(), "more_navigation_bar_mode_unpin")
                    .putEventName(new UseCase.Copy(), "more_navigation_bar_mode_copy")
                    .putEventName(new UseCase.HelpContact(), "footer_helpcontact")
                    .putEventName(new UseCase.OpenWith(), "more_navigation_bar_mode_open_with")
                    .putEventName(new UseCase.Scan(), "more_navigation_bar_scan")
                    .putEventName(new UseCase.FabCancel(), "fab_cancel")
                    .putEventName(new UseCase.CloseSelectMode(), "close_select_mode")
                    .putEventName(new UseCase.DownloadFolder(), "more_navigation_bar_download_folder")
                    .putEventName(new UseCase.Download(), "more_navigation_bar_download")
                    .putEventName(new UseCase.FabClick(), "fab_click")
                    .putEventName(new UseCase.ListMode(), "list_mode")
                    .putEventName(new UseCase.GridMode(), "grid_mode")
                    .putEventName(new UseCase.Information(), "more_navigation_bar_information")
                    .putEventName(new UseCase.MoreMenuClick(), "more_menu_click")
                    .putEventName(new UseCase.NavigateBreadcrumb(), "navigate_breadcrumb")
                    .putEventName(new UseCase.NavigateSwipe(), "navigate_swipe")
                    .putEventName(new UseCase.NewEncryptedFolder(), "more_navigation_bar_new_encrypted_folder")
                    .putEventName(new UseCase.OpenCamera(), "more_navigation_bar_open_camera")
                    .putEventName(new UseCase.SelectModeLongPress(), "select_mode_long_press")
                    .putEventName(new UseCase.SelectMode(), "select_mode")
                    .putEventName(new UseCase.Upload(), "upload")
            )
            // region pinned
            .addPage(
                new ScreenState.PinnedFiles(),
                "pinned.files",
                new EventMapBuilder()
                    .putEventName(new UseCase.PullToRefresh(), "pull2refresh")
                    .putEventName(new UseCase.FilesView(), "pinned_files_view")
                    .putEventName(new UseCase.SelectMode(), "select_mode")
                    .putEventName(new UseCase.Unpin(), "mode_unpin")
                    .putEventName(new UseCase.SelectAll(), "mode_selectall")
                    .putEventName(new UseCase.Cancel(), "close_select_mode")
                    .putEventName(new UseCase.DeselectAll(), "mode_deselectall")
                    .putEventName(new UseCase.Download(), "download")
                    .putEventName(new UseCase.NavigateSharedFiles(), "navigation_main_shared_files")
                    .putEventName(new UseCase.NavigateSettings(), "navigation_main_settings")
                    .putEventName(new UseCase.NavigateBackups(), "navigation_main_backups")
                    .putEventName(new UseCase.NavigateMyFiles(), "navigation_main_files_list")
                    .putEventName(new UseCase.NavigateCommonFiles(), "navigation_main_files_list_common")
                    .putEventName(new UseCase.NavigateCurrentUpload(), "navigation_main_current_upload")
                    .putEventName(new UseCase.OpenNavigation(), "navigation_main_open_click")
                    .putEventName(new UseCase.Logout(), "header_logout")
                    .putEventName(new UseCase.HelpContact(), "footer_helpcontact")
                    .putEventName(new UseCase.MoreMenuClick(), "more_menu_click")
                    .putEventName(new UseCase.OpenWith(), "more_navigation_bar_mode_open_with")
            )
            // region shared
            .addPage(
                new ScreenState.SharedFullscreen(),
                "preopen.fullscreen",
                new EventMapBuilder() //no events
            )
            .addPage(
                new ScreenState.SharedAudioPlayer(),
                "preopen.player",
                new EventMapBuilder()
                    .putEventName(new UseCase.Back(), "back")
                    .putEventName(new UseCase.Play(), "audio_play")
                    .putEventName(new UseCase.Pause(), "audio_pause")
                    .putEventName(new UseCase.Copy(), "copy")
                    .putEventName(new UseCase.Move(), "move")
                    .putEventName(new UseCase.Information(), "details")
                    .putEventName(new UseCase.Download(), "download")
                    .putEventName(new UseCase.Delete(), "delete")
                    .putEventName(new UseCase.Pin(), "pin")
                    .putEventName(new UseCase.Unpin(), "pin_unpin")
                    .putEventName(new UseCase.Chromecast(), "chromecast")
                    .putEventName(new UseCase.PlayNext(), "audio_play_next")
                    .putEventName(new UseCase.PlayPrevious(), "audio_play_previous")
                    .putEventName(new UseCase.RepeatOn(), "audio_repeat_clicked")
                    .putEventName(new UseCase.RepeatOff(), "audio_do_not_repeat_clicked")
                    .putEventName(new UseCase.Rewind(), "audio_rewind")
                    .putEventName(new UseCase.ShuffleOn(), "audio_shuffle_clicked")
                    .putEventName(new UseCase.ShuffleOff(), "audio_do_not_shuffle_clicked")
                    .putEventName(new UseCase.MoreMenuClick(), "more_menu_click")
                    .putEventName(new UseCase.DeleteConfirm(), "delete_confirmed")
                    .putEventName(new UseCase.DeleteCancel(), "delete_canceled")
            )
            .addPage(
                new ScreenState.SharedVideoPlayer(),
                "preopen.player",
                new EventMapBuilder()
                    .putEventName(new UseCase.Back(), "back")
                    .putEventName(new UseCase.Play(), "video_play")
                    .putEventName(new UseCase.Pause(), "video_pause")
                    .putEventName(new UseCase.Information(), "details")
                    .putEventName(new UseCase.Copy(), "copy")
                    .putEventName(new UseCase.Move(), "move")
                    .putEventName(new UseCase.Download(), "download")
                    .putEventName(new UseCase.Delete(), "delete")
                    .putEventName(new UseCase.Pin(), "pin")
                    .putEventName(new UseCase.Unpin(), "pin_unpin")
                    .putEventName(new UseCase.Chromecast(), "chromecast")
                    .putEventName(new UseCase.PlayNext(), "video_play_next")
                    .putEventName(new UseCase.PlayPrevious(), "video_play_previous")
                    .putEventName(new UseCase.RepeatOn(), "video_repeat_clicked")
                    .putEventName(new UseCase.RepeatOff(), "video_do_not_repeat_clicked")
                    .putEventName(new UseCase.Rewind(), "video_rewind")
                    .putEventName(new UseCase.ShuffleOn(), "video_shuffle_clicked")
                    .putEventName(new UseCase.ShuffleOff(), "video_do_not_shuffle_clicked")
                    .putEventName(new UseCase.MoreMenuClick(), "more_menu_click")
                    .putEventName(new UseCase.DeleteConfirm(), "delete_confirmed")
                    .putEventName(new UseCase.DeleteCancel(), "delete_canceled")
            )
            .addPage(
                new ScreenState.SharedFiles(),
                "shared.files",
                new EventMapBuilder()
                    .putEventName(new UseCase.NavigateSharedFiles(), "navigation_main_shared_files")
                    .putEventName(new UseCase.NavigateSettings(), "navigation_main_settings")
                    .putEventName(new UseCase.NavigateBackups(), "navigation_main_backups")
                    .putEventName(new UseCase.NavigateMyFiles(), "navigation_main_files_list")
                    .putEventName(new UseCase.NavigateCommonFiles(), "navigation_main_files_list_common")
                    .putEventName(new UseCase.NavigatePinnedFiles(), "navigation_main_pinned_files")
                    .putEventName(new UseCase.NavigateCurrentUpload(), "navigation_main_current_upload")
                    .putEventName(new UseCase.OpenNavigation(), "navigation_main_open_click")
                    .putEventName(new UseCase.PullToRefresh(), "pull2refresh")
                    .putEventName(new UseCase.MoreMenuClick(), "more_menu_click")
                    .putEventName(new UseCase.SelectMode(), "select_mode")
                    .putEventName(new UseCase.CloseSelectMode(), "close_select_mode")
                    .putEventName(new UseCase.EditShare(), "mode_share")
                    .putEventName(new UseCase.SelectAll(), "mode_select_all")
                    .putEventName(new UseCase.DeselectAll(), "mode_deselect_all")
                    .putEventName(new UseCase.Delete(), "mode_unshare")
                    .putEventName(new UseCase.UnshareDelete(), "mode_unshare_delete")
                    .putEventName(new UseCase.DeleteConfirm(), "mode_unshare_delete_confirm")
                    .putEventName(new UseCase.DeleteCancel(), "mode_unshare_delete_cancel")
                    .putEventName(new UseCase.InactiveShareDelete(), "mode_inactive_share_delete")
                    .putEventName(new UseCase.InactiveShareDeleteConfirm(), "mode_inactive_share_delete_confirm")
                    .putEventName(new UseCase.InactiveShareDeleteCancel(), "mode_inactive_share_delete_cancel")
                    .putEventName(new UseCase.UnshareConfirm(), "mode_unshare_unshare")
                    .putEventName(new UseCase.Logout(), "header_logout")
                    .putEventName(new UseCase.HelpContact(), "footer_helpcontact")
                    .putEventName(new UseCase.AvailableOfflineContinue(), "available_offline_continue")
                    .putEventName(new UseCase.AvailableOfflineCanceled(), "available_offline_canceled")
                    .putEventName(new UseCase.AvailableOfflineDontAskAgain(), "available_offline_dont_ask_again")
                    .putEventName(new UseCase.FilesView(), "files_view")
                    .putEventName(new UseCase.Download(), "download")
            )
            .addPage(
                new ScreenState.ShareValidity(),
                "share.validity",
                new EventMapBuilder()
                    .putEventName(new UseCase.ValidityDays(), "days")
                    .putEventName(new UseCase.MaxDownloads(), "downloads")
                    .putEventName(new UseCase.PasswordSet(), "password_set")
                    .putEventName(new UseCase.PasswordChange(), "password_change")
                    .putEventName(new UseCase.AccessWritable(), "access_writable")
                    .putEventName(new UseCase.AccessReadOnly(), "access_readonly")
                    .putEventName(new UseCase.PasswordDeactivate(), "password_deacitvate")
                    .putEventName(new UseCase.Cancel(), "cancel")
                    .putEventName(new UseCase.Ok(), "ok")
            )
            .addPage(
                new ScreenState.SharePassword(),
                "share.password",
                new EventMapBuilder()
                    .putEventName(new UseCase.ShowPasswordOn(), "show_password_checked")
                    .putEventName(new UseCase.ShowPasswordOff(), "show_password_unchecked")
                    .putEventName(new UseCase.Cancel(), "cancel")
                    .putEventName(new UseCase.Ok(), "ok")
            )
            .addPage(
                new ScreenState.UnsupportedView(),
                "view.unsupported",
                new EventMapBuilder()
                    .putEventName(new UseCase.Ok(), "ok")
            )
            .addPage(
                new ScreenState.FileShare(),
                "files.share",
                new EventMapBuilder()
                    .putEventName(new UseCase.EditShare(), "edit_share")
                    .putEventName(new UseCase.OpenInBrowser(), "in_browser")
                    .putEventName(new UseCase.CopyLink(), "copy_link")
                    .putEventName(new UseCase.SendEmail(), "email")
                    .putEventName(new UseCase.Unshare(), "unshare")
            )
            .addPage(
                new ScreenState.FolderShare(),
                "folder.share",
                new EventMapBuilder()
                    .putEventName(new UseCase.EditShare(), "edit_share")
                    .putEventName(new UseCase.OpenInBrowser(), "in_browser")
                    .putEventName(new UseCase.CopyLink(), "copy_link")
                    .putEventName(new UseCase.SendEmail(), "email")
                    .putEventName(new UseCase.Unshare(), "unshare")
            )
            .addPage(
                new ScreenState.MoveView(),
                "view.move",
                new EventMapBuilder()
                    .putEventName(new UseCase.Cancel(), "cancel")
                    .putEventName(new UseCase.NewFolder(), "new_folder")
                    .putEventName(new UseCase.NewFolderConfirm(), "new_folder_confirm")
                    .putEventName(new UseCase.NewFolderCancel(), "new_folder_cancel")
                    .putEventName(new UseCase.NewFolderEncryptedOn(), "new_folder_encrypted_on")
                    .putEventName(new UseCase.NewFolderEncryptedOff(), "new_folder_encrypted_off")
                    .putEventName(new UseCase.Ok(), "move")
                    .putEventName(new UseCase.OpenFolder(), "open_folder")
                    .putEventName(new UseCase.NavigateBreadcrumb(), "navigate_breadcrumb")
                    .putEventName(new UseCase.NavigateSwipe(), "navigate_swipe")
            )
            .addPage(
                new ScreenState.CopyView(),
                "view.copy",
                new EventMapBuilder()
                    .putEventName(new UseCase.Cancel(), "cancel")
                    .putEventName(new UseCase.NewFolder(), "new_folder")
                    .putEventName(new UseCase.NewFolderConfirm(), "new_folder_confirm")
                    .putEventName(new UseCase.NewFolderCancel(), "new_folder_cancel")
                    .putEventName(new UseCase.NewFolderEncryptedOn(), "new_folder_encrypted_on")
                    .putEventName(new UseCase.NewFolderEncryptedOff(), "new_folder_encrypted_off")
                    .putEventName(new UseCase.Ok(), "copy")
                    .putEventName(new UseCase.OpenFolder(), "open_folder")
                    .putEventName(new UseCase.NavigateBreadcrumb(), "navigate_breadcrumb")
                    .putEventName(new UseCase.NavigateSwipe(), "navigate_swipe")
            )
            // region upload
            .addPage(
                new ScreenState.CurrentUpload(),
                "current.upload",
                new EventMapBuilder()
                    .putEventName(new UseCase.NavigateSharedFiles(), "navigation_main_shared_files")
                    .putEventName(new UseCase.NavigateSettings(), "navigation_main_settings")
                    .putEventName(new UseCase.NavigateBackups(), "navigation_main_backups")
                    .putEventName(new UseCase.NavigateMyFiles(), "navigation_main_files_list")
                    .putEventName(new UseCase.NavigateCommonFiles(), "navigation_main_files_list_common")
                    .putEventName(new UseCase.NavigatePinnedFiles(), "navigation_main_pinned_files")
                    .putEventName(new UseCase.NavigateCurrentUpload(), "navigation_main_current_upload")
                    .putEventName(new UseCase.Logout(), "header_logout")
                    .putEventName(new UseCase.HelpContact(), "footer_helpcontact")
                    .putEventName(new UseCase.OpenNavigation(), "navigation_main_open_click")
                    .putEventName(new UseCase.MoreMenuClick(), "more_menu_click")
                    .putEventName(new UseCase.Clear(), "more_navigation_bar_clear")
                    .putEventName(new UseCase.CancelAll(), "more_navigation_bar_cancel_all")
                    .putEventName(new UseCase.ResumeAll(), "more_navigation_bar_resume_all")
                    .putEventName(new UseCase.PauseAll(), "more_navigation_bar_pause_all")
                    .putEventName(new UseCase.Delete(), "file_clear")
                    .putEventName(new UseCase.Resume(), "file_resume")
                    .putEventName(new UseCase.Pause(), "file_pause")
                    .putEventName(new UseCase.Cancel(), "file_cancel")
            )
            // region backup
            .addPage(
                new ScreenState.BackupIntro(),
                "backup.intro",
                new EventMapBuilder()
                    .putEventName(new UseCase.OpenNavigation(), "burger_menu")
                    .putEventName(new UseCase.OpenBackupSettings(), "backup_settings_screen")
                    .putEventName(new UseCase.OpenDeviceBackups(), "device_backups_screen")
            )
            .addPage(
                new ScreenState.BackupMain(),
                "backup.main",
                new EventMapBuilder()
                    .putEventName(new UseCase.NavigateSharedFiles(), "navigation_main_shared_files")
                    .putEventName(new UseCase.NavigateSettings(), "navigation_main_settings")
                    .putEventName(new UseCase.NavigateBackups(), "navigation_main_backups")
                    .putEventName(new UseCase.NavigateMyFiles(), "navigation_main_files_list")
                    .putEventName(new UseCase.NavigateCommonFiles(), "navigation_main_files_list_common")
                    .putEventName(new UseCase.NavigatePinnedFiles(), "navigation_main_pinned_files")
                    .putEventName(new UseCase.NavigateCurrentUpload(), "navigation_main_current_upload")
                    .putEventName(new UseCase.Logout(), "header_logout")
                    .putEventName(new UseCase.HelpContact(), "footer_helpcontact")
                    .putEventName(new UseCase.OpenNavigation(), "burger_menu")
                    .putEventName(new UseCase.CreateBackup(), "create_backup")
                    .putEventName(new UseCase.CreateBackupConfirm(), "create_backup_confirmed")
                    .putEventName(new UseCase.CreateBackupCancel(), "create_backup_cancel")
                    .putEventName(new UseCase.OpenBackupSettings(), "backup_settings_screen")
                    .putEventName(new UseCase.OpenDeviceBackups(), "device_backups_screen")
                    .putEventName(new UseCase.CancelBackup(), "cancel_backup_operation")
                    .putEventName(new UseCase.CancelRestore(), "cancel_restore_operation")
            )
            .addPage(
                new ScreenState.BackupSettings(),
                "backup.settings",
                new EventMapBuilder()
                    .putEventName(new UseCase.StartBackup(), "start_backup")
                    .putEventName(new UseCase.Rename(), "rename_backup")
                    .putEventName(new UseCase.PhotosOn(), "photos_on")
                    .putEventName(new UseCase.PhotosOff(), "photos_off")
                    .putEventName(new UseCase.VideosOn(), "videos_on")
                    .putEventName(new UseCase.VideosOff(), "videos_off")
                    .putEventName(new UseCase.AudioOn(), "audio_on")
                    .putEventName(new UseCase.AudioOff(), "audio_off")
                    .putEventName(new UseCase.ContactsOn(), "contacts_on")
                    .putEventName(new UseCase.ContactsOff(), "contacts_off")
                    .putEventName(new UseCase.CalendarOn(), "calendar_on")
                    .putEventName(new UseCase.CalendarOff(), "calendar_off")
                    .putEventName(new UseCase.RemoveDeletedOn(), "remove_deleted_on")
                    .putEventName(new UseCase.RemoveDeletedOff(), "remove_deleted_off")
                    .putEventName(new UseCase.PeriodNever(), "period_never")
                    .putEventName(new UseCase.PeriodDaily(), "period_daily")
                    .putEventName(new UseCase.PeriodWeekly(), "period_weekly")
                    .putEventName(new UseCase.PeriodMonthly(), "period_monthly")
                    .putEventName(new UseCase.RemovePlan(), "remove_plan")
                    .putEventName(new UseCase.WifiOnly(), "wifi_only")
                    .putEventName(new UseCase.WifiAndMobile(), "wifi_and_mobile")
            )
            .addPage(
                new ScreenState.DeviceBackups(),
                "backup.device.backups",
                new EventMapBuilder()
                    .putEventName(new UseCase.Delete(), "delete")
                    .putEventName(new UseCase.OpenRestore(), "open_restore_screen")
            )
            .addPage(
                new ScreenState.BackupRestore(),
                "backup.restore",
                new EventMapBuilder()
                    .putEventName(new UseCase.StartRestore(), "start_restore")
                    .putEventName(new UseCase.PhotosOn(), "photos_on")
                    .putEventName(new UseCase.PhotosOff(), "photos_off")
                    .putEventName(new UseCase.VideosOn(), "videos_on")
                    .putEventName(new UseCase.VideosOff(), "videos_off")
                    .putEventName(new UseCase.AudioOn(), "audio_on")
                    .putEventName(new UseCase.AudioOff(), "audio_off")
                    .putEventName(new UseCase.ContactsOn(), "contacts_on")
                    .putEventName(new UseCase.ContactsOff(), "contacts_off")
                    .putEventName(new UseCase.CalendarOn(), "calendar_on")
                    .putEventName(new UseCase.CalendarOff(), "calendar_off")
            )
            .addPage(
                new ScreenState.BackupUpgradeAccount(),
                "backup.upgrade.account",
                new EventMapBuilder()
                    .putEventName(new UseCase.OpenNavigation(), "burger_menu")
                    .putEventName(new UseCase.Ok(), "ok")
                    .putEventName(new UseCase.Cancel(), "cancel")
            )
            // region settings
            .addPage(
                new ScreenState.Settings(),
                "settings",
                new EventMapBuilder()
                    .putEventName(new UseCase.Back(), "back")
                    .putEventName(new UseCase.PinProtectionOn(), "pin_protect_on")
                    .putEventName(new UseCase.PinProtectionOff(), "pin_protect_off")
                    .putEventName(new UseCase.DataPrivacy(), "dataprivacy")
                    .putEventName(new UseCase.SendErrorDataOn(), "send_error_data_on")
                    .putEventName(new UseCase.SendErrorDataOff(), "send_error_data_off")
                    .putEventName(new UseCase.SendUsageDataOn(), "send_usage_data_on")
                    .putEventName(new UseCase.SendUsageDataOff(), "send_usage_data_off")
                    .putEventName(new UseCase.ShowSystemFolderOn(), "show_system_folder_on")
                    .putEventName(new UseCase.ShowSystemFolderOff(), "show_system_folder_off")
                    .putEventName(new UseCase.ShowFileTypeOn(), "show_filetype_on")
                    .putEventName(new UseCase.ShowFileTypeOff(), "show_filetype_off")
                    .putEventName(new UseCase.ShowPreviewOn(), "show_preview_on")
                    .putEventName(new UseCase.ShowPreviewOff(), "show_preview_off")
                    .putEventName(new UseCase.CameraUpload(), "camera_upload")
                    .putEventName(new UseCase.NavigateSharedFiles(), "navigation_main_shared_files")
                    .putEventName(new UseCase.NavigateSettings(), "navigation_main_settings")
                    .putEventName(new UseCase.NavigateBackups(), "navigation_main_backups")
                    .putEventName(new UseCase.NavigateMyFiles(), "navigation_main_files_list")
                    .putEventName(new UseCase.NavigateCommonFiles(), "navigation_main_files_list_common")
                    .putEventName(new UseCase.NavigatePinnedFiles(), "navigation_main_pinned_files")
                    .putEventName(new UseCase.NavigateCurrentUpload(), "navigation_main_current_upload")
                    .putEventName(new UseCase.Logout(), "header_logout")
                    .putEventName(new UseCase.HelpContact(), "footer_help_contact")
                    .putEventName(new UseCase.UiModeSettings(), "ui_mode_settings")
                    .putEventName(new UseCase.UiModeDark(), "ui_mode_dark")
                    .putEventName(new UseCase.UiModeLight(), "ui_mode_light")
                    .putEventName(new UseCase.UiModeSystemDefault(), "ui_mode_system_default")
                    .putEventName(new UseCase.EncryptionSettings(), "encryption_settings")
                    .putEventName(new UseCase.AutoUploadOn(), "auto_upload_on")
                    .putEventName(new UseCase.AutoUploadOff(), "auto_upload_off")
                    .putEventName(new UseCase.AutoUploadAdvancedOptions(), "auto_upload_advanced_options")
                    .putEventName(new UseCase.BatteryOptimization(), "battery_optimization")
                    .putEventName(new UseCase.BatteryOptimizationDisable(), "battery_optimization_disable")
                    .putEventName(new UseCase.BatteryOptimizationSkip(), "battery_optimization_proceed")
                    .putEventName(new UseCase.SelectUploadFolders(), "select_folders_for_upload")
                    .putEventName(new UseCase.SelectUploadFoldersConfirm(), "select_folders_for_upload_confirm")
                    .putEventName(new UseCase.SelectUploadFoldersCancel(), "select_folders_for_upload_cancel")
            )
            .addPage(
                new ScreenState.UploadFolderList(),
                "settings.folderlist.for.upload",
                new EventMapBuilder()
                    .putEventName(new UseCase.ListMode(), "list_mode")
                    .putEventName(new UseCase.GridMode(), "grid_mode")
                    .putEventName(new UseCase.AddUploadFolder(), "add_folder_for_upload")
                    .putEventName(new UseCase.UploadFromFolderOn(), "upload_from_folder_on")
                    .putEventName(new UseCase.UploadFromFolderOff(), "upload_from_folder_off")
                    .putEventName(new UseCase.RemoveUploadFolder(), "delete_folder_from_list_for_upload")
            )
            //region encryption
            .addPage(
                new ScreenState.EncryptionKey(), "encryption.key",
                new EventMapBuilder()
                    .putEventName(new UseCase.ImportEncryptionKey(), "import_encryption_key")
                    .putEventName(new UseCase.EncryptionMoreInformation(), "encryption_more_information")
                    .putEventName(new UseCase.DeleteEncryptionKey(), "delete_encryption_key")
                    .putEventName(new UseCase.DeleteEncryptionKeyConfirm(), "delete_encryption_key_confirm")
                    .putEventName(new UseCase.DeleteEncryptionKeyCancel(), "delete_encryption_key_cancel")
                    .putEventName(new UseCase.UpgradeEncryptionPlaceholder(), "upgrade_encryption_placeholder")
                    .putEventName(new UseCase.CancelUpgradeEncryptionPlaceholder(), "cancel_upgrading_encryption_placeholder")
                    .putEventName(new UseCase.Back(), "back")
            )
            // region encryption key scanner
            .addPage(
                new ScreenState.EncryptionKeyScanner(), "encryption.key.scanner",
                new EventMapBuilder()
                    .putEventName(new UseCase.EncryptionPassword(), "encryption_password")
                    .putEventName(new UseCase.EncryptionPasswordConfirm(), "encryption_password_confirm")
                    .putEventName(new UseCase.EncryptionPasswordCancel(), "encryption_password_cancel")
                    .putEventName(new UseCase.ShowPasswordOn(), "show_password_on")
                    .putEventName(new UseCase.ShowPasswordOff(), "show_password_off")
                    .putEventName(new UseCase.Back(), "back")
            )
            // region encrypted folder
            .addPage(
                new ScreenState.EncryptedFolder(),
                "encrypted_folder",
                new EventMapBuilder()
                    .putEventName(new UseCase.ImportEncryptionKey(), "import_encryption_key")
                    .putEventName(new UseCase.EncryptionMoreInformation(), "encryption_more_information")
            )
            // region pin protect
            .addPage(
                new ScreenState.PinProtectSettings(), "settings.pin.protect",
                new EventMapBuilder()
                    .putEventName(new UseCase.PinProtectionOn(), "pin_on")
                    .putEventName(new UseCase.PinProtectionOff(), "pin_off")
                    .putEventName(new UseCase.PinChange(), "pin_change")
            )
            // region auto upload
            .addPage(
                new ScreenState.AutoUploadSettings(), "settings.auto.upload",
                new EventMapBuilder()
                    .putEventName(new UseCase.Back(), "back")
                    .putEventName(new UseCase.UploadVideoOn(), "upload_video_on")
                    .putEventName(new UseCase.UploadVideoOff(), "upload_video_off")
                    .putEventName(new UseCase.ImmediateUploadOn(), "immediate_upload_on")
                    .putEventName(new UseCase.ImmediateUploadOff(), "immediate_upload_off")
                    .putEventName(new UseCase.AutoUploadBatteryOptimization(), "battery_optimization")
                    .putEventName(new UseCase.BatteryOptimizationDisable(), "battery_optimization_disable")
                    .putEventName(new UseCase.BatteryOptimizationSkip(), "battery_optimization_cancel")
                    .putEventName(new UseCase.HibernationMode(), "hibernation_mode")
                    .putEventName(new UseCase.DisableHibernationOk(), "disable_hibernation_ok")
                    .putEventName(new UseCase.DisableHibernationCancel(), "disable_hibernation_cancel")
                    .putEventName(new UseCase.UploadWith(), "upload_with")
                    .putEventName(new UseCase.WifiOnly(), "wifi_only")
                    .putEventName(new UseCase.WifiAndMobile(), "wifi_and_mobile")
            )
            .addPage(
                new ScreenState.Interstitial(), "interstitial",
                new EventMapBuilder()
                    .putEventName(new UseCase.AutoUploadOn(), "auto_upload_on")
                    .putEventName(new UseCase.AutoUploadOff(), "auto_upload_off")
                    .putEventName(new UseCase.Continue(), "continue")
                    .putEventName(new UseCase.BatteryOptimization(), "battery_optimization")
                    .putEventName(new UseCase.BatteryOptimizationDisable(), "battery_optimization_disable")
                    .putEventName(new UseCase.BatteryOptimizationSkip(), "battery_optimization_proceed")
                    .putEventName(new UseCase.SelectUploadFolders(), "select_folders_for_upload")
                    .putEventName(new UseCase.SelectUploadFoldersConfirm(), "select_folders_for_upload_confirm")
                    .putEventName(new UseCase.SelectUploadFoldersCancel(), "select_folders_for_upload_cancel")
            )
            // region support
            .addPage(
                new ScreenState.HelpFeedback(),
                "view.help.feedback",
                new EventMapBuilder()
                    .putEventName(new UseCase.HelpAndContact(), "strato_help_and_contact")
                    .putEventName(new UseCase.Feedback(), "feedback")
                    .putEventName(new UseCase.OpenSourceLicence(), "open_source_licence")
                    .putEventName(new UseCase.Imprint(), "imprint")
                    .putEventName(new UseCase.AppVersion(), "app_version")
                    .putEventName(new UseCase.Back(), "back")
            )
            // region information
            .addPage(
                new ScreenState.Information(), "view.information",
                new EventMapBuilder()
                    .putEventName(new UseCase.Cancel(), "cancel")
            )

            // region pin code
            .addPage(
                new ScreenState.PinCode(), "pin.code",
                new EventMapBuilder()
                    .putEventName(new UseCase.PinCorrect(), "correct")
                    .putEventName(new UseCase.PinIncorrect(), "incorrect")
            )
            // region search view
            .addPage(
                new ScreenState.SearchView(), "search.view",
                addFileActionEvents(new EventMapBuilder())
                    .putEventName(new UseCase.Cancel(), "cancel")
                    .putEventName(new UseCase.ClearPattern(), "clear_pattern")
                    .putEventName(new UseCase.Search(), "search")
                    .putEventName(ViewEvent.Loading.INSTANCE, "category")
                    .putEventName(ViewEvent.Closed.INSTANCE, "size")
                    .putEventName(ViewEvent.Refreshing.INSTANCE, "date")
                    .putEventName(ViewEvent.Paused.INSTANCE, "folder_filtering")
                    .putEventName(ViewEvent.Resumed.INSTANCE, "no_folder_filtering")
                    .putEventName(new UseCase.Clear(), "history_clear")
                    .putEventName(new UseCase.HistorySearch(), "history_search")
                    .putEventName(ViewEvent.Empty.INSTANCE, "date_clear")
                    .putEventName(ViewEvent.Cancelled.INSTANCE, "size_clear")
                    .putEventName(ViewEvent.Idle.INSTANCE, "category_clear")
                    .putEventName(new UseCase.MoreMenuClick(), "more_menu_click")
                    .putEventName(new UseCase.CloseSelectMode(), "close_select_mode")
                    .putEventName(new UseCase.AvailableOfflineContinue(), "available_offline_continue")
                    .putEventName(new UseCase.AvailableOfflineCanceled(), "available_offline_canceled")
                    .putEventName(new UseCase.AvailableOfflineDontAskAgain(), "available_offline_dont_ask_again")
                    .putEventName(new UseCase.FilesView(), "files_view")

            )
            .addPage(
                new ScreenState.SizeFilter(), "search.filter.size",
                new EventMapBuilder()
                    .putEventName(ViewEvent.Ready.INSTANCE, "custom_choice")
                    .putEventName(ViewEvent.Failed.INSTANCE, "custom")
                    .putEventName(ChoiceEvent.Ignored.INSTANCE, "under_1Mb")
                    .putEventName(ChoiceEvent.Rejected.INSTANCE, "under_10Mb")
                    .putEventName(ChoiceEvent.Accepted.INSTANCE, "under_100Mb")
                    .putEventName(ChoiceEvent.Deferred.INSTANCE, "under_1Gb")
                    .putEventName(ChoiceEvent.Dismissed.INSTANCE, "over_1Gb")
            )
            .addPage(
                new ScreenState.DateFilter(), "search.filter.date",
                new EventMapBuilder()
                    .putEventName(ViewEvent.Ready.INSTANCE, "custom_choice")
                    .putEventName(ViewEvent.Failed.INSTANCE, "custom")
                    .putEventName(DateRangeAction.Today.INSTANCE, "today")
                    .putEventName(DateRangeAction.SevenDays.INSTANCE, "seven_days")
                    .putEventName(DateRangeAction.ThirtyDays.INSTANCE, "thirty_days")
                    .putEventName(DateRangeAction.NinetyDays.INSTANCE, "ninety_days")
                    .putEventName(DateRangeAction.ThisYear.INSTANCE, "this_year")
                    .putEventName(DateRangeAction.PreviousYear.INSTANCE, "previous_year")
            )
            .addPage(
                new ScreenState.CategoryFilter(), "search.filter.category",
                new EventMapBuilder()
                    .putEventName(new CategorySearchBase.DefaultCategorySearch(), "apply")
            )
            .addPage(
                new ScreenState.SearchContextMenu(), "search.view.context.menu",
                addFileActionEvents(new EventMapBuilder()).putEventName(new UseCase.ContextMenuInteraction(), "interaction")
            )
            // region widget
            .addPage(
                new ScreenState.Widget(),
                "widget", new EventMapBuilder()
                    .putEventName(new UseCase.WidgetEnabled(), "widget_enabled")
                    .putEventName(new UseCase.WidgetDisabled(), "widget_disabled")
                    .putEventName(new UseCase.WidgetOpenApp(), "widget_app_open_click")
                    .putEventName(new UseCase.WidgetSearch(), "widget_search_click")
                    .putEventName(new UseCase.ElbeTix(), "widget_scan_click")
                    .putEventName(new UseCase.WidgetUpload(), "widget_upload_click")
                    .putEventName(new UseCase.WidgetShare(), "widget_share_click")
                    .putEventName(new UseCase.UploadFromFile(), "widget_upload_fromfile")

            )
            // region gallero
            .addPage(
                new ScreenState.ScanCamera(),
                "gallero.camera",
                new EventMapBuilder()
                    .putEventName(new UseCase.Back(), "back")
                    .putEventName(new UseCase.Cancel(), "cancel")
                    .putEventName(new UseCase.AutoCaptureOn(), "auto_capture_on")
                    .putEventName(new UseCase.AutoCaptureOff(), "auto_capture_off")
                    .putEventName(new UseCase.FlashOn(), "flash_on")
                    .putEventName(new UseCase.FlashOff(), "flash_off")
                    .putEventName(new UseCase.Import(), "import")
                    .putEventName(new UseCase.ImportCanceled(), "import_canceled")
                    .putEventName(new UseCase.TakePicture(), "take_picture")
                    .putEventName(new UseCase.ExitConfirmed(), "exit_confirmed")
                    .putEventName(new UseCase.ExitCanceled(), "exit_canceled")
            )
            .addPage(
                new ScreenState.ScanGallery(),
                "gallero.gallery",
                new EventMapBuilder()
                    .putEventName(new UseCase.Back(), "back")
                    .putEventName(new UseCase.SwipeNext(), "swipe_next")
                    .putEventName(new UseCase.SwipeBack(), "swipe_back")
                    .putEventName(new UseCase.Save(), "save")
                    .putEventName(new UseCase.AddPicture(), "add_picture")
                    .putEventName(new UseCase.Crop(), "crop")
                    .putEventName(new UseCase.Filter(), "filter")
                    .putEventName(new UseCase.Rotate(), "rotate")
                    .putEventName(new UseCase.Rearrange(), "rearrange")
                    .putEventName(new UseCase.Delete(), "delete")
                    .putEventName(new UseCase.ExitConfirmed(), "exit_confirmed")
                    .putEventName(new UseCase.ExitCanceled(), "exit_canceled")
            )
            .addPage(
                new ScreenState.ScanCrop(),
                "gallero.crop",
                new EventMapBuilder()
                    .putEventName(new UseCase.Back(), "back")
                    .putEventName(new UseCase.Save(), "save")
                    .putEventName(new UseCase.DetectDocument(), "detect_document")
                    .putEventName(new UseCase.ResetBorders(), "reset_borders")
            )
            .addPage(
                new ScreenState.ScanFilter(),
                "gallero.filter",
                new EventMapBuilder()
                    .putEventName(new UseCase.Back(), "back")
                    .putEventName(new UseCase.Save(), "save")

                    .putEventName(new UseCase.MoreMenuClick(), "more_menu_click")
                    .putEventName(new UseCase.ApplyForAll(), "apply_for_all")

                    .putEventName(new UseCase.MagicColorFilter(), "magic_color_filter")
                    .putEventName(new UseCase.MagicTextFilter(), "magic_text_filter")
                    .putEventName(new UseCase.ColorFilter(), "color_filter")
                    .putEventName(new UseCase.GrayscaleFilter(), "grayscale_filter")
                    .putEventName(new UseCase.BlackAndWhiteFilter(), "black_and_white_filter")
                    .putEventName(new UseCase.ResetFilter(), "reset_filter")

                    .putEventName(new UseCase.ChangeBrightness(), "change_brightness")
                    .putEventName(new UseCase.ResetBrightness(), "reset_brightness")

                    .putEventName(new UseCase.ChangeSharpness(), "change_sharpness")
                    .putEventName(new UseCase.ResetSharpness(), "reset_sharpness")

                    .putEventName(new UseCase.ChangeContrast(), "change_contrast")
                    .putEventName(new UseCase.ResetContrast(), "reset_contrast")
            )
            .addPage(
                new ScreenState.ScanRearrange(),
                "gallero.rearrange",
                new EventMapBuilder()
                    .putEventName(new UseCase.Back(), "back")
                    .putEventName(new UseCase.DragPicture(), "drag_picture")
            )
            .addPage(
                new ScreenState.ScanSave(),
                "gallero.save",
                new EventMapBuilder()
                    .putEventName(new UseCase.Back(), "back")
                    .putEventName(new UseCase.Save(), "save")
                    .putEventName(new UseCase.FileNameChanged(), "file_name_changed")
                    .putEventName(new UseCase.ChangeSaveLocation(), "change_save_location_path")
                    .putEventName(new UseCase.SaveLocationChanged(), "save_location_path_changed")
                    .putEventName(new UseCase.SaveLocationChangeCanceled(), "save_location_path_change_canceled")
                    .putEventName(new UseCase.FileTypePdfOcr(), "file_type_pdf_ocr")
                    .putEventName(new UseCase.FileTypePdf(), "file_type_pdf")
                    .putEventName(new UseCase.FileTypeJpg(), "file_type_jpg")
                    .putEventName(new UseCase.FileTypePng(), "file_type_png")
            )
            // region preopen
            .addPage(
                new ScreenState.Preopen(),
                "preopen",
                new EventMapBuilder()
                    .putEventName(new UseCase.Share(), "share")
                    .putEventName(new UseCase.Chromecast(), "chromecast")
                    .putEventName(new UseCase.RotateRight(), "rotate")
                    .putEventName(new UseCase.RotateLeft(), "rotate")
                    .putEventName(new UseCase.Information(), "details")
                    .putEventName(new UseCase.Download(), "download")
                    .putEventName(new UseCase.Rename(), "rename")
                    .putEventName(new UseCase.RenameConfirm(), "rename_confirmed")
                    .putEventName(new UseCase.RenameCancel(), "rename_canceled")
                    .putEventName(new UseCase.Delete(), "delete")
                    .putEventName(new UseCase.DeleteConfirm(), "delete_confirmed")
                    .putEventName(new UseCase.DeleteCancel(), "delete_canceled")
                    .putEventName(new UseCase.SlideshowStart(), "slideshow_start")
                    .putEventName(new UseCase.SlideshowStop(), "slideshow_stop")
                    .putEventName(new UseCase.Pin(), "pin")
                    .putEventName(new UseCase.Unpin(), "pin_unpin")
                    .putEventName(new UseCase.Open(), "open")
                    .putEventName(new UseCase.Fullscreen(), "fullscreen")
                    .putEventName(new UseCase.Play(), "media_play")
                    .putEventName(new UseCase.Back(), "back")
                    .putEventName(new UseCase.AvailableOfflineContinue(), "available_offline_continue")
                    .putEventName(new UseCase.AvailableOfflineCanceled(), "available_offline_canceled")
                    .putEventName(new UseCase.AvailableOfflineDontAskAgain(), "available_offline_dont_ask_again")
            )
            .addPage(
                new ScreenState.GardaroPreview(),
                "preopen.gardaro",
                new EventMapBuilder() // no events
            )
            .addPage(
                new ScreenState.ApryseViewer(),
                "preopen.apryse",
                new EventMapBuilder()
                    .putEventName(new UseCase.Close(), "close")
            )
            // region overwrite
            .addPage(
                new ScreenState.OverwriteFile(), "overwrite.file",
                new EventMapBuilder()
                    .putEventName(new UseCase.Overwrite(), "overwrite")
                    .putEventName(new UseCase.Cancel(), "cancel")
                    .putEventName(new UseCase.ApplyToAllOn(), "apply_to_all_on")
                    .putEventName(new UseCase.ApplyToAllOff(), "apply_to_all_off")
            )
            .addPage(
                new ScreenState.OverwritePinnedFile(),
                "overwrite.pinned.file",
                new EventMapBuilder()
                    .putEventName(new UseCase.Yes(), "yes")
                    .putEventName(new UseCase.No(), "no")
            )
            .addPage(
                new ScreenState.LogoutDialog(),
                "logout",
                new EventMapBuilder()
                    .putEventName(new UseCase.Ok(), "ok")
                    .putEventName(new UseCase.Cancel(), "cancel")
            )
            .addPage(
                new ScreenState.NavigationPanel(),
                "navigation.panel",
                new EventMapBuilder()
                    .putEventName(new UseCase.ToggleUpdate(), "toggle_update")
                    .putEventName(new UseCase.ToggleUsername(), "toggle_username")
            )
            .addPage(
                new ScreenState.RemoveDuplicateUploadFolder(),
                "remove.duplicate.auto.upload.folder",
                new EventMapBuilder()
                    .putEventName(new UseCase.Ok(), "ok")
                    .putEventName(new UseCase.Cancel(), "cancel")
            )
            .build();
    }
}
