/*
 * Keeps a row of text tabs in step with a ViewPager. Attaching a pager registers page and adapter
 * listeners plus a data observer on its adapter, so page changes, adapter swaps and data changes
 * all rebuild or reselect the tabs. notifyDataSetChanged recreates every tab and then selects the
 * pager's current item; selectTab highlights one tab and scrolls it to the centre. Taps are only
 * passed to the click action; they do not move the pager themselves.
 */
package com.belnonex.evmelix.views.breadcrumbs;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnonex.evmelix.core.interfaces.actions.ParamAction;

/**
 * A row of tabs, one per page of a ViewPager, labelled with the page titles (the folders of the
 * current path). The current page's tab is selected and scrolled into view; a tap on a tab is
 * reported with its position.
 */
public class BreadcrumbsView extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private ParamAction<Integer> clickOnTabAtPositionAction;
    private BreadcrumbsViewStyleProvider styleProvider = new BreadcrumbsViewStyleProviderImpl();
    /**
     * Stays 0 until the first layout with a positive height, and is never updated after that, so
     * later height changes are not reflected.
     */
    private int initialHeight;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    /**
     * When the pager gets another adapter, the data observer moves from the old adapter to the new
     * one.
     */
    private final ViewPager.OnAdapterChangeListener adapterChangeListener = (pager, oldAdapter, newAdapter) -> setAdapter(newAdapter);

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetChanged();
        }
    };

    public BreadcrumbsView(Context context) {
        this(context, null);
    }

    public BreadcrumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (initialHeight == 0 && getHeight() > 0) {
            initialHeight = getHeight();
        }
    }

    /**
     * The height the view had at its first layout, or the height its layout params ask for before
     * that.
     */
    public int getInitialHeight() {
        if (initialHeight > 0) {
            return initialHeight;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative and give 0, as does a view without layout
        // params.
        return params != null && params.height > 0 ? params.height : 0;
    }

    public void setStyleProvider(BreadcrumbsViewStyleProvider styleProvider) {
        this.styleProvider = styleProvider;
        notifyDataSetChanged();
    }

    public void setSpacing(int startPadding, int endPadding) {
        tabsContainer.setPaddingRelative(startPadding, tabsContainer.getPaddingTop(), endPadding, tabsContainer.getPaddingBottom());
    }

    public void setClickOnTabAtPositionAction(ParamAction<Integer> action) {
        this.clickOnTabAtPositionAction = action;
    }

    /**
     * Follows the given pager from now on; the tabs are rebuilt from its adapter.
     */
    public void setViewPager(ViewPager pager) {
        // Passing the same pager again only rebuilds the tabs, so its listeners are not registered
        // twice.
        if (viewPager == pager) {
            notifyDataSetChanged();
            return;
        }
        detachViewPager();
        viewPager = pager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
            viewPager.addOnAdapterChangeListener(adapterChangeListener);
            setAdapter(viewPager.getAdapter());
        }
    }

    /**
     * Stops following the pager and removes every tab.
     */
    public void clear() {
        detachViewPager();
        tabsContainer.removeAllViews();
    }

    private void detachViewPager() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        // Unregisters the observer and empties the tabs, because notifyDataSetChanged with no
        // adapter stops right after removing them.
        setAdapter(null);
        viewPager = null;
    }

    private void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        notifyDataSetChanged();
    }

    public void update() {
        notifyDataSetChanged();
    }

    public void invalidateState() {
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager's page titles and selects the current page.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        if (adapter == null) {
            return;
        }
        // Each tab's index equals its page position, which selectTab and the click action rely on.
        for (int position = 0; position < adapter.getCount(); position++) {
            tabsContainer.addView(createTab(position, adapter.getPageTitle(position)),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (viewPager != null) {
            selectTab(viewPager.getCurrentItem());
        }
    }

    private View createTab(final int position, CharSequence title) {
        TabView tab = new TabView(getContext());
        tab.setTextSource(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        // Converts 8dp of horizontal padding to pixels; at density 2.0 this is 16px.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, 0, padding, 0);
        Typeface typeface = styleProvider.getTypeface();
        tab.setTypeface(typeface, styleProvider.getTypefaceStyle());
        // The position is captured per tab, so tabs rebuilt after a data change report their new
        // positions.
        tab.setOnClickListener(view -> {
            if (clickOnTabAtPositionAction != null) {
                clickOnTabAtPositionAction.execute(position);
            }
        });
        return tab;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            // Unselected tabs are dimmed to 60% opacity.
            tab.setAlpha(i == position ? 1f : 0.6f);
        }
        // A position outside the tabs, such as -1, still clears every selection but scrolls
        // nowhere.
        if (position >= 0 && position < tabsContainer.getChildCount()) {
            final View selected = tabsContainer.getChildAt(position);
            // Posted so the tab's left and width are read after layout. The target centres the
            // tab: a tab at left 500 and width 100 in a 400-wide view scrolls to 500 - 200 + 50 =
            // 350, and tabs near the start clamp to 0.
            post(() -> smoothScrollTo(Math.max(0, selected.getLeft() - getWidth() / 2 + selected.getWidth() / 2), 0));
        }
    }
}
