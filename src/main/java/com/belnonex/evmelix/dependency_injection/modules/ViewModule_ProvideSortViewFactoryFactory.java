/*
 * Produces the SortViewFactory for SortType from an EventTracker keyed by TrackingPage and
 * TrackingEvent. get() resolves the tracker and routes it through the static
 * provideSortViewFactory, which calls the module and refuses null. The binding is @Singleton in
 * ViewModule, so although each get() here builds a new wrapper and factory, the component is what
 * keeps one instance.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvideSortViewFactoryFactory implements Factory<SortViewFactory<SortType>> {
    private final ViewModule module;
    /**
     * The generic type must match the module parameter exactly, so a tracker bound with other type
     * arguments would not satisfy this dependency.
     */
    private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;


    public ViewModule_ProvideSortViewFactoryFactory(ViewModule module, Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
        this.module = module;
        this.eventTrackerProvider = eventTrackerProvider;
    }


    @Override
    public SortViewFactory<SortType> get() {
        // The tracker is resolved before the module method runs; the module wraps it in a
        // SortTypeEventTracker before creating EvmeLixSortViewFactory.
        SortViewFactory<SortType> result = provideSortViewFactory(module, eventTrackerProvider.get());
        return result;
    }

    public static ViewModule_ProvideSortViewFactoryFactory create(ViewModule module,
                                                                  Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider) {
        return new ViewModule_ProvideSortViewFactoryFactory(module, eventTrackerProvider);
    }

    /**
     * Usable on its own with a tracker already built, skipping the Provider.
     */
    public static SortViewFactory<SortType> provideSortViewFactory(ViewModule instance,
                                                                   EventTracker<TrackingPage, TrackingEvent> eventTracker) {
        return Preconditions.checkNotNullFromProvides(instance.provideSortViewFactory(eventTracker));
    }
}
