/*
 * Declares six view-layer bindings. Half are @Singleton, so the component keeps one instance of
 * each, and half are unscoped, so every injection builds a new object. Three draw inputs from the
 * graph: an Android Context, an EventTracker and an EvmelixPathProvider.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.NullEntityViewDecorator;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import com.belnonex.evmelix.core.views.stylized.resource_bundle.StylizedButtonResourceBundle;
import com.belnonex.evmelix.dialogs.stylized.sort.EvmeLixSortViewFactory;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.sort.SortTypeEventTracker;
import com.belnonex.evmelix.utils.CustomFonts;
import com.belnonex.evmelix.views.breadcrumbs.BreadcrumbsViewStyleProvider;
import com.belnonex.evmelix.views.breadcrumbs.BreadcrumbsViewStyleProviderImpl;
import com.belnonex.evmelix.views.picturegallery.ExifInfoTitleFactory;
import com.belnonex.evmelix.views.picturegallery.FileExifInfoTitleFactory;
import com.belnonex.evmelix.views.stylized.resource_bundle.EvmelixStylizedButtonBundle;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ViewModule {

    /**
     * Built once with the Context the graph supplies at that moment, and later injections reuse
     * that same CustomFonts.
     */
    @Provides
    @Singleton
    ICustomFonts provideICustomFonts(Context context) {
        return new CustomFonts(context);
    }

    /**
     * The tracker is wrapped in a SortTypeEventTracker before EvmeLixSortViewFactory receives it.
     * Because the binding is a singleton, the wrapper and the factory are made only once per
     * component.
     */
    @Provides
    @Singleton
    SortViewFactory<SortType> provideSortViewFactory(EventTracker<TrackingPage, TrackingEvent> eventTracker) {
        return new EvmeLixSortViewFactory(new SortTypeEventTracker(eventTracker));
    }

    /**
     * Unscoped, so each request gets a fresh BreadcrumbsViewStyleProviderImpl, and the button
     * bundle below works the same way.
     */
    @Provides
    BreadcrumbsViewStyleProvider provideBreadcrumbsViewStyleProvider() {
        return new BreadcrumbsViewStyleProviderImpl();
    }

    @Provides
    StylizedButtonResourceBundle provideStylizedButtonResourceBundle() {
        return new EvmelixStylizedButtonBundle();
    }

    @Provides
    @Singleton
    EntityViewDecorator provideEntityViewDecorator() {
        return new NullEntityViewDecorator();
    }

    /**
     * Not scoped, so each injection gets a new FileExifInfoTitleFactory built on the
     * EvmelixPathProvider it is given.
     */
    @Provides
    ExifInfoTitleFactory provideExifInfoTitleFactory(EvmelixPathProvider evmelixPathProvider) {
        return new FileExifInfoTitleFactory(evmelixPathProvider);
    }
}
