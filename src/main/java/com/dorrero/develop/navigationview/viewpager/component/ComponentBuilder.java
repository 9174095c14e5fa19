/*
 * Collects options for a ViewPagerComponent through chained calls and passes them to its
 * constructor in build. The constructor sets defaults: animation and swipe allowed, the page
 * transformer from AppDependencies, an empty label provider and the no-op history action. Each
 * option can be set again before build, and the later call wins.
 */
package com.dorrero.develop.navigationview.viewpager.component;

import app.actions.NoOpAction;

import app.actions.TruncateAfterSelectedAction;

import navigation.LabelProvider;

import navigation.ModelObserver;

import app.noop.EmptyLabelProvider;

import androidx.viewpager.widget.ViewPager;

import dependencies.AppDependencies;

import components.ViewPagerComponent;

public class ComponentBuilder {
    private boolean allowPageAnimation;
    private boolean allowSwipe;
    /**
     * Left at the int default of 0 unless setLayoutResId is called, and build passes it on
     * unchanged.
     */
    private int layoutResId;

    private ViewPager.PageTransformer pageTransformer;
    private LabelProvider titleFactory;
    private ModelObserver historyStrategy;

    public ComponentBuilder() {
        allowPageAnimation = true;
        pageTransformer = AppDependencies.defaultPageTransformer;
        allowSwipe = true;
        titleFactory = EmptyLabelProvider.INSTANCE;
        historyStrategy = NoOpAction.INSTANCE;
    }

    /**
     * Private, so callers reach it only through allowPageAnimation and denyPageAnimation.
     */
    private ComponentBuilder setAllowPageAnimation(boolean allowPageAnimation) {
        this.allowPageAnimation = allowPageAnimation;
        return this;
    }

    private ComponentBuilder setAllowSwipe(boolean allowSwipe) {
        this.allowSwipe = allowSwipe;
        return this;
    }

    /**
     * Reached through saveViewsHistory, which sets the no-op action, and doNotSaveViewsHistory,
     * which sets TruncateAfterSelectedAction.
     */
    private ComponentBuilder setHistoryStrategy(ModelObserver historyStrategy) {
        this.historyStrategy = historyStrategy;
        return this;
    }

    public ComponentBuilder allowPageAnimation() {
        return setAllowPageAnimation(true);
    }

    public ComponentBuilder allowSwipe() {
        return setAllowSwipe(true);
    }

    public ViewPagerComponent build() {
        // Reads the fields at call time, so each call builds a new component from the current
        // settings. The argument order must match the ViewPagerComponent constructor.
        return new ViewPagerComponent(allowPageAnimation, pageTransformer, allowSwipe, titleFactory, historyStrategy, layoutResId);
    }

    public ComponentBuilder denyPageAnimation() {
        return setAllowPageAnimation(false);
    }

    public ComponentBuilder denySwipe() {
        return setAllowSwipe(false);
    }

    /**
     * Replaces the no-op default with the truncating action, and saveViewsHistory switches back.
     */
    public ComponentBuilder doNotSaveViewsHistory() {
        return setHistoryStrategy(TruncateAfterSelectedAction.INSTANCE);
    }

    public ModelObserver getHistoryStrategy() {
        return historyStrategy;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public ViewPager.PageTransformer getPageTransformer() {
        return pageTransformer;
    }

    public LabelProvider getTitleFactory() {
        return titleFactory;
    }

    public boolean isAllowPageAnimation() {
        return allowPageAnimation;
    }

    public boolean isAllowSwipe() {
        return allowSwipe;
    }

    public ComponentBuilder saveViewsHistory() {
        return setHistoryStrategy(NoOpAction.INSTANCE);
    }

    public ComponentBuilder setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public ComponentBuilder setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
        return this;
    }

    public ComponentBuilder setTitleFactory(LabelProvider titleFactory) {
        this.titleFactory = titleFactory;
        return this;
    }
}
