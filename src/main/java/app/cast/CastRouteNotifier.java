/*
 * Forwards each cast target change to a Notifier by posting the CastTarget value itself.
 */
package app.cast;

import mvp.Notifier;

public class CastRouteNotifier implements RouteListener {
    private final Notifier notifier;

    public CastRouteNotifier(Notifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onTargetChanged(CastTarget target) {
        notifier.post(target);
    }
}
