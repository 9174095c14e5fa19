/*
 * Contracts for choosing between regular and Chromecast playback: a presenter that takes a view, a
 * model with init, release and a mode listener, and a view with one switch per mode.
 */
package com.belnonex.evmelix.player.player_mode;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

public interface PlayerMode {
    interface Presenter extends MultiplePlayer.BasePresenter {
        void setView(PlayerMode.View view);
    }

    enum Mode {
        REGULAR, CHROMECAST
    }

    interface Model {
        void init();

        void release();

        interface Listener {
            void onModeChanged(Mode mode);
        }

        void setListener(Listener listener);
    }

    interface View {
        void switchToChromecastMode();

        void switchToRegularMode();
    }
}
