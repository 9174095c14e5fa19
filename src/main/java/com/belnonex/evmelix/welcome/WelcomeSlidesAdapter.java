/*
 * Concrete slide adapter that builds a WelcomePagerItemView for each PagerSlide. It chooses the
 * slide image by the adapter's orientation and takes the title and description resources from the
 * slide.
 */
package com.belnonex.evmelix.welcome;

import android.content.Context;

import com.belnonex.evmelix.core.dal.PagerSlide;

import java.util.List;

public class WelcomeSlidesAdapter extends PagerSlidesAdapter {
    public WelcomeSlidesAdapter(Context context, int orientation, List<PagerSlide> slides) {
        super(context, orientation, slides);
    }

    @Override
    protected IPagerItemView getItemView(PagerSlide pagerSlide) {
        return new WelcomePagerItemView(getContext(), pagerSlide.getSlideResourceId(getOrientation()),
                pagerSlide.getTitleResourceId(), pagerSlide.getDescriptionResourceId(), getOrientation());
    }
}
