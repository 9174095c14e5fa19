/*
 * PagerAdapter over a public list of pager views that its owner fills directly; each page object
 * is the view itself. instantiateItem attaches the view at index 0 of the container, destroyItem
 * detaches it, and isViewFromObject compares by identity. Titles come from the factory applied to
 * each view's display title.
 */
package com.sellalin.zuzik.navigationview.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewTitleFactory;
import com.sellalin.zuzik.navigationview.core.interfaces.PagerNavigationView;

import java.util.ArrayList;
import java.util.List;

class NavigationViewPagerAdapter extends PagerAdapter {

    public final List<PagerNavigationView> views = new ArrayList<>();

    private final NavigationViewTitleFactory titleFactory;

    public NavigationViewPagerAdapter(NavigationViewTitleFactory titleFactory) {
        this.titleFactory = titleFactory;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleFactory.create(views.get(position).getDisplayTitle());
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        NavigationView navigationView = views.get(position);
        container.addView((View) navigationView, 0);
        return navigationView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged drop and re-create every page, which lets the owner
     * replace the list contents wholesale.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

}
