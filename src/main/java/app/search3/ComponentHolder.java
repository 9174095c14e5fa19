/*
 * Exposes a single ScreenComponent to callers that need its screen-level accessors.
 */
package app.search3;

public interface ComponentHolder {
    public ScreenComponent getComponent();
}
