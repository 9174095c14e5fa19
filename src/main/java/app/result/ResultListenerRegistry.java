package app.result;

/**
 * An activity that result listeners can be added to and removed from.
 */
public interface ResultListenerRegistry {
    void addResultListener(ActivityResultListener listener);

    void removeResultListener(ActivityResultListener listener);
}
