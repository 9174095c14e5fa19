/*
 * Builds navigation view factories in two shapes. The titled factories differ only in the title
 * factory taken from TitleFactories. The animated factories use the no-op action and the default
 * animation.
 */
package app.di4;

import android.content.Context;

import app.actions.NoOpAction;

import com.dorrero.develop.navigationview.viewpager.component.ComponentBuilder;

import navigation.SearchScreenNavigationViewFactory;
import navigation.title.TitleFactories;
import navigation.titled.TitledNavigationViewFactory;
import navigation.view.DefaultAnimationProvider;
import navigation.view.AnimatedNavigationViewFactory;

public class NavigationViewModule {
    SearchScreenNavigationViewFactory createTitledView(Context context) {
        return new TitledNavigationViewFactory(context, new ComponentBuilder().setTitleFactory(TitleFactories.titleFactory(context)));
    }

    SearchScreenNavigationViewFactory createDefaultView(Context context) {
        return new AnimatedNavigationViewFactory(context, NoOpAction.INSTANCE, DefaultAnimationProvider.INSTANCE);
    }

    /**
     * Returns its argument unchanged, as bindView does, so an existing factory is exposed under
     * this type without building a new one.
     */
    SearchScreenNavigationViewFactory provideView(SearchScreenNavigationViewFactory navigationViewFactory) {
        return navigationViewFactory;
    }

    SearchScreenNavigationViewFactory bindView(SearchScreenNavigationViewFactory view) {
        return view;
    }

    /**
     * Same as createTitledView but uses titleFactory2; createHeaderView uses titleFactory3.
     */
    SearchScreenNavigationViewFactory createSecondaryTitledView(Context context) {
        return new TitledNavigationViewFactory(context, new ComponentBuilder().setTitleFactory(TitleFactories.titleFactory2(context)));
    }

    SearchScreenNavigationViewFactory createHeaderView(Context context) {
        return new TitledNavigationViewFactory(context, new ComponentBuilder().setTitleFactory(TitleFactories.titleFactory3(context)));
    }

    /**
     * Built the same way as createDefaultView. Each call returns a new instance.
     */
    SearchScreenNavigationViewFactory createFallbackView(Context context) {
        return new AnimatedNavigationViewFactory(context, NoOpAction.INSTANCE, DefaultAnimationProvider.INSTANCE);
    }
}
