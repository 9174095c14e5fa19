/*
 * Builds a TrackingView via ViewModule.provideTrackingView from a TrackingEvents pulled from the
 * stored provider. The module is fixed at construction, and the events object is fetched on every
 * get().
 */
package app.di4;

import app.tracking.TrackingEvents;
import app.tracking.TrackingView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackingViewFactory implements Factory {
    private final ViewModule module;

    private final Provider provider;

    public TrackingViewFactory(ViewModule viewModule, Provider provider) {
        this.module = viewModule;
        this.provider = provider;
    }

    public static TrackingViewFactory create(ViewModule viewModule, Provider provider) {
        return new TrackingViewFactory(viewModule, provider);
    }

    public static TrackingView provideInstance(ViewModule viewModule, TrackingEvents trackingEvents) {
        // checkNotNullFromProvides throws NullPointerException when provideTrackingView returns
        // null; otherwise the value is cast to TrackingView.
        return (TrackingView) Preconditions.checkNotNullFromProvides(viewModule.provideTrackingView(trackingEvents));
    }

    @Override
    public TrackingView get() {
        return provideInstance(this.module, (TrackingEvents) this.provider.get());
    }
}
