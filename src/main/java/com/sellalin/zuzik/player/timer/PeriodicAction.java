package com.sellalin.zuzik.player.timer;

import android.os.Handler;
import android.os.Looper;

import com.sellalin.zuzik.player.interfaces.Action;

/**
 * Runs an action on the main thread every interval while started; start while running restarts
 * the period, stop cancels the next run.
 */
public class PeriodicAction {

    private final long intervalInMilliseconds;
    private final Action action;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            action.execute();
            handler.postDelayed(this, intervalInMilliseconds);
        }
    };

    public PeriodicAction(long intervalInMilliseconds, Action action) {
        this.intervalInMilliseconds = intervalInMilliseconds;
        this.action = action;
    }

    public void start() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, intervalInMilliseconds);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
