/*
 * Runs the main screen: it hosts a root navigation view with one panel per menu tab, turns launch
 * and new intents into tab openings, hands activity results to a chain of handlers, and converts
 * screen callbacks into toolbar states. Dependencies are injected lazily in onCreate, then
 * bindViews must run before initializeViews, which reads the bound views and creates the
 * MainNavigator that nearly every tab and panel method goes through. Many callbacks find the
 * current leaf navigation view and cast it to a handler type, falling back to a no-op object when
 * no such leaf exists. Toolbar requests are posted as StateChange objects into a BehaviorSubject
 * that setupToolbarState subscribes to between onStart and onStop. Subscriptions live either in
 * createDisposables, cleared in onDestroy, or in stopDisposables, cleared in onStop, while the
 * session subscription follows onResume and onPause.
 */
package com.belnonex.evmelix.activity;

import app.activitycallbacks.PoolCache;
import app.activitycallbacks.PoolOwner;

import app.result.ActivityResultHandler;
import app.result.ActivityResultChain;

import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.settings.di.InAppUpdateController;

import autoupload2.AutoUploadScheduler;

import availability.NetworkAvailability;

import back.BackHandler;
import back.NoOpBackHandler;

import app.placeholder.PlaceholderType;

import backupstatus.BackupStates;
import app.backup.BackupStateSource;


import app.encryption.EncryptionMessagePresenter;

import app.callback5.PhotoUriHandler;

import app.camera.upload2.CameraUploadActivationController;
import app.camera.upload2.CameraUploadPrompt;

import app.camera.CameraCaptureHelper;

import com.belnonex.evmelix.core.utils.Cast;

import app.listener.ItemsListener;

import com.google.android.material.appbar.AppBarLayout;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.backup.view.BackupView;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyActivity;
import com.belnonex.evmelix.encryption.qr_scanner.QRScannerActivity;
import com.belnonex.evmelix.loading.camera_upload.worker.CameraUploadBackgroundJobWorker;
import com.belnonex.evmelix.search.SearchActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.SettingsView;
import com.belnonex.evmelix.views.breadcrumbs.BreadcrumbsView;
import com.belnonex.evmelix.views.exif_info.ExifInfoView;
import com.belnonex.evmelix.views.fab.FabView;
import com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesView;
import com.belnonex.evmelix.views.filemanager.screen.remote.FileEventListener;
import com.belnonex.evmelix.views.filemanager.screen.remote.NoOpResultListener;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFileView;
import com.belnonex.evmelix.views.filemanager.screen.share.ShareView;
import com.belnonex.evmelix.views.navigation.NavigationBar;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelView;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import common.BlockingCompletables;
import app.common.DateFormatHelper;
import common.PermissionPrompts;
import common.SafeSubscriptions;
import com.belnonex.evmelix.core.utils.MainThreadExecutor;

import app.crypto.AppThemeManager;
import app.crypto.EncryptionManager;
import app.crypto.FileProcessingManager;
import app.info.FileInfoHost;

import app.share.EmptyListListener;
import app.share.EmptyUriListener;

import app.display2.DefaultScreenQuery;
import app.display2.ScreenQuery;

import app.di2.AppComponent;

import app.dialog2.RequestDialog;

import dimensions.BreadcrumbsDimensions;

import app.download5.UploadEditedFileModel;

import app.encryption4.EncryptionImportPrompt;

import app.migration.EncryptionKeyInitializer;
import app.migration.MigrationRunner;

import com.belnonex.evmelix.views.exif_info.ExifInfoListener;

import exifdata.ExifDataLoader;

import app.animation.Dismissable;

import app.backup5.BackupSummary;

import fileactions.FileAction;

import app.filemanager.FileManagerView;

import app.files.ui.ActivityController;
import app.files.ui.LoadingStatusMessage;
import app.files.ui.ReplaceableDisposable;

import app.navigation5.ViewStackNavigator;

import app.ui.navigation.FragmentNavigator;
import app.ui.navigation.FragmentPageListener;

import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;
import app.lifecycle2.Transformer;

import app.help.HelpScreen;

import initialization.Initializer;

import com.belnonex.evmelix.activity.pending_intents.handler.CompositePendingIntentHandler;
import com.belnonex.evmelix.activity.pending_intents.handler.PendingIntentHandler;

import app.dialog.InteractionQueue;


import display.DisplayParams;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import app.encryption.keyimport.KeyImportModelImpl;

import localization.ActivityLifecycleListener;
import app.domain.repository.AutoUploadPromptDialog;
import localization.LocalizedActivity;

import app.log.Log2;

import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;
import app.mainscreen.MainActivityState;
import mainscreen.MainActivityStateApplier;
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType;

import app.worker.DeleteBrokenFilesScheduler;

import mediaaccess.MediaAccessController;

import app.battery.MemoryStateMonitor;

import app.messages.MessagePresenter;
import app.messages.ViewProvider;

import app.model.BrowseSection;
import app.model.FileInfo2;
import app.model.OpenFileConfig;

import app.ui.menu.MenuButtonConfiguration;

import app.model3.Item;

import navigation.ChildrenChangedListener;
import navigation.Callback;
import navigation.SearchScreenNavigationViewFactory;
import navigation.ViewContainer;
import navigation.NavigationViewListener;
import navigation.NavigationItem;

import com.belnonex.evmelix.core.views.navigationpanel.interfaces.NavigationPanelListener;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;

import app.navigation.state.NavigationStateHolder;

import app.pairing.PairResultListener;

import app.noop.NoOpListener;

import app.functional.impl.EmptyListener;


import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.NullOrientationChangedListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.OrientationChangedListener;

import com.belnonex.evmelix.core.activity.main.interfaces.SlidingPaneStrategy;
import com.belnonex.evmelix.core.activity.main.interfaces.SlidingPanelContainerListener;

import paged.PagedNavigationView;

import com.sellalin.zuzik.navigationview.viewpager.page_swipe_listener.PageSwipeListener;

import com.belnonex.evmelix.activity.main.PhoneSlidingPaneStrategy;
import com.belnonex.evmelix.activity.main.TabletSlidingPaneStrategy;

import settings.keys.PathProvider;

import factory.Permission;
import factory.PermissionsController;
import factory.PermissionChecker;
import factory.PermissionsCheckResult;

import permission.media.AccessTypes;

import app.filepicker4.FilePickerLauncher;

import platform.TestEnvironment;

import player.AudioPlayer;

import app.callback.ProgressListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import androidx.activity.OnBackPressedCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.Unit;
import dagger.Lazy;

import app.path2.RelativePathResolver;

import app.result.Result;
import uploadstate.ResultState;

import app.activityresult.DismissResultHandler;
import app.activityresult.QRScannerResultHandler;
import app.activityresult.CancelResultHandler;
import app.activityresult.ParsedResultHandler;
import resulthandlers.UploadTabResultHandler;

import app.once.SettingsViewModel;

import results.AuthErrorDispatcher;

import app.review.UserReview;

import app.screen.ScreenController;

import search.Source;

import app.offlinesync.FileInfoSeeder;

import session.SessionEvent;
import app.lifecycle.events.SessionHost;

import app.upload5.TextActionListener;

import app.builder.UiState;
import app.builder.RequestBuilder;
import app.builder.RequestBuilderProvider;

import app.permissions.AppSettingsOpener;

import startup.StartupTask;

import statechanges.BackupStateChange;
import statechanges.ContextStrategyStateChange;
import statechanges.DefaultStateChange;
import statechanges.InitialStateChange;
import statechanges.ListStateChange;
import statechanges.StateChange;
import statechanges.StrategyStateChange;
import statechanges.TitleAndExtraStateChange;
import statechanges.TitleStateChange;

import app.ui.WindowController;

import app.storage3.RemoteStorage;
import app.storage3.StorageController;
import app.storage3.StorageState;

import app.sync3.SyncController;

import app.renmebex.RenmeBexObservableFactory;

import app.task2.ActionListener;
import app.task2.Task;

import app.tasks.TaskManager;

import app.taltafen.TaltafenInfoLoader;

import theme.AppThemeListener;

import app.throttle.Throttle;

import app.debounce.Debouncer;


import app.toolbar2.ToolbarListenerGroup;
import app.toolbar2.NoOpToolbarFilter;
import app.toolbar2.ToolbarListener;
import app.toolbar2.ToolbarItemFilter;

import app.screen.deps.ScreenDependencies;

import menu.MenuModel;

import app.upload11.UploadAndShareFileResultEvent;
import app.upload11.UploadEventBus;
import app.upload11.UploadStatus;

import app.upload7.UploadTargetProvider;

import app.viewmodel2.ViewModelCreator;

import app.widget.upload.ProgressPresenter;

public class MainActivity extends LocalizedActivity implements RemoteFileView, FileManagerView,
        ShareView, SettingsView,
        BackupView, PublicFilesView, ProgressListener, HelpScreen, ViewProvider, PoolOwner, ViewContainer,
        io.Navigator, app.view.Navigator, FileInfoHost {

    /**
     * The Lazy fields are raw types, so each use calls get() and casts to the type it needs;
     * dagger creates the object on the first get(), so dependencies used only on rare paths are
     * not built until then. This one is read by onRefresh for its running and paused flags.
     */
    @Inject
    Lazy syncController;
    /**
     * Cast to NetworkAvailability only in subscribeScreenController, where it decides whether the
     * file-result and review-trigger streams are subscribed at all; it is checked once, during
     * initializeViews.
     */
    @Inject
    Lazy cameraUploadNetwork;
    /**
     * Cast to NetworkAvailability and read in startSessionIfOnline, resetConnectionAndInit and
     * observeMediaAccess; each reads it once at call time and does not watch for later changes.
     */
    @Inject
    Lazy networkAvailability;
    /**
     * Read only through getRemoteStorage, which initializeViews passes to KeyImportModelImpl as a
     * supplier, so the storage is fetched when the model asks for it.
     */
    @Inject
    Lazy remoteStorage;
    /**
     * Seeds file infos in onCreate through runFileInfoSeeder, before any view is initialized.
     */
    @Inject
    Lazy fileInfoSeeder;
    /**
     * Cast to an RxJava Scheduler and used as the subscribeOn scheduler of the file info seeding
     * in runFileInfoSeeder.
     */
    @Inject
    Lazy scheduler;
    /**
     * Used only by initializeDependencies, which runs on a fresh start and not when a saved state
     * is restored.
     */
    @Inject
    Lazy encryptionImportPrompt;
    @Inject
    Lazy encryptionKeyInitializer;
    /**
     * Cast to Transformer and used to turn a file's path into the path the Files panel navigates
     * with; team folder paths use RelativePathResolver instead.
     */
    @Inject
    Lazy pathTransformer;
    /**
     * Cast to PathProvider; it feeds RelativePathResolver for team folder paths, the theme manager
     * and CameraCaptureHelper.
     */
    @Inject
    Lazy pathProvider;
    /**
     * The same object is used under several casts: as AppThemeListener in initializeDependencies,
     * and as ActivityLifecycleListener added in onCreate and removed in onDestroy, so that add and
     * remove see the same instance.
     */
    @Inject
    Lazy lifecycleObserverProvider;
    @Inject
    Lazy editedFileModel;
    @Inject
    Lazy cameraUploadPrompt;
    /**
     * Cast to NavigationStateHolder; its host is set to the MainNavigator in initializeViews and
     * cleared in onDestroy, it saves into and restores from the instance state bundle, and it is
     * reset only when the activity is destroyed for good.
     */
    @Inject
    Lazy navigationStateHolder;
    /**
     * Cast to ScreenController; it supplies the file-result and review-trigger streams and handles
     * the upload target chosen in onRefresh.
     */
    @Inject
    Lazy screenController;
    @Inject
    Lazy preferenceSettingsManager;
    /**
     * Cast to ViewModelCreator; handleViewModelResult asks it to create the SettingsViewModel on
     * every activity result that reaches the last handler of the chain.
     */
    @Inject
    Lazy viewModelFactory;
    @Inject
    Lazy userReview;
    @Inject
    Lazy inAppUpdateController;
    /**
     * Cast to draterel.Navigator and used only by showDrateRel when the activity resumes.
     */
    @Inject
    Lazy drateRelNavigator;
    @Inject
    Lazy memoryStateMonitor;
    @Inject
    Lazy dateFormatHelper;
    /**
     * Injected directly, not lazily; getPool hands out its pools by key and onDestroy clears all
     * of them.
     */
    @Inject
    PoolCache poolCache;
    @Inject
    Lazy sharingProvider;
    @Inject
    Lazy audioPlayer;
    /**
     * Its pre-open page check decides whether the root navigation view is started or stopped in
     * onStart and onStop, whether a result restarts the view, and how back is handled.
     */
    @Inject
    FragmentNavigator fragmentNavigator;
    @Inject
    Lazy logoutUseCase;
    /**
     * Passed to FilePickerLauncher and to each ExifDataLoader created in showExifInfo.
     */
    @Inject
    FileProcessingManager fileProcessingManager;
    @Inject
    Lazy permissionRequester;
    @Inject
    Lazy cameraUploadActivationController;
    /**
     * Observes keyImportModel with this activity as owner; it is called once, in initializeViews,
     * right after the model starts.
     */
    @Inject
    EncryptionMessagePresenter lifecycleBinder;
    @Inject
    Lazy renmeBexObservableFactory;
    /**
     * Asked to show its dialog if needed once per onCreate, after the saved state has been
     * restored or the dependencies initialized.
     */
    @Inject
    AutoUploadPromptDialog activityTracker;
    @Inject
    Lazy connectionAvailability;
    /**
     * Cast to PairResultListener; it receives the token of the view shown before a menu tab is
     * selected and the newly selected tab.
     */
    @Inject
    Lazy navigationStateHolderPair;
    /**
     * Cast to UploadEventBus; the upload callbacks and notifyUploaded post
     * UploadAndShareFileResultEvent objects on it.
     */
    @Inject
    Lazy uploadEventsBus;
    /**
     * Cast to RequestBuilderProvider, whose builder makes the messages for task status and for a
     * denied camera permission.
     */
    @Inject
    Lazy requestBuilderProvider;
    /**
     * Cast to ScreenQuery; setupNavigationPanel uses it to pick the tablet or the phone sliding
     * pane strategy.
     */
    @Inject
    Lazy screenQuery;
    @Inject
    Lazy taltafenInfoLoader;
    /**
     * Cast to BreadcrumbsDimensions; its start and end padding are applied to both breadcrumbs
     * views each time a navigation view is applied.
     */
    @Inject
    Lazy dimensionsProvider;
    /**
     * Cast to SessionHost; it is initialized in initializeViews when online, started and connected
     * in onResume when online, and stopped in onPause.
     */
    @Inject
    Lazy sessionHost;
    /**
     * Cast to StorageController; started in onCreate, destroyed in onDestroy, and its state stream
     * tells observeMediaAccess whether backup and restore are enabled.
     */
    @Inject
    Lazy storageController;
    /**
     * Cast to Initializer and initialized in resetConnectionAndInit, right after the session host,
     * and only when the network is available.
     */
    @Inject
    Lazy lifecycle;
    /**
     * Cast to BackupStateSource; its state stream is observed at most once, after the first
     * backups-tab intent is handled.
     */
    @Inject
    Lazy backupStatusProvider;
    @Inject
    Lazy mediaAccessController;
    /**
     * Cast to DeleteBrokenFilesScheduler and scheduled at the end of every onCreate.
     */
    @Inject
    Lazy deleteBrokenFilesScheduler;
    @Inject
    Lazy encryptionManager;
    @Inject
    Lazy migrationRunner;
    /**
     * Cast to SearchScreenNavigationViewFactory, which creates the root navigation view added to
     * the main content container.
     */
    @Inject
    Lazy navigationViewFactory;
    /**
     * Cast to PermissionsController; used for the camera permission request in goHome and passed
     * to CameraCaptureHelper and FilePickerLauncher.
     */
    @Inject
    Lazy permissionManager;
    /**
     * Cast to AutoUploadScheduler; applyPolicy(true) is called after the media access permission
     * completes and after the camera upload prompt answers true.
     */
    @Inject
    Lazy autoUploadPolicy;
    /**
     * Cast to StartupTask and started once from initializeViews.
     */
    @Inject
    Lazy startupTask;
    /**
     * Cast to MessagePresenter; it shows most short messages and is passed to CameraCaptureHelper
     * and FilePickerLauncher.
     */
    @Inject
    Lazy messagePresenter;

    /**
     * Key of a string extra on the launching intent; when its value equals
     * INTERSTITIAL_ACTIVITY_TAG, checkInterstitialLaunch skips the camera upload prompt.
     */
    private static final String CALLING_ACTIVITY_TAG = "CALLING_ACTIVITY_TAG";
    private static final String INTERSTITIAL_ACTIVITY_TAG = "INTERSTITIAL_ACTIVITY_TAG";
    /**
     * This and the next four keys are boolean extras; a tab handler opens its tab only when the
     * extra is true, and a missing extra reads as false.
     */
    private static final String SHOW_FILES_TAB = "SHOW_FILES_TAB";
    private static final String SHOW_FAVOURITES_TAB = "SHOW_FAVOURITES_TAB";
    private static final String SHOW_UPLOAD_TAB = "SHOW_UPLOAD_TAB";
    private static final String SHOW_BACKUPS_TAB = "SHOW_BACKUPS_TAB";
    private static final String SHOW_TEAM_FOLDER_TAB = "SHOW_TEAM_FOLDER_TAB";
    /**
     * Only read as a boolean extra, so an intent that carries it counts as handled by its handler
     * without opening any tab.
     */
    private static final String SHOW_AUDIO_PLAYER = "SHOW_AUDIO_PLAYER";
    /**
     * Present only in the handler set built for new intents, so it affects onNewIntent and not the
     * launch intent.
     */
    private static final String OPEN_APP = "OPEN_APP";
    /**
     * Request code for the QR scanner started after the camera permission is granted;
     * shouldRestartView never restarts the view for this code.
     */
    private static final int RC_SCAN_QR_ENCRYPTION_KEY_DIALOG = 9000;
    /**
     * Passed to PermissionPrompts.register together with the interaction queue in onCreate.
     */
    public static final int PERMISSION_REQUEST_CODE_SYNC_STATUS = 2003;
    /**
     * Request code of the search screen started from showError.
     */
    public static final int RC_SEARCH = 2154;
    /**
     * This key and the next two must all be present on a handled files or team folder intent
     * before handleTabIntent opens the result path and reports the upload.
     */
    private static final String RESULT_PATH = "RESULT_PATH";
    private static final String FILE_NAME_TO_SHARE_FROM_WIDGET = "FILE_NAME_TO_SHARE_FROM_WIDGET";
    private static final String SHARING_COMPLETED = "SHARING_COMPLETED";

    /**
     * Chosen in setupNavigationPanel during initializeViews; stays null until then, so the pane
     * listeners and getToolbarColorId must not run earlier.
     */
    private SlidingPaneStrategy panelController;
    private NavigationPanelView navigationPanel;
    /**
     * Holds at most one queued runnable; runWhenReady stores it and runs it at once, and it is
     * cleared only after the runnable returns, so the left pane's onClosed normally finds nothing
     * left to run.
     */
    private Runnable pendingAction;
    private FrameLayout contentContainer;
    private AppBarLayout appBarLayout;
    private AppBarLayout secondAppBarLayout;
    private NavigationBar navigationBar;
    private BreadcrumbsView breadcrumbsView;
    private BreadcrumbsView secondBreadcrumbsView;
    private FabView fabView;
    private ExifInfoView exifInfoView;
    private NavigationView rootNavigationView;
    /**
     * Created in initializeViews around the root navigation view; tab opening, panel access and
     * back navigation all go through it, so it must exist before any intent is handled.
     */
    private MainNavigator navigationController;
    /**
     * Built anew in every onActivityResult, so each chain captures the keyImportModel of that
     * moment.
     */
    private ActivityResultHandler activityResultHandler;
    /**
     * Set by setupTabs during initializeViews and replaced by setupTabsWithTracking on each new
     * intent, so later intents use the deferred handlers.
     */
    private CompositePendingIntentHandler intentHandlers;
    /**
     * Created only when a widget share arrives before sharing has completed; the canceled and
     * finished callbacks stop it, as does onDestroy when it exists.
     */
    private ProgressPresenter uploadTask;
    /**
     * Last toolbar state applied; getToolbarColorId and updateToolbarButton read it, and onStop
     * replaces it with its withForceApply form.
     */
    private MainActivityState toolbarState;
    private WindowController statusBarColorer;
    /**
     * Non-null marks a session started in onResume while online; stopSessionIfOnline uses that to
     * decide whether to stop the host.
     */
    private Disposable sessionSubscription;
    private CameraCaptureHelper cameraCaptureHelper;
    private FilePickerLauncher filePickerLauncher;
    private KeyImportModelImpl keyImportModel;
    private final int defaultColorResId = R.color.main_status_bar_default;
    /**
     * Starts as an empty group and is replaced in setupToolbars by a group of the navigation bar
     * and the FAB, which then receive each toolbar strategy.
     */
    private ToolbarListener toolbarListener = new ToolbarListenerGroup();
    /**
     * Wraps the open actions of the list callbacks, from selectItem to openParentFolder, in one
     * shared Throttle.
     */
    private final Throttle throttle = new Throttle();
    /**
     * Runs the delayed interstitial; onPause cancels it on the same instance.
     */
    private final Debouncer debouncer = new Debouncer();
    /**
     * Cleared in onStop; holds the toolbar state subscription, the memory monitor and the
     * synced-folders subscription made in onStart.
     */
    private final CompositeDisposable stopDisposables = new CompositeDisposable();
    /**
     * Cleared in onDestroy; holds subscriptions made once per creation, such as logout, screen
     * controller, edited files, media access and backup status.
     */
    private final CompositeDisposable createDisposables = new CompositeDisposable();
    /**
     * Starts already disposed so that the first setupToolbarState can dispose it without a null
     * check.
     */
    private Disposable pendingSubscription = Disposable.disposed();
    /**
     * Emits a bare Object each time a backups-tab intent is handled; the backup status pipeline
     * built in onCreate switches to the status stream on it and takes only the first emission.
     */
    private final PublishSubject eventRelay = PublishSubject.create();
    /**
     * Keeps the handling of the latest onNewIntent and runs it when onResume releases it, after
     * the activity is ready again.
     */
    private final ReplaceableDisposable newIntentDisposable = new ReplaceableDisposable();
    /**
     * Keeps a deferred upload notice from handleTabIntent and runs it when onStart releases it.
     */
    private final ReplaceableDisposable shareResultDisposable = new ReplaceableDisposable();
    private final AppThemeManager appThemeManager = AppThemeManager.getInstance();
    /**
     * Paused in onPause, resumed in onResume, and registered with the permission prompts in
     * onCreate.
     */
    private final InteractionQueue interactionQueue = new InteractionQueue();
    private final Releasable releasable = EmptyListener.INSTANCE;
    /**
     * A BehaviorSubject keeps the latest StateChange, so each new subscription in
     * setupToolbarState maps and applies that change again after a restart.
     */
    private final Subject eventSubject = BehaviorSubject.create();

    /**
     * When the root view starts it asks for its current child, which viewChangeListener then uses
     * to install its own start, stop and children listeners.
     */
    private final NavigationViewListener navigationListener = new NavigationViewListener() {
        @Override
        public void onViewStarted(NavigationView view) {
            view.getCurrentView(viewChangeListener, NoOpListener.INSTANCE);
        }

        @Override
        public void onViewStopped(NavigationView view) {
            // do nothing
        }
    };

    /**
     * Same lookup as navigationListener, run when the root's children change, so a replaced child
     * also gets its listeners.
     */
    private final ChildrenChangedListener childrenChangedListener = new ChildrenChangedListener() {
        @Override
        public void onChildrenChanged(NavigationView view) {
            view.getCurrentView(viewChangeListener, NoOpListener.INSTANCE);
        }
    };

    /**
     * Listener of the left menu pane; on phones it switches the status bar between the toolbar
     * color and the default color, while on large screens the status bar color is left as it is.
     */
    private final SlidingPanelContainerListener menuGestureListener = new SlidingPanelContainerListener() {
        @Override
        public void onClosed(View view) {
            navigationPanel.collapse();
            if (!new DefaultScreenQuery().isLargeScreen(MainActivity.this)) {
                statusBarColorer.setStatusBarColor(ContextCompat.getColor(MainActivity.this, getToolbarColorId()));
            }
            // Runs after the pane has finished closing, so an action queued by runWhenReady, if
            // still pending, runs with the menu closed.
            runPendingAction();
        }

        @Override
        public void onOpened(View view) {
            dispatchUserAction(BackupEvent.of(ActionType.BURGER_MENU));
            navigationPanel.expand();
            if (!new DefaultScreenQuery().isLargeScreen(MainActivity.this)) {
                statusBarColorer.setStatusBarColor(ContextCompat.getColor(MainActivity.this, defaultColorResId));
            }
        }

        @Override
        public void onSlide(View view, float slideOffset) {
            navigationPanel.applySlideOffset(slideOffset);
        }
    };

    /**
     * Listener of the right info pane; the status bar takes the selection color while the pane is
     * open or partly open.
     */
    private final SlidingPanelContainerListener backGestureListener = new SlidingPanelContainerListener() {
        @Override
        public void onClosed(View view) {
            statusBarColorer.setStatusBarColor(ContextCompat.getColor(MainActivity.this, getToolbarColorId()));
        }

        @Override
        public void onOpened(View view) {
            statusBarColorer.setStatusBarColor(ContextCompat.getColor(MainActivity.this, R.color.main_status_bar_selection));
        }

        @Override
        public void onSlide(View view, float slideOffset) {
            // Only an offset of exactly 0, a fully closed pane, restores the toolbar color; any
            // other value, for example 0.1, keeps the selection color.
            if (slideOffset != 0.0F) {
                statusBarColorer.setStatusBarColor(ContextCompat.getColor(MainActivity.this, R.color.main_status_bar_selection));
            } else {
                statusBarColorer.setStatusBarColor(ContextCompat.getColor(MainActivity.this, getToolbarColorId()));
            }
        }
    };

    private final NavigationPanelListener navigationPanelListener = new NavigationPanelCallback();

    /**
     * Forwards toolbar item clicks to the current leaf's ToolbarItemFilter, so the leaf screen
     * decides what a click does.
     */
    private final ToolbarItemFilter toolbarItemFilter = action -> dispatchUserAction(action);

    private final ExifInfoListener exifInfoListener = () -> closeInfoPanel();

    private final Releasable cancelTasksAction = () -> cancelAllTasks();

    private final Releasable finishTasksAction = () -> finishAllTasks();

    /**
     * TaskManager observer registered in onStart and removed in onStop, so task messages are only
     * shown while the activity is visible.
     */
    private final ActionListener taskActionListener = new ActionListener() {
        // Duration passed to the messages that carry an action button; messages without a button
        // use UiState.success.
        private final UiState snackbarDuration = new UiState.Progress(5);

        @Override
        public void onStatus(String requestId, boolean showSwipeAction) {
            RequestBuilder builder = ((RequestBuilderProvider) requestBuilderProvider.get()).builder()
                    .message(requestId)
                    .setDuration(UiState.success);
            // With showSwipeAction the message gets the resume_all_syncs button, wired to
            // finishTasksAction, and the longer duration.
            if (showSwipeAction) {
                builder.action(getString(R.string.resume_all_syncs), finishTasksAction);
                builder.setDuration(snackbarDuration);
            }
            builder.build(MainActivity.this).show();
        }

        @Override
        public void onAttach(Task uploadProgress) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
        }

        // Shows the pause_all_syncs button wired to cancelTasksAction, while onMessage shows the
        // same label wired to finishTasksAction.
        @Override
        public void onError(String requestId) {
            ((MessagePresenter) messagePresenter.get()).showMessageWithAction(
                    MainActivity.this, requestId, snackbarDuration, R.string.pause_all_syncs, cancelTasksAction);
        }

        @Override
        public void onMessage(String requestId) {
            ((MessagePresenter) messagePresenter.get()).showMessageWithAction(
                    MainActivity.this, requestId, snackbarDuration, R.string.pause_all_syncs, finishTasksAction);
        }
    };

    /**
     * Follows the FAB menu: while it is open the status bar takes the default color, and on close
     * it returns to the color of the current toolbar state.
     */
    private final Dismissable menuToggleListener = new Dismissable() {
        @Override
        public void onShow() {
            statusBarColorer.setStatusBarColor(ContextCompat.getColor(MainActivity.this, R.color.main_status_bar_default));
            secondAppBarLayout.requestLayout();
        }

        @Override
        public void onClose() {
            statusBarColorer.setStatusBarColor(ContextCompat.getColor(MainActivity.this, toolbarState.getSystemBarColorResId()));
        }
    };

    /**
     * Receives the current child of a navigation view and installs the listeners that keep
     * breadcrumbs, the selected menu item and the swipe listener in line with whichever view is
     * active.
     */
    final NavigationItem viewChangeListener = new NavigationItem() {
        // Detaches before it attaches, so a view whose children change does not end up with the
        // swipe listener added twice.
        private void refreshForView(NavigationView view) {
            applyNavigationView(view);
            navigationPanel.setItemSelected((MainMenuItems) view.getToken());
            detachSwipeListener(view);
            attachSwipeListener(view);
        }

        @Override
        public void accept(Object result) {
            onCurrentView((NavigationView) result);
        }

        public void onCurrentView(NavigationView view) {
            // On start the view's breadcrumbs and menu selection are applied and its swipe
            // listener attached; on stop the listener is detached, so swipes count only for the
            // visible view.
            view.setListener(new NavigationViewListener() {
                @Override
                public void onViewStarted(NavigationView activatedView) {
                    applyNavigationView(activatedView);
                    navigationPanel.setItemSelected((MainMenuItems) activatedView.getToken());
                    attachSwipeListener(activatedView);
                }

                @Override
                public void onViewStopped(NavigationView deactivatedView) {
                    detachSwipeListener(deactivatedView);
                }
            });
            view.setChildrenChangedListener(changedView -> refreshForView(changedView));
        }
    };

    /**
     * Kept as one instance so that addSwipeListener and removeSwipeListener receive the same
     * object.
     */
    private final PageSwipeListener swipeListener = (previousPosition, newPosition) ->
            onPageSwiped(previousPosition, newPosition);

    /**
     * Handed to the team folder panel's reload in showLoading, and finishCallback to the Files
     * panel's reload in hideLoading.
     */
    private final Callback goBackCallback = () -> navigateToPreviousView();

    private final Callback finishCallback = () -> finishAndReleasePlayer();

    /**
     * Both consumers pass results to the current leaf's FileEventListener, or to a
     * NoOpResultListener when the leaf is not one.
     */
    private final Consumer resultConsumer = result -> deliverResult((ResultState) result);

    private final Consumer errorConsumer = throwable -> deliverError((Throwable) throwable);

    /**
     * Reports the widget upload on the upload event bus; cancel and finish stop uploadTask first,
     * while a failure only posts its event.
     */
    private final TextActionListener uploadCallback = new TextActionListener() {
        @Override
        public void onUploadCanceled(String text) {
            uploadTask.stop();
            ((UploadEventBus) uploadEventsBus.get()).post(new UploadAndShareFileResultEvent(UploadStatus.CANCELED, text));
        }

        @Override
        public void onUploadFinished(String text) {
            uploadTask.stop();
            ((UploadEventBus) uploadEventsBus.get()).post(new UploadAndShareFileResultEvent(UploadStatus.UPLOADED, text));
        }

        @Override
        public void onUploadFailed(String text) {
            ((UploadEventBus) uploadEventsBus.get()).post(new UploadAndShareFileResultEvent(UploadStatus.FAILED, text));
        }
    };

    /**
     * A fragment page attaching over the content stops the root navigation view and its detaching
     * starts it again, both only while the activity is at least STARTED, so these calls pair up
     * with those made in onStart and onStop.
     */
    private final FragmentPageListener fragmentPageListener = new FragmentPageListener() {
        @Override
        public void onDetached() {
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                rootNavigationView.onStart();
            }
        }

        @Override
        public void onAttached() {
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                rootNavigationView.onStop();
            }
        }
    };

    /**
     * Menu panel callbacks; a menu button click toggles the left pane, and a selected item is
     * reported before the tab is opened.
     */
    private class NavigationPanelCallback implements NavigationPanelListener {
        @Override
        public void onMenuButtonClicked() {
            openMenu();
        }

        @Override
        public void onItemSelected(MainMenuItems tab) {
            // Called before navigateToTab, so the token read from the current view is still that
            // of the tab being left.
            notifyCurrentView(tab);
            navigateToTab(tab);
        }

        private void notifyCurrentView(MainMenuItems tab) {
            withCurrentView(view -> notifyPairResult(tab, (NavigationView) view));
        }

        private void notifyPairResult(MainMenuItems tab, NavigationView view) {
            MainMenuItems token = (MainMenuItems) view.getToken();
            ((PairResultListener) navigationStateHolderPair.get()).onPairResult(token, tab);
        }
    }

    /**
     * Opens the tab through navigateToTab, and so through runWhenReady, which also closes the left
     * pane; tabHandler opens the tab directly with setupScreens.
     */
    private PendingIntentHandler tabRequestHandler(final String actionName, final MainMenuItems tab) {
        return intent -> openTabFromIntent(actionName, tab, intent);
    }

    private void notifyUploaded(String fileName) {
        ((UploadEventBus) uploadEventsBus.get()).post(new UploadAndShareFileResultEvent(UploadStatus.UPLOADED, fileName));
    }

    private void navigateToTab(MainMenuItems tab) {
        runWhenReady(createTabRunnable(tab));
    }

    /**
     * Most menu items open through the navigator, LOGOUT starts the logout flow, and any other
     * value is only logged.
     */
    private Runnable createTabRunnable(final MainMenuItems tab) {
        return new Runnable() {
            @Override
            public void run() {
                switch (tab) {
                    case FILES:
                    case SHARE:
                    case FAVORITES:
                    case UPLOAD:
                    case SETTINGS:
                    case TEAM_FOLDER:
                    case BACKUP:
                    case HELP_AND_FEEDBACK:
                        navigationController.openMenuItem(tab);
                        break;
                    case LOGOUT:
                        logoutUser();
                        break;
                    default:
                        Log2.error(
                                getClass().getSimpleName(),
                                String.format("Unknown value %s", tab)
                        );
                        break;
                }
            }
        };
    }

    private void applyAutoUploadEnabled() {
        ((AutoUploadScheduler) autoUploadPolicy.get()).applyPolicy(true);
    }

    /**
     * Starts, connects and subscribes to session events only when the network is available;
     * otherwise sessionSubscription stays null and onPause does not stop the host.
     */
    private void startSessionIfOnline() {
        if (((NetworkAvailability) networkAvailability.get()).isAvailable()) {
            ((SessionHost) sessionHost.get()).onStart();
            ((SessionHost) sessionHost.get()).connect();
            startSessionEventsSubscription();
        }
    }

    /**
     * The logout use case supplies a message id that becomes a confirmation dialog; an error is
     * logged at info level and no dialog is shown.
     */
    private void logoutUser() {
        createDisposables.add(((LoadingStatusMessage) logoutUseCase.get()).observeMessage()
                .subscribe(messageId -> showLogoutDialog(messageId), error -> logInfoError(error)));
    }

    /**
     * Any failure of the media access request deactivates camera upload.
     */
    private void onCameraUploadError(Throwable throwable) {
        ((CameraUploadActivationController) cameraUploadActivationController.get()).deactivateUpload();
    }

    /**
     * For an accepted result, such as RC_SEARCH with RESULT_OK and no fragment overlay, the
     * current leaf view is started again; a missing leaf is skipped.
     */
    private void restartViewAfterResult(int requestCode, int resultCode) {
        if (shouldRestartView(requestCode, resultCode)) {
            NavigationView navigationView = navigationController.findCurrentLeafNavigationView();
            if (navigationView != null) {
                navigationView.onStart();
            }
        }
    }

    /**
     * The trigger value is ignored; every trigger emitted asks the review component for a review.
     */
    private void showReviewPrompt(Object trigger) {
        ((UserReview) userReview.get()).requestReview(this);
    }

    /**
     * Edited-file results are observed on the main thread and delivered to the current leaf
     * through resultConsumer and errorConsumer.
     */
    private void subscribeEditedFileChanges() {
        createDisposables.add(((UploadEditedFileModel) editedFileModel.get()).getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer));
    }

    /**
     * Every auth error reported to AuthErrorDispatcher sends the force-logout broadcast, whatever
     * the error is.
     */
    private void onSyncError(Throwable e) {
        sendForceLogoutBroadcast();
    }

    private void sendForceLogoutBroadcast() {
        // A LocalBroadcastManager broadcast reaches only receivers registered in this process for
        // the force-logout-event action.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("force-logout-event"));
    }

    /**
     * Both breadcrumb mode methods act on the root's current view and do nothing when there is
     * none.
     */
    private void applyFixedBreadcrumbs() {
        withCurrentView(view -> disableMovableBreadcrumbs((NavigationView) view));
    }

    private void applyMovableBreadcrumbs() {
        withCurrentView(view -> enableMovableBreadcrumbs((NavigationView) view));
    }

    private static void disableMovableBreadcrumbs(NavigationView view) {
        Cast.cast(view, PagedNavigationView.class,
                navigationWrapper -> navigationWrapper.disableMovableBreadcrumbs());
    }

    private static void enableMovableBreadcrumbs(NavigationView view) {
        Cast.cast(view, PagedNavigationView.class,
                navigationWrapper -> navigationWrapper.enableMovableBreadcrumbs());
    }

    private RemoteStorage getRemoteStorage() {
        return (RemoteStorage) remoteStorage.get();
    }

    /**
     * Plain explicit intent for this activity with no action, data or extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * The main screen with the action, data and extras of the intent that led here, so its intent
     * handlers see what the launching screen received; a null intent gives the plain main screen.
     */
    public static Intent createIntentWithAction(Context context, Intent intent) {
        Intent mainIntent = newIntent(context);
        if (intent != null) {
            mainIntent.setAction(intent.getAction());
            mainIntent.setData(intent.getData());
            mainIntent.putExtras(intent);
        }
        return mainIntent;
    }

    private void scheduleBrokenFilesCheck() {
        ((DeleteBrokenFilesScheduler) deleteBrokenFilesScheduler.get()).scheduleBrokenFilesTask();
    }

    /**
     * A missing extra reads as false, so the handlers built on it report an intent without the key
     * as not handled.
     */
    private static boolean readBooleanExtra(String extraName, Intent intent) {
        return intent.getBooleanExtra(extraName, false);
    }

    /**
     * Subscribes the theme listener and attaches the path provider before the migrations run, then
     * notifies listeners after them, so the listener sees the theme as it is after the migrations.
     * The encryption key import comes next, and the prompt receives goHome as its callback.
     */
    private void initializeDependencies() {
        appThemeManager.subscribe(((AppThemeListener) lifecycleObserverProvider.get())::onThemeChanged);
        appThemeManager.attachPathProvider((PathProvider) pathProvider.get());
        ((MigrationRunner) migrationRunner.get()).runMigrations();
        appThemeManager.notifyListeners();
        ((EncryptionKeyInitializer) encryptionKeyInitializer.get()).importEncryptionKey();
        ((EncryptionImportPrompt) encryptionImportPrompt.get()).showEncryptionPrompt(this, this::goHome);
    }

    private PendingIntentHandler fileTabHandler(final boolean immediate) {
        return intent -> handleFilesTab(immediate, intent);
    }

    private PendingIntentHandler booleanExtraHandler(final String extra) {
        return intent -> readBooleanExtra(extra, intent);
    }

    /**
     * Handlers for the launch intent; the files and team folder handlers run in immediate mode,
     * and only the backups handler is wrapped by dispatchToChild so that it can trigger the backup
     * status check.
     */
    private void setupTabs() {
        PendingIntentHandler[] handlers = new PendingIntentHandler[] {
            tabHandler(SHOW_FAVOURITES_TAB, MainMenuItems.FAVORITES),
            tabHandler(SHOW_UPLOAD_TAB, MainMenuItems.UPLOAD),
            fileTabHandler(true),
            teamFolderTabHandler(true),
            dispatchToChild(tabHandler(SHOW_BACKUPS_TAB, MainMenuItems.BACKUP)),
            booleanExtraHandler(SHOW_AUDIO_PLAYER)
        };
        intentHandlers = new CompositePendingIntentHandler(handlers);
    }

    /**
     * Replaces the handler set before handling, so a new intent is processed by the deferred
     * handlers.
     */
    private void handleNewIntent(Intent intent) {
        setupTabsWithTracking();
        handleIntent(intent);
    }

    /**
     * Deferred counterparts of setupTabs that open tabs through navigateToTab, plus the OPEN_APP
     * handler, so an intent that only carries OPEN_APP counts as handled and does not force the
     * Files tab.
     */
    private void setupTabsWithTracking() {
        PendingIntentHandler[] handlers = new PendingIntentHandler[] {
            tabRequestHandler(SHOW_FAVOURITES_TAB, MainMenuItems.FAVORITES),
            tabRequestHandler(SHOW_UPLOAD_TAB, MainMenuItems.UPLOAD),
            fileTabHandler(false),
            teamFolderTabHandler(false),
            dispatchToChild(tabRequestHandler(SHOW_BACKUPS_TAB, MainMenuItems.BACKUP)),
            booleanExtraHandler(SHOW_AUDIO_PLAYER),
            booleanExtraHandler(OPEN_APP)
        };
        intentHandlers = new CompositePendingIntentHandler(handlers);
    }

    private PendingIntentHandler teamFolderTabHandler(final boolean immediate) {
        return intent -> handleTeamFolderTab(immediate, intent);
    }

    /**
     * Switches to the team folder tab first, then navigates its panel to the file's path made
     * relative by RelativePathResolver.
     */
    private void openTeamFolder(FileInfo2 file) {
        navigationController.openMenuItem(MainMenuItems.TEAM_FOLDER);
        navigationController.getTeamFolderPanel().navigateWithPath(
                new RelativePathResolver((PathProvider) pathProvider.get()).toRelativePath(file.getPath()), file);
    }

    /**
     * Initializes the session host and then the lifecycle initializer, only when the network is
     * available at this moment.
     */
    private void resetConnectionAndInit() {
        if (((NetworkAvailability) networkAvailability.get()).isAvailable()) {
            ((SessionHost) sessionHost.get()).initialize();
            ((Initializer) lifecycle.get()).init();
        }
    }

    private void logError(Throwable throwable) {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
    }

    /**
     * Skipped when no session was started, such as when onResume found the network unavailable.
     */
    private void stopSessionIfOnline() {
        if (sessionSubscription != null) {
            // The session events subscription is dropped before the host stops, whenever a session
            // was started on resume.
            cancelUpdatesSubscription();
            sessionSubscription = null;
            ((SessionHost) sessionHost.get()).onStop();
        }
    }

    private void logInfoError(Throwable e) {
        Log2.info(getClass().getSimpleName(), e.toString());
    }

    /**
     * Disposes only a live subscription; a null or already disposed one is left as it is.
     */
    private void cancelUpdatesSubscription() {
        Disposable subscription = this.sessionSubscription;
        if (subscription != null && !subscription.isDisposed()) {
            this.sessionSubscription.dispose();
            this.sessionSubscription = null;
        }
    }

    private void startSessionEventsSubscription() {
        sessionSubscription = subscribeSessionEvents();
    }

    /**
     * The subscription runs on whatever thread observeEvents emits on, since no observeOn is
     * applied.
     */
    private Disposable subscribeSessionEvents() {
        return ((SessionHost) sessionHost.get()).observeEvents().subscribe(event -> onSessionEvent((SessionEvent) event));
    }

    private void onSessionEvent(SessionEvent sessionEvent) {
        Cast.cast(sessionEvent, SessionEvent.Notice.class,
                notice -> onSessionNotice(notice));
    }

    private void onSessionNotice(SessionEvent.Notice notice) {
        throw null;
    }

    private void setupToolbars() {
        ToolbarListener[] listeners = {navigationBar, fabView};
        (toolbarListener = new ToolbarListenerGroup(listeners)).setToolbarItemClickListener(toolbarItemFilter);
        fabView.setMenuToggleListener(menuToggleListener);
        setupNavigationPanel();
    }

    /**
     * A success passes its FileInfo2 value to the current leaf and a failure passes its error; a
     * ResultState of any other kind is dropped.
     */
    private void deliverResult(ResultState result) {
        if (result instanceof ResultState.Success) {
            FileInfo2 fileInfo = (FileInfo2) ((ResultState.Success) result).getValue();
            resolveFileEventListener().onFileEvent(new session.Result(fileInfo));
        } else if (result instanceof ResultState.Failure) {
            Throwable error = ((ResultState.Failure) result).getError();
            resolveFileEventListener().onFileEvent(new session.Result(error));
        }
    }

    private void deliverError(Throwable error) {
        resolveFileEventListener().onFileEvent(new session.Result(error));
    }

    /**
     * Falls back to a NoOpResultListener when there is no leaf or the leaf is not a
     * FileEventListener, so results arriving with no file screen shown are discarded.
     */
    private FileEventListener resolveFileEventListener() {
        return (FileEventListener) resolveCurrentLeafOrDefault(FileEventListener.class, new NoOpResultListener());
    }

    /**
     * Core lookup used by many callbacks: it takes the current leaf from the navigator and casts
     * it to the requested type, returning the default when the leaf is null or of another type.
     */
    private Object resolveCurrentLeafOrDefault(Class type, Object defaultValue) {
        NavigationView view = navigationController.findCurrentLeafNavigationView();
        return view != null ? Cast.castOrDefault(view, type, defaultValue) : defaultValue;
    }

    /**
     * Uses the root's current view rather than the deepest leaf, and does nothing when there is
     * none.
     */
    private void withCurrentView(ValueConsumer action) {
        NavigationView view = rootNavigationView.findCurrentView();
        if (view != null) {
            action.accept(view);
        }
    }

    private void checkAppUpdate() {
        ((InAppUpdateController) inAppUpdateController.get()).checkForFlexibleUpdate(this);
    }

    /**
     * The helper hands over the URI of a pending capture; when none is present nothing is
     * delivered and an error is logged.
     */
    private void handleCapturedPhoto() {
        Result maybePhotoUri = cameraCaptureHelper.takePendingUri(this);
        if (maybePhotoUri.isPresent()) {
            handlePhotoUri((Uri) maybePhotoUri.get());
        } else {
            Log2.error(
                    getClass().getSimpleName(),
                    "Can't handle photos uri"
            );
        }
    }

    /**
     * The current leaf receives the URI if it is a PhotoUriHandler; otherwise an EmptyUriListener
     * takes it.
     */
    private void handlePhotoUri(Uri uri) {
        ((PhotoUriHandler) resolveCurrentLeafOrDefault(PhotoUriHandler.class, new EmptyUriListener())).onUri(uri);
    }

    private void openMenu() {
        panelController.toggleLeftPane();
    }

    private void openInfoPanel() {
        panelController.toggleRightPane();
    }

    private void closeInfoPanel() {
        panelController.closeRightPane();
    }

    /**
     * Large screens get the tablet strategy and others the phone strategy, both wired to the same
     * pane listeners; the navigation panel view is looked up and given its listener here.
     */
    private void setupNavigationPanel() {
        SlidingPaneStrategy controller;
        if (((ScreenQuery) screenQuery.get()).isLargeScreen(this)) {
            controller = new TabletSlidingPaneStrategy(this);
        } else {
            controller = new PhoneSlidingPaneStrategy(this);
        }
        panelController = controller;
        controller.setLeftNavigationPaneListener(menuGestureListener);
        panelController.setRightNavigationPaneListener(backGestureListener);
        (navigationPanel = (NavigationPanelView) findViewById(R.id.navigation_panel))
                .setNavigationPanelListener(navigationPanelListener);
    }

    /**
     * With the FAB menu or the left pane open the default color is returned; otherwise the color
     * of the current toolbar state is, so the state must be set before this is called.
     */
    private int getToolbarColorId() {
        if (fabView.isMenuOpen() || panelController.isLeftPaneOpen()) {
            return R.color.main_status_bar_default;
        } else {
            return toolbarState.getSystemBarColorResId();
        }
    }

    /**
     * The position indexes the view's child list and the token of that child is selected; a
     * position outside the list makes List.get throw.
     */
    private void navigateToBreadcrumb(NavigationView navigationView, Integer itemPosition) {
        dispatchUserAction(BackupEvent.of(ActionType.BREADCRUMB));
        navigationView.beginTransaction()
                .select(navigationView.getViews().get(itemPosition).getToken())
                .commit();
    }

    /**
     * Refreshes the menu items once the info has loaded; a failure is only logged and the items
     * stay as they were.
     */
    private void loadTaltafenInfo() {
        ((TaltafenInfoLoader) taltafenInfoLoader.get()).loadInfo(
                () -> refreshNavigationItems(),
                () -> logTaltafenError());
    }

    private static void logTaltafenError() {
        Log2.error(TaltafenInfoLoader.class.getSimpleName(), "Can't load permissions for public folder");
    }

    private void refreshNavigationItems() {
        navigationPanel.refreshItems();
    }

    @Override
    public void refresh() {
        refreshNavigationItems();
    }

    @Override
    public void goBack() {
        navigateToPreviousView();
    }

    private void logCompletionError(Throwable e) {
        Log2.errorWithException(
                getClass().getSimpleName(),
                e
        );
    }

    private void logCameraPromptError(Throwable e) {
        Log2.errorWithException(getClass().getSimpleName(), e);
    }

    private void logBackupStatusError(Throwable e) {
        Log2.errorWithException(getClass().getSimpleName(), e);
    }

    // Reloads the folder when the target is already shown, then scrolls to the item either way
    private void updateNavigationSelection(ViewStackNavigator navigator, String path, String selectedPath) {
        // String.equals is called on path, so path must not be null; a null selectedPath simply
        // takes the removeFolder branch.
        if (path.equals(selectedPath)) {
            navigator.reload(
                    () -> scrollToItem(navigator, path),
                    () -> scrollToItemAfterFailure(navigator, path)
            );
        } else {
            navigator.removeFolder(path);
        }
    }

    private static void scrollToItem(ViewStackNavigator navigator, String path) {
        navigator.removeFolder(path);
    }

    private static void scrollToItemAfterFailure(ViewStackNavigator navigator, String path) {
        navigator.removeFolder(path);
    }

    /**
     * The changed paths go to the current leaf if it is an ItemsListener, otherwise to an
     * EmptyListListener.
     */
    private void notifyItemsChanged(List changedPaths) {
        ((ItemsListener) resolveCurrentLeafOrDefault(
                ItemsListener.class, new EmptyListListener()
        )).onItemsReady(changedPaths);
    }

    /**
     * Paged views drive both breadcrumbs views with their pager, other views clear them; the
     * padding is then applied to both, and breadcrumb clicks are bound to this view.
     */
    private void applyNavigationView(NavigationView view) {
        if (view instanceof PagedNavigationView) {
            setBreadcrumbsViewPager(((PagedNavigationView) view).getViewPager());
        } else {
            clearBreadcrumbs();
        }
        breadcrumbsView.setSpacing(
                ((BreadcrumbsDimensions) dimensionsProvider.get()).getStartPadding(),
                ((BreadcrumbsDimensions) dimensionsProvider.get()).getEndPadding());
        secondBreadcrumbsView.setSpacing(
                ((BreadcrumbsDimensions) dimensionsProvider.get()).getStartPadding(),
                ((BreadcrumbsDimensions) dimensionsProvider.get()).getEndPadding());
        setTabClickAction(
                position -> navigateToBreadcrumb(view, (Integer) position));
    }

    private void attachSwipeListener(NavigationView view) {
        if (view instanceof PagedNavigationView) {
            ((PagedNavigationView) view).addSwipeListener(swipeListener);
        }
    }

    private void detachSwipeListener(NavigationView view) {
        if (view instanceof PagedNavigationView) {
            ((PagedNavigationView) view).removeSwipeListener(swipeListener);
        }
    }

    /**
     * From position 1 to 2 the action is SWIPE_LEFT, from 2 to 1 it is SWIPE_RIGHT; equal
     * positions also give SWIPE_RIGHT.
     */
    private void onPageSwiped(int previousPosition, int newPosition) {
        dispatchUserAction(BackupEvent.of(previousPosition < newPosition ? ActionType.SWIPE_LEFT : ActionType.SWIPE_RIGHT));
    }

    /**
     * Returns whether the current leaf's filter accepts the action; with no filter leaf the no-op
     * filter is asked, and callers here ignore the result.
     */
    private boolean dispatchUserAction(BackupEvent action) {
        return ((ToolbarItemFilter) resolveCurrentLeafOrDefault(ToolbarItemFilter.class, NoOpToolbarFilter.INSTANCE))
                .accepts(action);
    }

    private PendingIntentHandler dispatchToChild(final PendingIntentHandler child) {
        return intent -> dispatchIntent(child, intent);
    }

    // A handled backups-tab intent also triggers the one-time backup status check
    private boolean dispatchIntent(PendingIntentHandler child, Intent intent) {
        boolean handled = child.handle(intent);
        if (handled) {
            // The relay is consumed through switchMap and take(1) in onCreate, so only the first
            // handled backups intent of the activity's life starts the status check.
            eventRelay.onNext(new Object());
        }
        return handled;
    }

    private PendingIntentHandler tabHandler(final String actionName, final MainMenuItems tab) {
        return intent -> openTabFromExtra(actionName, tab, intent);
    }

    /**
     * Immediate mode opens the tab with setupScreens and deferred mode through runWhenReady; in
     * both, a handled intent may also open the result path in the Files panel.
     */
    private boolean handleFilesTab(final boolean immediate, final Intent intent) {
        MainMenuItems tab = MainMenuItems.FILES;
        PendingIntentHandler start =
                immediate
                ? tabHandler(SHOW_FILES_TAB, tab)
                : tabRequestHandler(SHOW_FILES_TAB, tab);
        return handleTabIntent(immediate, start, intent, item -> openPath((String) item));
    }

    /**
     * Opens the tab at once through setupScreens when the extra is true and returns that value as
     * the handled flag.
     */
    private boolean openTabFromExtra(String actionName, MainMenuItems tab, Intent intent) {
        boolean value = intent.getBooleanExtra(actionName, false);
        if (value) {
            openTab(tab);
        }

        return value;
    }

    /**
     * Like openTabFromExtra, but the tab is opened through navigateToTab, which also closes the
     * left pane.
     */
    private boolean openTabFromIntent(String actionName, MainMenuItems tab, Intent intent) {
        boolean value = intent.getBooleanExtra(actionName, false);
        if (value) {
            navigateToTab(tab);
        }
        return value;
    }

    private void openTab(MainMenuItems tab) {
        navigationController.setupScreens(tab);
    }

    /**
     * Same flow as handleFilesTab, with the result path opened in the team folder panel.
     */
    private boolean handleTeamFolderTab(final boolean immediate, final Intent intent) {
        MainMenuItems tab = MainMenuItems.TEAM_FOLDER;
        PendingIntentHandler start =
                immediate
                ? tabHandler(SHOW_TEAM_FOLDER_TAB, tab)
                : tabRequestHandler(SHOW_TEAM_FOLDER_TAB, tab);
        return handleTabIntent(immediate, start, intent, item -> openFileByPath((String) item));
    }

    // Handles the tab extras and, for results shared from the widget, finishes or resumes the upload
    private boolean handleTabIntent(boolean immediate, PendingIntentHandler handler, Intent intent, ValueConsumer pathConsumer) {
        boolean handled = handler.handle(intent);
        boolean hasResultPath = intent.hasExtra(RESULT_PATH);
        boolean hasFileName = intent.hasExtra(FILE_NAME_TO_SHARE_FROM_WIDGET);
        boolean hasSharingCompleted = intent.hasExtra(SHARING_COMPLETED);
        // All four conditions are needed: an intent handled but missing any one of the three
        // extras opens no path and reports nothing.
        if (handled && hasResultPath && hasFileName && hasSharingCompleted) {
            boolean sharingCompleted = intent.getBooleanExtra(SHARING_COMPLETED, false);
            String resultPath = intent.getStringExtra(RESULT_PATH);
            String fileName = intent.getStringExtra(FILE_NAME_TO_SHARE_FROM_WIDGET);
            pathConsumer.accept(resultPath);
            // When sharing has not completed the upload progress is shown and reported later by
            // uploadCallback; otherwise the upload is reported directly.
            if (!sharingCompleted) {
                (uploadTask = new ProgressPresenter(this, fileName, uploadCallback)).start();
            } else {
                Releasable notifyAction = () -> notifyUploaded(fileName);
                // In immediate mode, during onCreate, the report waits in shareResultDisposable
                // until onStart releases it; for a new intent, which is handled from onResume, it
                // is posted at once.
                if (immediate) {
                    shareResultDisposable.setAction(notifyAction);
                } else {
                    notifyAction.release();
                }
            }
        }
        return handled;
    }

    /**
     * The button type comes from the given state while the app bar mode comes from the field;
     * applyState assigns the field first, so both refer to the same state.
     */
    private void updateToolbarButton(MainActivityState toolbarState) {
        MenuButtonConfiguration navigationButton;
        if (toolbarState.getNavigationButtonType() == NavigationButtonType.MENU) {
            navigationButton = new MenuButtonConfiguration(R.drawable.ic_main_nav_menu, () -> openMenu());
        } else if (this.toolbarState.getAppBarMode() == AppBarMode.MOVABLE_BREADCRUMBS_MODE) {
            navigationButton = new MenuButtonConfiguration(R.drawable.ic_main_nav_up_breadcrumb, () -> navigateUpFromBreadcrumb());
        } else {
            navigationButton = new MenuButtonConfiguration(R.drawable.ic_main_nav_up, () -> navigateUpFromCurrent());
        }
        navigationBar.bindItem(navigationButton);
    }

    private void applyTitle(MainActivityState state) {
        navigationBar.setTitle(state.getTitle());
        updateToolbarButton(state);
    }

    /**
     * Reads the field, so it must run after toolbarState has been assigned.
     */
    private void applyBreadcrumbsMode() {
        if (toolbarState.getAppBarMode() == AppBarMode.MOVABLE_BREADCRUMBS_MODE) {
            applyMovableBreadcrumbs();
        } else {
            applyFixedBreadcrumbs();
        }
    }

    private void applyAppBarColor(MainActivityState state) {
        appBarLayout.setBackgroundColor(ContextCompat.getColor(this, state.getAppBarColorResId()));
        secondAppBarLayout.setBackgroundColor(ContextCompat.getColor(this, state.getAppBarColorResId()));
    }

    private void navigateUpFromBreadcrumb() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void navigateUpFromCurrent() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Directories navigate the team folder panel with a relative path; any other file opens the
     * info page in the FOLDER section with the action's mode.
     */
    private void openFileOrFolder(FileInfo2 file, FileAction action) {
        if (file.isDirectory()) {
            navigationController.getTeamFolderPanel()
                    .navigateWithPath(new RelativePathResolver((PathProvider) pathProvider.get())
                                    .toRelativePath(file.getPath()),
                            file);
        } else {
            openFileInfo(new OpenFileConfig(file, action.getMode(), BrowseSection.FOLDER));
        }
    }

    /**
     * Directories navigate the Files panel with the transformed path; other files open the info
     * page in the FOLDER section.
     */
    private void openFileEntry(FileInfo2 file, FileAction action) {
        if (file.isDirectory()) {
            navigationController.getFilesPanel().navigateWithPath(
                    (String) ((Transformer) pathTransformer.get()).transform(file.getPath()), file);
        } else {
            openFileInfo(new OpenFileConfig(file, action.getMode(), BrowseSection.FOLDER));
        }
    }

    /**
     * Switches to the Files tab before navigating its panel, whether or not the entry is a
     * directory.
     */
    private void openLocalFile(FileInfo2 fileInfo) {
        navigationController.openMenuItem(MainMenuItems.FILES);
        navigationController.getFilesPanel()
                .navigateWithPath((String) ((Transformer) pathTransformer.get())
                                .transform(fileInfo.getPath()), fileInfo);
    }

    private void openFileByPath(String path) {
        navigationController.getTeamFolderPanel().navigateTo(path);
    }

    private void openPath(String path) {
        navigationController.getFilesPanel().navigateTo(path);
    }

    /**
     * Opens the page in the R.id.container view; while it is shown, hasPreOpenPage holds and
     * affects back handling, results and lifecycle calls.
     */
    private void openFileInfo(OpenFileConfig presentation) {
        fragmentNavigator.openPage(this, presentation, R.id.container);
    }

    private void openFavorite(FileInfo2 fileInfo, FileAction action) {
        openFileInfo(new OpenFileConfig(fileInfo, action.getMode(),
            BrowseSection.FAVORITES));
    }

    private void openSharedItem(FileInfo2 file, FileAction action) {
        openFileInfo(new OpenFileConfig(file, action.getMode(), BrowseSection.SHARES));
    }

    /**
     * Builds the chain in a fixed order ending with the settings view model; it captures the
     * current keyImportModel, which is why onActivityResult rebuilds it each time.
     */
    private void setupActivityResultHandler() {
        ValueConsumer changedPathsConsumer = paths -> notifyItemsChanged((List) paths);
        ParsedResultHandler pathsHandler = new ParsedResultHandler(changedPathsConsumer);
        Releasable noAction = () -> ignoreResult();
        CancelResultHandler noActionHandler = new CancelResultHandler(noAction);
        Releasable uploadTabAction = this::onComplete;
        UploadTabResultHandler uploadTabHandler = new UploadTabResultHandler(uploadTabAction);
        Releasable capturedPhotoAction = () -> handleCapturedPhoto();
        DismissResultHandler dismissHandler = new DismissResultHandler(capturedPhotoAction);
        KeyImportModelImpl keyImportModel = this.keyImportModel;
        ActivityResultHandler[] handlers = {pathsHandler, noActionHandler, uploadTabHandler, dismissHandler,
                new QRScannerResultHandler(keyImportModel),
                (context, requestCode, resultCode, data) -> handleViewModelResult(context, requestCode, resultCode, data)};
        activityResultHandler = new ActivityResultChain(handlers);
    }

    private static void ignoreResult() {}

    private boolean handleViewModelResult(Context context, int requestCode, int resultCode, Intent data) {
        return ((SettingsViewModel) ((ViewModelCreator) viewModelFactory.get()).create(this))
                .handleActivityResult(context, requestCode, resultCode, data);
    }

    /**
     * RESULT_OK for RC_SEARCH with no overlay gives true; RESULT_OK for the QR scanner request
     * gives false.
     */
    private boolean shouldRestartView(int requestCode, int resultCode) {
        // A resultCode of RESULT_CANCELED never restarts the view. The QR scan result is also
        // excluded, as is any result arriving while a fragment overlay is shown.
        return resultCode != RESULT_CANCELED && requestCode != RC_SCAN_QR_ENCRYPTION_KEY_DIALOG && !fragmentNavigator.hasPreOpenPage(this);
    }

    /**
     * The seeding runs on the injected scheduler and its error is fetched before onCreate goes on;
     * a non-null error is only logged and startup continues.
     */
    private void runFileInfoSeeder() {
        Throwable error = BlockingCompletables.getError(
                ((FileInfoSeeder) fileInfoSeeder.get()).ensureAllFileInfos().subscribeOn((Scheduler) scheduler.get()));
        if (error != null) {
            Log2.errorWithException(getClass().getSimpleName(), error);
        }
    }

    /**
     * The request runs on the io scheduler; completion enables auto upload and an error
     * deactivates camera upload, with SafeSubscriptions subscribing under this class name.
     */
    private void requestAutoUploadPermissions() {
        createDisposables.add(SafeSubscriptions.subscribe(
                ((PermissionChecker) permissionRequester.get()).execute(AccessTypes.getMediaAccess())
                        .doOnComplete(() -> applyAutoUploadEnabled())
                        .doOnError(error -> onCameraUploadError(error))
                        .subscribeOn(Schedulers.io()),
                getClass().getSimpleName()));
    }

    /**
     * Both streams are subscribed only if the network is available at creation; later connectivity
     * changes do not subscribe them.
     */
    private void subscribeScreenController() {
        if (((NetworkAvailability) cameraUploadNetwork.get()).isAvailable()) {
            createDisposables.add(((ScreenController) screenController.get()).observeFileResults()
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(resultConsumer, errorConsumer));
            createDisposables.add(((ScreenController) screenController.get()).observeReviewTriggers()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(trigger -> showReviewPrompt(trigger), error -> logError((Throwable) error)));
        }
    }

    /**
     * Order matters: the status bar controller and toolbar listeners come before toolbarState,
     * which must exist before the final color lookup; the root view precedes MainNavigator, which
     * must exist before setupTabs' handlers open any tab.
     */
    private void initializeViews() {
        (keyImportModel = new KeyImportModelImpl((EncryptionManager) encryptionManager.get(), () -> getRemoteStorage()))
                .onStart();
        lifecycleBinder.observeModel(this, keyImportModel);
        requestAutoUploadPermissions();
        ((StartupTask) startupTask.get()).start();
        statusBarColorer = new WindowController(getWindow());
        cameraCaptureHelper = new CameraCaptureHelper((MessagePresenter) messagePresenter.get(),
                (PermissionsController) permissionManager.get(), (NetworkAvailability) connectionAvailability.get(),
                (PathProvider) pathProvider.get(), (DateFormatHelper) dateFormatHelper.get());
        subscribeScreenController();
        subscribeEditedFileChanges();
        resetConnectionAndInit();
        filePickerLauncher = new FilePickerLauncher((MessagePresenter) messagePresenter.get(),
                (NetworkAvailability) connectionAvailability.get(), (PermissionsController) permissionManager.get(),
                fileProcessingManager);
        setupToolbars();
        toolbarState = new InitialStateChange(new Item("", MenuModel.createEmpty(), false), Result.absent())
                .createState();
        (rootNavigationView = ((SearchScreenNavigationViewFactory) navigationViewFactory.get())
                .createView(getClass().getSimpleName(), this, null)).setListener(navigationListener);
        rootNavigationView.setChildrenChangedListener(childrenChangedListener);
        ((FrameLayout) findViewById(R.id.main_content_container)).addView((View) rootNavigationView);
        navigationController = new MainNavigator(this, rootNavigationView);
        ((NavigationStateHolder) navigationStateHolder.get()).setHost(navigationController);
        AuthErrorDispatcher.getInstance().setListener(error -> onSyncError((Throwable) error));
        fragmentNavigator.registerListener(this, fragmentPageListener);
        PreferenceManager.setDefaultValues(this, R.xml.settings_preferences, false);
        exifInfoView.setExifInfoListener(exifInfoListener);
        setupTabs();
        // A handled launch intent is replaced by an empty one, so a later look at getIntent does
        // not handle it again; otherwise the Files tab opens.
        if (getIntent() != null && intentHandlers.handle(getIntent())) {
            setIntent(new Intent());
        } else {
            openTab(MainMenuItems.FILES);
        }
        statusBarColorer.setStatusBarColor(ContextCompat.getColor(this, getToolbarColorId()));
    }

    /**
     * Must run before initializeViews, which uses the navigation bar, FAB, EXIF view and
     * breadcrumbs views bound here.
     */
    private void bindViews() {
        contentContainer = (FrameLayout) findViewById(R.id.main_content_container);
        appBarLayout = (AppBarLayout) findViewById(R.id.main_app_bar_layout);
        secondAppBarLayout = (AppBarLayout) findViewById(R.id.main_second_app_bar_layout);
        navigationBar = (NavigationBar) findViewById(R.id.main_navigation_bar);
        breadcrumbsView = (BreadcrumbsView) findViewById(R.id.main_breadcrumbs);
        secondBreadcrumbsView = (BreadcrumbsView) findViewById(R.id.main_second_breadcrumbs);
        fabView = (FabView) findViewById(R.id.main_fab);
        exifInfoView = (ExifInfoView) findViewById(R.id.main_exif_info);
    }

    /**
     * Same pattern as the launch intent in initializeViews, but the fallback opens Files through
     * openMenuItem rather than setupScreens.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && intentHandlers.handle(intent)) {
            setIntent(new Intent());
        } else {
            navigationController.openMenuItem(MainMenuItems.FILES);
        }
    }

    // Applies a new toolbar state to the bars, breadcrumbs and status bar
    private void applyState(MainActivityStateApplier applier, MainActivityState state) {
        // Assigned first because applyTitle, applyBreadcrumbsMode and getToolbarColorId read the
        // field instead of the argument.
        this.toolbarState = state;
        applyTitle(state);
        applyBreadcrumbsMode();
        statusBarColorer.setStatusBarColor(ContextCompat.getColor(this, getToolbarColorId()));
        applyAppBarColor(this.toolbarState);
        toolbarListener.setToolbarStrategy(this.toolbarState.getStrategy());
        applier.apply(this.toolbarState);
        secondBreadcrumbsView.invalidateState();
        breadcrumbsView.invalidateState();
    }

    /**
     * Disposes the previous subscription, builds an applier from the current toolbarState, maps
     * each StateChange to a state, skips a state equal to the previous one, and applies it through
     * a MainThreadExecutor; LATEST backpressure keeps only the newest pending change.
     */
    private void setupToolbarState() {
        pendingSubscription.dispose();
        MainActivityStateApplier applier = new MainActivityStateApplier(contentContainer, navigationBar, appBarLayout,
                secondAppBarLayout, breadcrumbsView, secondBreadcrumbsView, toolbarState);
        Disposable subscription = pendingSubscription = eventSubject.toFlowable(BackpressureStrategy.LATEST)
                .map(change -> ((StateChange) change).createState())
                .distinctUntilChanged()
                .observeOn(Schedulers.from(new MainThreadExecutor()))
                .subscribe(state -> applyState(applier, (MainActivityState) state));
        stopDisposables.add(subscription);
    }

    private void postStateChange(StateChange change) {
        eventSubject.onNext(change);
    }

    /**
     * Runs in onCreate before setContentView; it pops back to and including the entry named like
     * the bottom one, so restored fragment pages are removed.
     */
    private void popBackStackIfNeeded() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getName(), 1);
        }
    }

    /**
     * Back closes one thing at a time in this order: the FAB menu, the right pane, the left pane,
     * a fragment overlay; only then is the current leaf's BackHandler asked, and a refused back is
     * only logged.
     */
    private void handleBack() {
        if (fabView.isMenuOpen()) {
            fabView.closeMenu();
            return;
        }
        if (panelController.isRightPaneOpen()) {
            panelController.closeRightPane();
            return;
        }
        if (panelController.isLeftPaneOpen()) {
            panelController.closeLeftPane();
            return;
        }
        if (fragmentNavigator.hasPreOpenPage(this)) {
            fragmentNavigator.popPreOpenPage(this);
            return;
        }
        if (!((BackHandler) resolveCurrentLeafOrDefault(BackHandler.class, NoOpBackHandler.INSTANCE)).handleBack()) {
            Log2.error(getClass().getSimpleName(), "Unhandled click on back button");
        }
    }

    private static void cancelAllTasks() {
        TaskManager.getInstance().retryCommand();
    }

    private static void finishAllTasks() {
        TaskManager.getInstance().undoCommand();
    }

    /**
     * A missing intent or extra compares null with the tag and differs, so the camera upload
     * prompt is checked unless the launcher set the interstitial tag.
     */
    private void checkInterstitialLaunch() {
        Intent intent = getIntent();
        if (!Objects.equals(intent != null ? intent.getStringExtra(CALLING_ACTIVITY_TAG) : null,
                INTERSTITIAL_ACTIVITY_TAG)) {
            createDisposables.add(((CameraUploadPrompt) cameraUploadPrompt.get()).checkAndPrompt(this)
                    .subscribe(show -> onCameraUploadPromptResult(show),
                            error -> logCameraPromptError(error)));
        }
    }

    /**
     * Only a true answer applies the auto upload policy; false leaves it unchanged.
     */
    private void onCameraUploadPromptResult(Boolean show) {
        if (show) {
            ((AutoUploadScheduler) autoUploadPolicy.get()).applyPolicy(true);
        }
    }

    /**
     * The navigator goes back one view; when it has nothing to go back to it runs the callback,
     * which finishes the activity.
     */
    private void navigateToPreviousView() {
        navigationController.goToPreviousView(() -> finishAndReleasePlayer());
    }

    /**
     * finish() only schedules the activity's end, so the audio player is released right after it
     * in the same call.
     */
    private void finishAndReleasePlayer() {
        finish();
        ((AudioPlayer) audioPlayer.get()).release();
    }

    /**
     * With the delay setting enabled the interstitial is scheduled on the debouncer and is dropped
     * if onPause cancels it first; otherwise it is shown at once.
     */
    private void showInterstitialWhenReady() {
        if (((PreferenceSettingsManager) preferenceSettingsManager.get()).isInterstitialDelayEnabled()) {
            debouncer.schedule(() -> showDrateRel(), 100);
        } else {
            showDrateRel();
        }
    }

    private void showDrateRel() {
        ((draterel.Navigator) drateRelNavigator.get()).showCameraUploadInterstitial(this);
    }

    /**
     * Confirming the dialog restarts through ActivityController's startup; the other button does
     * nothing.
     */
    private void showLogoutDialog(Integer messageId) {
        new RequestDialog(this, messageId, () -> completeLogout(), EmptyListener.INSTANCE).show();
    }

    private void completeLogout() {
        ActivityController.create(this).runStartup();
    }

    /**
     * Runs the runnable at once and then closes the left pane if it is open.
     */
    private void runWhenReady(Runnable runnable) {
        pendingAction = runnable;
        runPendingAction();
        if (panelController.isLeftPaneOpen()) {
            panelController.closeLeftPane();
        }
    }

    private void runPendingAction() {
        Runnable runnable = pendingAction;
        if (runnable != null) {
            runnable.run();
            pendingAction = null;
        }
    }

    /**
     * The event itself is ignored; each relay emission starts a fresh subscription to the backup
     * state stream.
     */
    private ObservableSource observeBackupStatus(Object event) {
        return ((BackupStateSource) backupStatusProvider.get()).observeState().toObservable();
    }

    private static boolean isActionRequired(BackupStateSource.BackupState status) {
        return BackupStates.isActionRequired(status);
    }

    private void onBackupStatus(BackupStateSource.BackupState status) {
        showBackupAndRestore();
    }

    /**
     * Takes the network flag once when called: if available, the first loaded storage state
     * decides, otherwise media access is disabled at once.
     */
    private void observeMediaAccess() {
        Observable observable = Observable.just(((NetworkAvailability) networkAvailability.get()).isAvailable())
                .flatMap(available -> observeMediaAccessState(available));
        createDisposables.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(enabled -> applyMediaAccess((Boolean) enabled)));
    }

    /**
     * Non-loaded states are filtered out and only the first loaded state is taken, so later
     * changes in storage state are not followed.
     */
    private ObservableSource observeMediaAccessState(Boolean available) {
        if (available) {
            return ((StorageController) storageController.get()).getState()
                    .filter(state -> isLoaded((StorageState) state)).take(1L)
                    .map(state -> isStorageEnabled((StorageState) state));
        }
        return Observable.just(Boolean.FALSE);
    }

    private static boolean isLoaded(StorageState state) {
        return state instanceof StorageState.Success;
    }

    private static Boolean isStorageEnabled(StorageState state) {
        return ((StorageState.Success) state).data.getBackupAndRestoreEnabled();
    }

    private void applyMediaAccess(Boolean enabled) {
        if (enabled) {
            ((MediaAccessController) mediaAccessController.get()).enable();
        } else {
            ((MediaAccessController) mediaAccessController.get()).disable();
        }
    }

    /**
     * When no permission is left ungranted the QR scanner starts; otherwise a message offers a
     * button that opens the app settings.
     */
    private void onCameraPermissionResult(PermissionsCheckResult result) {
        if (result.isNotGrantedEmpty()) {
            startActivityForResult(new Intent(this, QRScannerActivity.class), RC_SCAN_QR_ENCRYPTION_KEY_DIALOG);
        } else {
            ((RequestBuilderProvider) requestBuilderProvider.get()).builder()
                    .message(R.string.no_camera_permissions_granted)
                    .action(getString(R.string.settings), new AppSettingsOpener(this))
                    .build(this)
                    .show();
        }
    }

    /**
     * Acts only while the backup tab is current: it goes back a view, then shows the available
     * backups.
     */
    private void closeBackupDetailsView(NavigationView view) {
        if (view.getToken() == MainMenuItems.BACKUP) {
            navigateToPreviousView();
            navigationController.getBackupNavigationViewWrapper().showAvailableBackups();
        }
    }

    private void openUploadTarget(UploadTargetProvider provider) {
        ((ScreenController) screenController.get()).onAction(this, provider.getUploadTarget());
    }

    /**
     * Opens the right pane before filling the EXIF view with a freshly loaded result for the file.
     */
    private void showExifInfo(FileInfo2 file) {
        openInfoPanel();
        ExifDataLoader loader = new ExifDataLoader(fileProcessingManager);
        exifInfoView.show(file, loader.load(this, file));
    }

    /**
     * Skipped while tests are running or when the worker is disabled in the settings; otherwise
     * scheduled on every onStart with the application context.
     */
    private void scheduleCameraUpload() {
        if (!TestEnvironment.isRunning()
                && !((PreferenceSettingsManager) preferenceSettingsManager.get()).isCameraUploadWorkerDisabled()) {
            CameraUploadBackgroundJobWorker.Companion.schedule(getApplicationContext());
        }
    }

    /**
     * Every request made through this activity, including the QR scanner and search, shows a
     * message instead of starting when no installed activity resolves the intent.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            ((MessagePresenter) messagePresenter.get()).showMessage(this, R.string.no_app_can_perform);
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The view restart runs before super, and the chain is rebuilt after super, so fragments have
     * received the result before the activity's own handlers run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!fragmentNavigator.hasPreOpenPage(this)) {
            restartViewAfterResult(requestCode, resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
        setupActivityResultHandler();
        activityResultHandler.handle(this, requestCode, resultCode, data);
    }

    public void openEncryptionKeyScreen() {
        startActivity(new Intent(this, EncryptionKeyActivity.class));
    }

    @Override
    public void removeListener(app.callback.Callback callback) {
        navigationController.removeCallback(callback);
    }

    @Override
    public void openBackupDetails(BackupSummary summary) {
        navigationController.getBackupNavigationViewWrapper().openBackupDetails(summary);
    }

    @Override
    public void showBackupSetup(final PlaceholderType type) {
        navigationController.getBackupNavigationViewWrapper().showBackupSetup(type);
    }

    @Override
    public void addListener(app.callback.Callback callback) {
        navigationController.addCallback(callback);
    }

    @Override
    public void showBackupDetails(BackupSummary summary) {
        navigationController.getBackupNavigationViewWrapper().showBackupDetails(summary);
    }

    @Override
    public void showBackupAndRestore() {
        navigationController.openMenuItem(MainMenuItems.BACKUP);
        navigationController.getBackupNavigationViewWrapper().showBackupAndRestore();
    }

    @Override
    public void openCamera() {
        cameraCaptureHelper.startCapture(this);
    }

    @Override
    public void showError(Source item) {
        startActivityForResult(SearchActivity.createSearchIntent(this, item), RC_SEARCH);
    }

    /**
     * Not running shows one message, running but not paused shows another; only when paused does a
     * current leaf that provides an upload target get it handled, and an exception there shows an
     * unknown error.
     */
    @Override
    public void onRefresh() {
        if (!((SyncController) syncController.get()).isRunning()) {
            ((MessagePresenter) messagePresenter.get()).showMessage(this, R.string.feature_is_not_available);
        } else if (!((SyncController) syncController.get()).isPaused()) {
            ((MessagePresenter) messagePresenter.get()).showMessage(this, R.string.feature_is_not_available_no_more_network);
        } else {
            try {
                Cast.cast(
                        navigationController.findCurrentLeafNavigationView(),
                        UploadTargetProvider.class,
                        wrapper -> openUploadTarget(wrapper)
                );
            } catch (Exception exception) {
                Log2.info(getClass().getSimpleName(), exception.toString());
                ((MessagePresenter) messagePresenter.get()).showMessage(this, R.string.unknown_error);
            }
        }
    }

    @Override
    public void showAvailableBackups() {
        navigationController.getBackupNavigationViewWrapper().showAvailableBackups();
    }

    @Override
    public void showSelectedBackup(BackupSummary summary) {
        navigationController.getBackupNavigationViewWrapper().showSelectedBackup(summary);
    }

    // The first commit's ExifScreen.onShowExifInfo, under the name the file actions' INFO calls.
    @Override
    public void showFileInfo(FileInfo2 file) {
        showExifInfo(file);
    }

    /**
     * Used as the UploadTabResultHandler's action, so that result opens the Upload tab.
     */
    @Override
    public void onComplete() {
        navigationController.openMenuItem(MainMenuItems.UPLOAD);
    }

    /**
     * This and the following setters only post a StateChange; it reaches the bars once
     * setupToolbarState has subscribed, and the subject keeps the latest one for the next onStart.
     */
    @Override
    public void onFeedbackRequested() {
        postStateChange(new DefaultStateChange(this));
    }

    /**
     * Switches to the backup tab before posting the backup state change, so the change applies
     * while that tab is being shown.
     */
    @Override
    public void showMessage(Item title, boolean showListWelcome) {
        navigationController.openMenuItem(MainMenuItems.BACKUP);
        postStateChange(new BackupStateChange(title, showListWelcome));
    }

    @Override
    public void setPageTitle(String title, ScreenDependencies strategy) {
        postStateChange(new StrategyStateChange(title, strategy));
    }

    @Override
    public void showContextMenu(Result extra, Item title) {
        postStateChange(new InitialStateChange(title, extra));
    }

    @Override
    public void setActionBar(Item title) {
        postStateChange(new TitleStateChange(title));
    }

    @Override
    public void showFileList(Item title, Result extra) {
        postStateChange(new TitleAndExtraStateChange(title, extra));
    }

    @Override
    public void showActions(Item title) {
        postStateChange(new ListStateChange(title));
    }

    @Override
    public void setMenu(ScreenDependencies strategy) {
        postStateChange(new ContextStrategyStateChange(this, strategy));
    }

    /**
     * Team folder panels navigate with RelativePathResolver paths, while openItem below uses the
     * transformer for the Files panel.
     */
    @Override
    public void showFile(FileInfo2 file) {
        String path = new RelativePathResolver((PathProvider) pathProvider.get()).toRelativePath(file.getPath());
        navigationController.getTeamFolderPanel().navigateWithPath(path, file);
    }

    @Override
    public void openItem(FileInfo2 file) {
        String path = (String) ((Transformer) pathTransformer.get()).transform(file.getPath());
        navigationController.getFilesPanel().navigateWithPath(path, file);
    }

    /**
     * Team folder variant of the selection update; showRenameDialog does the same for the Files
     * panel with the transformed path.
     */
    @Override
    public void showFileName(FileInfo2 file, String selectedPath) {
        String path = new RelativePathResolver((PathProvider) pathProvider.get()).toRelativePath(file.getPath());
        updateNavigationSelection(navigationController.getTeamFolderPanel(), path, selectedPath);
    }

    @Override
    public void showRenameDialog(FileInfo2 file, String selectedPath) {
        String path = (String) ((Transformer) pathTransformer.get()).transform(file.getPath());
        updateNavigationSelection(navigationController.getFilesPanel(), path, selectedPath);
    }

    /**
     * These six callbacks run their open action through the shared throttle; the FileAction is
     * built from the sort type of the display params.
     */
    @Override
    public void selectItem(FileInfo2 file, DisplayParams params) {
        throttle.run(() -> openFavorite(file, new FileAction(params.getSortType())));
    }

    @Override
    public void showFileDetails(FileInfo2 file, DisplayParams params) {
        throttle.run(() -> openFileOrFolder(file, new FileAction(params.getSortType())));
    }

    @Override
    public void openFile(FileInfo2 file, DisplayParams params) {
        throttle.run(() -> openLocalFile(file));
    }

    @Override
    public void showFileDetails2(FileInfo2 file, DisplayParams params) {
        throttle.run(() -> openFileEntry(file, new FileAction(params.getSortType())));
    }

    @Override
    public void openFolder(FileInfo2 file, DisplayParams params) {
        throttle.run(() -> openTeamFolder(file));
    }

    @Override
    public void openParentFolder(FileInfo2 file, DisplayParams params) {
        throttle.run(() -> openSharedItem(file, new FileAction(params.getSortType())));
    }

    /**
     * Closes the backup details only when the root's current view is the backup tab.
     */
    @Override
    public void showLoading2() {
        withCurrentView(view -> closeBackupDetailsView((NavigationView) view));
    }

    @Override
    public void showBackupSettings() {
        navigationController.getBackupNavigationViewWrapper().showBackupSettings();
    }

    /**
     * Used as the encryption prompt's callback; it asks for the camera permission, whose result
     * may start the QR scanner.
     */
    @Override
    public void goHome() {
        ((PermissionsController) permissionManager.get()).requestPermission(Permission.ACCESS_CAMERA,
                result -> onCameraPermissionResult(result));
    }

    /**
     * Reloads the Files panel with finishCallback as fallback, which ends the activity, while
     * showLoading reloads the team folder panel with goBackCallback.
     */
    @Override
    public void hideLoading() {
        navigationController.getFilesPanel().reload(NoOpListener.INSTANCE, finishCallback);
    }

    @Override
    public void showLoading() {
        navigationController.getTeamFolderPanel().reload(NoOpListener.INSTANCE, goBackCallback);
    }

    /**
     * Pools are shared by key through poolCache and all cleared in onDestroy.
     */
    @Override
    public RecyclerView.RecycledViewPool getPool(String key) {
        return poolCache.poolFor(key);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede every other step because the following calls use the injected
        // fields.
        AppComponent.from(this).inject(this);
        popBackStackIfNeeded();
        setContentView(R.layout.activity_main);
        bindViews();
        runFileInfoSeeder();
        initializeViews();
        loadTaltafenInfo();
        checkInterstitialLaunch();
        // Waits for the first handled backups intent, reads the backup status once on the
        // computation scheduler, and opens backup and restore on the main thread only if action is
        // required; errors are logged.
        createDisposables.add(eventRelay.switchMap(event -> observeBackupStatus(event)).take(1L)
                .filter(status -> isActionRequired((BackupStateSource.BackupState) status))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> onBackupStatus((BackupStateSource.BackupState) status),
                        error -> logBackupStatusError((Throwable) error)));
        observeMediaAccess();
        addLifecycleListener((ActivityLifecycleListener) lifecycleObserverProvider.get());
        ((StorageController) storageController.get()).start();
        // A restored activity gets its navigation state back and skips migrations, key import and
        // the encryption prompt, which run only on a fresh start.
        if (savedInstanceState != null) {
            ((NavigationStateHolder) navigationStateHolder.get()).restoreState(savedInstanceState);
        } else {
            initializeDependencies();
        }
        activityTracker.showIfNeeded(this);
        PermissionPrompts.register(this, interactionQueue, PERMISSION_REQUEST_CODE_SYNC_STATUS);
        checkAppUpdate();
        // An always-enabled callback tied to this activity's lifecycle, so every back press goes
        // through handleBack.
        getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        handleBack();
                    }
                }
        );
        scheduleBrokenFilesCheck();
    }

    /**
     * Clears the creation subscriptions, stops the key import model and any upload progress, and
     * detaches the navigator host before the pools are cleared.
     */
    @Override
    protected void onDestroy() {
        fragmentNavigator.unregisterListener(this, fragmentPageListener);
        createDisposables.clear();
        ((StorageController) storageController.get()).onDestroy();
        keyImportModel.onStop();
        appThemeManager.unsubscribe(releasable);
        if (uploadTask != null) {
            uploadTask.stop();
        }
        removeLifecycleListener((ActivityLifecycleListener) lifecycleObserverProvider.get());
        ((NavigationStateHolder) navigationStateHolder.get()).setHost(null);
        // On a configuration change the navigation state is kept for the new instance; otherwise
        // it is reset.
        if (!isChangingConfigurations()) {
            ((NavigationStateHolder) navigationStateHolder.get()).reset();
        }
        poolCache.clearAll();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((NavigationStateHolder) navigationStateHolder.get()).saveState(outState);
    }

    /**
     * The intent is not handled here; it waits in newIntentDisposable and is handled when onResume
     * releases it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        newIntentDisposable.setAction(() -> handleNewIntent(intent));
    }

    /**
     * The session and interaction queue stop before super.onPause, and a delayed interstitial that
     * has not yet run is cancelled.
     */
    @Override
    protected void onPause() {
        stopSessionIfOnline();
        interactionQueue.pause();
        debouncer.cancel();
        super.onPause();
    }

    /**
     * Pending new-intent handling runs before the queue resumes and the session starts, so tab
     * changes from the intent come first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((InAppUpdateController) inAppUpdateController.get()).checkForImmediateUpdate(this);
        newIntentDisposable.release();
        interactionQueue.resume();
        startSessionIfOnline();
        showInterstitialWhenReady();
    }

    /**
     * The root view starts only without a fragment overlay, matching fragmentPageListener; toolbar
     * state, task observer, memory monitor and synced folders are set up again on each start and
     * torn down in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!fragmentNavigator.hasPreOpenPage(this)) {
            rootNavigationView.onStart();
        }
        scheduleCameraUpload();
        reportFullyDrawn();
        setupToolbarState();
        TaskManager.getInstance().addObserver(taskActionListener);
        // The synced-folders observation runs on RxJava 2; its subscription is ended with the others.
        io.reactivex.disposables.Disposable syncedFolders = ((RenmeBexObservableFactory) renmeBexObservableFactory.get())
                        .execute(Unit.INSTANCE)
                        .subscribe(NoOpListener.INSTANCE::call, error -> logCompletionError(error));
        // The synced-folders subscription is an RxJava 2 Disposable, so it is wrapped in an RxJava
        // 3 action to be cleared with the others.
        stopDisposables.addAll(((MemoryStateMonitor) memoryStateMonitor.get()).observeMemoryState(),
                Disposable.fromAction(syncedFolders::dispose));
        shareResultDisposable.release();
    }

    /**
     * Clearing stopDisposables ends the toolbar subscription first; toolbarState is replaced by
     * its withForceApply form before the next onStart builds a new applier from it.
     */
    @Override
    protected void onStop() {
        stopDisposables.clear();
        toolbarState = toolbarState.withForceApply();
        if (!fragmentNavigator.hasPreOpenPage(this)) {
            rootNavigationView.onStop();
        }
        TaskManager.getInstance().removeObserver(taskActionListener);
        super.onStop();
    }

    /**
     * The leaf is told the new orientation, and a one-shot layout listener, which removes itself
     * on first call, scrolls the menu to the selected item after relayout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ((OrientationChangedListener) resolveCurrentLeafOrDefault(
                OrientationChangedListener.class, NullOrientationChangedListener.INSTANCE)).onOrientationChanged(newConfig.orientation);
        navigationBar.onConfigurationChanged(newConfig);
        navigationPanel.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        navigationPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        navigationPanel.scrollToSelectedItem();
                    }
                });
    }

    @Override
    public View getMessageContainer() {
        return findViewById(R.id.main_message_container);
    }

    /**
     * Starts the file picker; the launcher holds the network, permission and message helpers given
     * to it in initializeViews.
     */
    @Override
    public void onFinished() {
        filePickerLauncher.pickFiles(this);
    }

    @Override
    public void onBack() {
        navigateToPreviousView();
    }

    @Override
    public void close() {
        navigateToPreviousView();
    }

    /**
     * A folder screen's back: up one folder in the Files tab's stack, and only from its root to the
     * previous screen.
     */
    @Override
    public void showEmptyState2() {
        navigationController.getFilesPanel().goBack(EmptyListener.INSTANCE, () -> navigateToPreviousView());
    }

    /**
     * A team folder screen's back: up one folder in the team folders' stack, and only from its root
     * to the previous screen.
     */
    @Override
    public void navigateBackInTeamFolders() {
        navigationController.getTeamFolderPanel().goBack(EmptyListener.INSTANCE, () -> navigateToPreviousView());
    }

    @Override
    public void onLicenseRequested() {
        navigateToPreviousView();
    }

    @Override
    public void showHome() {
        navigateToPreviousView();
    }

    @Override
    public void showEmptyState() {
        navigateToPreviousView();
    }

    /**
     * Both breadcrumbs views are always changed together so the main and second app bars show the
     * same trail.
     */
    public void clearBreadcrumbs() {
        breadcrumbsView.clear();
        secondBreadcrumbsView.clear();
    }

    public void setTabClickAction(com.belnonex.evmelix.core.interfaces.actions.ParamAction action) {
        breadcrumbsView.setClickOnTabAtPositionAction(action);
        secondBreadcrumbsView.setClickOnTabAtPositionAction(action);
    }

    public void setBreadcrumbsViewPager(ViewPager pager) {
        breadcrumbsView.setViewPager(pager);
        secondBreadcrumbsView.setViewPager(pager);
    }
}
