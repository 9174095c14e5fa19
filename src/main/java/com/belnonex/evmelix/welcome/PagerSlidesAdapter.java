/*
 * Base ViewPager adapter that turns each PagerSlide in a list into a page view and adds it to the
 * pager container. Subclasses build the views through getItemView. The object handed back to the
 * pager is the view itself, so isViewFromObject can compare by identity and destroyItem can remove
 * it by casting back.
 */
package com.belnonex.evmelix.welcome;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.belnonex.evmelix.core.dal.PagerSlide;

import java.util.List;

public abstract class PagerSlidesAdapter extends PagerAdapter {
    private int orientation;
    private List<PagerSlide> slides;
    private Context context;

    public PagerSlidesAdapter(Context context, int orientation,
                              List<PagerSlide> slides) {
        this.context = context;
        this.orientation = orientation;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        // A null slide list counts as zero pages rather than failing.
        return slides != null ? slides.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        IPagerItemView itemView = getItemView(slides.get(position));
        // getItemView must return a View subclass, or this cast throws ClassCastException.
        container.addView((View)itemView);
        return itemView;
    }

    protected Context getContext() {
        return context;
    }

    protected int getOrientation() {
        return orientation;
    }

    protected abstract IPagerItemView getItemView(PagerSlide pagerSlide);
}
