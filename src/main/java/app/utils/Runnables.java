package app.utils;

/**
 * Shared Runnable instances.
 */
public final class Runnables {
    /**
     * Does nothing when run.
     */
    public static final Runnable EMPTY = () -> {
    };

    private Runnables() {
    }
}
