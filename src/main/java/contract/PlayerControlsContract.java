/*
 * Commands the player controls send to their presenter, on top of the shared base presenter;
 * setControls hands it the ControlsView to update.
 */
package contract;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

/**
 * Presenter of the player's controls.
 */
public interface PlayerControlsContract extends MultiplePlayer.BasePresenter {
    void setControls(ControlsView controls);

    void startPlayback();

    void onPause();

    void seekTo(int position);

    void next();

    void previous();

    void enableRepeatSingle();

    void stopRepeatSingle();

    void enableShuffle();

    void disableShuffle();
}
