/*
 * No-op RouteListener: every target change is ignored.
 */
package app.cast;

public class NullRouteListener implements RouteListener {
    @Override
    public void onTargetChanged(CastTarget target) {

    }
}
