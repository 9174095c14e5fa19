/*
 * Runs a file search screen. It reads a Source from the launching intent, or defaults to the
 * current user's folder, and builds a navigation view tree inside flContent. Typing in the search
 * bar feeds SearchScreenModel, and each emitted state is drawn back onto the history view and the
 * current leaf view as a SearchQuery. Callbacks from the search, remote and public file views meet
 * in a few shared helpers: onItemClicked, navigateToFile and updateState. Most outbound calls go
 * through getCurrentView, which casts the current leaf view to an interface or falls back to a
 * null object. Model and view subscriptions live from onStart to onStop, while upload
 * subscriptions live from onCreate to onDestroy.
 */
package com.belnonex.evmelix.search.presentation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.sellalin.zuzik.navigationview.core.null_object.NullAction;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.activity_result_handler.PickFilesForUploadWithExternalPickerActivityResultHandler;
import com.belnonex.evmelix.activity.activity_result_handler.PicturesViewerActivityResultHandler;
import com.belnonex.evmelix.activity.activity_result_handler.TakePhotoFromCameraActivityResultHandler;
import com.belnonex.evmelix.api.bll.file.transformation.remote_file.SearchToLocalFilePathTransformationProvider;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.bll.FileInfoOpenController;
import com.belnonex.evmelix.bll.FileSourceMode;
import com.belnonex.evmelix.bll.clipboard.Clipboard;
import com.belnonex.evmelix.core.activity.result_handler.ActivityResultHandler;
import com.belnonex.evmelix.core.activity.result_handler.CompositeActivityResultHandler;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.IClipboardListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.dexter.BasePermissionListener;
import com.belnonex.evmelix.core.dexter.PermissionsController;
import com.belnonex.evmelix.core.intent.OpenSettingsAction;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.view_communication.TakePhotoFromCameraResultReceiver;
import com.belnonex.evmelix.core.interfaces.view_communication.null_objects.NullTakePhotoFromCameraResultReceiver;
import com.belnonex.evmelix.core.interfaces.view_communication.null_objects.NullUploadFilesResultReceiver;
import com.belnonex.evmelix.core.interfaces.view_communication.pick_file_for_upload.PickFilesForUploadResultReceiver;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.message.Coordinatable;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.MessageBuilder;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.Cast;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.views.contextbar.NullToolbarItemClickListener;
import com.belnonex.evmelix.core.views.contextbar.ToolbarItemClickListener;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.NavigateBackClickListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.NullNavigateBackClickListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.NullOrientationChangedListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.OrientationChangedListener;
import com.belnonex.evmelix.core.views.view_wrappers.WindowWrapper;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.SearchFilesTab;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyActivity;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoViewContainer;
import com.belnonex.evmelix.encryption.qr_scanner.QRScannerActivity;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadScheduler;
import com.belnonex.evmelix.loading.camera.CameraController;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.loading.upload.UploadFileResult;
import com.belnonex.evmelix.loading.upload.action_handler.UploadActionHandler;
import com.belnonex.evmelix.memory_utils.OnCleanRam;
import com.belnonex.evmelix.message.MessageBuilderWrapper;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.review.UserReview;
import com.belnonex.evmelix.gallero.GalleroController;
import com.belnonex.evmelix.gallero.GalleroUploadProvider;
import com.belnonex.evmelix.gallero.feature_availability.Gallero;
import com.belnonex.evmelix.search.SearchRepository;
import com.belnonex.evmelix.utils.AndroidHelper;
import com.belnonex.evmelix.utils.MainThreadScheduler;
import com.belnonex.evmelix.views.SearchViewBar;
import com.belnonex.evmelix.views.entity_view.screen.public_files.PublicFilesViewContainer;
import com.belnonex.evmelix.views.entity_view.screen.remote.NullUploadFileCompletionListener;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteFilesViewContainer;
import com.belnonex.evmelix.views.entity_view.screen.remote.UploadFileCompletionListener;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchFileViewEventTracker;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchFilesViewContainer;
import com.belnonex.evmelix.views.entity_view.screen.search.model.SearchScreenModel;
import com.belnonex.evmelix.views.entity_view.screen.search.model.SearchScreenModelImpl;
import com.belnonex.evmelix.views.entity_view.screen.search.query.NullSearchQueryObserver;
import com.belnonex.evmelix.views.entity_view.screen.search.query.SearchQuery;
import com.belnonex.evmelix.views.entity_view.screen.search.query.SearchQueryObserver;
import com.belnonex.evmelix.views.entity_view.screen.search.query.Source;
import com.belnonex.evmelix.views.exif_info.ExifInfoListener;
import com.belnonex.evmelix.views.exif_info.ExifInfoView;
import app.animation.Dismissable;
import app.model3.Item;
import com.belnonex.evmelix.activity.filebrowser.view.CabStrategyDependencies;
import com.belnonex.evmelix.views.fab.FabView;
import com.belnonex.evmelix.views.picturegallery.ExifInfoProviderFactory;
import com.belnonex.evmelix.views.search.SearchHistoryView;
import com.dorrero.develop.scanbotlibrary.GalleroInitializer;
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * The activity implements the container interfaces of several child views, so whichever navigation
 * view is current can report clicks, content changes and navigation back to this one host.
 */
public class SearchActivity extends BaseSpyableActivity implements
        NavigationViewContainer,
        SearchFilesViewContainer,
        RemoteFilesViewContainer,
        PublicFilesViewContainer,
        EncryptionInfoViewContainer,
        Coordinatable {

    /**
     * createSearchActivityIntent writes this key and parseSourceFromIntent reads it, so both must
     * keep using the same constant.
     */
    private static final String SOURCE_EXTRAS = "SOURCE_EXTRAS";

    /**
     * Built in initVariables rather than at field initialization, because its constructor needs
     * injected members that are still null until inject runs.
     */
    private CameraController cameraController;
    private UploadActionHandler uploadActionHandler;

    /**
     * Wrapped in Lazy so the OnCleanRam instance is only created on the first get() in onStart.
     */
    @Inject
    Lazy<OnCleanRam> onCleanRam;

    private final long DELAY_BEFORE_SEARCH_STARTS = 500;
    /**
     * The model is built at field initialization, before injection. Its first state carries an
     * absent Optional, which renderState handles by clearing the query on the current view.
     */
    private final SearchScreenModel searchModel = new SearchScreenModelImpl(
            new SearchScreenModel.State(true, Optional.absent()),
            DELAY_BEFORE_SEARCH_STARTS);
    /**
     * Both containers are filled in onStart and emptied with clear() in onStop. clear() leaves a
     * CompositeDisposable usable, so the next onStart can add to it again; dispose() would make
     * later additions be disposed at once.
     */
    private final CompositeDisposable modelSubscription = new CompositeDisposable();
    private final CompositeDisposable viewSubscription = new CompositeDisposable();

    /**
     * Built in configureView around content. getCurrentView and every navigation call depend on
     * it, so no child callback may arrive before configureView has run.
     */
    private SearchActivityScreensNavigationViewWrapper contentWrapper;
    private FileInfoOpenController fileInfoOpenController;
    private WindowWrapper windowWrapper;
    @Inject
    @SearchFilesTab
    NavigationViewFactory searchScreenNavigationViewFactory;
    @Inject
    SearchRepository searchRepository;
    @Inject
    @SnackBarMessage
    MessageBuilderFactory messageBuilderFactory;
    @Inject
    @Network
    Availability networkAvailability;
    @Inject
    MessageBuilderWrapper messageBuilderWrapper;
    @Inject
    EvmelixPathProvider pathProvider;
    @Inject
    @Gallero
    Availability galleroFeatureAvailability;
    @Inject
    GalleroSDKProvider galleroSDKProvider;
    @Inject
    Lazy<GalleroController> galleroController;
    @Inject
    UploadEditedPdfFileModel uploadEditedFileModel;
    @Inject
    Lazy<Logger> logger;
    @Inject
    Lazy<UserReview> userReview;
    @Inject
    SearchFileViewEventTracker eventTracker;
    @Inject
    AutomaticUploadScheduler automaticUploadScheduler;

    /**
     * The root navigation view made by the search-tab factory. Its onStart and onStop are
     * forwarded from this activity's own lifecycle.
     */
    private NavigationView content;
    private SearchViewBar searchViewBar;
    private ExifInfoView exifInfoView;
    private SearchHistoryView searchHistoryView;
    private View progressView;
    private DrawerLayout drawerLayout;
    private FabView fabView;
    /**
     * Holds the subscriptions made once in onCreate (Gallero and edited-file uploads) and is
     * cleared only in onDestroy. cleanupDisposable instead follows onStart and onStop.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final CompositeDisposable cleanupDisposable = new CompositeDisposable();
    /**
     * Set once in initVariables. Its path is used to build the content wrapper, to turn search
     * paths into local paths, and inside every SearchQuery sent to the current view.
     */
    private Source source;
    private final ExifInfoListener exifInfoListener = () -> closeRightPane();
    /**
     * The end drawer stays locked closed, so it cannot be swiped open and only openRightPane shows
     * it. Once it is open it is unlocked so it can also be swiped shut, and on close it is locked
     * again.
     */
    private final DrawerLayout.SimpleDrawerListener drawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        }
    };
    /**
     * Darkens the status bar while the FAB menu is open. When the menu closes it sets the
     * read-mode color directly and does not recompute it from select mode.
     */
    private final Dismissable fabMenuToggleListener = new Dismissable() {
        @Override
        public void onShow() {
            windowWrapper.setStatusBarColor(ContextCompat.getColor(SearchActivity.this, R.color.opened_drawer_sysbar_color));
        }

        @Override
        public void onClose() {
            windowWrapper.setStatusBarColor(ContextCompat.getColor(SearchActivity.this, R.color.system_bar_read_mode_color));
        }
    };

    /**
     * Registered in onStart and removed in onStop, so clipboard results are only shown as messages
     * while the activity is started.
     */
    private final IClipboardListener clipboardListener = new IClipboardListener() {
        // Used for every message that carries an action (undo or retry), so the user gets five
        // seconds to react instead of the plain LONG duration.
        private final Duration importantMessageDuration = new Duration.Seconds(5);

        @Override
        public void onClipboardCommandDidStart(ICommand command) {

        }

        @Override
        public void onClipboardCommandDidFinish(String message, boolean isUndoAvailable) {
            final MessageBuilder messageBuilder = messageBuilderFactory.create()
                    .setText(message)
                    .setDuration(Duration.LONG);
            // With undo available the message gains an Undo action and its duration goes from LONG
            // to five seconds. Without undo it stays a plain long message.
            if (isUndoAvailable) {
                messageBuilder.setAction(getString(R.string.undo), undoClipboardCommandAction);
                messageBuilder.setDuration(importantMessageDuration);
            }
            messageBuilder.build(SearchActivity.this).show();
        }

        @Override
        public void onClipboardCommandCanceled() {

        }

        @Override
        public void onClipboardCommandUndoFinish() {

        }

        @Override
        public void onClipboardCommandDidFinishWithError(String description) {
            // A failed command offers Retry, which replays the last clipboard command through
            // retryClipboardCommandAction.
            messageBuilderWrapper.showMessage(SearchActivity.this, description, importantMessageDuration, R.string.retry, retryClipboardCommandAction);
        }

        @Override
        public void onClipboardCommandUndoFinishWithError(String description) {
            // A failed undo also shows a Retry label, but the action runs the undo again, not the
            // original command.
            messageBuilderWrapper.showMessage(SearchActivity.this, description, importantMessageDuration, R.string.retry, undoClipboardCommandAction);
        }
    };

    /**
     * Both actions work on the Clipboard singleton's most recent command, not on a command
     * captured when the message was built.
     */
    private final Action retryClipboardCommandAction = () -> Clipboard.getInstance().retryLastCommand();

    private final Action undoClipboardCommandAction = () -> Clipboard.getInstance().undoLastCommand();

    /**
     * Turns an UploadFileResult into a DomainGatewayResult for the current view. Success carries
     * the RemoteFileInfo and Error carries the Throwable. Any other subtype is ignored. The
     * listener is looked up when each result arrives, so whichever view is current at that moment
     * receives it.
     */
    private final Consumer<UploadFileResult> uploadFileConsumer = uploadFileResult -> {
        if (uploadFileResult instanceof UploadFileResult.Success) {
            RemoteFileInfo remoteFileInfo = ((UploadFileResult.Success) uploadFileResult).fileInfo;
            getUploadFileCompletionListener().documentUploaded(new DomainGatewayResult<>(remoteFileInfo));
        } else if (uploadFileResult instanceof UploadFileResult.Error) {
            Throwable throwable = ((UploadFileResult.Error) uploadFileResult).throwable;
            getUploadFileCompletionListener().documentUploaded(new DomainGatewayResult<>(throwable));
        }
    };

    /**
     * An error from the stream itself is passed on as a failed DomainGatewayResult, so the view
     * hears of it the same way as an Error result.
     */
    private final Consumer<Throwable> uploadFileErrorConsumer = throwable -> {
        getUploadFileCompletionListener().documentUploaded(new DomainGatewayResult<>(throwable));
    };

    public static Intent createSearchActivityIntent(Context context, Source remoteSource) {
        return new Intent(context, SearchActivity.class)
                .putExtra(SOURCE_EXTRAS, remoteSource);
    }

    /**
     * Without the extra, the source is a FILES source at the current user's folder. This needs
     * pathProvider, so it may only run after injection.
     */
    private Source parseSourceFromIntent(Intent intent) {
        if (intent.hasExtra(SOURCE_EXTRAS)) {
            return (Source) intent.getSerializableExtra(SOURCE_EXTRAS);
        } else {
            return new Source(Source.Type.FILES, pathProvider.getCurrentUserFolderPath());
        }
    }

    /**
     * Order matters: inject fills the fields initVariables needs; initVariables sets source, which
     * configureView passes to the wrapper; configureView finds the views that setListeners and
     * prepareSearchScreenAndNavigate use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationComponent.from(getApplicationContext()).inject(this);
        setContentView(R.layout.activity_search);
        initVariables();
        configureWindow(R.color.search_screen_status_bar_color);
        configureView();
        setListeners();
        prepareSearchScreenAndNavigate();
        // The model is started once per creation and stopped in onDestroy, while its state is only
        // observed between onStart and onStop.
        startModel();
        initGallero();
        subscribeToUploadEditedFileModel();
        eventTracker.trackSearchViewPage();
    }

    /**
     * Each start subscribes to model state and search-bar events again, because onStop cleared
     * them.
     */
    @Override
    protected void onStart() {
        super.onStart();
        subscribeOnModelState();
        subscribeOnViewEvents();
        content.onStart();
        Clipboard.getInstance().addClipboardListener(clipboardListener);
        // This disposable is added on every onStart and cleared in onStop, so only one cleanup
        // subscription exists while the activity is started.
        cleanupDisposable.add(onCleanRam.get().periodicCleanup());
    }

    /**
     * Undoes onStart in reverse order, then calls super last.
     */
    @Override
    protected void onStop() {
        unSubscribeModelState();
        unSubscribeFromViewEvents();
        content.onStop();
        Clipboard.getInstance().removeClipboardListener(clipboardListener);
        cleanupDisposable.clear();
        super.onStop();
    }

    /**
     * Stops the model and clears the search repository, so results do not outlive this screen,
     * then drops the subscriptions made in onCreate.
     */
    @Override
    protected void onDestroy() {
        stopModel();
        clearSearchRepository();
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a current view that implements OrientationChangedListener hears of the new
        // orientation. Otherwise the null listener ignores it.
        getCurrentView(OrientationChangedListener.class, NullOrientationChangedListener.INSTANCE)
                .onOrientationChanged(newConfig.orientation);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public View getCoordinatorView() {
        return findViewById(R.id.coordinator_layout);
    }

    /**
     * Search results open with FileSourceMode.SEARCH, while clicks from remote and public views
     * below use FOLDER.
     */
    @Override
    public void onSearchFileViewClicked(FileInfo fileInfo, EntityViewDisplayParams params) {
        onItemClicked(fileInfo, params, FileSourceMode.SEARCH);
    }

    @Override
    public void onSearchFilesViewNavigateBack() {
        navigateBackContentWrapper();
    }

    @Override
    public void onSearchFilesViewContentChanged(EntityViewDisplayBundle displayParams) {
        updateState(displayParams);
    }

    /**
     * progressView is the view found under id searchBar in configureView.
     */
    @Override
    public void onStartLoading() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopLoading() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onApplySelectMode() {
        // Entering select mode saves the current pattern to history, the same way clicking an item
        // does.
        searchHistoryView.saveSearchPattern(searchViewBar.getSearchPattern());
    }

    @Override
    public void handleActionTakePhotoFromCamera() {
        cameraController.takePhotoFromCamera(this);
    }

    @Override
    public void handleActionPickFilesForUpload() {
        uploadActionHandler.handle(this);
    }

    @Override
    public void startQrScannerActivity() {
        // Once the CAMERA permission is granted, the QR scanner starts for a result. If it is
        // denied, a snackbar offers a Settings action that opens the app settings.
        final BasePermissionListener listener = new BasePermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                super.onPermissionGranted(response);
                startActivityForResult(new Intent(SearchActivity.this, QRScannerActivity.class),
                        9000);
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                super.onPermissionDenied(response);
                messageBuilderFactory.create()
                        .setText(R.string.no_camera_permissions_granted)
                        .setAction(SearchActivity.this.getString(R.string.settings),
                                new OpenSettingsAction(SearchActivity.this))
                        .build(SearchActivity.this)
                        .show();
            }
        };
        PermissionsController.checkPermissionWithListener(this, listener, Manifest.permission.CAMERA);
    }

    @Override
    public void startEncryptionKeyActivity() {
        startActivity(new Intent(this, EncryptionKeyActivity.class));
    }

    @Override
    public void onRemoteFileViewClicked(FileInfo fileInfo, EntityViewDisplayParams params) {
        onItemClicked(fileInfo, params, FileSourceMode.FOLDER);
    }

    @Override
    public void onRemoteFilesViewNavigateBack() {
        navigateBackContentWrapper();
    }

    @Override
    public void onFileDetailInfoClicked(FileInfo fileInfo) {
        // Opens the end drawer and loads the file's metadata into it; public files use the same
        // path below.
        openDetailContainerForFile(fileInfo);
    }

    @Override
    public void onRemoteFilesViewContentChanged(Optional<FileInfo> info, EntityViewDisplayBundle displayParams) {
        updateState(displayParams);
    }

    @Override
    public void onRemoteFileViewFolderDeleted(FileInfo directory, String deletedFolderParentPath) {
    }

    @Override
    public void onRemoteFilesViewEntityChanged(FileInfo changedFile) {
        // A changed entity is shown by navigating to it, after its path is changed from a search
        // path to a local one.
        navigateToFile(changedFile);
    }

    @Override
    public void onPublicFileViewClicked(FileInfo fileInfo, EntityViewDisplayParams params) {
        onItemClicked(fileInfo, params, FileSourceMode.FOLDER);
    }

    @Override
    public void onPublicFilesViewNavigateBack() {
        navigateBackContentWrapper();
    }

    @Override
    public void onPublicFileDetailInfoClicked(FileInfo file) {
        openDetailContainerForFile(file);
    }

    @Override
    public void onPublicFileViewContentChanged(EntityViewDisplayBundle displayParams, Optional<String> path) {
        updateState(displayParams);
    }

    @Override
    public void onPublicFileViewFolderDeleted(FileInfo directory, String deletedFolderParentPath) {

    }

    @Override
    public void onPublicFilesViewEntityChanged(FileInfo changedFile) {
        navigateToFile(changedFile);
    }

    /**
     * Scanning requires an initialized SDK and a valid licence. Only a current view that is a
     * GalleroUploadProvider starts a scan; any other view is ignored by the cast.
     */
    @Override
    public void handleActionScanToDocument() {
        // Checks run in order: SDK initialization first, then the licence. Only when both pass
        // does it try to scan.
        if (!GalleroInitializer.isInitialized()) {
            messageBuilderWrapper.showMessage(this, R.string.gallero_initialization_error_message);
        } else if (!GalleroInitializer.isLicenseValid(galleroSDKProvider)) {
            messageBuilderWrapper.showMessage(this, R.string.gallero_invalid_licence_error_message);
        } else {
            try {
                Cast.cast(contentWrapper.findCurrentLeafNavigationView(), GalleroUploadProvider.class, galleroUploadProvider -> {
                    galleroController.get().scanToDocument(galleroUploadProvider.getScanToDocumentBundle());
                });
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), e.toString());
                messageBuilderWrapper.showMessage(this, R.string.unknown_exception);
            }
        }
    }

    @Override
    public void showUploadScreen() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The current leaf view is started before the result is handled, so a view that onStop
        // stopped can take the result. The handler is created fresh on each call, so it captures
        // whichever view is current now.
        startCurrentViewSoItCouldHandleOnActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHandler handler = createResultHandler();
        handler.handleResult(this, requestCode, resultCode, data);
    }

    private void startCurrentViewSoItCouldHandleOnActivityResult() {
        // The wrapper may return null, so the start is skipped when no leaf view exists.
        final NavigationView navigationView = contentWrapper.findCurrentLeafNavigationView();
        if (navigationView != null) {
            navigationView.onStart();
        }
    }

    private void clearSearchRepository() {
        searchRepository.clear();
    }

    /**
     * distinctUntilChanged drops a text equal to the previous one, so the model sees each change
     * once. Only non-empty queries are tracked as submits, but empty text still reaches the model
     * so it can clear the search.
     */
    private void subscribeOnViewEvents() {
        viewSubscription.addAll(
                searchViewBar.textChanges()
                        .distinctUntilChanged()
                        .subscribe(query -> {
                            if (!query.isEmpty()) {
                                eventTracker.trackOnSearchQuerySubmit();
                            }
                            searchModel.searchPatternChanged(query);
                        }),
                searchViewBar.searchFocusChangedObservable()
                        .subscribe(searchModel::searchInputFocusChanged)
        );
    }

    private void unSubscribeFromViewEvents() {
        viewSubscription.clear();
    }

    private void startModel() {
        searchModel.onStart();
    }

    private void stopModel() {
        searchModel.onStop();
    }

    private void subscribeOnModelState() {
        // Delivery is moved to the main thread because renderState changes views.
        modelSubscription.add(searchModel.state()
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::renderState));
    }

    private void unSubscribeModelState() {
        modelSubscription.clear();
    }

    /**
     * When history is shown, the history view is cleared and the search navigation goes back to
     * root if it was deeper. Visibility then follows the flag. A present pattern such as "abc"
     * becomes SearchQuery(source, "abc") for the current view; an absent one clears that view's
     * query.
     */
    private void renderState(SearchScreenModel.State state) {
        if (state.showSearchHistory) {
            searchHistoryView.clearHistory();
            if (!isCurrentViewRoot()) {
                contentWrapper.getSearchFilesNavigationViewWrapper().navigateToRoot();
            }
        }
        searchHistoryView.setVisibility(state.showSearchHistory ? View.VISIBLE : View.GONE);
        if (state.pattern.isPresent()) {
            getCurrentView(SearchQueryObserver.class, NullSearchQueryObserver.INSTANCE).onSearchQueryChanged(new SearchQuery(source, state.pattern.get()));
        } else {
            getCurrentView(SearchQueryObserver.class, NullSearchQueryObserver.INSTANCE).onSearchQueryCleared();
        }
    }

    private ActivityResultHandler createResultHandler() {
        // Combines three handlers: the picture viewer, the external upload picker and the camera.
        // Each is built against the current view at the time of the call.
        return new CompositeActivityResultHandler(
                new PicturesViewerActivityResultHandler(getCurrentView(SearchQueryObserver.class, NullSearchQueryObserver.INSTANCE)),
                new PickFilesForUploadWithExternalPickerActivityResultHandler(SearchActivity.this::handlePickedFileUriForUpload),
                new TakePhotoFromCameraActivityResultHandler(() -> {
                    // The camera controller supplies the photo URI. If none is present the result
                    // is only logged and nothing is uploaded.
                    final Optional<Uri> takenPhotoUri = cameraController.getTakenPhotoUri(SearchActivity.this);
                    if (takenPhotoUri.isPresent()) {
                        handleTakenPhotoFromCamera(takenPhotoUri.get());
                    } else {
                        Log.w(getClass().getSimpleName(), "Can't handle photos uri");
                    }
                }));
    }

    private void handlePickedFileUriForUpload(final List<Uri> uri) {
        // The picked URIs go to the current view if it is a PickFilesForUploadResultReceiver.
        // Otherwise the null receiver drops them.
        getCurrentView(
                PickFilesForUploadResultReceiver.class,
                new NullUploadFilesResultReceiver())
                        .receiveResultPickFilesForUpload(uri);
    }

    private void handleTakenPhotoFromCamera(final Uri takenPhotoUri) {
        // The automatic upload job is scheduled before the photo is handed to the current view.
        automaticUploadScheduler.scheduleAutomaticUploadJobTaskIfItsNeeded();
        getCurrentView(
                TakePhotoFromCameraResultReceiver.class,
                new NullTakePhotoFromCameraResultReceiver())
                .receiveResultTakePhotoFromCamera(takenPhotoUri);
    }

    private void openDetailContainerForFile(FileInfo fileInfo) {
        // The pane opens first and the metadata loads into it afterwards, using a provider chosen
        // for this file.
        openRightPane();
        exifInfoView.loadMetaInfo(fileInfo, ExifInfoProviderFactory.createProvider(this, fileInfo));
    }

    /**
     * Shared by all three content-changed callbacks. The status bar color follows select mode, and
     * the search bar and FAB both get a toolbar strategy built from the same
     * cabConfigurationStrategy. The bar is also told whether the search view is at root.
     */
    private void updateState(EntityViewDisplayBundle displayParams) {
        windowWrapper.setStatusBarColor(getStatusBarColorColor(displayParams.inSelectMode));
        searchViewBar.bindState(new Item(displayParams.navigationBarTitle, new CabStrategyDependencies(displayParams.cabConfigurationStrategy), displayParams.inSelectMode), isCurrentViewRoot());
        fabView.setToolbarStrategy(new CabStrategyDependencies(displayParams.cabConfigurationStrategy));
    }

    private boolean isCurrentViewRoot() {
        return contentWrapper.getSearchFilesNavigationViewWrapper().isCurrentViewRoot();
    }

    private int getStatusBarColorColor(boolean inSelectMode) {
        return ContextCompat.getColor(this, inSelectMode ?
                R.color.system_bar_select_mode_color : R.color.system_bar_read_mode_color);
    }

    /**
     * Back goes through three layers in order: an open FAB menu closes first, then an open detail
     * pane, and only then does the current view handle navigation. If it reports false, the back
     * press is only logged and the activity stays open.
     */
    private void goBack() {
        if (fabView.isMenuOpen()) {
            fabView.closeMenu();
            return;
        }
        if (isRightPaneOpen()) {
            closeRightPane();
            return;
        }
        boolean handled = getCurrentView(NavigateBackClickListener.class, NullNavigateBackClickListener.INSTACNE).onNavigateBackClicked();
        if (!handled) {
            Log.w(getClass().getSimpleName(), "Unhandled click on back button");
        }
    }

    private void closeRightPane() {
        drawerLayout.closeDrawer(Gravity.END);
    }

    private void openRightPane() {
        drawerLayout.openDrawer(Gravity.END);
    }

    public boolean isRightPaneOpen() {
        return drawerLayout.isDrawerOpen(Gravity.END);
    }

    /**
     * Builds the helpers that need injected members, then reads the source from the launching
     * intent.
     */
    private void initVariables() {
        cameraController = new CameraController(messageBuilderWrapper, networkAvailability, pathProvider);
        uploadActionHandler = new UploadActionHandler(messageBuilderWrapper, networkAvailability);
        fileInfoOpenController = new FileInfoOpenController(this);
        windowWrapper = new WindowWrapper(getWindow());
        source = parseSourceFromIntent(getIntent());
    }

    /**
     * These subscriptions exist only when the Gallero feature is available, so the lazy controller
     * is never created otherwise.
     */
    private void initGallero() {
        // All Gallero subscriptions are made only when the feature is available, so the lazy
        // controller, logger and user review are never created otherwise. The start of an upload
        // asks for a user review, and its errors go to the logger.
        if (galleroFeatureAvailability.available()) {
            compositeDisposable.add(galleroController.get().getFileUploaded()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uploadFileConsumer, uploadFileErrorConsumer));
            compositeDisposable.add(galleroController.get().getFileUploadStarted()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> userReview.get().requestReviewFlow(this),
                            logger.get()::printStackTrace));
        }
    }

    private void subscribeToUploadEditedFileModel() {
        // Edited-PDF uploads go to the same consumers as Gallero uploads, so the current view gets
        // both kinds of result in one form.
        compositeDisposable.add(uploadEditedFileModel.getFileUploaded()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadFileConsumer, uploadFileErrorConsumer));
    }

    private UploadFileCompletionListener getUploadFileCompletionListener() {
        // Returns a new null listener when the current view does not handle upload completion, so
        // the consumers never get null.
        return getCurrentView(UploadFileCompletionListener.class,
                new NullUploadFileCompletionListener());
    }

    private void onItemClicked(FileInfo selectedFile, EntityViewDisplayParams entityViewDisplayParams, FileSourceMode mode) {
        // The pattern is saved to history before anything opens, whether the item is a folder or a
        // file.
        searchHistoryView.saveSearchPattern(searchViewBar.getSearchPattern());
        // Folders are opened inside this screen. Files go to FileInfoOpenController with the
        // view's sort type and the mode the caller chose.
        if (selectedFile.isDirectory()) {
            navigateToFile(selectedFile);
        } else {
            fileInfoOpenController.openFile(selectedFile, entityViewDisplayParams.getSortType(), mode);
        }
    }

    private void navigateToFile(FileInfo changedFile) {
        // A path from a search result is first changed into a local path relative to the source's
        // path, and the wrapper then navigates with both that path and the FileInfo.
        final String localPath = transformFilePath(changedFile.getPath());

        contentWrapper.getSearchFilesNavigationViewWrapper().navigateToFile(localPath, changedFile);
    }

    private String transformFilePath(String path) {
        // A new provider is built on each call from the current source path. The path it returns
        // is used only for navigation.
        SearchToLocalFilePathTransformationProvider transformationProvider =
                new SearchToLocalFilePathTransformationProvider(source.getPath());
        return transformationProvider.get().transform(path);
    }

    private void navigateBackContentWrapper() {
        // Passes a no-op action and finishActivity as the wrapper's two callbacks, so the
        // wrapper's back navigation can close the whole screen.
        contentWrapper.getSearchFilesNavigationViewWrapper().navigateBack(NullAction.INSTANCE, this::finishActivity);
    }

    private void configureView() {
        // The factory's result is added to flContent as a View, so it must be a View subclass or
        // the cast fails.
        content = searchScreenNavigationViewFactory.create(getClass().getSimpleName(), this, null);
        contentWrapper = new SearchActivityScreensNavigationViewWrapper(this, content, source.getPath());
        FrameLayout contentContainer = findViewById(R.id.flContent);
        contentContainer.addView((View) content);
        searchViewBar = findViewById(R.id.searchView);
        // Search bar and FAB clicks are filtered through CabStrategyDependencies.filterOf before
        // they reach handleToolbarItemClick, which sends them to the current view.
        searchViewBar.setToolbarItemClickListener(CabStrategyDependencies.filterOf(this::handleToolbarItemClick));
        exifInfoView = findViewById(R.id.exif_info_view);
        exifInfoView.setExifInfoListener(exifInfoListener);
        searchHistoryView = findViewById(R.id.searchHistoryView);
        progressView = findViewById(R.id.searchBar);
        drawerLayout = findViewById(R.id.drawerLayout);
        // The detail drawer starts locked closed; drawerListener changes the lock only while it is
        // open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        drawerLayout.addDrawerListener(drawerListener);
        fabView = findViewById(R.id.fabView);
        fabView.setToolbarItemClickListener(CabStrategyDependencies.filterOf(this::handleToolbarItemClick));
        fabView.setMenuToggleListener(fabMenuToggleListener);
        // Runs last, after fabView has been found.
        configureFabViewPaddings();
    }

    private void configureWindow(@ColorRes int statusBarColor) {
        windowWrapper.setStatusBarColor(ContextCompat.getColor(this, statusBarColor));
        windowWrapper.setFullScreenSystemUiVisibility();
    }

    private void configureFabViewPaddings() {
        // Left, top and right padding are kept. Only the bottom padding is set to the status bar
        // height.
        fabView.setPadding(fabView.getPaddingLeft(),
                fabView.getPaddingTop(),
                fabView.getPaddingRight(),
                AndroidHelper.getStatusBarHeight(this));
    }

    private void setListeners() {
        // This is the same search bar as searchViewBar, found again by id, since both lookups use
        // R.id.searchView.
        SearchViewBar searchView = findViewById(R.id.searchView);
        searchView.setOnBackClickAction(this::goBack);
        // Clearing the pattern is tracked as a cancel and closes the activity rather than emptying
        // the field.
        searchView.setOnClearPatternClickedAction(() -> {
            eventTracker.trackCancelClickedAction();
            finishActivity();
        });
        // A submitted pattern goes to the model, is saved to history and drops input focus, so the
        // model can move from history to results.
        searchView.setOnSearchQuerySubmitAction(pattern -> {
            searchModel.submitSearchPattern((String) pattern);
            searchHistoryView.saveSearchPattern((String) pattern);
            searchModel.searchInputFocusChanged(false);
        });
        // Clicking a history entry only puts its pattern into the search bar.
        searchHistoryView.setOnItemClickAction(item -> searchView.setSearchPattern(item.getSearchPattern()));
    }

    private void finishActivity() {
        finish();
    }

    private void prepareSearchScreenAndNavigate() {
        contentWrapper.prepareSearchScreen();
    }

    @NonNull
    private <T> T getCurrentView(Class<T> castToClass, T defaultValue) {
        final NavigationView navigationView = contentWrapper.findCurrentLeafNavigationView();
        return navigationView != null ?
                Cast.castOrDefault(navigationView, castToClass, defaultValue) : defaultValue;
    }

    private boolean handleToolbarItemClick(ToolbarItem item) {
        // The boolean is the current view's answer for whether it handled the click. The null
        // listener is used when the view does not listen for toolbar clicks.
        return getCurrentView(ToolbarItemClickListener.class, NullToolbarItemClickListener.INSTANCE)
                .onToolbarItemClick(item);
    }
}
