/*
 * Fluent builder that keeps view-pager navigation options in mutable fields. Each setter assigns
 * one field and returns this same builder so calls can be chained, and build() passes the current
 * values to a new Component. A later setter overwrites an earlier one, so the last call for an
 * option wins. The builder stays usable after build() for making more components.
 */
package com.sellalin.zuzik.navigationview.viewpager.component;

import androidx.viewpager.widget.ViewPager;

import com.sellalin.zuzik.navigationview.core.history_strategy.DoNotSaveNavigationViewHistoryStrategy;
import com.sellalin.zuzik.navigationview.core.history_strategy.SaveNavigationViewHistoryStrategy;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewHistoryStrategy;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewTitleFactory;
import com.sellalin.zuzik.navigationview.core.null_object.NullNavigationViewTitleFactory;

/**
 * Collects options for a Component. Defaults: animation and swipe allowed, no page transformer,
 * an empty title factory, and views history kept.
 */
public class ComponentBuilder {
    private boolean allowPageAnimation = true;
    private boolean allowSwipe = true;
    /**
     * Left at 0 unless setLayoutResId is called; 0 selects the default layout.
     */
    private int layoutResId;
    /**
     * Stays null unless setPageTransformer is called, and setPageTransformer(null) sets it back to
     * null; build() passes it on as it is.
     */
    private ViewPager.PageTransformer pageTransformer;
    private NavigationViewTitleFactory titleFactory = NullNavigationViewTitleFactory.INSTANCE;
    private NavigationViewHistoryStrategy historyStrategy = SaveNavigationViewHistoryStrategy.INSTANCE;

    /**
     * Each call creates a new component from the current settings.
     */
    public Component build() {
        // The argument order differs from the field order: animation, transformer, swipe, title
        // factory, history strategy, layout id. It has to line up with the Component constructor's
        // parameters.
        return new Component(allowPageAnimation, pageTransformer, allowSwipe, titleFactory, historyStrategy, layoutResId);
    }

    public ComponentBuilder allowPageAnimation() {
        allowPageAnimation = true;
        return this;
    }

    public ComponentBuilder denyPageAnimation() {
        allowPageAnimation = false;
        return this;
    }

    public ComponentBuilder allowSwipe() {
        allowSwipe = true;
        return this;
    }

    public ComponentBuilder denySwipe() {
        allowSwipe = false;
        return this;
    }

    public ComponentBuilder saveViewsHistory() {
        historyStrategy = SaveNavigationViewHistoryStrategy.INSTANCE;
        return this;
    }

    /**
     * Swaps in the shared no-history singleton; saveViewsHistory switches back to the default.
     */
    public ComponentBuilder doNotSaveViewsHistory() {
        historyStrategy = DoNotSaveNavigationViewHistoryStrategy.INSTANCE;
        return this;
    }

    public ComponentBuilder setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public ComponentBuilder setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
        return this;
    }

    /**
     * Stores the given factory as it is, null included, replacing the empty default.
     */
    public ComponentBuilder setTitleFactory(NavigationViewTitleFactory titleFactory) {
        this.titleFactory = titleFactory;
        return this;
    }
}
