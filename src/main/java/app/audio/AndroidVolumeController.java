/*
 * Tracks the music stream volume on a fixed 0..15 scale, whatever the device's own maximum is.
 * start() registers a receiver for headset plug broadcasts and an observer on system settings;
 * both recompute the scaled volume and push it to listeners. stop() undoes both registrations.
 * setVolume converts a 0..15 value back to device steps and records the last non-zero level, which
 * is what listeners receive.
 */
package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AndroidVolumeController implements VolumeController {
    private final Context context;
    private final AudioManager audioManager;
    private VolumeObserver settingsObserver;
    /**
     * Fallback maximum when AUDIO_SERVICE is unavailable; the constructor replaces it with the
     * stream's real maximum.
     */
    private int maxVolume = 15;
    /**
     * Last non-zero volume on the 0..15 scale; notifyListeners sends this value rather than a
     * fresh reading.
     */
    private double lastVolume = 15.0d;
    private List<VolumeListener> listeners = new ArrayList<>();
    private final BroadcastReceiver volumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Example: with a device maximum of 7 and a stream at 3, 3*15/7 is about 6.43, stored
            // as 6.
            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // A muted stream keeps the last non-zero volume.
            lastVolume = streamVolume == 0 ? lastVolume : (double) Math.round((streamVolume * 15.0d) / maxVolume);
            notifyListeners();
        }
    };

    public AndroidVolumeController(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
    }

    private void notifyListeners() {
        for (VolumeListener onVolumeChanged : listeners) {
            onVolumeChanged.onVolumeChanged(lastVolume);
        }
    }

    @Override
    public void stop() {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, such
            // as stop() before start() or a second stop(); it is logged and the observer is still
            // unregistered.
            context.unregisterReceiver(volumeReceiver);
        } catch (IllegalArgumentException e) {
            Log.e(getClass().getSimpleName(), e.toString());
        }
        // settingsObserver is only assigned in start(), so it is null if start() never ran.
        if (settingsObserver != null) {
            context.getContentResolver().unregisterContentObserver(settingsObserver);
        }
    }

    @Override
    public void start() {
        context.registerReceiver(volumeReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        // A no-argument Handler binds to the calling thread's looper, so start() needs a looper
        // thread, and onChange runs on it.
        settingsObserver = new VolumeObserver(context, new Handler());
        // true includes descendant URIs, so any change under the system settings tree reaches
        // onChange.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
    }

    @Override
    public void addListener(VolumeListener volumeListener) {
        // Duplicates are ignored so one listener is not notified twice per change.
        if (!listeners.contains(volumeListener)) {
            listeners.add(volumeListener);
        }
    }

    // Volume scaled to a range of 0..15.
    @Override
    public synchronized double getVolume() {
        // Floating division keeps the fraction for rounding: with max 25 and a stream at 7,
        // 7*15/25 gives 4.2, rounded to 4.
        return (double) Math.round((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 15.0d) / maxVolume);
    }

    @Override
    public synchronized void setVolume(double d) {
        // Inverse of the scale: with max 25 and d=4, 25*4/15 is about 6.67, set as 7 steps; flag 0
        // shows no volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) Math.round((((double) maxVolume) * d) / 15.0d), 0);
        // lastVolume comes from the level read back, not from d: reading 7 of 25 gives 4.2, stored
        // as 4; a d of 0 leaves it unchanged.
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (d > 0.0d) {
            lastVolume = (double) Math.round((streamVolume * 15.0d) / maxVolume);
        }
    }

    @Override
    public void removeListener(VolumeListener volumeListener) {
        listeners.remove(volumeListener);
    }

    /**
     * Keeps its own lastVolume to detect changes; it is separate from the outer field of the same
     * name.
     */
    private class VolumeObserver extends ContentObserver {
        private Context context;
        private double lastVolume;

        public VolumeObserver(Context context, Handler handler) {
            super(handler);
            this.context = context;
            lastVolume = (double) ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            double volume = AndroidVolumeController.this.getVolume();
            if (volume != lastVolume) {
                lastVolume = volume;
                // Writing back the scaled value snaps the device to a step that maps onto 0..15
                // and refreshes the outer lastVolume before notifying: with max 25 and a stream at
                // 6, the scale gives 4, written back as 7 steps. If that write fires onChange
                // again, the scaled value equals lastVolume and nothing repeats.
                double currentVolume = AndroidVolumeController.this.getVolume();
                AndroidVolumeController.this.setVolume(currentVolume);
                AndroidVolumeController.this.notifyListeners();
            }
        }
    }
}
