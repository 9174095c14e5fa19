/*
 * Composite navigation view whose children are pages in a ViewPager. A NavigationModel holds the
 * children and the current one; transactions from beginTransaction go to the model, and the
 * model's onUpdate pushes each state into the adapter and pager. In the other direction, page
 * scroll and selection callbacks report the user's swipes to the model as the start and end of a
 * switch to a position, and to registered swipe listeners. Layout, swipe permission, history
 * strategy, titles, transformer and animation come from a Component built once in the constructor.
 */
package com.sellalin.zuzik.navigationview.viewpager;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belnonex.evmelix.R;
import com.sellalin.zuzik.navigationview.core.interfaces.Action;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.PagerNavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.ParamAction;
import com.sellalin.zuzik.navigationview.core.model.NavigationModel;
import com.sellalin.zuzik.navigationview.core.model.NavigationModelListener;
import com.sellalin.zuzik.navigationview.core.model.NavigationModelState;
import com.sellalin.zuzik.navigationview.core.transaction.Transaction;
import com.sellalin.zuzik.navigationview.core.view.CompositeNavigationView;
import com.sellalin.zuzik.navigationview.viewpager.component.Component;
import com.sellalin.zuzik.navigationview.viewpager.component.ComponentBuilder;
import com.sellalin.zuzik.navigationview.viewpager.exception.ViewPagerNavigationViewLayoutDoesNotContainViewPagerException;
import com.sellalin.zuzik.navigationview.viewpager.page_swipe_listener.CompositePageSwipeListener;
import com.sellalin.zuzik.navigationview.viewpager.page_swipe_listener.PageSwipeListener;

import java.util.ArrayList;
import java.util.List;

class ViewPagerNavigationView extends CompositeNavigationView implements ViewPagerContainer {

    /**
     * Passes user swipe events on to the listeners added through the ViewPagerContainer methods.
     */
    private final CompositePageSwipeListener pageSwipeListener = new CompositePageSwipeListener();

    private final NavigationViewPager viewPager;
    private final NavigationModel<PagerNavigationView> model;
    private final NavigationViewPagerAdapter adapter;
    private final Component component;


    private final NavigationModelListener<PagerNavigationView> listener = new NavigationModelListener<PagerNavigationView>() {
        @Override
        public void onUpdate(NavigationModelState<PagerNavigationView> state) {
            // The page-change listener is detached during the update and re-added at the end, so
            // the data change and setCurrentItem made here are not reported back to the model as
            // user swipes.
            viewPager.removeOnPageChangeListener(onPageChangeListener);
            adapter.views.clear();
            adapter.views.addAll(state.views);
            adapter.notifyDataSetChanged();
            getChildrenChangedListener().onChildrenChanged(ViewPagerNavigationView.this);
            // With no current view the pager is hidden and the model hears of no switch.
            if (state.currentViewOrNull == null) {
                viewPager.setVisibility(View.INVISIBLE);
            } else {
                viewPager.setVisibility(View.VISIBLE);
                // indexOf finds the current view within state.views; the move is animated only
                // once this view is started and the component allows page animation.
                viewPager.setCurrentItem(state.views.indexOf(state.currentViewOrNull), isStarted() && component.allowPageAnimation);
                // Reports the move made from code to the model the same way a finished swipe is
                // reported.
                notifyModelAboutStateUpdateHasBeenPerformed();
            }
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }
    };

    private final ViewPager.SimpleOnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {


        // Last target page passed to the model, -1 until the first scroll, so the same target is
        // not reported twice.
        private int newPosition = -1;
        // Previous scroll position as page index plus fraction, compared with the next one to tell
        // the direction.
        private float offset = 0f;


        // Tracks the fractional scroll position in offset; a rise versus the last value means
        // moving toward position + 1. Example: last offset 2.3, now position 2 offset 0.5 gives
        // 2.5 > 2.3, so the target is page 3. The model is told only once per new target, and only
        // for targets below the adapter's page count.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (positionOffset != 0) {
                int targetPosition = position;
                if (isRightToLeftScroll(position, positionOffset)) {
                    targetPosition = position + 1;
                }
                if (newPosition != targetPosition && targetPosition < adapter.getCount()) {
                    newPosition = targetPosition;
                    model.onStartSwitchingToPosition(targetPosition);
                }
            }
            // Saved even when positionOffset is 0, so the next comparison starts from the page the
            // scroll settled on.
            offset = position + positionOffset;
        }

        private boolean isRightToLeftScroll(int position, float positionOffset) {
            return position + positionOffset > offset;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            boolean stateIdle = state == ViewPager.SCROLL_STATE_IDLE;
            // A current item of -1 is treated as a cancelled scroll; otherwise going idle finishes
            // the switch in the model unless that page is already started.
            boolean scrollingNotCanceled = viewPager.getCurrentItem() != -1;
            if (stateIdle && scrollingNotCanceled) {
               notifyModelOnSwitchedToPositionIfCurrentViewIsNotStarted();
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Without a current view in the model there is no old index, so listeners hear
            // nothing.
            if (model.getState().currentViewOrNull == null) {
                return;
            }
            // The old index comes from the model's current view and the new one from the pager.
            int oldPosition = model.getState().views.indexOf(model.getState().currentViewOrNull);
            pageSwipeListener.onUserSwipePage(oldPosition, position);
        }

    };


    public ViewPagerNavigationView(Context context, Object token, NavigationViewContainer container, NavigationView parent, ComponentBuilder viewPagerComponentBuilder) {
        super(context, token, container, parent);
        component = viewPagerComponentBuilder.build();
        // A layoutResId of 0 selects the default layout; a custom layout must still hold a
        // NavigationViewPager with id viewPager, or construction throws.
        inflate(context, component.layoutResId != 0 ? component.layoutResId : R.layout.view_pager_navigation, this);
        viewPager = getViewPagerOrThrowException();
        if (component.allowSwipe) {
            viewPager.allowSwipe();
        } else {
            viewPager.denySwipe();
        }
        // The model is built from the component's history strategy and reports its state changes
        // to listener.
        model = new NavigationModel<>(component.historyStrategy);
        model.setListener(listener);
        adapter = new NavigationViewPagerAdapter(component.titleFactory);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, component.pageTransformer);
    }

    /**
     * Throws if the inflated layout lacks the id or holds a view of another type there.
     */
    private NavigationViewPager getViewPagerOrThrowException() {
        View found = findViewById(R.id.viewPager);
        if (!(found instanceof NavigationViewPager)) {
            throw new ViewPagerNavigationViewLayoutDoesNotContainViewPagerException();
        }
        return (NavigationViewPager) found;
    }


    @Override
    protected void doOnStart() {
        // The model starts after the base start and, below, stops after the base stop, so its
        // lifecycle follows this view's.
        super.doOnStart();
        model.start();
    }

    @Override
    protected void doOnStop() {
        super.doOnStop();
        model.stop();
    }

    @Override
    public List<NavigationView> getViews() {
        // Returns a copy, so callers cannot change the model's list through it.
        return new ArrayList<NavigationView>(model.getState().views);
    }

    @Override
    public NavigationView findCurrentView() {
        return model.getState().currentViewOrNull;
    }

    @Override
    public void getCurrentView(ParamAction<NavigationView> action, Action onEmpty) {
        NavigationView currentViewOrNull = model.getState().currentViewOrNull;
        if (currentViewOrNull != null) {
            action.execute(currentViewOrNull);
        } else {
            onEmpty.execute();
        }
    }

    @Override
    public NavigationView findViewWithToken(Object token) {
        // Linear search by token equality; the first match wins and null means no child has that
        // token.
        for (NavigationView view : model.getState().views) {
            if (view.getToken().equals(token)) {
                return view;
            }
        }
        return null;
    }

    @Override
    public boolean viewWithTokenExists(Object token) {
        return findViewWithToken(token) != null;
    }

    @Override
    public Transaction beginTransaction() {
        return model.beginTransaction();
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void allowSwipe() {
        viewPager.allowSwipe();
    }

    @Override
    public void denySwipe() {
        viewPager.denySwipe();
    }

    @Override
    public void addPageSwipeListener(PageSwipeListener listener) {
        pageSwipeListener.addListener(listener);
    }

    @Override
    public void removePageSwipeListener(PageSwipeListener listener) {
        pageSwipeListener.removeListener(listener);
    }

    /**
     * Marks a switch to the pager's current item as started and, if that page is not started yet,
     * as finished too.
     */
    private void notifyModelAboutStateUpdateHasBeenPerformed() {
        model.onStartSwitchingToPosition(viewPager.getCurrentItem());
        notifyModelOnSwitchedToPositionIfCurrentViewIsNotStarted();
    }

    private void notifyModelOnSwitchedToPositionIfCurrentViewIsNotStarted() {
        // A page that is already started is not reported again, so ending a scroll on the running
        // page sends the model nothing.
        if (!model.getState().views.get(viewPager.getCurrentItem()).isStarted()) {
            model.onSwitchedToPosition(viewPager.getCurrentItem());
        }
    }

}
