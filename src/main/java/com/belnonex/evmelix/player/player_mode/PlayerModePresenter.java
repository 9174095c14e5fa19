/*
 * Ties the mode model to the screen lifecycle: onCreate and onDestroy attach and detach the
 * listener, and onAppear and onDisappear start and stop the model. The view can be swapped at any
 * time through setView, with a null object standing in when it is null, so each mode report
 * reaches whichever view is current.
 */
package com.belnonex.evmelix.player.player_mode;

/**
 * Switches the view between regular and Chromecast mode as the model reports, and lets the strategy
 * act on each switch.
 */
public class PlayerModePresenter implements PlayerMode.Presenter {

    private final PlayerMode.Model model;
    private final SwitchModeStrategy switchModeStrategy;
    private PlayerMode.View view = new NullPlayerModeView();

    private final PlayerMode.Model.Listener modelListener = new PlayerMode.Model.Listener() {
        @Override
        public void onModeChanged(PlayerMode.Mode mode) {
            // The strategy acts before the view switches, and any mode other than CHROMECAST
            // switches the view to regular.
            switchModeStrategy.doOnSwitchToMode(mode);
            if (mode == PlayerMode.Mode.CHROMECAST) {
                view.switchToChromecastMode();
            } else {
                view.switchToRegularMode();
            }
        }
    };

    public PlayerModePresenter(PlayerMode.Model model, SwitchModeStrategy switchModeStrategy) {
        this.model = model;
        this.switchModeStrategy = switchModeStrategy;
    }

    @Override
    public void setView(PlayerMode.View view) {
        this.view = view != null ? view : new NullPlayerModeView();
    }

    @Override
    public void onCreate() {
        model.setListener(modelListener);
    }

    @Override
    public void onAppear() {
        model.init();
    }

    @Override
    public void onDisappear() {
        model.release();
    }

    @Override
    public void onDestroy() {
        // Passing null makes the model fall back to its own null listener.
        model.setListener(null);
    }
}
