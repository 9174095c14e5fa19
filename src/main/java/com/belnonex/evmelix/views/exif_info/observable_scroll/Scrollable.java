package com.belnonex.evmelix.views.exif_info.observable_scroll;

import android.view.ViewGroup;

/**
 * An interface for views that support scrolling.
 */
public interface Scrollable {

    /**
     * Views nested inside another scrolling container use this group to hand touch events over to
     * it.
     */
    void setTouchInterceptionViewGroup(ViewGroup viewGroup);

    /**
     * This method is deprecated. Use {@link #addScrollViewCallbacks(ObservableScrollView.ObservableScrollViewCallbacks)} instead.
     *
     * @param scrollViewCallbacks callbacks to set
     */
    @Deprecated
    void setScrollViewCallbacks(ObservableScrollView.ObservableScrollViewCallbacks scrollViewCallbacks);

    void addScrollViewCallbacks(ObservableScrollView.ObservableScrollViewCallbacks scrollViewCallbacks);

    void removeScrollViewCallbacks(ObservableScrollView.ObservableScrollViewCallbacks scrollViewCallbacks);

    void clearScrollViewCallbacks();

    /**
     * Scrolls to an absolute vertical offset in pixels, not a delta.
     */
    void scrollVerticallyTo(int y);

    int getCurrentScrollY();
}
