/*
 * Sends page views and user actions from the app's own page and event types to the Webtrekk
 * analytics SDK. A fixed table built at construction turns each page and each event into the
 * string keys Webtrekk receives. Nothing is sent until setEnabled(true) has initialised the SDK
 * and opted in, and turning tracking off later opts out again. For most pages a session is first
 * loaded off the main thread, and its hashed user id and session parameters are attached to the
 * event on the main thread. The last page sent is kept so that repeat views of the same page are
 * not reported twice and an action on a new page first reports that page.
 */
package com.belnonex.evmelix.tracking.webtrek;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.optional.Supplier;
import com.belnonex.evmelix.core.tracker.configuration.EventBuilder;
import com.belnonex.evmelix.core.tracker.configuration.TrackerConfiguration;
import com.belnonex.evmelix.core.tracker.configuration.TrackerConfigurationBuilder;
import com.belnonex.evmelix.core.tracker.param.ParamConverter;
import com.belnonex.evmelix.core.utils.LocaleUtils;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.param.action.ActionParams;
import com.belnonex.evmelix.tracking.param.page.PageParams;
import com.belnonex.evmelix.tracking.param.session.Session;
import com.belnonex.evmelix.tracking.param.session.SessionImpl;
import com.belnonex.evmelix.tracking.param.session.SessionParameter;
import com.belnonex.evmelix.tracking.param.session.SessionProvider;
import com.belnonex.evmelix.utils.HashUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import webtrekk.android.sdk.Webtrekk;
import webtrekk.android.sdk.WebtrekkConfiguration;
import webtrekk.android.sdk.events.ActionEvent;
import webtrekk.android.sdk.events.PageViewEvent;
import webtrekk.android.sdk.events.eventParams.EventParameters;
import webtrekk.android.sdk.events.eventParams.PageParameters;
import webtrekk.android.sdk.events.eventParams.SessionParameters;
import webtrekk.android.sdk.events.eventParams.UserCategories;

public class WebtrekEventTracker implements EventTracker<TrackingPage, TrackingEvent> {

    /**
     * Last page sent as a page view, or NONE before the first one; pageHasChanged compares against
     * it to suppress duplicate page views. It is updated in continueTrackPage before the key
     * lookup, so a page with no configured key still replaces it.
     */
    private TrackingPage currentPage = new TrackingPage.NONE();

    private final Application application;

    /**
     * Together with the key below, this forms the page category entry 1 → "android" that
     * getPageParameters adds to every page view.
     */
    private final static String ANDROID_APPLICATION_OS_VALUE = "android";
    private final static int ANDROID_APPLICATION_OS_KEY = 1;

    /**
     * Page and event key table from getConfiguration; it is read by continueTrackPage,
     * continueTrackAction and pageHasChanged.
     */
    private final TrackerConfiguration<TrackingPage, TrackingEvent> configuration;
    /**
     * Each converter maps the app's parameter ids to Webtrekk's numeric parameter indices; an
     * absent result makes the get*Parameters methods drop that parameter rather than send it.
     */
    private final ParamConverter<SessionImpl.ID, Optional<Integer>> sessionParamConverter;
    private final ParamConverter<PageParams.ID, Optional<Integer>> pageParamConverter;
    private final ParamConverter<ActionParams.ID, Optional<Integer>> actionParamConverter;

    /**
     * Set once by initWebtrekk so the SDK is initialised at most once per tracker;
     * configureWebtrekk also uses it to avoid opting out of an SDK that was never initialised.
     */
    private boolean isInitialized = false;
    /**
     * Gate checked at the start of trackPage and trackAction; while false both return without
     * loading a session or touching the SDK.
     */
    private boolean isEnabled = false;

    private final SessionProvider sessionProvider;

    public WebtrekEventTracker(Application application, ParamConverter<SessionImpl.ID, Optional<Integer>> sessionParamConverter, ParamConverter<PageParams.ID, Optional<Integer>> pageParamConverter, ParamConverter<ActionParams.ID, Optional<Integer>> actionParamConverter, SessionProvider sessionProvider) {
        this.application = application;
        this.sessionParamConverter = sessionParamConverter;
        this.pageParamConverter = pageParamConverter;
        this.actionParamConverter = actionParamConverter;
        // The table does not depend on any field, so building it before sessionProvider is
        // assigned is harmless.
        this.configuration = getConfiguration();
        this.sessionProvider = sessionProvider;
    }


    /**
     * Builds the lookup from page to page key and, per page, from event to event key. The same
     * event can map to different keys on different pages, for example DELETE is
     * "more.navigation.bar.mode.delete" on FILES_LIST but "mode.unshare" on SHARE_LINKS. Several
     * pages share one key, so FILES_VIEW and the picture, audio and video viewers all report
     * "files.view", and pageHasChanged treats moving between them as no change unless the params
     * differ. Some ON/OFF event pairs share a key such as "pin.protect", so those two states reach
     * Webtrekk under the same name. An event not listed for a page gets no key, and
     * continueTrackAction then sends nothing for it; LOGIN1 has an empty event list, so only its
     * page view can be sent.
     */
    private TrackerConfiguration<TrackingPage, TrackingEvent> getConfiguration() {
        return new TrackerConfigurationBuilder<TrackingPage, TrackingEvent>()

                .page(new TrackingPage.INTRO1(), "intro.1",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.REGISTER(), "register")
                                .event(new TrackingEvent.LOGIN(), "login")
                                .event(new TrackingEvent.SWIPE_NEXT(), "swipe.next")
                )

                .page(new TrackingPage.INTRO2(), "intro.2",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.REGISTER(), "register")
                                .event(new TrackingEvent.LOGIN(), "login")
                                .event(new TrackingEvent.SWIPE_NEXT(), "swipe.next")
                                .event(new TrackingEvent.SWIPE_BACK(), "swipe.back")
                )

                .page(new TrackingPage.INTRO3(), "intro.3",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.REGISTER(), "register")
                                .event(new TrackingEvent.LOGIN(), "login")
                                .event(new TrackingEvent.SWIPE_NEXT(), "swipe.next")
                                .event(new TrackingEvent.SWIPE_BACK(), "swipe.back")
                )

                .page(new TrackingPage.INTRO4(), "intro.4",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.REGISTER(), "register")
                                .event(new TrackingEvent.LOGIN(), "login")
                                .event(new TrackingEvent.SWIPE_BACK(), "swipe.back")
                )

                .page(new TrackingPage.LOGIN1(), "login.1", new EventBuilder<>())

                .page(new TrackingPage.LOGIN2(), "login.2",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.ACCEPT(), "accept")
                                .event(new TrackingEvent.DENY(), "deny")
                )

                .page(new TrackingPage.FILES_LIST(), "files.list",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.CHROMECAST(), "chromecast")
                                .event(new TrackingEvent.SWIPE_TO_REFRESH(), "pull2refresh")
                                .event(new TrackingEvent.UPLOAD_FROM_CAMERA(), "more.navigation.bar.upload.from.camera")
                                .event(new TrackingEvent.UPLOAD_FROM_FILE(), "more.navigation.bar.upload.fromfile")
                                .event(new TrackingEvent.NEW_FOLDER(), "more.navigation.bar.newfolder")
                                .event(new TrackingEvent.VIEW_FILE(), "files.view")
                                .event(new TrackingEvent.LOGOUT(), "header.logout")
                                .event(new TrackingEvent.SEARCH(), "search")
                                .event(new TrackingEvent.SORT(), "more.navigation.bar.sort")
                                .event(new TrackingEvent.SORT_NAME(), "more.navigation.bar.sort.name")
                                .event(new TrackingEvent.SORT_DATE(), "more.navigation.bar.sort.date")
                                .event(new TrackingEvent.SORT_SIZE(), "more.navigation.bar.sort.size")
                                .event(new TrackingEvent.SORT_FILETYPE(), "more.navigation.bar.sort.type")
                                .event(new TrackingEvent.BURGER_MENU(), "navigation.main.open.click")
                                .event(new TrackingEvent.OFFLINE_FILES_SCREEN(), "navigation.main.pinned.files")
                                .event(new TrackingEvent.SHARED_FILES_SCREEN(), "navigation.main.shared.files")
                                .event(new TrackingEvent.SETTINGS_SCREEN(), "navigation.main.settings")
                                .event(new TrackingEvent.BACKUP_SCREEN(), "navigation.main.backups")
                                .event(new TrackingEvent.REMOTE_FILES_SCREEN(), "navigation.main.files.list")
                                .event(new TrackingEvent.UPLOAD_SCREEN(), "navigation.main.current.upload")
                                .event(new TrackingEvent.SELECT_ALL(), "more.navigation.bar.mode.select.all")
                                .event(new TrackingEvent.DESELECT_ALL(), "more.navigation.bar.mode.deselect.all")
                                .event(new TrackingEvent.CREATE_SHARE_LINK(), "more.navigation.bar.mode.share")
                                .event(new TrackingEvent.MOVE(), "more.navigation.bar.mode.move")
                                .event(new TrackingEvent.DELETE(), "more.navigation.bar.mode.delete")
                                .event(new TrackingEvent.DELETE_CANCELED(), "more.navigation.bar.mode.delete.cancel")
                                .event(new TrackingEvent.DELETE_CONFIRMED(), "more.navigation.bar.mode.delete.delete")
                                .event(new TrackingEvent.RENAME(), "more.navigation.bar.mode.rename")
                                .event(new TrackingEvent.AVAILABLE_OFFLINE(), "more.navigation.bar.mode.pin")
                                .event(new TrackingEvent.COPY(), "more.navigation.bar.mode.copy")
                                .event(new TrackingEvent.HELP_AND_FEEDBACK_SCREEN(), "footer.helpcontact")
                                .event(new TrackingEvent.OPEN_WITH(), "more.navigation.bar.mode.open.with")
                                .event(new TrackingEvent.DELETE_OFFLINE_AVAILABILITY(), "more.navigation.bar.mode.unpin")

                )

                .page(new TrackingPage.FILES_VIEW(), "files.view",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.DELETE_CONFIRMED(), "delete.delete")
                                .event(new TrackingEvent.DELETE_CANCELED(), "delete.cancel")
                )

                .page(new TrackingPage.FILES_VIEW_PICTURE_VIEWER(), "files.view",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.ADD_SHARE(), "share")
                                .event(new TrackingEvent.CHROMECAST(), "chromecast")
                                .event(new TrackingEvent.ROTATE_RIGHT(), "rotate")
                                .event(new TrackingEvent.ROTATE_LEFT(), "rotate")
                                .event(new TrackingEvent.INFORMATION(), "details")
                                .event(new TrackingEvent.DOWNLOAD(), "download")
                                .event(new TrackingEvent.RENAME(), "rename")
                                .event(new TrackingEvent.DELETE(), "delete")
                                .event(new TrackingEvent.START_SLIDESHOW(), "slideshow.start")
                                .event(new TrackingEvent.STOP_SLIDESHOW(), "slideshow.stop")
                                .event(new TrackingEvent.DELETE_CONFIRMED(), "delete.delete")
                                .event(new TrackingEvent.DELETE_CANCELED(), "delete.cancel")
                                .event(new TrackingEvent.AVAILABLE_OFFLINE(), "pin")
                                .event(new TrackingEvent.DELETE_OFFLINE_AVAILABILITY(), "pin.unpin")
                )

                .page(new TrackingPage.FILES_VIEW_AUDIO_PLAYER(), "files.view",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.PLAY(), "audio.play")
                                .event(new TrackingEvent.PAUSE(), "audio.pause")
                                .event(new TrackingEvent.INFORMATION(), "details")
                                .event(new TrackingEvent.DOWNLOAD(), "download")
                                .event(new TrackingEvent.DELETE(), "delete")
                                .event(new TrackingEvent.AVAILABLE_OFFLINE(), "pin")
                                .event(new TrackingEvent.DELETE_OFFLINE_AVAILABILITY(), "pin.unpin")
                                .event(new TrackingEvent.CHROMECAST(), "chromecast")
                )

                .page(new TrackingPage.FILES_VIEW_VIDEO_PLAYER(), "files.view",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.PLAY(), "video.play")
                                .event(new TrackingEvent.PAUSE(), "video.pause")
                                .event(new TrackingEvent.INFORMATION(), "details")
                                .event(new TrackingEvent.DOWNLOAD(), "download")
                                .event(new TrackingEvent.DELETE(), "delete")
                                .event(new TrackingEvent.AVAILABLE_OFFLINE(), "pin")
                                .event(new TrackingEvent.DELETE_OFFLINE_AVAILABILITY(), "pin.unpin")
                                .event(new TrackingEvent.CHROMECAST(), "chromecast")
                )

                .page(new TrackingPage.PUBLIC_LIST(), "files.list",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.CHROMECAST(), "chromecast")
                                .event(new TrackingEvent.SWIPE_TO_REFRESH(), "pull2refresh")
                                .event(new TrackingEvent.UPLOAD_FROM_CAMERA(), "more.navigation.bar.upload.from.camera")
                                .event(new TrackingEvent.UPLOAD_FROM_FILE(), "more.navigation.bar.upload.fromfile")
                                .event(new TrackingEvent.NEW_FOLDER(), "more.navigation.bar.newfolder")
                                .event(new TrackingEvent.VIEW_FILE(), "files.view")
                                .event(new TrackingEvent.LOGOUT(), "header.logout")
                                .event(new TrackingEvent.SEARCH(), "search")
                                .event(new TrackingEvent.SORT(), "more.navigation.bar.sort")
                                .event(new TrackingEvent.SORT_NAME(), "more.navigation.bar.sort.name")
                                .event(new TrackingEvent.SORT_DATE(), "more.navigation.bar.sort.date")
                                .event(new TrackingEvent.SORT_SIZE(), "more.navigation.bar.sort.size")
                                .event(new TrackingEvent.SORT_FILETYPE(), "more.navigation.bar.sort.type")
                                .event(new TrackingEvent.BURGER_MENU(), "navigation.main.open.click")
                                .event(new TrackingEvent.OFFLINE_FILES_SCREEN(), "navigation.main.pinned.files")
                                .event(new TrackingEvent.SHARED_FILES_SCREEN(), "navigation.main.shared.files")
                                .event(new TrackingEvent.SETTINGS_SCREEN(), "navigation.main.settings")
                                .event(new TrackingEvent.BACKUP_SCREEN(), "navigation.main.backups")
                                .event(new TrackingEvent.REMOTE_FILES_SCREEN(), "navigation.main.files.list")
                                .event(new TrackingEvent.UPLOAD_SCREEN(), "navigation.main.current.upload")
                                .event(new TrackingEvent.SELECT_ALL(), "more.navigation.bar.mode.select.all")
                                .event(new TrackingEvent.DESELECT_ALL(), "more.navigation.bar.mode.deselect.all")
                                .event(new TrackingEvent.CREATE_SHARE_LINK(), "more.navigation.bar.mode.share")
                                .event(new TrackingEvent.MOVE(), "more.navigation.bar.mode.move")
                                .event(new TrackingEvent.DELETE(), "more.navigation.bar.mode.delete")
                                .event(new TrackingEvent.DELETE_CANCELED(), "more.navigation.bar.mode.delete.cancel")
                                .event(new TrackingEvent.DELETE_CONFIRMED(), "more.navigation.bar.mode.delete.delete")
                                .event(new TrackingEvent.RENAME(), "more.navigation.bar.mode.rename")
                                .event(new TrackingEvent.AVAILABLE_OFFLINE(), "more.navigation.bar.mode.pin")
                                .event(new TrackingEvent.COPY(), "more.navigation.bar.mode.copy")
                                .event(new TrackingEvent.HELP_AND_FEEDBACK_SCREEN(), "footer.helpcontact")
                                .event(new TrackingEvent.OPEN_WITH(), "more.navigation.bar.mode.open.with")
                                .event(new TrackingEvent.DELETE_OFFLINE_AVAILABILITY(), "more.navigation.bar.mode.unpin")
                )

                .page(new TrackingPage.PINNED_FILES(), "pinned.files",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.SWIPE_TO_REFRESH(), "pull2refresh")
                                .event(new TrackingEvent.VIEW_FILE(), "pinned.files.view")
                                .event(new TrackingEvent.SELECT_MODE(), "mode")
                                .event(new TrackingEvent.DELETE_OFFLINE_AVAILABILITY(), "mode.unpin")
                                .event(new TrackingEvent.SELECT_ALL(), "mode.selectall")
                                .event(new TrackingEvent.CANCEL(), "mode.cancel")
                                .event(new TrackingEvent.DESELECT_ALL(), "mode.deselectall")
                                .event(new TrackingEvent.DOWNLOAD(), "download")
                                .event(new TrackingEvent.SHARED_FILES_SCREEN(), "navigation.main.shared.files")
                                .event(new TrackingEvent.SETTINGS_SCREEN(), "navigation.main.settings")
                                .event(new TrackingEvent.BACKUP_SCREEN(), "navigation.main.backups")
                                .event(new TrackingEvent.REMOTE_FILES_SCREEN(), "navigation.main.files.list")
                                .event(new TrackingEvent.UPLOAD_SCREEN(), "navigation.main.current.upload")
                                .event(new TrackingEvent.BURGER_MENU(), "navigation.main.open.click")
                                .event(new TrackingEvent.LOGOUT(), "header.logout")
                                .event(new TrackingEvent.HELP_AND_FEEDBACK_SCREEN(), "footer.helpcontact")
                                .event(new TrackingEvent.OPEN_WITH(), "more.navigation.bar.mode.open.with")
                )

                .page(new TrackingPage.PINNED_FILES_VIEW(), "pinned.files.view",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.BACK(), "back")
                                .event(new TrackingEvent.DELETE_OFFLINE_AVAILABILITY(), "unpin")
                                .event(new TrackingEvent.ADD_SHARE(), "share")
                                .event(new TrackingEvent.CHROMECAST(), "chromecast")
                                .event(new TrackingEvent.START_SLIDESHOW(), "slideshow.start")
                                .event(new TrackingEvent.STOP_SLIDESHOW(), "slideshow.stop")
                )

                .page(new TrackingPage.PINNED_FILES_VIEW_AUDIO_PLAYER(), "files.view",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.PLAY(), "audio.play")
                                .event(new TrackingEvent.PAUSE(), "audio.pause")
                )

                .page(new TrackingPage.PINNED_FILES_VIEW_VIDEO_PLAYER(), "files.view",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.PLAY(), "video.play")
                                .event(new TrackingEvent.PAUSE(), "video.pause")
                )

                .page(new TrackingPage.SHARE_LINKS(), "shared.files",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.SHARED_FILES_SCREEN(), "navigation.main.shared.files")
                                .event(new TrackingEvent.SETTINGS_SCREEN(), "navigation.main.settings")
                                .event(new TrackingEvent.BACKUP_SCREEN(), "navigation.main.backups")
                                .event(new TrackingEvent.REMOTE_FILES_SCREEN(), "navigation.main.files.list")
                                .event(new TrackingEvent.OFFLINE_FILES_SCREEN(), "navigation.main.pinned.files")
                                .event(new TrackingEvent.UPLOAD_SCREEN(), "navigation.main.current.upload")
                                .event(new TrackingEvent.BURGER_MENU(), "navigation.main.open.click")
                                .event(new TrackingEvent.SWIPE_TO_REFRESH(), "pull2refresh")
                                .event(new TrackingEvent.SELECT_MODE(), "mode")
                                .event(new TrackingEvent.EDIT_SHARE(), "mode.share")
                                .event(new TrackingEvent.SELECT_ALL(), "mode.select.all")
                                .event(new TrackingEvent.DESELECT_ALL(), "mode.deselect.all")
                                .event(new TrackingEvent.DELETE(), "mode.unshare")
                                .event(new TrackingEvent.DELETE_DIALOG(), "mode.unshare.delete")
                                .event(new TrackingEvent.UNSHARE_DIALOG(), "mode.unshare.unshare")
                                .event(new TrackingEvent.LOGOUT(), "header.logout")
                                .event(new TrackingEvent.HELP_AND_FEEDBACK_SCREEN(), "footer.helpcontact")
                )

                .page(new TrackingPage.SHARE_VALIDITY(), "share.validity",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.VALIDITY_IN_DAYS(), "days")
                                .event(new TrackingEvent.MAX_DOWNLOADS(), "downloads")
                                .event(new TrackingEvent.CREATE_PASSWORD(), "password.set")
                                .event(new TrackingEvent.EDIT_PASSWORD(), "password.change")
                                .event(new TrackingEvent.SHARE_FOLDER_WRITABLE(), "access.writable")
                                .event(new TrackingEvent.SHARE_FOLDER_READ_ONLY(), "access.readonly")
                                .event(new TrackingEvent.DELETE_SHARE_PASSWORD(), "password.deacitvate")
                                .event(new TrackingEvent.CANCEL(), "cancel")
                                .event(new TrackingEvent.OK(), "ok")
                )

                .page(new TrackingPage.UNSUPPORTED(), "view.unsupported",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.OK(), "ok")
                )

                .page(new TrackingPage.FILES_SHARE(), "files.share",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.OPEN_IN_BROWSER(), "in.browser")
                                .event(new TrackingEvent.COPY_SHARE(), "copy.link")
                                .event(new TrackingEvent.SEND_BY_EMAIL(), "email")
                                .event(new TrackingEvent.DELETE_SHARE(), "unshare")
                )

                .page(new TrackingPage.FOLDER_SHARE(), "folder.share",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.OPEN_IN_BROWSER(), "in.browser")
                                .event(new TrackingEvent.COPY_SHARE(), "copy.link")
                                .event(new TrackingEvent.SEND_BY_EMAIL(), "email")
                                .event(new TrackingEvent.DELETE_SHARE(), "unshare")
                )

                .page(new TrackingPage.MOVE_FILE(), "view.move",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.CANCEL(), "cancel")
                                .event(new TrackingEvent.CREATE_FOLDER(), "new.folder")
                                .event(new TrackingEvent.OK(), "move")
                                .event(new TrackingEvent.OPEN_FOLDER(), "open.folder")
                                .event(new TrackingEvent.NAVIGATE_BREADCRUMB(), "navigate.breadcrumb")
                                .event(new TrackingEvent.NAVIGATE_SWIPE(), "navigate.swipe")
                )

                .page(new TrackingPage.COPY_FILE(), "view.copy",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.CANCEL(), "cancel")
                                .event(new TrackingEvent.CREATE_FOLDER(), "new.folder")
                                .event(new TrackingEvent.OK(), "copy")
                                .event(new TrackingEvent.OPEN_FOLDER(), "open.folder")
                                .event(new TrackingEvent.NAVIGATE_BREADCRUMB(), "navigate.breadcrumb")
                                .event(new TrackingEvent.NAVIGATE_SWIPE(), "navigate.swipe")
                )

                .page(new TrackingPage.UPLOAD(), "current.upload",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.SHARED_FILES_SCREEN(), "navigation.main.shared.files")
                                .event(new TrackingEvent.SETTINGS_SCREEN(), "navigation.main.settings")
                                .event(new TrackingEvent.BACKUP_SCREEN(), "navigation.main.backups")
                                .event(new TrackingEvent.REMOTE_FILES_SCREEN(), "navigation.main.files.list")
                                .event(new TrackingEvent.OFFLINE_FILES_SCREEN(), "navigation.main.pinned.files")
                                .event(new TrackingEvent.UPLOAD_SCREEN(), "navigation.main.current.upload")
                                .event(new TrackingEvent.LOGOUT(), "header.logout")
                                .event(new TrackingEvent.HELP_AND_FEEDBACK_SCREEN(), "footer.helpcontact")
                                .event(new TrackingEvent.BURGER_MENU(), "navigation.main.open.click")
                                .event(new TrackingEvent.HISTORY_CLEAR_ALL(), "more.navigation.bar.clear")
                                .event(new TrackingEvent.CANCEL_ALL(), "more.navigation.bar.cancel.all")
                                .event(new TrackingEvent.RESUME_ALL(), "more.navigation.bar.resume.all")
                                .event(new TrackingEvent.PAUSE_ALL(), "more.navigation.bar.pause.all")
                                .event(new TrackingEvent.DELETE(), "file.clear")
                                .event(new TrackingEvent.RESUME(), "file.resume")
                                .event(new TrackingEvent.PAUSE(), "file.pause")
                                .event(new TrackingEvent.CANCEL(), "file.cancel")
                )

                .page(new TrackingPage.BACKUP(), "settings.backup",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.SHARED_FILES_SCREEN(), "navigation.main.shared.files")
                                .event(new TrackingEvent.SETTINGS_SCREEN(), "navigation.main.settings")
                                .event(new TrackingEvent.BACKUP_SCREEN(), "navigation.main.backups")
                                .event(new TrackingEvent.REMOTE_FILES_SCREEN(), "navigation.main.files.list")
                                .event(new TrackingEvent.OFFLINE_FILES_SCREEN(), "navigation.main.pinned.files")
                                .event(new TrackingEvent.UPLOAD_SCREEN(), "navigation.main.current.upload")
                                .event(new TrackingEvent.LOGOUT(), "header.logout")
                                .event(new TrackingEvent.HELP_AND_FEEDBACK_SCREEN(), "footer.helpcontact")
                                .event(new TrackingEvent.BURGER_MENU(), "navigation.main.open.click")
                )

                .page(new TrackingPage.BACKUP_UPGRADE_ACCOUNT(), "settings.backup",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.OK(), "more.info")
                                .event(new TrackingEvent.CANCEL(), "cancel")
                )

                .page(new TrackingPage.SETTINGS(), "settings",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.BACK(), "back")
                                .event(new TrackingEvent.PIN_PROTECTION_ON(), "pin.protect")
                                .event(new TrackingEvent.PIN_PROTECTION_OFF(), "pin.protect")
                                .event(new TrackingEvent.PRIVACY_POLICY(), "dataprivacy")
                                .event(new TrackingEvent.SEND_ERROR_REPORTS_ON(), "send.error.data")
                                .event(new TrackingEvent.SEND_ERROR_REPORTS_OFF(), "send.error.data")
                                .event(new TrackingEvent.TRACKING_ON(), "send.usage.data")
                                .event(new TrackingEvent.TRACKING_OFF(), "send.usage.data")
                                .event(new TrackingEvent.SHOW_SYSTEM_FOLDER_ON(), "show.system.folder")
                                .event(new TrackingEvent.SHOW_SYSTEM_FOLDER_OFF(), "show.system.folder")
                                .event(new TrackingEvent.SHOW_EXTENSIONS_ON(), "show.filetype")
                                .event(new TrackingEvent.SHOW_EXTENSIONS_OFF(), "show.filetype")
                                .event(new TrackingEvent.SHOW_THUMBNAILS_ON(), "show.preview")
                                .event(new TrackingEvent.SHOW_THUMBNAILS_OFF(), "show.preview")
                                .event(new TrackingEvent.UPLOAD_ON(), "camera.upload")
                                .event(new TrackingEvent.SHARED_FILES_SCREEN(), "navigation.main.shared.files")
                                .event(new TrackingEvent.SETTINGS_SCREEN(), "navigation.main.settings")
                                .event(new TrackingEvent.BACKUP_SCREEN(), "navigation.main.backups")
                                .event(new TrackingEvent.REMOTE_FILES_SCREEN(), "navigation.main.files.list")
                                .event(new TrackingEvent.OFFLINE_FILES_SCREEN(), "navigation.main.pinned.files")
                                .event(new TrackingEvent.UPLOAD_SCREEN(), "navigation.main.current.upload")
                                .event(new TrackingEvent.LOGOUT(), "header.logout")
                                .event(new TrackingEvent.HELP_AND_FEEDBACK_SCREEN(), "footer.helpcontact")
                                .event(new TrackingEvent.UI_MODE_DARK(), "uimode.dark")
                                .event(new TrackingEvent.UI_MODE_LIGHT(), "uimode.light")
                                .event(new TrackingEvent.UI_MODE_SYSTEM_DEFAULT(), "uimode.systemdefault")
                )

                .page(new TrackingPage.SETTINGS_PIN_PROTECT(), "settings.pin.protect",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.PIN_PROTECTION_ON(), "pin.on")
                                .event(new TrackingEvent.PIN_PROTECTION_OFF(), "pin.off")
                                .event(new TrackingEvent.PIN_PROTECTION_CHANGED(), "pin.change")
                )

                .page(new TrackingPage.SETTINGS_CAMERA_UPLOAD(), "settings.camera.upload",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.BACK(), "back")
                                .event(new TrackingEvent.UPLOAD_PHOTOS_ON(), "camera.upload.on")
                                .event(new TrackingEvent.UPLOAD_VIDEO_ON(), "camera.upload.video")
                                .event(new TrackingEvent.UPLOAD_MOBILE_ON(), "camera.upload.mobile")
                )

                .page(new TrackingPage.HELP_AND_FEEDBACK(), "view.help.feedback",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.HELP(), "STRATO Help & Contact")
                                .event(new TrackingEvent.FEEDBACK(), "Feedback")
                                .event(new TrackingEvent.OPEN_SOURCE_LICENSES(), "Open source licence")
                                .event(new TrackingEvent.IMPRINT(), "Imprint")
                                .event(new TrackingEvent.APPLICATION_VERSION(), "App version")
                )

                .page(new TrackingPage.RENAME_DIALOG(), "view.rename.file",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.RENAME(), "rename")
                                .event(new TrackingEvent.CANCEL(), "cancel")
                )

                .page(new TrackingPage.DETAILS(), "view.information",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.CANCEL(), "cancel")
                )

                .page(new TrackingPage.PIN_CODE(), "pin.code",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.DENY(), "incorrect")
                )
                .page(new TrackingPage.SEARCH(), "search.view",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.CANCEL(), "cancel")
                                .event(new TrackingEvent.SEARCH(), "search")
                )

                .page(new TrackingPage.SEARCH_RESULT(), "search.result",
                        new EventBuilder<TrackingEvent>()
                                .event(new TrackingEvent.DOWNLOAD(), "file.download")
                                .event(new TrackingEvent.ADD_SHARE(), "file.share")
                                .event(new TrackingEvent.OPEN_WITH(), "file.options.open")
                                .event(new TrackingEvent.AVAILABLE_OFFLINE(), "file.options.make.offline")
                                .event(new TrackingEvent.DELETE_OFFLINE_AVAILABILITY(), "file.options.dont.make.offline")
                                .event(new TrackingEvent.DELETE(), "file.options.delete")
                                .event(new TrackingEvent.MOVE(), "file.options.move")
                                .event(new TrackingEvent.RENAME(), "file.options.rename")
                                .event(new TrackingEvent.COPY(), "file.options.copy")
                                .event(new TrackingEvent.INFORMATION(), "file.options.info")
                                .event(new TrackingEvent.SELECT(), "file.select")
                                .event(new TrackingEvent.SELECT_ALL(), "file.options.select.all")
                                .event(new TrackingEvent.DESELECT_ALL(), "file.options.disselect")
                )
                .build();
    }


    /**
     * Stores the flag before configuring the SDK, so tracking calls made after this returns
     * already see the new state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
        configureWebtrekk(enabled);
    }

    /**
     * Configure the Webtrekk instance.
     *
     * @param enabled true if tracking is enabled
     */
    protected void configureWebtrekk(boolean enabled) {
        // The SDK is used as a process-wide singleton, so every tracker instance configures the
        // same Webtrekk object.
        Webtrekk webtrekk = Webtrekk.getInstance();
        // Enabling first makes sure init has run, because opting back in needs an initialised SDK;
        // calling it again when enabled is harmless since initWebtrekk does nothing the second
        // time.
        if (enabled) {
            initWebtrekk(webtrekk);
            webtrekk.optOut(false, false);
        } else if (isInitialized) {
            // Disabling before any enable does nothing: the SDK stays uninitialised and nothing is
            // opted out.
            webtrekk.optOut(true, false);
        }
    }

    /**
     * Creates the SDK configuration and initialises Webtrekk with the application context, guarded
     * by isInitialized so the init call happens once even when tracking is switched on and off
     * repeatedly.
     */
    private void initWebtrekk(Webtrekk webtrekk) {
        if (!isInitialized) {

            final String webtrekkId = "YOUR_WEBTREKK_TRACK_ID";
            final String webtrekkServer = "https://tracking.example";
            // Webtrekk takes a list of track ids; this tracker reports to a single one.
            final List<String> trackIds = Collections.singletonList(webtrekkId);
            // Batch support lets the SDK group requests before sending, and enableMigration is
            // passed to the SDK builder as it stands.
            WebtrekkConfiguration webtrekkConfig = new WebtrekkConfiguration.Builder(trackIds, webtrekkServer)
                    .setBatchSupport(true)
                    .enableMigration()
                    .build();

            webtrekk.init(application, webtrekkConfig);
            // Set after init returns, so if init throws the flag stays false and the next enable
            // tries again.
            isInitialized = true;
        }
    }

    /**
     * Delegates with a null user id, which trackPage wraps as an absent Optional, so the session
     * is loaded through the provider's no-argument load.
     */
    @Override
    public void trackPage(TrackingPage page) {
        trackPage(page,null);
    }

    @Override
    @SuppressWarnings("SameParameterValue")
    public void trackPage(TrackingPage page, String userId ) {
        // With tracking disabled the call is dropped entirely; it is not queued for later.
        if (!isEnabled)
            return;

        // Pages matched by the predicate are tracked at once on the calling thread without session
        // data; any other page waits for the asynchronous session load.
        if (skipSessionSendingForPage(page)) {
            continueTrackPage(Optional.absent(), page);
        } else {
            // A given user id selects the provider's load(String); a null one falls back to
            // load(). The page view is built later on the main thread when the session arrives,
            // and is lost if loading fails.
            loadSession(Optional.fromNullable(userId), sessionWrap -> continueTrackPage(Optional.of(sessionWrap), page));
        }
    }

    /**
     * A new predicate object is made on each call; whatever it decides controls whether session
     * parameters and user categories are attached to the event.
     */
    private boolean skipSessionSendingForPage(TrackingPage page) {
        return new SkipSessionSendingPagePredicate().satisfied(page);
    }

    /**
     * Builds and sends a page view if the page differs from the last one sent. Session data is
     * attached only when a session was loaded; user categories and session parameters are
     * otherwise left unset on the event.
     */
    private void continueTrackPage(Optional<Session> session, TrackingPage page) {
        if (pageHasChanged(page)) {
            // currentPage moves to the new page before the key check, so an unconfigured page
            // still resets deduplication and a later return to the previous page is reported
            // again.
            currentPage = page;
            final Optional<String> pageKey = configuration.getPageKey(page);

            // A page missing from the configuration table produces no event and no log line.
            if (pageKey.isPresent()) {
                log("TrackPage: " + pageKey);

                final PageViewEvent event = new PageViewEvent(pageKey.get());
                // Page parameters are converted here, including the fixed page category entry, so
                // every page view sent carries that category.
                event.setPageParameters(getPageParameters(page));

                session.ifPresent(s -> {
                    event.setUserCategories(getUserCategories(s));
                    event.setSessionParameters(getSessionParameters(s));
                });

                // Routed through the protected overload, so a subclass that overrides it receives
                // the finished event instead of the SDK.
                trackPage(event);
            }
        }
    }

    /**
     * Webtrekk SDK trackPage.
     *
     * @param pageViewEvent PageViewEvent which contain all information about current page.
     */
    protected void trackPage(PageViewEvent pageViewEvent) {
        // Being protected, this is the single point where page views leave this class; overriding
        // it stops them reaching the SDK.
        Webtrekk.getInstance().trackPage(pageViewEvent);
    }

    /**
     * A page counts as changed if its configured key differs from the current one or its params
     * differ. Example: current FILES_VIEW and new FILES_VIEW_AUDIO_PLAYER, both with params that
     * compare equal, both resolve to Optional of "files.view", so the result is false, no page
     * view is sent and currentPage stays FILES_VIEW. Two pages with no key both give absent
     * Optionals, which compare equal, so only their params decide.
     */
    private boolean pageHasChanged(TrackingPage page) {
        return !configuration.getPageKey(currentPage).equals(configuration.getPageKey(page)) || !currentPage.getParams().equals(page.getParams());
    }

    @Override
    public final void trackAction(TrackingPage page, TrackingEvent event) {
        // Same gate as trackPage; a disabled tracker sends neither the action nor the page view it
        // might trigger.
        if (!isEnabled)
            return;

        // The skip predicate is applied to the page, not the event, so an action inherits its
        // page's decision about session data.
        if (skipSessionSendingForPage(page)) {
            continueTrackAction(Optional.absent(), page, event);
        } else {
            // Actions always load the session without a user id, so an id passed earlier to
            // trackPage is not reused here.
            loadSession(sessionWrap -> continueTrackAction(Optional.of(sessionWrap), page, event));
        }
    }


    /**
     * Makes sure the page is reported before the action on it, then sends the action using the
     * event key configured for that page. The same session, present or not, is reused for the page
     * view and the action.
     */
    private void continueTrackAction(Optional<Session> session, TrackingPage page, TrackingEvent event) {
        // This is a reference comparison, so an equal but separate page object still goes to
        // continueTrackPage; pageHasChanged there decides by key and params whether a page view is
        // actually sent.
        if (currentPage != page) {
            continueTrackPage(session, page);
        }

        final Optional<String> pageKey = configuration.getPageKey(page);
        final Optional<String> eventKey = configuration.getEventKey(page, event);
        // Both keys are needed; an event not configured for the page, or a page not in the table,
        // drops the action silently. The page key is used only in the log line, since ActionEvent
        // is built from the event key alone.
        if (pageKey.isPresent() && eventKey.isPresent()) {
            log("TrackAction: " + pageKey.get() + ", event: " + eventKey.get());

            final ActionEvent actionEvent = new ActionEvent(eventKey.get());
            // Action parameters come from the event, not the page, and no page category is added,
            // unlike page views.
            actionEvent.setEventParameters(getEventParameters(event));
            session.ifPresent(s -> {
                actionEvent.setSessionParameters(getSessionParameters(s));
                actionEvent.setUserCategories(getUserCategories(s));
            });
            // Goes through the protected overload so subclasses can intercept actions the same way
            // as page views.
            trackAction(actionEvent);
        }
    }

    /**
     * Webtrekk SDK trackAction.
     *
     * @param actionEvent ActionEvent which contain all information about action on the current page.
     */
    protected void trackAction(ActionEvent actionEvent) {
        // Single exit point for actions from this class; overriding it keeps them away from the
        // SDK.
        Webtrekk.getInstance().trackAction(actionEvent);
    }

    /**
     * Converts the page's params into Webtrekk's numeric-indexed map and adds the fixed page
     * category. Example: an entry whose id the converter maps to 3 with value "PDF" becomes 3 →
     * "pdf", while an entry whose id converts to absent is left out.
     */
    private PageParameters getPageParameters(TrackingPage trackingPage) {
        final PageParameters pageParams = new PageParameters();

        final PageParams params = trackingPage.getParams();
        // When the page has no params, setParameters is not called and only the page category is
        // set.
        if (params.hasParams()) {
            // The filter runs before peek, so the log methods can call first.get() without an
            // absent Optional reaching them. Values are lowercased with the app's default locale
            // from LocaleUtils, while the log shows the value before lowercasing.
            final Map<Integer, String> params2Pairs = Stream.of(params.getParams())
                    .map(this::convertPageParamIdToWebtrekkParamId)
                    .filter(keyValuePair -> keyValuePair.first.isPresent())
                    .peek(this::logPageParam)
                    .collect(Collectors.toMap(keyValuePair -> keyValuePair.first.get(), keyValuePair -> keyValuePair.second.getValue().toLowerCase(LocaleUtils.getDefault())));
            pageParams.setParameters(params2Pairs);
        }

        // A fresh map is built for each page view, so the category entry cannot be altered by a
        // previous event.
        Map<Integer, String> pageCategory = new HashMap<>();
        pageCategory.put(ANDROID_APPLICATION_OS_KEY, ANDROID_APPLICATION_OS_VALUE);
        pageParams.setPageCategory(pageCategory);

        return pageParams;
    }

    /**
     * Same conversion as page params, using the action converter and storing the result as custom
     * parameters. An event without params yields an empty EventParameters object, which is still
     * attached to the action.
     */
    private EventParameters getEventParameters(TrackingEvent trackingEvent) {
        final EventParameters eventParams = new EventParameters();

        final ActionParams params = trackingEvent.getParams();
        if (params.hasParams()) {
            final Map<Integer, String> params2Pairs = Stream.of(params.getParams())
                    .map(this::convertActionParamIdToWebtrekkParamId)
                    .filter(keyValuePair -> keyValuePair.first.isPresent())
                    .peek(this::logActionParam)
                    .collect(Collectors.toMap(keyValuePair -> keyValuePair.first.get(), keyValuePair -> keyValuePair.second.getValue().toLowerCase(LocaleUtils.getDefault())));
            eventParams.setCustomParameters(params2Pairs);
        }

        return eventParams;
    }

    /**
     * Converts the session's parameter list into Webtrekk's numeric-indexed map, dropping
     * parameters whose id the session converter cannot map and lowercasing values with the default
     * locale.
     */
    private SessionParameters getSessionParameters(Session session) {
        final SessionParameters sessionParameters = new SessionParameters();
        // An empty session parameter list leaves the object with no parameters set instead of an
        // empty map.
        if (!session.getSessionParameters().isEmpty()) {
            final Map<Integer, String> params2Pairs = Stream.of(session.getSessionParameters())
                    .map(this::convertSessionIdParamToWebtrekkParamId)
                    .filter(keyValuePair -> keyValuePair.first.isPresent())
                    .peek(this::logSessionParam)
                    .collect(Collectors.toMap(keyValuePair -> keyValuePair.first.get(), keyValuePair -> keyValuePair.second.getValue().toLowerCase(LocaleUtils.getDefault())));
            sessionParameters.setParameters(params2Pairs);
        }
        return sessionParameters;
    }

    /**
     * The customer id sent to Webtrekk is the SHA-1 hash of the session's user id, so the raw id
     * is not placed in the event. The hashed value is the same for a given id across calls, which
     * lets sessions of one user be linked.
     */
    private UserCategories getUserCategories(Session session) {
        final String userId = (new HashUtils()).sha1(session.getUserId());
        final UserCategories userCategories = new UserCategories();
        userCategories.setCustomerId(userId);
        return userCategories;
    }

    /**
     * Loads the default session for a caller that has no user id; used by trackAction.
     */
    private void loadSession(ParamAction<Session> action) {
        loadSession(Optional.absent(), action);
    }

    @SuppressWarnings("JavaDoc")
    protected void loadSession(Optional<String> userId, ParamAction<Session> sessionParamAction) {
        // transform maps a present id to sessionProvider.load(id); when absent, or takes the
        // no-argument load through the Supplier cast, which picks that overload of the method
        // reference.
        final Observable<Session> session = userId.transform(sessionProvider::load).or((Supplier<Observable<Session>>) sessionProvider::load);
        // The provider's work runs on the io scheduler and the callback on the Android main
        // thread, so the tracking code and the Webtrekk calls it makes run on the main thread. The
        // action runs once per session the Observable emits.
        session.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sessionParamAction::execute, e-> {
                    // On failure the stack trace is printed and a debug line logged; the pending
                    // page view or action is dropped and not retried.
                    e.printStackTrace();
                    log("Can't obtain session!!!");
                });
    }

    /**
     * Pairs the converted Webtrekk index with the original parameter so later steps can filter on
     * the index and still read the id and value.
     */
    private Pair<Optional<Integer>, SessionParameter> convertSessionIdParamToWebtrekkParamId(SessionParameter parameter) {
        return new Pair<>(sessionParamConverter.convert(parameter.getId()), parameter);
    }

    /**
     * Keeps the original map entry next to its converted index; the entry supplies the value and
     * the id for logging.
     */
    private Pair<Optional<Integer>, Map.Entry<PageParams.ID, String>> convertPageParamIdToWebtrekkParamId(Map.Entry<PageParams.ID, String> entry) {
        return new Pair<>(pageParamConverter.convert(entry.getKey()), entry);
    }

    /**
     * Same pairing as for page params but through the action converter, whose index space can
     * differ from the page one.
     */
    private Pair<Optional<Integer>, Map.Entry<ActionParams.ID, String>> convertActionParamIdToWebtrekkParamId(Map.Entry<ActionParams.ID, String> entry) {
        return new Pair<>(actionParamConverter.convert(entry.getKey()), entry);
    }

    /**
     * The log tag is the runtime class's simple name, so a subclass logs under its own name.
     */
    private void log(String tag) {
        Log.d(this.getClass().getSimpleName(), tag);
    }

    /**
     * Logs the internal id, the Webtrekk index it mapped to and the raw value; called from peek
     * after the filter, so first is present here.
     */
    private void logSessionParam(Pair<Optional<Integer>, SessionParameter> keyValuePair) {
        log(String.format("Track Session param: %s(%s) - %s",
                keyValuePair.second.getId(),
                keyValuePair.first.get(),
                keyValuePair.second.getValue()));
    }

    /**
     * Shows the page param before lowercasing, so the log can differ in case from what is sent.
     */
    private void logPageParam(Pair<Optional<Integer>, Map.Entry<PageParams.ID, String>> keyValuePair) {
        log(String.format("Track Page param: %s(%s) - %s",
                keyValuePair.second.getKey(),
                keyValuePair.first.get(),
                keyValuePair.second.getValue()));
    }

    /**
     * Shows the action param id, its Webtrekk index and the unlowercased value, in the same format
     * as the other param logs.
     */
    private void logActionParam(Pair<Optional<Integer>, Map.Entry<ActionParams.ID, String>> keyValuePair) {
        log(String.format("Track Action param: %s(%s) - %s",
                keyValuePair.second.getKey(),
                keyValuePair.first.get(),
                keyValuePair.second.getValue()));
    }

    public void logout() {

    }

}
