/*
 * Lays out the video player as a vertical stack: a SurfaceView that takes all spare height, with
 * its own PlayerControlView below it. onAppear starts the control bar's model updates and then
 * hands the surface holder to the shared player model, so video is drawn here. onDisappear undoes
 * both steps in the reverse order.
 */
package com.belnonex.evmelix.views.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.ChromecastVideoModel;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigator;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.simulate.SimulateController;
import com.belnonex.evmelix.tracking.video_player.VideoPlayerEventTrackerFactory;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

/**
 * The video player: the player draws the current video on this view's surface, with the control
 * bar below it.
 */
public class VideoPlayerView extends PlayerView {

    /**
     * Used by onAppear and onDisappear to set and clear the video surface.
     */
    MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel;
    ChromecastModel chromecastModel;
    ChromecastVideoModel chromecastVideoModel;
    MessageBuilderFactory messageBuilderFactory;
    VideoPlayerEventTrackerFactory videoPlayerEventTrackerFactory;
    DeleteFilesEventTracker deleteFilesEventTracker;
    FolderPermissionLoader folderPermissionLoader;
    ClipboardProcessingPredicate clipboardProcessingPredicate;
    TaltaFenFilePredicate taltaFenFilePredicate;
    IFavoritesController favoritesController;
    SimulateController simulateController;
    ActivityScreenNavigator activityScreenNavigator;

    private final SurfaceView surfaceView;
    private final PlayerControlView controlView;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Called without an edit mode check, unlike in PlayerControlView.
        ApplicationComponent.from(context).inject(this);
        surfaceView = new SurfaceView(context);
        // Height 0 with weight 1 gives the surface all the height the control bar does not take.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        // The control bar fills its own player model field through its own inject call.
        controlView = new PlayerControlView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onAppear() {
        controlView.onAppear();
        // The control bar starts listening first, and only then is the surface handed to the
        // player.
        playerModel.videoViewSetter(setter -> setter.setVideoView(surfaceView.getHolder()));
    }

    @Override
    public void onDisappear() {
        // The surface is cleared before the control bar stops listening, the reverse of the order
        // in onAppear.
        playerModel.videoViewSetter(setter -> setter.setVideoView(null));
        controlView.onDisappear();
    }
}
