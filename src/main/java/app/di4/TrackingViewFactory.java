package app.di4;

import app.tracking.TrackingEvents;
import app.tracking.TrackingView;

/**
 * Supplies the tracking view from the view module and tracking events.
 */
public final class TrackingViewFactory implements Ap.e_2 {
    private final ViewModule module;

    private final Qr.a_2 provider;

    public TrackingViewFactory(ViewModule viewModule, Qr.a_2 provider) {
        this.module = viewModule;
        this.provider = provider;
    }

    public static TrackingViewFactory create(ViewModule viewModule, Qr.a_2 provider) {
        return new TrackingViewFactory(viewModule, provider);
    }

    /**
     * Static path for callers that already hold the tracking events.
     */
    public static TrackingView provideInstance(ViewModule viewModule, TrackingEvents trackingEvents) {
        return (TrackingView) Ap.h_2.d(viewModule.provideTrackingView(trackingEvents));
    }

    @Override
    public TrackingView get() {
        return provideInstance(this.module, (TrackingEvents) this.provider.get());
    }
}
