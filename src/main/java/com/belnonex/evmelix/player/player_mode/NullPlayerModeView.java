/*
 * View that takes both mode-switch calls and does nothing for either.
 */
package com.belnonex.evmelix.player.player_mode;

public class NullPlayerModeView implements PlayerMode.View {
    @Override
    public void switchToChromecastMode() {

    }

    @Override
    public void switchToRegularMode() {

    }
}
