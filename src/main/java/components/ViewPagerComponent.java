package components;

import androidx.viewpager.widget.ViewPager;

import navigation.LabelProvider;
import navigation.ModelObserver;

/**
 * The settings of a view-pager navigation view, as ComponentBuilder collects them: page
 * animation, page transformer, swipe, title factory, history strategy and layout (0 = default).
 */
public class ViewPagerComponent {
    public final boolean smoothScroll;
    public final ViewPager.PageTransformer offscreenLimit;
    public final boolean swipeEnabled;
    public final LabelProvider titleFormatter;
    public final ModelObserver strategy;
    public final int layoutId;

    public ViewPagerComponent(boolean smoothScroll, ViewPager.PageTransformer offscreenLimit, boolean swipeEnabled,
                              LabelProvider titleFormatter, ModelObserver strategy, int layoutId) {
        this.smoothScroll = smoothScroll;
        this.offscreenLimit = offscreenLimit;
        this.swipeEnabled = swipeEnabled;
        this.titleFormatter = titleFormatter;
        this.strategy = strategy;
        this.layoutId = layoutId;
    }
}
