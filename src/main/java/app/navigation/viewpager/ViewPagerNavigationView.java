/*
 * Shows a list of navigation views as ViewPager pages, with the pages and the current page driven
 * by a NavigationController model. When the model changes, dataListener copies its views into the
 * adapter, hides or shows the pager and moves to the current view. Scroll callbacks go back to the
 * controller to prepare the page being revealed and to navigate to the settled page if it is not
 * started. The controller starts and stops with this view, and user page selections are passed to
 * the registered swipe listeners.
 */
package app.navigation.viewpager;

import navigation.Callback;
import navigation.NavigationItem;
import navigation.ViewContainer;
import navigation.PermissionListener;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.navigation3.ModelListener;
import app.navigation3.NavigationController;
import app.navigation3.NavigationModel;
import app.navigation6.Transaction;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.dorrero.develop.navigationview.core.view.BaseNavigationView;
import com.dorrero.develop.navigationview.viewpager.NavigationViewPager;
import com.dorrero.develop.navigationview.viewpager.component.ComponentBuilder;
import com.dorrero.develop.navigationview.viewpager.exception.ViewPagerNavigationViewLayoutDoesNotContainViewPagerException;

import components.ViewPagerComponent;
import com.belnonex.evmelix.R;
import com.sellalin.zuzik.navigationview.viewpager.page_swipe_listener.CompositePageSwipeListener;
import com.sellalin.zuzik.navigationview.viewpager.page_swipe_listener.PageSwipeListener;

import paged.PagedNavigationView;

import java.util.ArrayList;
import java.util.List;

class ViewPagerNavigationView extends BaseNavigationView implements ViewPagerNavigationApi, PagedNavigationView {

    private final ViewPagerComponent config;
    private final NavigationViewPager viewPager;
    private final NavigationController pagerModel;
    private final NavigationPagerAdapter adapter;

    private final CompositePageSwipeListener listeners = new CompositePageSwipeListener();

    private final ModelListener dataListener = new ModelListener() {
        @Override
        public void onChanged(NavigationModel model) {
            // The page listener is detached while the adapter is refilled and the current item is
            // set, so these changes made in code cause no prepareView, navigateTo or swipe
            // notifications; it is attached again at the end.
            viewPager.removeOnPageChangeListener(pageListener);
            adapter.views.clear();
            adapter.views.addAll(model.views);
            adapter.notifyDataSetChanged();
            getChildrenChangedListener().onChildrenChanged(ViewPagerNavigationView.this);
            // With no current view the pager is only hidden. Otherwise the scroll is smooth only
            // when this view is started and the config allows it, and refreshPage then prepares
            // and starts that page.
            if (model.currentView == null) {
                viewPager.setVisibility(INVISIBLE);
            } else {
                viewPager.setVisibility(VISIBLE);
                viewPager.setCurrentItem(model.views.indexOf(model.currentView), isStarted() && config.smoothScroll);
                refreshPage();
            }
            viewPager.addOnPageChangeListener(pageListener);
        }
    };
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {

        // Starting at -1 means the first page revealed in a drag is always prepared.
        private int lastNotified = -1;
        private float lastPosition = 0;

        public void onPageScrollStateChanged(int state){
            if (state == ViewPager.SCROLL_STATE_IDLE && viewPager.getCurrentItem() != -1){
                ensureCurrentStarted();
            }
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
            // An offset of 0 means the pager is resting on a page, so nothing is prepared.
            // Example: lastPosition 2.1, callback (2, 0.3) gives 2.3 > 2.1, so moving forward and
            // page 3 is prepared. A later callback (1, 0.8) after lastPosition 2.0 gives 1.8, so
            // moving back and page 1 is prepared.
            if (positionOffset != 0){
                int notify = isMovingForward(position, positionOffset) ? position + 1 : position;
                // lastNotified stops prepareView from repeating for the same page during one drag.
                // Only indexes below the adapter's page count are prepared.
                if (lastNotified != notify && notify < adapter.getCount()){
                    lastNotified = notify;
                    pagerModel.prepareView(notify);
                }
            }
            // Stores the combined position so the next callback can tell the scroll direction.
            lastPosition = position + positionOffset;
        }

        private boolean isMovingForward(int position, float positionOffset) {
            return (position + positionOffset) > lastPosition;
        }

        public void onPageSelected(int position){
            super.onPageSelected(position);

            // Listeners receive the index of the model's current view as the previous page and the
            // selected position as the new page. Nothing is sent while the model has no current
            // view.
            if (pagerModel.getModel().currentView == null) return;

            int lastViewIndex = pagerModel.getModel().views.indexOf(pagerModel.getModel().currentView);
            listeners.onUserSwipePage(lastViewIndex, position);
        }
	};

    public ViewPagerNavigationView(
            Context context,
            Object token,
            ViewContainer parentNavigationView,
            NavigationView viewFactory,
            ComponentBuilder builder) {

        super(context, token, parentNavigationView, viewFactory);

        config = builder.build();

        // 0 means no custom layout was configured
        View.inflate(context, config.layoutId == 0 ? R.layout.appui_pager_view : config.layoutId, this);
        // This throws if the inflated layout has no ViewPager under R.id.viewPager.
        viewPager = findViewPager();

        if (config.swipeEnabled) {
            viewPager.enableSwipe();
        } else {
            viewPager.disableSwipe();
        }

        // The controller is built from the configured strategy and reports every model change to
        // dataListener.
        pagerModel = new NavigationController(
                config.strategy
        );
        pagerModel.setListener(dataListener);

        adapter = new NavigationPagerAdapter(config.titleFormatter);
        viewPager.setAdapter(adapter);

        viewPager.setPageTransformer(true, config.offscreenLimit);
    }

    private NavigationViewPager findViewPager() {
        View page = findViewById(R.id.viewPager);
        // A missing view (null) also fails this check, so the constructor throws.
        if (page instanceof ViewPager) {
            return (NavigationViewPager) page;
        }
        throw new ViewPagerNavigationViewLayoutDoesNotContainViewPagerException();
    }

    private void refreshPage(){
        pagerModel.prepareView(viewPager.getCurrentItem());
        ensureCurrentStarted();
    }

    private void ensureCurrentStarted() {
        // The controller navigates only when the pager's current page is not already started, so
        // repeated idle states do not navigate twice.
        if(!((PermissionListener) pagerModel.getModel().views.get(viewPager.getCurrentItem())).isStarted()) {
            pagerModel.navigateTo(viewPager.getCurrentItem());
        }
    }

    @Override
    public Transaction beginTransaction() {
        // Changes made through the transaction reach the pager through dataListener.
        return pagerModel.createTransaction();
    }

    @Override
    public void enablePaging(){
        viewPager.enableSwipe();
    }

    @Override
    public NavigationView findCurrentView() {
        return pagerModel.getModel().currentView;
    }

    @Override
    public NavigationView findViewWithToken(Object token) {
        // Linear search by token equality; the first match is returned, or null when no view has
        // that token.
        for(NavigationView view: (List<NavigationView>) pagerModel.getModel().views){
            if(view.getToken().equals(token)){
                return view;
            }
        }
        return null;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void getCurrentView(NavigationItem navigationItem, Callback navigationCallback) {
        NavigationView currentView = pagerModel.getModel().currentView;
        if(currentView != null) {
            navigationItem.accept(currentView);
        } else {
            navigationCallback.call();
        }
    }

    @Override
    public List getViews() {
        // A copy is returned, so callers cannot change the model's list.
        return new ArrayList(pagerModel.getModel().views);
    }

    @Override
    public void disablePaging(){
        viewPager.disableSwipe();
    }

    @Override
    public void addListener(PageSwipeListener listener){
        listeners.addListener(listener);
    }

    @Override
    public void removeListener(PageSwipeListener listener){
        listeners.removeListener(listener);
    }

    @Override
    public void addSwipeListener(PageSwipeListener listener) {
        addListener(listener);
    }

    @Override
    public void removeSwipeListener(PageSwipeListener listener) {
        removeListener(listener);
    }

    /**
     * The breadcrumbs move with the app bar in select mode, where the pages are not swiped.
     */
    @Override
    public void enableMovableBreadcrumbs() {
        disablePaging();
    }

    @Override
    public void disableMovableBreadcrumbs() {
        enablePaging();
    }

    @Override
    public boolean viewWithTokenExists(Object token) {
        return findViewWithToken(token) != null;
    }

    /**
     * The controller's lifecycle follows this view's, with the base class handled first.
     */
    @Override
    protected void onViewStart() {
        super.onViewStart();
        pagerModel.start();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        pagerModel.stop();
    }
}
