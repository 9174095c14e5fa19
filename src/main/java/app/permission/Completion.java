package app.permission;

/**
 * Told once a screen's work is done, e.g. after a permission request has been answered.
 */
public interface Completion {
    void onComplete();
}
