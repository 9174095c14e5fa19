/*
 * Keeps the pages in items and reports its size as the page count; subclasses supply getItem and
 * how items are found, read and replaced.
 */
package com.belnonex.evmelix.core.views.infinite_view_pager.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter with one fragment page per item of a list.
 */
public abstract class AbstractFragmentPagerAdapter<T> extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so the pager shows zero pages until setItems fills it.
     */
    protected List<T> items = new ArrayList<>();

    public AbstractFragmentPagerAdapter(FragmentManager fragmentManager) {
        // Only the page on screen reaches RESUMED; the other pages stay at most STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public abstract int getEntityIndex(T entity);

    protected abstract T getLinkedItem(int position);

    public abstract List<T> getItems();

    public abstract void setItems(List<T> items);
}
