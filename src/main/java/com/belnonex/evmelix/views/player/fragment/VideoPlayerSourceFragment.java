/*
 * Builds one pager page for a video file. createInstance keeps the file in the arguments, and
 * onCreateView makes a bare SurfaceView. onResume hands that surface's holder to the shared player
 * model, and onPause takes it back. Only a resumed page offers its surface, so the player draws on
 * the page that is in front.
 */
package com.belnonex.evmelix.views.player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.ChromecastVideoModel;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

/**
 * One page of the player's pager for a video file: while it is the visible page, the player draws
 * the video on its surface.
 */
public class VideoPlayerSourceFragment extends Fragment {

    /**
     * Bundle key written by createInstance; it must match the key the audio page uses only if both
     * read the same bundle.
     */
    private static final String ARG_SOURCE = "source";

    MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel;
    ChromecastVideoModel chromecastVideoModel;
    ChromecastModel chromecastModel;

    /**
     * Created in onCreateView and read in onResume; the lifecycle runs onCreateView first, so it
     * is set by then.
     */
    private SurfaceView surfaceView;

    public static VideoPlayerSourceFragment createInstance(FileInfo source) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_SOURCE, source);
        VideoPlayerSourceFragment fragment = new VideoPlayerSourceFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills playerModel, which onResume and onPause use to set and clear the video surface.
        ApplicationComponent.from(requireContext()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new surface for each created view, so the field always refers to the current view's
        // surface.
        surfaceView = new SurfaceView(requireContext());
        return surfaceView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The holder goes to the player through the model's setter callback, so video is drawn on
        // this page while it is resumed.
        playerModel.videoViewSetter(setter -> setter.setVideoView(surfaceView.getHolder()));
    }

    @Override
    public void onPause() {
        // Clears the video view before super.onPause, so the player stops drawing on this surface
        // as the page leaves the foreground.
        playerModel.videoViewSetter(setter -> setter.setVideoView(null));
        super.onPause();
    }
}
