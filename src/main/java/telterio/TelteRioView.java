/*
 * Custom LinearLayout hosting a navigation view with breadcrumbs, a title, OK and cancel buttons
 * and a FAB toolbar. The constructors are private, so outside code creates it through Builder: the
 * constructor inflates the layout, binds child views and sets app-bar scroll flags, then build
 * sets the initial path, creates the navigation view through the factory, adds it to the
 * container, opens the path through a NavigationPanel and sets the texts. OK, cancel, swipes,
 * breadcrumb taps and FAB items become BackupEvents sent to the current file view when it is a
 * ToolbarItemFilter, or to a no-op filter otherwise.
 */
package telterio;

import app.display2.DefaultScreenQuery;
import app.events8.Trigger;
import app.model.FileInfo2;
import app.model3.Item;
import app.navigation.gesture.SwipeListener;
import app.navigation.panel.NavigationPanel;
import app.navigation.panel.PanelListener;
import app.navigation.viewpager.ViewPagerNavigationApi;
import app.search.navigation.NavigationConfig;
import app.search.navigation.SearchScreenNavigationViewFactory;
import app.toolbar2.NoOpToolbarFilter;
import app.toolbar2.ToolbarItemFilter;
import app.util3.TypeCasts;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.views.breadcrumbs.BreadcrumbsView;
import com.belnonex.evmelix.views.fab.FabView;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import listeners.IntListener;

import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

public class TelteRioView extends LinearLayout {
    private BreadcrumbsView breadcrumbs;
    private ViewGroup container;
    private StylizedTextView titleView;
    private StylizedTextView buttonView;
    private FabView fab;
    private CoordinatorLayout coordinator;

    /**
     * Overwritten by build before navigation opens; Builder keeps its own "/" default and ignores
     * null, so the path passed to open is never null.
     */
    private String initialPath = "/";
    /**
     * Null until initNavigation runs inside build; getCurrentFileView, startNavigation,
     * stopNavigation and navigateTo dereference it.
     */
    private NavigationView navigationView;
    private NavigationPanel presenter;

    private String getInitialPath()
    {
        return initialPath;
    }

    private void adjustAppBarLayout() {
        // The breadcrumbs view must sit directly in an AppBarLayout, or this cast throws
        // ClassCastException.
        AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) findViewById(R.id.breadcrumbs).getLayoutParams();
        DefaultScreenQuery screenQuery = new DefaultScreenQuery();
        // Large screens get flags 0, pinning the breadcrumbs; otherwise they scroll away with
        // content, return on any upward scroll and snap fully shown or hidden.
        if (screenQuery.isLargeScreen(getContext()))
            toolbarLayoutParams.setScrollFlags(0);
        else
            toolbarLayoutParams.setScrollFlags(
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS |
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
    }

    private void dispatchAction(ActionType action)
    {
        // Goes through toolbarListener, so the event reaches whichever file view is current at
        // dispatch time.
        toolbarListener.accepts(BackupEvent.from(action));
    }

    private final ToolbarItemFilter toolbarListener = new ToolbarItemFilter() {
        @Override
        public boolean accepts(BackupEvent clickEvent) {
            // NoOpToolbarFilter.INSTANCE is the default given to castOrDefault for a current view
            // that is not a ToolbarItemFilter.
            return TypeCasts.castOrDefault(getCurrentFileView(), ToolbarItemFilter.class, NoOpToolbarFilter.INSTANCE).accepts(clickEvent);
        }
    };

    private static void applyOrientation(Configuration newConfig, IntListener listener)
    {
        listener.onChanged(newConfig.orientation);
    }

    private void onSwipe(int previousPosition, int currentPosition)
    {
        // A move to a higher position counts as SWIPE_LEFT: 1 to 2 sends SWIPE_LEFT, 2 to 1 sends
        // SWIPE_RIGHT, and equal positions also give SWIPE_RIGHT.
        dispatchAction(previousPosition < currentPosition ? ActionType.SWIPE_LEFT : ActionType.SWIPE_RIGHT);
    }

    private void navigateToTab(NavigationView navigationView, Integer position)
    {
        // The BREADCRUMB event is sent before the transaction, while the old file view is still
        // current.
        dispatchAction(ActionType.BREADCRUMB);
        navigationView.beginTransaction()
                .e(navigationView.getViews().get(position).getToken())
                .c();
    }

    private void bindChildrenChanged(SwipeListener listener, NavigationView navigationView) {
        // Only a ViewPager-backed navigation view links the breadcrumbs to a pager; any other
        // still gets the tap action below.
        if (navigationView instanceof ViewPagerNavigationApi) {
            ViewPagerNavigationApi viewPagerNavigationComponent = (ViewPagerNavigationApi) navigationView;
            breadcrumbs.setViewPager(viewPagerNavigationComponent.getViewPager());
            // Removing before adding keeps the swipe listener registered once when the children
            // change repeatedly.
            viewPagerNavigationComponent.removeListener(listener);
            viewPagerNavigationComponent.addListener(listener);
        }

        breadcrumbs.setClickOnTabAtPositionAction(position -> navigateToTab(navigationView, position));
    }

    private void setInitialPath(String path) {
        initialPath = path;
    }

    private void onOkClicked(View v) {
        dispatchAction(ActionType.OK);
    }

    private void onCancelClicked(View v) {
        dispatchAction(ActionType.CANCEL);
    }

    private void initNavigation(NavigationConfig config, SearchScreenNavigationViewFactory ncf, PanelListener pcf) {
        navigationView = ncf.create(getClass().getSimpleName(),
                config,
                null);

        // Created once so the same instance is removed and re-added on every children change.
        final SwipeListener swipeListener = this::onSwipe;
        navigationView.setChildrenChangedListener(navigationView -> bindChildrenChanged(swipeListener, navigationView));
        bindClickListeners();
        container.addView((View)navigationView);
        presenter = new NavigationPanel(navigationView, pcf);
        presenter.open(getInitialPath());
    }

    private void bindClickListeners()
    {
        findViewById(R.id.ok).setOnClickListener(this::onOkClicked);
        findViewById(R.id.cancel).setOnClickListener(this::onCancelClicked);

    }

    /**
     * T is bounded by both a navigation view type and Trigger, so a caller can use the result as
     * either.
     */
    public <T extends com.dorrero.develop.navigationview.core.view.b_2 & Trigger> T getCurrentFileView()
    {
        return navigationView.findCurrentView();
    }

    public void configureToolbar(final Item item)
    {
        // The listener forwards FAB clicks as BackupEvents to the current file view; the strategy
        // comes from the caller's item.
        fab.setToolbarItemClickListener(toolbarListener);
        fab.setToolbarStrategy(item.payload);

        breadcrumbs.update();
    }

    public void disableButton()
    {
        // Enabled state and text color change together: disabled shows grey, enabled shows blue.
        buttonView.setEnabled(false);
        buttonView.setTextColor(ContextCompat.getColor(getContext(), R.color.hmc_color_grey));
    }

    public void enableButton()
    {
        buttonView.setEnabled(true);
        buttonView.setTextColor(ContextCompat.getColor(getContext(), R.color.hmc_color_blue));
    }

    /**
     * Called from the constructor right after inflation; an id missing from the layout leaves its
     * field null.
     */
    public void bindViews() {
        breadcrumbs = (BreadcrumbsView) findViewById(R.id.breadcrumbs);
        container = (ViewGroup)findViewById(R.id.fragment_container);
        titleView = (StylizedTextView)findViewById(R.id.title);
        // buttonView is the OK button itself, so enableButton, disableButton and setButtonText act
        // on OK.
        buttonView = (StylizedTextView)findViewById(R.id.ok);
        fab = (FabView)findViewById(R.id.fab);
        coordinator = (CoordinatorLayout) findViewById(R.id.gesture);
    }

    public void navigateTo(String oldPath, FileInfo2 fileInfo2) {
        ((Trigger)getCurrentFileView()).execute();
        presenter.navigateTo(oldPath, fileInfo2);
    }

    public static class Builder {

        private final NavigationConfig fileSource;
        private final SearchScreenNavigationViewFactory navigationFactory;
        private final PanelListener presenterFactory;

        /**
         * Defaults applied by build when no setter overrides them: root path and empty texts.
         */
        private String initialPath = "/";
        private String title = "";
        private String buttonText = "";

        public Builder(NavigationConfig fileSource, SearchScreenNavigationViewFactory navigationFactory, PanelListener presenterFactory)
        {
            this.fileSource = fileSource;
            this.navigationFactory = navigationFactory;
            this.presenterFactory = presenterFactory;
        }

        public TelteRioView build(Context context)
        {

            TelteRioView view = new TelteRioView(context);
            // Must precede initNavigation, which opens the stored path; swapping them would open
            // the view's own "/" default instead.
            view.setInitialPath(initialPath);
            view.initNavigation(fileSource, navigationFactory, presenterFactory);
            // Texts are set last; titleView and buttonView were already bound in the constructor.
            view.setTitleText(title);
            view.setButtonText(buttonText);

            return view;
        }

        public Builder setTitle(String field)
        {
            title = field;
            return this;
        }

        public Builder setInitialPath2(String field)
        {
            // A null path keeps the previous value, whereas setTitle and setButtonText2 accept
            // null and pass it on to setText.
            if (field != null)
                initialPath = field;
            return this;
        }

        public Builder setButtonText2(String field)
        {
            buttonText = field;
            return this;
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a current file view that is an IntListener receives the new orientation value.
        TypeCasts.castAndConsume(getCurrentFileView(), IntListener.class, listener -> applyOrientation(newConfig, listener));
    }

    public void setButtonText(String buttonText)
    {
        buttonView.setText(buttonText);
    }

    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }

    public void startNavigation()
    {
        // Both start and stop require build to have created navigationView.
        navigationView.onStart();
    }

    public void stopNavigation()
    {
        navigationView.onStop();
    }

    private TelteRioView(Context context) {
        this(context, null);
    }

    private TelteRioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TelteRioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with this view as parent, so the children exist before bindViews and
        // adjustAppBarLayout look them up.
        LayoutInflater.from(context).inflate(R.layout.linear_fragment_navigation, this);
        bindViews();
        adjustAppBarLayout();
    }

}
