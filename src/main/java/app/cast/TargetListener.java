/*
 * Receives CastRouteMonitor's target each time it differs from the previous one.
 */
package app.cast;

public interface TargetListener {
    void onTargetChanged(CastTarget target);
}
