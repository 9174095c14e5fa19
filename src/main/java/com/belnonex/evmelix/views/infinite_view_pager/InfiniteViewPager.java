package com.belnonex.evmelix.views.infinite_view_pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.lifecycle2.ValueConsumer;
import app.pager2.FragmentFactory;
import app.pager2.PageChangeDispatcher;
import app.pager2.PageLimit;
import app.pager3.BasePagerAdapter;
import app.pager3.ListPagerAdapter;
import app.pager3.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pager over a list of items; in the INFINITE mode the first and last pages wrap around
 * (LoopPagerAdapter sentinels). Reports the item of a page the user settles on to its listener.
 */
public class InfiniteViewPager extends ViewPager {

    private final PageChangeDispatcher pageListeners = new PageChangeDispatcher();
    private ValueConsumer<Object> listener = (ValueConsumer) EmptyConsumer.getInstance();
    private BasePagerAdapter adapter;
    private PageLimit mode = PageLimit.FINITE;
    private Object shownItem;
    /**
     * Items given before setup; setup hands them to the adapter.
     */
    private List pendingItems = new ArrayList<>();

    public InfiniteViewPager(Context context) {
        this(context, null);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(pageListeners);
        super.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    onPageSettled();
                }
            }
        });
    }

    public void setInfiniteViewPagerListener(ValueConsumer<Object> listener) {
        this.listener = listener != null ? listener : (ValueConsumer) EmptyConsumer.getInstance();
    }

    public void addPageListener(ViewPager.OnPageChangeListener listener) {
        pageListeners.addListener(listener);
    }

    public void removePageListener(ViewPager.OnPageChangeListener listener) {
        pageListeners.removeListener(listener);
    }

    public void setup(FragmentManager fragmentManager, PageLimit mode, FragmentFactory factory) {
        this.mode = mode;
        List items = getItems();
        adapter = mode == PageLimit.INFINITE
                ? new LoopPagerAdapter(fragmentManager, factory)
                : new ListPagerAdapter(fragmentManager, factory);
        adapter.setItems(items);
        setAdapter(adapter);
    }

    public List getItems() {
        return adapter != null ? adapter.getItems() : pendingItems;
    }

    public void setItems(List items) {
        if (adapter == null) {
            pendingItems = items;
            return;
        }
        Object current = currentItem();
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        if (current != null) {
            setCurrentItem(current);
        }
    }

    /**
     * Shows the page of the given item without animation; an item not in the list is ignored.
     */
    public void setCurrentItem(Object item) {
        if (adapter == null) return;
        int index = adapter.indexOfItem(item);
        if (index == -1) return;
        adapter.setPrimaryItem(item);
        shownItem = item;
        setCurrentItem(index, false);
    }

    private Object currentItem() {
        int position = getCurrentItem();
        if (adapter == null || position < 0 || position >= adapter.getCount()) return null;
        return adapter.getItemAt(position);
    }

    /**
     * A page the user stopped on: a loop sentinel is swapped for the real page it mirrors, and an
     * item other than the one shown goes to the listener.
     */
    private void onPageSettled() {
        Object item = currentItem();
        if (item == null) return;
        int position = getCurrentItem();
        if (mode == PageLimit.INFINITE && adapter.getCount() > 1
                && (position == 0 || position == adapter.getCount() - 1)) {
            int real = adapter.indexOfItem(item);
            if (real != -1) {
                setCurrentItem(real, false);
            }
        }
        if (item.equals(shownItem)) return;
        shownItem = item;
        adapter.setPrimaryItem(item);
        listener.accept(item);
    }
}
