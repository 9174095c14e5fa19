/*
 * Supplies a progress Listener through its single accessor.
 */
package app.notification.progress;

public interface ListenerHolder {
    Listener listener();
}
