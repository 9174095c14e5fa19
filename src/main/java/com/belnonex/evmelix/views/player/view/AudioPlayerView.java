/*
 * Builds the audio player screen from a layout holding a back button, a context action bar, a
 * pager of sources, playback controls and an end-edge drawer with file details. The constructor
 * inflates the layout, injects dependencies and builds the presenters and the CAB controller.
 * Attach and detach wire the hiding presenter and the control and pager listeners; onAppear and
 * onDisappear add and remove the model, Chromecast, clipboard and CAB controller listeners. A
 * model update, a finished favorite command or a Chromecast receiver change runs updateState,
 * which sets the title and rebuilds the toolbar strategy off the main thread. The strategy depends
 * on favorite status, write permission, device availability and clipboard processing, and
 * analytics go through a tracker chosen from the source mode.
 */
package com.belnonex.evmelix.views.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Stream;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.multipleplayermvp.presenter.MultiplePlayerHidingPresenter;
import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.player.volume.Volume;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.selectmode.CABCommandControllerListener;
import com.belnonex.evmelix.activity.selectmode.controllers.BaseCABController;
import com.belnonex.evmelix.activity.selectmode.controllers.CABControllerListener;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.bll.FileSourceMode;
import com.belnonex.evmelix.bll.clipboard.Clipboard;
import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.bll.clipboard.NullClipboardListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.IClipboardListener;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.core.utils.Cast;
import com.belnonex.evmelix.core.views.contextbar.ToolbarItemClickListener;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.picture_viewer.presentation.SwipeDirection;
import com.belnonex.evmelix.player.annotation.MediaPlayer;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.simulate.SimulateController;
import com.belnonex.evmelix.tracking.audio_player.AudioPlayerEventTracker;
import com.belnonex.evmelix.tracking.audio_player.AudioPlayerEventTrackerFactory;
import com.belnonex.evmelix.tracking.audio_player.AudioPlayerEventTrackerPlayerControlViewListener;
import com.belnonex.evmelix.tracking.audio_player.NullAudioPlayerEventTracker;
import com.belnonex.evmelix.utils.ViewExtKt;
import com.belnonex.evmelix.views.contextbar.ContextActionBar;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;
import com.belnonex.evmelix.views.contextbar.toolbar.views.toolbar_view_style.AudioPlayerToolbarItemStyle;
import com.belnonex.evmelix.views.exif_info.ExifInfoListener;
import com.belnonex.evmelix.views.exif_info.ExifInfoView;
import com.belnonex.evmelix.views.player.fragment.FileInfoAudioPlayerSourceFragmentFactory;
import com.belnonex.evmelix.views.player.presenter.ExifInfoPlayerPresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

@SuppressWarnings( {"PMD.ExcessiveImports", "PMD.TooManyFields"} )
public class AudioPlayerView extends PlayerView {

    // The same instance is used both to add and to remove clipboardListener, so the two calls
    // always refer to one registry.
    private final Clipboard clipboard = Clipboard.getInstance();

    // Holds the toolbar strategy subscriptions; each updateState that has a current source adds
    // one more until onDisappear clears them.
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    // The injected fields below, and playerModel further down, are filled by AppComponent.inject
    // in the constructor; edit mode returns before that, so in a layout preview they stay null.
    @Inject
    TaltaFenFilePredicate taltaFenFilePredicate;

    @Inject
    FolderPermissionLoader folderPermissionLoader;

    @Inject
    AudioPlayerEventTrackerFactory audioPlayerEventTrackerFactory;

    // The MediaPlayer qualifier picks this tracker, which is handed only to the BaseCABController
    // built in the constructor.
    @MediaPlayer
    @Inject
    DeleteFilesEventTracker deleteFilesEventTracker;

    @Inject
    ClipboardProcessingPredicate clipboardProcessingPredicate;

    // Builds the snackbars for the processing alert and for clipboard command errors.
    @Inject
    @SnackBarMessage
    MessageBuilderFactory messageBuilderFactory;

    @Inject
    IFavoritesController favoritesController;

    @Inject
    ChromecastModel chromecastModel;

    @Inject
    SimulateController simulateController;

    // Starts as a no-op tracker so that clicks and swipes can be tracked before onAppear.
    // initEventTracker replaces it only when a source mode has been set.
    private AudioPlayerEventTracker eventTracker = new NullAudioPlayerEventTracker();

    private final ImageView ivBack;

    private final ContextActionBar contextActionBar;

    private final PlayerSourcesView playerSourcesView;

    private final PlayerControlView playerControlView;

    private final DrawerLayout drawerLayout;

    private final StylizedTextView tvTitle;

    private BaseSpyableActivity spyableActivity;

    // The hosting context, cast in the constructor; the back button, a missing player state and
    // the hiding view all close the player through its onPlayerViewClose.
    private PlayerViewContainer playerViewContainer;

    private BaseCABController modeCABController;

    private MultiplePlayer.HidingPresenter<FileInfo> hidingPresenter;

    private ExifInfoPlayerPresenter exifInfoPlayerPresenter;

    private AudioPlayerEventTrackerPlayerControlViewListener audioPlayerEventTrackerPlayerControlViewListener;

    // Stays absent until setSourceMode is called; while absent, initEventTracker only logs an
    // error.
    private Optional<FileSourceMode> fileSourceMode = Optional.absent();

    // Every click is tracked first. INFO opens the drawer at the end edge, and the two simulate
    // types trigger a token expiry or a player error; each of these consumes the click.
    private final ToolbarItemClickListener toolbarItemClickListener = new ToolbarItemClickListener() {

        @Override
        public boolean onToolbarItemClick( final ToolbarItem item ) {
            eventTracker.onToolbarItemClick( item );

            switch ( item.getType() ) {
                case INFO:
                    drawerLayout.openDrawer( Gravity.END );
                    return true;
                case SIMULATE_TOKEN_EXPIRED:
                    simulateController.simulateTokeExpired();
                    return true;
                case SIMULATE_FAKE_ERROR:
                    playerModel.simulateError();
                    return true;
                default:
                    // All other types, FAVORITE included, go to the CAB controller, and its
                    // boolean answer is returned unchanged.
                    return modeCABController.onToolbarItemClick( item );
            }
        }
    };

    private final View.OnClickListener backButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick( final View v ) {
            // Tracked before closing, while the container still shows the view.
            eventTracker.trackBackClicked();
            playerViewContainer.onPlayerViewClose();
        }
    };

    // Presents the player to the CAB controller as a one-file selection with no directory and an
    // empty path; the remaining callbacks need no action here.
    private final CABControllerListener cabControllerListener = new CABControllerListener() {

        @Override
        public List<FileInfo> getSelectedFiles() {
            // Both Optionals must be present: a state with a current playback gives a singleton
            // list of its source, and any other case gives an empty list.
            return playerModel.getState().isPresent() && playerModel.getState().get().getCurrentPlaybackState().isPresent()
                    ? Collections.singletonList( playerModel.getState().get().getCurrentPlaybackState().get().sourceInfo )
                    : Collections.<FileInfo>emptyList();
        }

        @Override
        public Optional<FileInfo> getCurrentDir() {
            return Optional.absent();
        }

        @Override
        public String getCurrentPath() {
            return "";
        }

        @Override
        public int getTotalFilesCount() {
            return 1;
        }

        @Override
        public void onShouldCloseSelectMode() {
        }

        @Override
        public void update() {
        }

        @Override
        public void onShouldInvalidateItems( final List<FileInfo> files ) {
        }
    };

    private final CABCommandControllerListener commandControllerListener = new CABCommandControllerListener() {

        @Override
        public void onCommandStart( final ToolbarItemType command ) {
        }

        @Override
        public void onCommandFinish( final ToolbarItemType command ) {
            // Only FAVORITE needs work: updateState asks favoritesController again, so the toolbar
            // strategy is rebuilt with the new favorite status, and then the exif presenter
            // refreshes.
            switch ( command ) {
                case FAVORITE:
                    updateState();
                    exifInfoPlayerPresenter.onFavoriteStatusChangedUpdated();
                    break;
                default:
                    break;
            }

        }
    };

    private final ExifInfoListener exifInfoListener = new ExifInfoListener() {
        @Override
        public void onCloseClicked() {
            drawerLayout.closeDrawer( Gravity.END );
        }
    };

    // Only onUpdate acts. Source list changes and errors need nothing from this view.
    private final MultiplePlayer.Model.Listener<FileInfo, PlayerMode.Mode> playerModelListener = new MultiplePlayer.Model
            .Listener<FileInfo, PlayerMode.Mode>() {

        @Override
        public void onUpdate( final MultiplePlaybackState<FileInfo, PlayerMode.Mode> state ) {
            updateState();
        }

        @Override
        public void onSourceInfosChanged( final List<FileInfo> oldSourceInfos, final List<FileInfo> newSourceInfos ) {
        }

        @Override
        public void onError( final Throwable error ) {
        }
    };

    private final MultiplePlayer.HidingView<FileInfo> hidingView = new MultiplePlayer.HidingView<FileInfo>() {
        @Override
        public void doNotDisplayPlayerView() {
            // Hiding the player means closing it through the container. displayPlayerView needs no
            // action here.
            AudioPlayerView.this.playerViewContainer.onPlayerViewClose();
        }

        @Override
        public void displayPlayerView() {
        }
    };

    // Turns page selections into swipe events by comparing each new position with the one stored
    // before it.
    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        // Starts at -1, so the first selection counts as a swipe: selecting page 0 gives 0 > -1,
        // tracked as NEXT.
        private Optional<Integer> previousViewPagerPosition = Optional.of( -1 );

        @Override
        public void onPageSelected( final int position ) {
            trackSwipe( position );
            // Stored only after tracking, so trackSwipe compares against the page that was shown
            // before this one.
            previousViewPagerPosition = Optional.of( position );
        }

        private void trackSwipe( final int currentViewPagerPosition ) {
            if ( previousViewPagerPosition.isPresent() ) {
                final Optional<SwipeDirection> swipeDirection = getSwipeDirection( currentViewPagerPosition, previousViewPagerPosition.get() );
                if ( swipeDirection.isPresent() ) {
                    eventTracker.trackSwipe( swipeDirection.get() );
                }
            }
        }

        // Example: 3 after 2 gives NEXT, 1 after 2 gives PREVIOUS, and a repeated 2 gives absent,
        // so no event is tracked.
        private Optional<SwipeDirection> getSwipeDirection( final Integer currentViewPagerPosition, final Integer previousViewPagerPosition ) {
            Optional<SwipeDirection> swipeDirection = Optional.absent();
            if ( currentViewPagerPosition > previousViewPagerPosition ) {
                swipeDirection = Optional.of( SwipeDirection.NEXT );
            } else if ( currentViewPagerPosition < previousViewPagerPosition ) {
                swipeDirection = Optional.of( SwipeDirection.PREVIOUS );
            }
            return swipeDirection;
        }
    };

    // The toolbar strategy takes availableDevicesPresent from chromecastModel, so a receiver
    // change rebuilds it through updateState.
    private final ChromecastModel.ReceiverStateChangeListener receiverStateChangeListener = new ChromecastModel.ReceiverStateChangeListener() {
        @Override
        public void onStateChange( final ChromecastModel.ReceiverState state ) {
            updateState();
        }
    };

    // Extends the no-op listener and overrides only the error callback, which shows the error text
    // in a snackbar.
    private final IClipboardListener clipboardListener = new NullClipboardListener() {
        @Override
        public void onClipboardCommandDidFinishWithError( final String errorText ) {
            showMessage( errorText );
        }
    };

    // One model instance is shared by the hiding presenter, the exif presenter, the CAB listener
    // and updateState.
    @Inject
    MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel;

    // The steps depend on their order: views are found before the edit-mode check so the preview
    // still renders, and injection comes before anything that reads an injected field.
    @SuppressWarnings( {"PMD.MissingBreakInSwitch", "ConstantConditions"} )
    public AudioPlayerView( final Context context, final AttributeSet attrs, final int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
        // The layout is inflated with this view as its parent, so findViewById below searches the
        // inflated children.
        inflate( context, R.layout.view_audio_player, this );

        ivBack = findViewById( com.belnonex.evmelix.R.id.ivBack );
        contextActionBar = findViewById( R.id.topContextActionBar );
        playerSourcesView = findViewById( R.id.playerSourcesView );
        playerControlView = findViewById( R.id.playerControlView );
        drawerLayout = findViewById( R.id.drawer_layout );
        tvTitle = findViewById( com.belnonex.evmelix.R.id.tvTitle );
        final ExifInfoView exifInfoView = findViewById( R.id.exif_info_view );

        // Returning here leaves the presenters, the controller and the listeners unset, which is
        // why attach and detach check edit mode again.
        if ( isInEditMode() ) {
            return;
        }

        AppComponent.from( context ).inject( this );

        // Both casts are on the same context, so the hosting activity must be a
        // BaseSpyableActivity and a PlayerViewContainer at once.
        spyableActivity = Cast.castOrError( context, BaseSpyableActivity.class );
        playerViewContainer = Cast.castOrError( context, PlayerViewContainer.class );

        ivBack.setOnClickListener( backButtonClickListener );

        contextActionBar.setMoreMenuPosition( ContextActionBar.MoreMenuPosition.TOP_POSITION );
        contextActionBar.setCompactStyle( new AudioPlayerToolbarItemStyle() );
        contextActionBar.setToolbarItemClickListener( toolbarItemClickListener );
        // Built after injection and the cast, since it takes the activity and the injected delete
        // tracker.
        modeCABController = new BaseCABController( spyableActivity, deleteFilesEventTracker );
        exifInfoView.setExifInfoListener( exifInfoListener );

        // Both presenters take playerModel, which exists only after inject.
        hidingPresenter = new MultiplePlayerHidingPresenter<FileInfo>( playerModel );
        exifInfoPlayerPresenter = new ExifInfoPlayerPresenter( context, exifInfoView, playerModel );
        playerSourcesView.setPagerAdapter( new FileInfoAudioPlayerSourceFragmentFactory() );
        // This first listener wraps the null tracker. It is the one added in onAttachedToWindow,
        // and initEventTracker replaces the field only later, in onAppear.
        audioPlayerEventTrackerPlayerControlViewListener = new AudioPlayerEventTrackerPlayerControlViewListener( eventTracker );
        // Routes the activity's volume keys to playback volume.
        new Volume().useVolumeKeysToControlPlaybackVolume( spyableActivity );

        // The top window inset becomes the top padding of the action bar's menu, so the menu keeps
        // clear of that inset.
        ViewExtKt.doOnApplyWindowInsetsListener(this, topInset -> {
            contextActionBar.setMenuPaddingTop( topInset );
            return Unit.INSTANCE;
        } );
    }

    public AudioPlayerView( final Context context ) {
        // Chains to the attribute constructor with no attributes, which in turn passes a default
        // style attribute of 0.
        this( context, null );
    }

    public AudioPlayerView( final Context context, final AttributeSet attrs ) {
        this( context, attrs, 0 );
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if ( isInEditMode() ) {
            return;
        }

        // The view is set before onCreate so that a hide request during creation can reach
        // hidingView.
        hidingPresenter.setView( hidingView );
        hidingPresenter.onCreate();

        playerControlView.addListener( audioPlayerEventTrackerPlayerControlViewListener );

        playerSourcesView.addPageChangeListener( onPageChangeListener );
    }

    @Override
    protected void onDetachedFromWindow() {
        if ( isInEditMode() ) {
            return;
        }

        // The view is cleared before onDestroy, so nothing calls back into a detached view.
        hidingPresenter.setView( null );
        hidingPresenter.onDestroy();

        playerControlView.removeListener( audioPlayerEventTrackerPlayerControlViewListener );

        playerSourcesView.removePageChangeListener( onPageChangeListener );
        // super runs last, after every listener added on attach has been taken off.
        super.onDetachedFromWindow();
    }

    // Registrations here are paired one to one with removals in onDisappear. The tracker is created
    // last, after the listeners are added.
    @Override
    public void onAppear() {
        // The child views and presenters start before the model listener is added, so the first
        // onUpdate finds them started.
        playerSourcesView.onAppear();
        playerControlView.onStart();
        hidingPresenter.onAppear();
        exifInfoPlayerPresenter.onStart();
        // From here on, each model update runs updateState, which may close the player if the
        // state is gone.
        playerModel.addListener( playerModelListener );
        chromecastModel.addReceiverStateChangeListener( receiverStateChangeListener );
        // Registration happens on every start, so onDisappear must unregister each item or listeners
        // pile up on the controller.
        registerCabController();
        registerClipboardCommandListener();
        initEventTracker();
    }

    @Override
    public void onDisappear() {
        // Clearing drops any toolbar strategy lookup still running, so a stopped view never
        // receives setToolbarStrategy. The disposable stays usable, unlike dispose(), so onAppear
        // can add to it again.
        compositeDisposable.clear();
        // The stop calls mirror onAppear one for one; the event tracker is kept and is replaced at
        // the next onAppear.
        playerSourcesView.onDisappear();
        playerControlView.onStop();
        hidingPresenter.onDisappear();
        exifInfoPlayerPresenter.onStop();
        playerModel.removeListener( playerModelListener );
        chromecastModel.removeReceiverStateChangeListener( receiverStateChangeListener );
        unregisterCabController();
        unregisterClipboardCommandListener();
    }

    // This takes effect only at the next onAppear, through initEventTracker. It must be called
    // before start for tracking to use the given mode.
    public void setSourceMode( final FileSourceMode fileSourceMode ) {
        this.fileSourceMode = Optional.of( fileSourceMode );
    }

    // Besides the four registrations, this routes command results to commandControllerListener and
    // selection queries to cabControllerListener.
    private void registerCabController() {
        modeCABController.registerForClipboard();
        modeCABController.registerActivityLifecycleListener();
        modeCABController.registerForFavoriteUpdates();
        modeCABController.registerFileFavoriteStatusChangedListener();
        modeCABController.setCommandControllerListener( commandControllerListener );
        modeCABController.setCabControllerListener( cabControllerListener );
    }

    // Mirrors registerCabController for its four registrations and clears the selection listener.
    private void unregisterCabController() {
        modeCABController.unregisterForClipboard();
        modeCABController.unregisterActivityLifecycleListener();
        modeCABController.unregisterFromFavoriteUpdates();
        modeCABController.unregisterFileFavoriteStatusChangedListener();
        modeCABController.setCabControllerListener( null );
    }

    @SuppressWarnings( {"ConstantConditions", "PMD.ForLoopsMustUseBraces"} )
    private void updateState() {
        // With no player state there is nothing to show, so the player closes and the toolbar is
        // left as it is.
        if ( !playerModel.getState().isPresent() ) {
            playerViewContainer.onPlayerViewClose();
            return;
        }

        final MultiplePlaybackState<FileInfo, PlayerMode.Mode> state = playerModel.getState().get();

        if ( state.getCurrentPlaybackState().isPresent() ) {
            final FileInfo sourceInfo = state.getCurrentPlaybackState().get().sourceInfo;
            // This runs on every update, so the processing alert is shown again each time the
            // model updates while the file is still being processed.
            showMessageThatSelectedFilesAreBeingProcessing( Collections.singletonList( sourceInfo ) );
            updateToolbarStrategy( sourceInfo );
            // The title shows the decoded name; when there is no current playback the title keeps
            // its previous text.
            tvTitle.setText( sourceInfo.getDecodedName() );
        } else {
            // Without a current source the empty navigation strategy is set at once, on the
            // calling thread.
            contextActionBar.setToolbarStrategy( CABConfigurationStrategy.emptyNavigationBarStrategy() );
        }
    }

    private void updateToolbarStrategy( final FileInfo fileInfo ) {
        // Waits for both sources: a favorites lookup error counts as not in favorites. Example: in
        // favorites, writable, devices present and not processing gives
        // mediaPlayerTopNavigationStrategy(true, false, true, false).
        compositeDisposable.add( Single.zip(
                favoritesController.isInFavoritesSingle( fileInfo )
                        .onErrorReturn( throwable -> false ),
                hasReadOnlyPermission( fileInfo ),
                ( isInFavorites, isReadOnly ) -> {
                    // Read inside the combiner, so the clipboard state is sampled when both
                    // lookups have finished, not when the update started.
                    final boolean isProcessing = clipboardProcessingPredicate.satisfied( fileInfo );
                    return CABConfigurationStrategy.mediaPlayerTopNavigationStrategy(isInFavorites,
                            isReadOnly,
                            chromecastModel.state().availableDevicesPresent(),
                            isProcessing
                    );
                } )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( contextActionBar::setToolbarStrategy ) );
    }

    private void showMessageThatSelectedFilesAreBeingProcessing( final List<FileInfo> files ) {
        // The message appears if any file is being processed; an empty list shows nothing.
        if ( Stream.of( files ).anyMatch( clipboardProcessingPredicate::satisfied ) ) {
            messageBuilderFactory.create()
                    .setText( getContext().getString( R.string.clipboard_files_are_processing_alert_message ) )
                    .setDuration( Duration.LONG )
                    .build( getContext() )
                    .show();
        }
    }

    private void showMessage( final String message ) {
        // No duration is set here, unlike the processing alert, so the builder's default applies.
        messageBuilderFactory.create()
                .setText( message )
                .build( getContext() )
                .show();
    }

    private void registerClipboardCommandListener() {
        // The clipboard is a process-wide singleton, so this listener must be removed in onDisappear or
        // it outlives the view.
        clipboard.addClipboardListener(clipboardListener);
    }

    private void unregisterClipboardCommandListener() {
        clipboard.removeClipboardListener(clipboardListener);
    }

    private Single<Boolean> hasReadOnlyPermission( final FileInfo fileInfo ) {
        // Only paths that the predicate accepts are checked: a writable folder gives false and a
        // non-writable one gives true. Any other path gives false without loading permissions.
        return taltaFenFilePredicate.satisfied( fileInfo.getPath() )
                ? folderPermissionLoader.isFolderWritable( fileInfo ).map( isWritable -> !isWritable )
                : Single.just( false );
    }

    private void initEventTracker() {
        // If the mode is absent, only an error is logged, and the current tracker stays in use; on
        // the first onAppear that is the no-op tracker.
        if ( fileSourceMode.isPresent() ) {
            eventTracker = audioPlayerEventTrackerFactory.create( fileSourceMode.get() );
            // The control view listener is rebuilt because it holds the tracker it was made with.
            // The old listener is taken off playerControlView and, while attached, the new one is
            // added; before attach, onAttachedToWindow adds the listener stored at that moment.
            playerControlView.removeListener( audioPlayerEventTrackerPlayerControlViewListener );
            audioPlayerEventTrackerPlayerControlViewListener = new AudioPlayerEventTrackerPlayerControlViewListener( eventTracker );
            if ( isAttachedToWindow() ) {
                playerControlView.addListener( audioPlayerEventTrackerPlayerControlViewListener );
            }
        } else {
            Log.e( AudioPlayerView.class.getSimpleName(), "FileSourceMode is absent." );
        }
    }

}
