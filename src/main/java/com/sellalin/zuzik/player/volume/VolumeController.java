/*
 * Adapts app.audio.AndroidVolumeController to IVolumeController. Volume reads and writes, and the
 * start and stop of tracking, go straight to it. Each VolumeChangedListener is wrapped in a
 * VolumeListener and kept in a map so the same wrapper can be removed later. previousVolume is
 * seeded from the controller at construction and after that changes only in setVolume.
 */
package com.sellalin.zuzik.player.volume;

import android.content.Context;

import app.audio.AndroidVolumeController;
import app.audio.VolumeListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The music-stream volume on a 0..15 scale, kept by app.audio.AndroidVolumeController; remembers the
 * last non-zero volume it replaced, so a mute can be undone.
 */
public class VolumeController implements IVolumeController {

    private final AndroidVolumeController controller;
    /**
     * Maps each caller's listener to its wrapper; without it, removal could not find the lambda
     * registered with the controller.
     */
    private final Map<VolumeChangedListener, VolumeListener> listeners = new HashMap<>();
    private double previousVolume;

    public VolumeController(Context context) {
        this.controller = new AndroidVolumeController(context);
        this.previousVolume = controller.getVolume();
    }

    @Override
    public void startTrackingVolumeEvents() {
        controller.start();
    }

    @Override
    public void stopTrackingVolumeEvents() {
        controller.stop();
    }

    @Override
    public void setVolume(double requiredVolume) {
        double currentVolume = controller.getVolume();
        // A zero volume is never recorded. Example: at 7, setVolume(0) stores 7; a second
        // setVolume(0) reads 0 and keeps 7, so unmuting can restore 7.
        if (currentVolume > 0) {
            previousVolume = currentVolume;
        }
        controller.setVolume(requiredVolume);
    }

    @Override
    public double getCurrentVolume() {
        return controller.getVolume();
    }

    @Override
    public double getPreviousVolume() {
        return previousVolume;
    }

    @Override
    public void addVolumeChangedListener(VolumeChangedListener volumeListener) {
        // A listener added twice is ignored, so the controller never holds two wrappers for it.
        if (listeners.containsKey(volumeListener)) {
            return;
        }
        VolumeListener listener = volumeListener::onVolumeChanged;
        listeners.put(volumeListener, listener);
        controller.addListener(listener);
    }

    @Override
    public void removeVolumeChangedListener(VolumeChangedListener volumeListener) {
        VolumeListener listener = listeners.remove(volumeListener);
        if (listener != null) {
            controller.removeListener(listener);
        }
    }
}
