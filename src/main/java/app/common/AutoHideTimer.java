package app.common;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * One-shot timer on the main thread: after start() it tells its listeners once the delay has passed
 * without a restart or stop. Used by the player screen to hide its overlay.
 */
public class AutoHideTimer {

    public interface TimeoutListener {
        void onTimeout();
    }

    private final long delayMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TimeoutListener> listeners = new ArrayList<>();
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            for (TimeoutListener listener : new ArrayList<>(listeners)) {
                listener.onTimeout();
            }
        }
    };

    public AutoHideTimer(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void addListener(TimeoutListener listener) {
        listeners.add(listener);
    }

    /**
     * Schedules the timeout; a countdown already running is replaced, so it starts anew.
     */
    public void start() {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, delayMillis);
    }

    /**
     * Drops the running countdown and begins a new one.
     */
    public void restart() {
        stop();
        start();
    }

    public void stop() {
        handler.removeCallbacks(timeout);
    }
}
