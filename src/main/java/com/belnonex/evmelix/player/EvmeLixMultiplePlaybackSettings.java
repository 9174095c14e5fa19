/*
 * Maps the player's repeat and shuffle settings onto stored preferences. Each getter reads, and
 * each setter writes, the audio player's repeat or random flag in PreferenceSettingsManager, so
 * the values live in the preferences rather than in this object. The mode is fixed at REGULAR.
 */
package com.belnonex.evmelix.player;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlaybackSettings;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public class EvmeLixMultiplePlaybackSettings implements MultiplePlaybackSettings<PlayerMode.Mode> {

    private final PreferenceSettingsManager preferenceSettingsManager;

    public EvmeLixMultiplePlaybackSettings(PreferenceSettingsManager preferenceSettingsManager) {
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    @Override
    public boolean isRepeatSingle() {
        // Repeating a single source is stored as the audio player repeat preference.
        return preferenceSettingsManager.isAudioPlayerRepeatMode();
    }

    @Override
    public void repeatSingle() {
        preferenceSettingsManager.setAudioPlayerRepeatMode(true);
    }

    @Override
    public void doNotRepeatSingle() {
        preferenceSettingsManager.setAudioPlayerRepeatMode(false);
    }

    @Override
    public boolean isShuffle() {
        // Shuffle is stored as the audio player random mode preference.
        return preferenceSettingsManager.isAudioPlayerRandomMode();
    }

    @Override
    public void shuffle() {
        preferenceSettingsManager.setAudioPlayerRandomMode(true);
    }

    @Override
    public void doNotShuffle() {
        preferenceSettingsManager.setAudioPlayerRandomMode(false);
    }

    @Override
    public PlayerMode.Mode mode() {
        // A constant, so the mode never depends on preferences.
        return PlayerMode.Mode.REGULAR;
    }
}
