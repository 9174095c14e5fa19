/*
 * Package-private no-op TargetListener that CastRouteMonitor holds when no listener is set.
 */
package app.cast;

class NullTargetListener implements TargetListener {
    @Override
    public void onTargetChanged(CastTarget target) {
    }
}
