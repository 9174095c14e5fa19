package mainscreen;

import android.view.View;
import android.view.ViewGroup;

import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;
import com.belnonex.evmelix.views.breadcrumbs.BreadcrumbsView;
import com.belnonex.evmelix.views.navigation.NavigationBar;
import com.google.android.material.appbar.AppBarLayout;

import app.mainscreen.MainActivityState;

/**
 * Lays the main screen's two app bars out for a toolbar state: in movable-breadcrumbs mode the
 * breadcrumbs sit in the second (scrolling) app bar under a pinned navigation bar; otherwise they
 * stay with the navigation bar, which scrolls away. Without breadcrumbs only the navigation bar
 * shows, pinned. (Gen-A counterpart of main_activity.EvmelixAppBarCoordinator, without its
 * height animations.)
 */
public class MainActivityStateApplier {

    private static final int SCROLL_FLAGS = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP;

    private final ViewGroup contentContainer;
    private final NavigationBar navigationBar;
    private final AppBarLayout appBarLayout;
    private final AppBarLayout secondAppBarLayout;
    private final BreadcrumbsView breadcrumbsView;
    private final BreadcrumbsView secondBreadcrumbsView;
    private MainActivityState state;

    public MainActivityStateApplier(ViewGroup contentContainer, NavigationBar navigationBar,
            AppBarLayout appBarLayout, AppBarLayout secondAppBarLayout, BreadcrumbsView breadcrumbsView,
            BreadcrumbsView secondBreadcrumbsView, MainActivityState state) {
        this.contentContainer = contentContainer;
        this.navigationBar = navigationBar;
        this.appBarLayout = appBarLayout;
        this.secondAppBarLayout = secondAppBarLayout;
        this.breadcrumbsView = breadcrumbsView;
        this.secondBreadcrumbsView = secondBreadcrumbsView;
        this.state = state;
        layOut();
    }

    /**
     * Lays the bars out again only when the app bar mode or the breadcrumbs flag changed, or the
     * state asks to be applied anyway.
     */
    public void apply(MainActivityState newState) {
        boolean changed = newState.getAppBarMode() != state.getAppBarMode()
                || newState.getShowBreadcrumbs() != state.getShowBreadcrumbs()
                || newState.isForceApply();
        state = newState;
        if (changed) {
            layOut();
        }
    }

    private void layOut() {
        boolean breadcrumbs = state.getShowBreadcrumbs();
        boolean movableBreadcrumbs = breadcrumbs && state.getAppBarMode() == AppBarMode.MOVABLE_BREADCRUMBS_MODE;
        breadcrumbsView.setVisibility(breadcrumbs && !movableBreadcrumbs ? View.VISIBLE : View.GONE);
        secondBreadcrumbsView.setVisibility(movableBreadcrumbs ? View.VISIBLE : View.GONE);
        secondAppBarLayout.setVisibility(movableBreadcrumbs ? View.VISIBLE : View.GONE);
        setScrollFlags(navigationBar, breadcrumbs && !movableBreadcrumbs ? SCROLL_FLAGS : 0);
        setScrollFlags(secondBreadcrumbsView, movableBreadcrumbs ? SCROLL_FLAGS : 0);
        appBarLayout.setExpanded(true, false);
        contentContainer.requestLayout();
    }

    private static void setScrollFlags(View view, int flags) {
        if (view.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
            ((AppBarLayout.LayoutParams) view.getLayoutParams()).setScrollFlags(flags);
        }
    }
}
