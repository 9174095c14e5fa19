/*
 * Presenter that relays CastRouteMonitor target changes to a RouteListener and a CastCallback.
 * onCreate attaches the inner listener to the monitor and starts it. Each change goes first to the
 * route listener, then to the callback method for REGULAR or CHROMECAST. onDestroy detaches and
 * stops the monitor, so create and destroy are expected in that order.
 */
package app.cast;

public class CastController implements CastPresenter {
    private final CastRouteMonitor castRouteMonitor;
    private final RouteListener listener;
    /**
     * Starts as a no-op, and setCallback turns null back into one, so the inner listener can
     * always call it.
     */
    private CastCallback callback = new NullCastCallback();
    private final TargetListener targetListener = new TargetListener() {
        @Override
        public void onTargetChanged(CastTarget target) {
            getListener(CastController.this).onTargetChanged(target);
            if (target == CastTarget.REGULAR) {
                getCallback(CastController.this).onRegular();
            } else if (target == CastTarget.CHROMECAST) {
                getCallback(CastController.this).onChromecast();
            }
        }
    };

    public CastController(CastRouteMonitor castRouteMonitor, RouteListener listener) {
        this.castRouteMonitor = castRouteMonitor;
        this.listener = listener;
    }

    static RouteListener getListener(CastController castController) {
        return castController.listener;
    }

    static CastCallback getCallback(CastController castController) {
        return castController.callback;
    }

    @Override
    public void setCallback(CastCallback callback) {
        this.callback = callback == null ? new NullCastCallback() : callback;
    }

    @Override
    public void onAppear() {
    }

    @Override
    public void onCreate() {
        // The listener is set before start because start reports the current target right away;
        // reversing these would send that first report to the previous listener.
        castRouteMonitor.setListener(targetListener);
        castRouteMonitor.start();
    }

    @Override
    public void onDestroy() {
        castRouteMonitor.setListener(null);
        castRouteMonitor.stop();
    }

    @Override
    public void onDisappear() {
    }
}
