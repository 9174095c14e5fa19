package callback;

/**
 * Runs around a layout re-apply: before it (after the scroll state is saved) and after the state
 * is restored.
 */
public interface RestoreCallback {
    void onBeforeRestore();

    void onAfterRestore();
}
