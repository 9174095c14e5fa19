/*
 * Hosts a file-picker screen: it inflates a layout with breadcrumbs, a header title, OK and close
 * buttons and a floating action menu, then places a factory-created navigation view inside it.
 * Instances come only from Builder, which stores the initial path, calls setup and then sets the
 * header texts. Setup wires breadcrumb taps and page swipes, and the OK and close buttons, into
 * one path. That path builds a ToolbarItem and hands it to whichever leaf view is current at that
 * moment. Folder changes go through a TelteRioViewWrapper created in setup. onStart, onStop and
 * goToDir all need setup to have run first.
 */
package com.belnonex.evmelix.activity.filebrowser.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.sellalin.zuzik.navigationview.core.view.LeafNavigationView;
import com.sellalin.zuzik.navigationview.file.TelteRioViewFactory;
import com.sellalin.zuzik.navigationview.file.TelteRioViewWrapper;
import com.sellalin.zuzik.navigationview.file.PathUtils;
import com.sellalin.zuzik.navigationview.viewpager.ViewPagerContainer;
import com.sellalin.zuzik.navigationview.viewpager.page_swipe_listener.PageSwipeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.core.utils.Cast;
import com.belnonex.evmelix.core.utils.ScreenConfiguration;
import com.belnonex.evmelix.core.views.contextbar.NullToolbarItemClickListener;
import com.belnonex.evmelix.core.views.contextbar.ToolbarItemClickListener;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.OrientationChangedListener;
import com.belnonex.evmelix.core.views.filemanager.selectmode.ClearSelectionView;
import com.belnonex.evmelix.views.breadcrumbs.BreadcrumbsView;
import com.belnonex.evmelix.views.fab.FabView;

public class FileBrowserView extends LinearLayout {

    private BreadcrumbsView breadcrumbsView;
    private ViewGroup contentPlace;
    private StylizedTextView headerTitle;
    private StylizedTextView headerOkButton;
    private NavigationView content;
    private FabView fabView;
    /**
     * Starts as PathUtils.ROOT; Builder overwrites it before setup reads it for the first
     * navigation.
     */
    private String initialPath = PathUtils.ROOT;
    /**
     * Assigned only in setup, so goToDir before setup would hit a null reference.
     */
    private TelteRioViewWrapper<FileInfo> telteRioViewWrapper;

    /**
     * The target is looked up on each click, so after navigation the newly shown view receives
     * events. Cast.castOrDefault falls back to NullToolbarItemClickListener.INSTANCE when the
     * current view does not implement ToolbarItemClickListener.
     */
    private final ToolbarItemClickListener toolbarItemClickListener = new ToolbarItemClickListener() {
        @Override
        public boolean onToolbarItemClick(ToolbarItem item) {
            ToolbarItemClickListener itemClickListener = Cast.castOrDefault(getCurrentFileView(), ToolbarItemClickListener.class, NullToolbarItemClickListener.INSTANCE);
            return itemClickListener.onToolbarItemClick(item);
        }
    };

    /**
     * Inflation must come first, because findViews and configureAppBar look up ids among the
     * children it attaches to this layout.
     */
    private FileBrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.local_files_browser, this);
        findViews();
        configureAppBar();
    }

    private FileBrowserView(Context context) {
        this(context, null);
    }

    private FileBrowserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every id comes from the inflated layout; calling this before inflation would leave all five
     * fields null.
     */
    public void findViews() {
        breadcrumbsView = findViewById(R.id.bottomSlidingTabs);
        contentPlace = findViewById(R.id.content_place);
        headerTitle = findViewById(R.id.stvHeader);
        headerOkButton = findViewById(R.id.ok_btn);
        fabView = findViewById(R.id.fab_menu);
    }

    /**
     * Keeps the current left, top and right padding and replaces only the bottom padding with the
     * fab_bottom_padding dimension.
     */
    private void configureFabViewPaddings() {
        fabView.setPadding(fabView.getPaddingLeft(),
                fabView.getPaddingTop(),
                fabView.getPaddingRight(),
                getResources().getDimensionPixelSize(R.dimen.fab_bottom_padding));
    }

    /**
     * Forwards the lifecycle call to content, which exists only after setup.
     */
    public void onStart() {
        content.onStart();
    }

    public void onStop() {
        content.onStop();
    }

    /**
     * Only a current view that implements OrientationChangedListener is told the new orientation;
     * other views are skipped by Cast.cast.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Cast.cast(getCurrentFileView(), OrientationChangedListener.class,
                listener -> listener.onOrientationChanged(newConfig.orientation));
    }

    /**
     * Reapplies the FAB bottom padding after every layout pass, not just the first one.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        configureFabViewPaddings();
    }

    /**
     * The cast assumes the breadcrumbs' parent is an AppBarLayout; any other parent throws
     * ClassCastException. On large screens flag 0 keeps the breadcrumbs pinned. Otherwise they
     * scroll away, come back on any downward scroll (ENTER_ALWAYS) and snap fully shown or hidden.
     */
    private void configureAppBar() {
        final BreadcrumbsView breadcrumbsView = findViewById(R.id.bottomSlidingTabs);
        final AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) breadcrumbsView.getLayoutParams();
        final ScreenConfiguration configuration = new ScreenConfiguration();
        if (configuration.large(getContext())) {
            layoutParams.setScrollFlags(0);
        } else {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        }
    }

    private void setup(@NonNull final NavigationViewContainer container,
                       @NonNull final NavigationViewFactory factory,
                       @NonNull final TelteRioViewFactory<FileInfo> telteRioViewFactory) {
        // The view is tagged with the class's simple name, "FileBrowserView", and the third
        // argument is passed as null.
        content = factory.create(this.getClass().getSimpleName(), container, null);
        // A higher new index means SWIPE_LEFT, for example page 0 to 1. A lower or equal new index
        // means SWIPE_RIGHT, for example page 2 to 1.
        final PageSwipeListener pageSwipeListener = (oldPageIndex, newPageIndex) -> handleToolbarItemClick(oldPageIndex < newPageIndex? ToolbarItemType.SWIPE_LEFT : ToolbarItemType.SWIPE_RIGHT);

        // Runs whenever the content's children change, re-binding the breadcrumbs to the view now
        // shown.
        content.setChildrenChangedListener(view -> {
            if (view instanceof ViewPagerContainer) {
                final ViewPagerContainer viewPagerContainer = ((ViewPagerContainer) view);
                breadcrumbsView.setViewPager(viewPagerContainer.getViewPager());
                // Removing before adding keeps a single registration when the same container is
                // reported again.
                viewPagerContainer.removePageSwipeListener(pageSwipeListener);
                viewPagerContainer.addPageSwipeListener(pageSwipeListener);
            }
            // Each change replaces the tap action with one bound to the latest view. A tap first
            // reports BREADCRUMB, then opens the child at that tab's index by its token. For
            // example, tab 1 navigates to getViews().get(1).
            breadcrumbsView.setClickOnTabAtPositionAction(tabIndex -> {
                handleToolbarItemClick(ToolbarItemType.BREADCRUMB);
                view.beginTransaction().goToViewWithToken(view.getViews().get(tabIndex).getToken()).commit();
            });
        });

        // The button listeners and the children-changed listener are in place before the wrapper's
        // first navigation below.
        setupListeners();
        // Assumes the factory returned a View; any other NavigationView fails this cast.
        contentPlace.addView((View) content);
        telteRioViewWrapper = new TelteRioViewWrapper<>(content, telteRioViewFactory);
        telteRioViewWrapper.navigateToFile(getInitialPath());
    }

    private void setupListeners() {
        findViewById(R.id.ok_btn).setOnClickListener(view -> handleToolbarItemClick(ToolbarItemType.OK));
        findViewById(R.id.close_btn).setOnClickListener(view -> handleToolbarItemClick(ToolbarItemType.CANCEL));
    }

    /**
     * Buttons, swipes and breadcrumb taps all become an empty ToolbarItem of the given type. They
     * then go through the same delegating listener.
     */
    private void handleToolbarItemClick(ToolbarItemType toolbarItemType) {
        ToolbarItem item = ToolbarItem.createEmptyToolbarItem(toolbarItemType);
        toolbarItemClickListener.onToolbarItemClick(item);
    }

    private String getInitialPath() {
        return initialPath;
    }

    private void setInitialPath(String initialPath) {
        this.initialPath = initialPath;
    }

    public void setTitleText(String title) {
        headerTitle.setText(title);
    }

    public void setButtonText(String buttonText) {
        headerOkButton.setText(buttonText);
    }

    /**
     * Sets the enabled state and the text colour together, so the button's look matches whether it
     * can be pressed.
     */
    public void enableButton() {
        headerOkButton.setEnabled(true);
        headerOkButton.setTextColor(ContextCompat.getColor(getContext(), R.color.share_view_header_text_color));
    }

    public void disableButton() {
        headerOkButton.setEnabled(false);
        headerOkButton.setTextColor(ContextCompat.getColor(getContext(), R.color.selected_font_color_inactive));
    }

    public void goToDir(final String path) {
        goToDir(path, null);
    }

    /**
     * Clears the current view's selection before moving to path. focusedFile may be null, as the
     * one-argument overload passes.
     */
    public void goToDir(final String path, final FileInfo focusedFile) {
        final ClearSelectionView view = getCurrentFileView();
        view.clearSelection();
        telteRioViewWrapper.navigateToFile(path, focusedFile);
    }

    public void applyEntityViewDisplayParams(@NonNull final EntityViewDisplayBundle entityViewDisplayBundle) {
        // The FAB receives a filtered wrapper around the delegating listener, plus a strategy
        // built from the bundle's CAB configuration; the breadcrumbs are then refreshed.
        fabView.setToolbarItemClickListener(CabStrategyDependencies.filterOf(toolbarItemClickListener));
        fabView.setToolbarStrategy(new CabStrategyDependencies(entityViewDisplayBundle.cabConfigurationStrategy));
        breadcrumbsView.notifyDataSetChanged();
    }

    /**
     * The unchecked cast only checks LeafNavigationView here. A view that is not also a
     * ClearSelectionView fails with ClassCastException where the caller uses it as one.
     */
    @SuppressWarnings("unchecked")
    public <T extends LeafNavigationView & ClearSelectionView> T getCurrentFileView() {
        return (T)content.findCurrentView();
    }

    public static class Builder {
        private final NavigationViewContainer navigationViewContainer;
        private final NavigationViewFactory navigationViewFactory;
        private final TelteRioViewFactory<FileInfo> telteRioViewFactory;
        private String initialPath = PathUtils.ROOT;
        private String headerText = "";
        private String okButtonText = "";

        public Builder(NavigationViewContainer navigationViewContainer,
                       NavigationViewFactory navigationViewFactory,
                       TelteRioViewFactory<FileInfo> telteRioViewFactory) {
            this.navigationViewContainer = navigationViewContainer;
            this.navigationViewFactory = navigationViewFactory;
            this.telteRioViewFactory = telteRioViewFactory;
        }

        /**
         * A null argument is ignored and the previous value, PathUtils.ROOT by default, is kept.
         */
        public Builder setInitialPath(String initialPath) {
            if (initialPath != null) {
                this.initialPath = initialPath;
            }
            return this;
        }

        /**
         * Unlike setInitialPath, this stores null as given; setOkButtonText behaves the same way.
         */
        public Builder setHeaderText(String headerText) {
            this.headerText = headerText;
            return this;
        }

        public Builder setOkButtonText(String okButtonText) {
            this.okButtonText = okButtonText;
            return this;
        }

        /**
         * The initial path must be set before setup, because setup navigates to it at once. The
         * title and button text are applied afterwards, once the views exist.
         */
        public FileBrowserView build(Context context) {
            FileBrowserView fileBrowserView = new FileBrowserView(context);
            fileBrowserView.setInitialPath(initialPath);
            fileBrowserView.setup(navigationViewContainer, navigationViewFactory, telteRioViewFactory);
            fileBrowserView.setTitleText(headerText);
            fileBrowserView.setButtonText(okButtonText);
            return fileBrowserView;
        }
    }
}
