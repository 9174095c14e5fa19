package common;

import com.sellalin.zuzik.player.timer.PeriodicAction;

/**
 * Ticks its listener on the main thread once per period while running; pause() stops the ticks and
 * resume() starts a new period.
 */
public class SlideshowTimer {

    /**
     * Called on the main thread at the end of every period while the timer runs.
     */
    public interface TickListener {
        void onTick();
    }

    private final PeriodicAction periodicAction;
    private TickListener tickListener;
    private boolean running;

    public SlideshowTimer(long periodInMilliseconds) {
        periodicAction = new PeriodicAction(periodInMilliseconds, this::tick);
    }

    private void tick() {
        if (tickListener != null) {
            tickListener.onTick();
        }
    }

    /**
     * One listener at a time; a later call replaces the earlier listener.
     */
    public void addTickListener(TickListener tickListener) {
        this.tickListener = tickListener;
    }

    public void removeTickListener() {
        this.tickListener = null;
    }

    public void resume() {
        running = true;
        periodicAction.start();
    }

    public void pause() {
        running = false;
        periodicAction.stop();
    }

    public boolean isRunning() {
        return running;
    }
}
