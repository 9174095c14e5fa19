/*
 * Declares a single no-argument refresh callback for implementers.
 */
package app.backup7;

public interface Refreshable {
    public void refresh();
}
