package app.listener;

/**
 * Told when a value changes.
 */
public interface ObjectListener {
    void onChanged(Object t);
}
