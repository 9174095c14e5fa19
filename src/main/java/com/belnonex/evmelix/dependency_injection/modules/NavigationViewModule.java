/*
 * Defines one NavigationViewFactory per screen or tab; they are told apart by qualifier
 * annotations, and all are @Singleton. The main screen and the search tab get list-style factories
 * that save navigation history and use the empty animation provider. The remote files, public
 * files, default remote picker and local files bindings get view-pager factories that differ only
 * in the title factory set on their ComponentBuilder. The two paged remote picker bindings build
 * nothing: they return the instance bound to @DefaultRemotePickerScreen, so three qualifiers share
 * one object.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.history_strategy.SaveNavigationViewHistoryStrategy;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.sellalin.zuzik.navigationview.list.EmptyAnimationProvider;
import com.sellalin.zuzik.navigationview.list.ListNavigationViewFactory;
import com.sellalin.zuzik.navigationview.viewpager.ViewPagerNavigationViewFactory;
import com.sellalin.zuzik.navigationview.viewpager.component.ComponentBuilder;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultRemotePickerScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.LocalFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.MainScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedRemotePickerPublicFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedRemotePickerScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PublicFilesTab;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.RemoteFilesTab;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.SearchFilesTab;
import com.belnonex.evmelix.views.navigation_view.title_factory.FilesNavigationViewTitleFactory;
import com.belnonex.evmelix.views.navigation_view.title_factory.LocalFilesNavigationViewTitleFactory;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NavigationViewModule {

    @Singleton
    @MainScreen
    @Provides
    NavigationViewFactory provideMainScreenNavigationViewFactory(Context context) {
        // The constructor arguments match the search tab's, but the two qualifiers are separate
        // singleton bindings, so they yield two distinct factory objects.
        return new ListNavigationViewFactory(context, SaveNavigationViewHistoryStrategy.INSTANCE, EmptyAnimationProvider.INSTANCE);
    }

    @Singleton
    @SearchFilesTab
    @Provides
    NavigationViewFactory provideSearchFilesTabNavigationViewFactory(Context context) {
        return new ListNavigationViewFactory(context, SaveNavigationViewHistoryStrategy.INSTANCE, EmptyAnimationProvider.INSTANCE);
    }

    @Singleton
    @RemoteFilesTab
    @Provides
    NavigationViewFactory provideRemoteFilesTabNavigationViewFactory(Context context) {
        // Each view-pager binding creates its own ComponentBuilder, so a title factory set on one
        // builder does not affect another.
        return new ViewPagerNavigationViewFactory(
                context,
                new ComponentBuilder()
                        .setTitleFactory(FilesNavigationViewTitleFactory.createDefault(context)));
    }

    @Singleton
    @PublicFilesTab
    @Provides
    NavigationViewFactory providePublicFilesTabNavigationViewFactory(Context context) {
        return new ViewPagerNavigationViewFactory(
                context,
                new ComponentBuilder()
                        .setTitleFactory(FilesNavigationViewTitleFactory.createForPublicFiles(context))
        );
    }

    @Singleton
    @DefaultRemotePickerScreen
    @Provides
    NavigationViewFactory provideDefaultRemotePickerScreenNavigationViewFactory(Context context) {
        return new ViewPagerNavigationViewFactory(context, new ComponentBuilder().setTitleFactory(
                FilesNavigationViewTitleFactory.createForClipboard(context)));
    }

    @Singleton
    @LocalFilesScreen
    @Provides
    NavigationViewFactory provideLocalFilesScreenNavigationViewFactory(Context context) {
        // LocalFilesNavigationViewTitleFactory is constructed directly and takes no Context,
        // unlike the FilesNavigationViewTitleFactory variants.
        return new ViewPagerNavigationViewFactory(context, new ComponentBuilder().setTitleFactory(
                new LocalFilesNavigationViewTitleFactory()));
    }

    @Singleton
    @PagedRemotePickerScreen
    @Provides
    NavigationViewFactory providePagedRemotePickerScreenNavigationViewFactory(@DefaultRemotePickerScreen NavigationViewFactory viewPagerNavigationViewfactory) {
        // Returns the @DefaultRemotePickerScreen instance unchanged, so this screen gets the
        // clipboard title factory. Changing the default picker binding changes this one too.
        return viewPagerNavigationViewfactory;
    }

    @Singleton
    @PagedRemotePickerPublicFilesScreen
    @Provides
    NavigationViewFactory providePagedRemotePickerPublicFilesScreenNavigationViewFactory(@DefaultRemotePickerScreen NavigationViewFactory viewPagerNavigationViewfactory) {
        // Returns the same shared instance as the @PagedRemotePickerScreen binding, so both paged
        // picker qualifiers resolve to the one default remote picker factory.
        return viewPagerNavigationViewfactory;
    }
}
