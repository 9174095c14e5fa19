/*
 * Receives the cast target from CastController whenever the monitor reports a change.
 */
package app.cast;

public interface RouteListener {
    void onTargetChanged(CastTarget target);
}
