/*
 * Drops calls to a Releasable that arrive within a time window of the last call it ran; the
 * default window is 1000 ms.
 */
package app.throttle;

import app.lifecycle2.Releasable;

public class Throttle {

    private double lastRunTime;

    public void run(Releasable releasable) {
        runThrottled(releasable, 1000);
    }

    public void runThrottled(Releasable releasable, int time) {
        double currentTime = System.currentTimeMillis();

        // The comparison is strict: with the default, a call exactly 1000 ms later is dropped, and
        // the very first call always runs.
        if (currentTime > lastRunTime + time) {
            lastRunTime = currentTime;
            releasable.release();
        }
    }
}
