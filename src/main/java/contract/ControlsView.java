package contract;

/**
 * The player's controls: repeat and shuffle toggles, play/pause/seek buttons, navigation, progress
 * and volume.
 */
public interface ControlsView {
    void setCurrentVolume(double volume);

    void repeat();

    void doNotRepeat();

    void shuffle();

    void doNotShuffle();

    void setButtonsEnabled(boolean playEnabled, boolean pauseEnabled, boolean seekEnabled);

    void setNavigationEnabled(boolean previousEnabled, boolean nextEnabled);

    void showProgress();

    void hideProgress();

    void setProgress(int position, int duration);
}
