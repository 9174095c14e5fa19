/*
 * An immutable set of options. Every field is public and final, and is set once in the
 * constructor, so a component cannot change after it is built.
 */
package com.sellalin.zuzik.navigationview.viewpager.component;

import androidx.viewpager.widget.ViewPager;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewHistoryStrategy;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewTitleFactory;

/**
 * The options of a view pager navigation view, as collected by ComponentBuilder.
 */
public class Component {
    /**
     * allowPageAnimation and pageTransformer are stored as separate values, and nothing here ties
     * one to the other.
     */
    public final boolean allowPageAnimation;
    public final ViewPager.PageTransformer pageTransformer;
    public final boolean allowSwipe;
    public final NavigationViewTitleFactory titleFactory;
    public final NavigationViewHistoryStrategy historyStrategy;
    /**
     * 0 means the default layout.
     */
    public final int layoutResId;

    /**
     * Arguments are stored as given, without checks. A null transformer, title factory or history
     * strategy passes through unchanged.
     */
    public Component(boolean allowPageAnimation, ViewPager.PageTransformer pageTransformer, boolean allowSwipe,
                     NavigationViewTitleFactory titleFactory, NavigationViewHistoryStrategy historyStrategy,
                     int layoutResId) {
        this.allowPageAnimation = allowPageAnimation;
        this.pageTransformer = pageTransformer;
        this.allowSwipe = allowSwipe;
        this.titleFactory = titleFactory;
        this.historyStrategy = historyStrategy;
        this.layoutResId = layoutResId;
    }
}
