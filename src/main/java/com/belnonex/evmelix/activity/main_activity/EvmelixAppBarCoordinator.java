/*
 * Decides which of two stacked AppBarLayouts hides the navigation bar or the breadcrumbs, and
 * animates breadcrumb and navigation bar heights when the app bar mode or breadcrumb visibility
 * changes. The constructor applies the first configuration and then registers listeners that
 * record each bar's vertical offset. Those recorded offsets later decide whether the navigation
 * bar or the bottom breadcrumbs count as scrolled away. On a change, update() ends the current
 * animation and picks one of two configuration paths. Every height change goes through
 * changeViewHeightWithAnim, whose ValueAnimator lives in a shared field, and animator listeners
 * swap scroll flags, visibilities and the content view's CoordinatorLayout behavior when an
 * animation starts or ends.
 */
package com.belnonex.evmelix.activity.main_activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.utils.ScreenConfiguration;
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode;
import com.belnonex.evmelix.utils.AndroidHelper;
import com.belnonex.evmelix.views.breadcrumbs.BreadcrumbsView;
import com.belnonex.evmelix.views.navigation.NavigationBar;

public class EvmelixAppBarCoordinator {

    /**
     * Length of every height animation in milliseconds, as ValueAnimator.setDuration expects.
     */
    private static final int ANIMATION_DURATION = 300;
    /**
     * No scroll flags: the child stays fixed inside its AppBarLayout and never scrolls off.
     */
    private static final int SCROLL_DISABLED_FLAG = 0;
    /**
     * The view scrolls off with the content, comes back as soon as scrolling reverses, and snaps
     * to fully shown or fully hidden when the gesture ends.
     */
    private static final int SCROLL_SNAP_ALLOWED_FLAGS = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP;

    private final ScreenConfiguration screenConfiguration = new ScreenConfiguration();
    private final LinearLayout llContentMain;
    private final NavigationBar navigationBar;
    private final AppBarLayout bottomAppBarLayout;
    private final AppBarLayout topAppBarLayout;
    private final BreadcrumbsView bottomBreadcrumbsView;
    private final BreadcrumbsView topBreadcrumbsView;

    /**
     * Current state; replaced only in update(), and only when appBarMode or showBreadcrumbs
     * differs.
     */
    private MainActivityState mainActivityState;
    /**
     * Last offset reported by the bottom bar: 0 when fully expanded, negative once any part is
     * scrolled off. Read by bottomBreadcrumbsCollapsed().
     */
    private int bottomAppBarOffset = 0;
    /**
     * Last offset reported by the top bar, read by navigationBarHidden(); negative means the bar
     * is at least partly scrolled off.
     */
    private int topAppBarOffset = 0;
    /**
     * Points only to the most recently started animator, since each changeViewHeightWithAnim pass
     * overwrites it.
     */
    private ValueAnimator valueAnimator;

    // Indicates that breadcrumbs were expanded programmatically; when false, breadcrumbs
    // are expanded from zero height. Cleared in animateBreadcrumbsCollapsing().
    private boolean programaticallyExpandedBreadcrumbs = true;

    /**
     * The first configuration always takes the hide-navigation-bar path, whatever the appBarMode.
     * It runs before the offset listeners exist, so both offsets still read as their initial 0.
     */
    public EvmelixAppBarCoordinator(
        LinearLayout llContentMain,
        NavigationBar navigationBar,
        AppBarLayout bottomAppBarLayout,
        AppBarLayout topAppBarLayout,
        BreadcrumbsView bottomBreadcrumbsView,
        BreadcrumbsView topBreadcrumbsView,
        MainActivityState mainActivityState
    ) {
        this.llContentMain = llContentMain;
        this.navigationBar = navigationBar;
        this.bottomAppBarLayout = bottomAppBarLayout;
        this.topAppBarLayout = topAppBarLayout;
        this.bottomBreadcrumbsView = bottomBreadcrumbsView;
        this.topBreadcrumbsView = topBreadcrumbsView;
        this.mainActivityState = mainActivityState;
        configureAppBarLayoutToHideNavigationBar();
        setOffsetListeners();
    }

    /**
     * Keeps the two offset fields current, so the hidden and collapsed checks reflect the user's
     * latest scroll position.
     */
    private void setOffsetListeners() {
        bottomAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                bottomAppBarOffset = verticalOffset;
            }
        });
        topAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                topAppBarOffset = verticalOffset;
            }
        });
    }

    /**
     * Prefers the top view's initial height and falls back to the bottom one when the top's is 0
     * or less. For example, top 0 and bottom 48 gives 48.
     */
    private int getBreadcrumbsInitialHeight() {
        int breadcrumbsHeight = topBreadcrumbsView.getInitialHeight() > 0 ?
            topBreadcrumbsView.getInitialHeight() :
            bottomBreadcrumbsView.getInitialHeight();
        return breadcrumbsHeight;
    }

    /**
     * A change means either appBarMode or showBreadcrumbs differs; any other difference in the new
     * state is ignored and the stored state is kept.
     */
    public void update(MainActivityState newMainActivityState) {
        boolean appBarModeChanged = newAppBarModeIncoming(newMainActivityState);
        if (appBarModeChanged) {
            if(valueAnimator != null && valueAnimator.isRunning()) {
                // end() jumps to the final height and fires the end listener, so the old
                // transition's layout is in place before the new path reads view heights.
                valueAnimator.end();
            }

            // Stored before configuring, because every configure method reads mainActivityState.
            mainActivityState = newMainActivityState;
            // Large screens always take the hide-navigation-bar path, whatever the mode.
            if (newMainActivityState.appBarMode == AppBarMode.MOVABLE_NAVIGATION_BAR_MODE ||
                screenConfiguration.large(topAppBarLayout.getContext())) {
                configureAppBarLayoutToHideNavigationBar();
            } else {
                configureAppBarLayoutToHideBreadcrumbs();
            }
        }
    }

    private boolean newAppBarModeIncoming(MainActivityState newMainActivityState) {
        return mainActivityState.appBarMode != newMainActivityState.appBarMode ||
            mainActivityState.showBreadcrumbs != newMainActivityState.showBreadcrumbs;
    }


    /**
     * If the top bar has been scrolled, both bars collapse and the navigation bar grows back from
     * breadcrumb height. Otherwise the top bar is aligned with the bottom bar and the bottom
     * breadcrumbs are shown. Afterwards the bottom breadcrumbs may scroll and snap, but only when
     * breadcrumbs are on.
     */
    private void configureAppBarLayoutToHideBreadcrumbs() {
        if (navigationBarHidden()) {
            topAppBarLayout.setExpanded(false);
            bottomAppBarLayout.setExpanded(false);
            animateBreadcrumbsToNavigationBarHeightChanging();
        } else {
            synchronizeAppBarLayoutOfssets();
            animateNavigationBarFullExpanding();
        }

        if (mainActivityState.showBreadcrumbs) {
            setScrollFlagForView(bottomBreadcrumbsView, SCROLL_SNAP_ALLOWED_FLAGS);
        }
    }

    private void animateNavigationBarFullExpanding() {
        // Only phones with breadcrumbs on get visible bottom breadcrumbs and a fixed navigation
        // bar; every other case shrinks the visible breadcrumbs to zero.
        if (mainActivityState.showBreadcrumbs && !screenConfiguration.large(bottomAppBarLayout.getContext())) {
            bottomAppBarLayout.setVisibility(View.VISIBLE);
            bottomBreadcrumbsView.setVisibility(View.VISIBLE);
            // A collapsed bottom bar keeps its breadcrumbs scrolled off, so nothing is expanded.
            if (!bottomBreadcrumbsCollapsed()) {
                expandBottomBreadcrumbsFromTargetHeight();
            }

            setupAppBarToLockNavigationPanelAndSlideBreadcrumbs();

        } else {
            animateVisibleBreadcrumbsHiding();
        }
    }

    /**
     * The height is set to the start value at once, so the view holds that height until the
     * animation starts at the next layout. The content then follows the bottom bar. For example,
     * with top breadcrumbs at 40 px and the programmatic flag set, the height animates from 40 to
     * the initial height.
     */
    private void expandBottomBreadcrumbsFromTargetHeight() {
        bottomBreadcrumbsView.getLayoutParams().height = getTargetBreadcrumbsHeight();
        changeViewHeightWithAnim(bottomBreadcrumbsView, bottomBreadcrumbsView.getLayoutParams().height, getBreadcrumbsInitialHeight(), null);
        programaticallyExpandedBreadcrumbs = true;
        setLockedAppBarBehavior();
    }

    private void animateVisibleBreadcrumbsHiding() {
        // Top breadcrumbs shrink only while visible and non-empty, and the bottom bar and its
        // breadcrumbs become visible for the switch.
        if (topBreadcrumbsView.getHeight() != 0 && topBreadcrumbsView.getVisibility() == View.VISIBLE) {
            bottomAppBarLayout.setVisibility(View.VISIBLE);
            bottomBreadcrumbsView.setVisibility(View.VISIBLE);
            changeViewHeightWithAnim(topBreadcrumbsView, topBreadcrumbsView.getHeight(), 0, animatorListenerForEnabledBreadcrumbs);
        }
        if (bottomBreadcrumbsView.getHeight() != 0 && bottomBreadcrumbsView.getVisibility() == View.VISIBLE) {
            // With breadcrumbs on, the end of the animation locks the navigation panel; with them
            // off, it only clears both breadcrumbs' scroll flags.
            Animator.AnimatorListener animatorListener = mainActivityState.showBreadcrumbs ?
                    animatorListenerForEnabledBreadcrumbs :
                    animatorListenerForDisabledBreadcrumbs;
            changeViewHeightWithAnim(bottomBreadcrumbsView, bottomBreadcrumbsView.getHeight(), 0, animatorListener);
        }
    }

    private int getTargetBreadcrumbsHeight() {
        // Starts from 0 when expanding from the start; otherwise starts from the height now on
        // screen.
        return shouldExpandBreadcrumbsFromTheStart() ? 0 : getVisibleBreadcrumbsHeight();
    }

    private int getVisibleBreadcrumbsHeight() {
        // Top height is used unless the top view is GONE, so an INVISIBLE top view still supplies
        // its height.
        return topBreadcrumbsView.getVisibility() != View.GONE ?
            topBreadcrumbsView.getHeight() :
            bottomBreadcrumbsView.getHeight();
    }


    /**
     * Order matters: the top bar is aligned to the bottom bar's state before the animation is
     * chosen, and the navigation bar flags are set last.
     */
    private void configureAppBarLayoutToHideNavigationBar() {
        synchronizeAppBarLayoutOfssets();
        animateBreadcrumbStateChanged();
        configureNavigationBarLayoutParamsInsideAppBar();
    }

    /**
     * A collapsed bottom bar swaps between the two collapsed bars; otherwise breadcrumbs animate
     * in or out depending on showBreadcrumbs.
     */
    private void animateBreadcrumbStateChanged() {
        if (bottomBreadcrumbsCollapsed()) {
            switchBetweenCollapsedAppBarLayouts();
        } else if (mainActivityState.showBreadcrumbs) {
            animateBreadcrumbsShowing();
        } else {
            animateBreadcrumbsHiding();
        }
    }

    private void configureNavigationBarLayoutParamsInsideAppBar() {
        // The navigation bar scrolls away only while breadcrumbs are on; otherwise it stays fixed.
        if (mainActivityState.showBreadcrumbs) {
            setScrollFlagForView(navigationBar, SCROLL_SNAP_ALLOWED_FLAGS);
        } else {
            setScrollFlagForView(navigationBar, SCROLL_DISABLED_FLAG);
        }
    }

    private void synchronizeAppBarLayoutOfssets() {
        // Expands the top bar, without animation, exactly when the bottom bar is not collapsed, so
        // both bars share one state.
        topAppBarLayout.setExpanded(!bottomBreadcrumbsCollapsed(), false);
    }

    /**
     * With the navigation bar scrolled off, it grows back; otherwise the breadcrumbs shrink.
     * Either way the bottom breadcrumbs stop scrolling.
     */
    private void animateBreadcrumbsHiding() {
        if (navigationBarHidden()) {
            animateNavigationBarExpanding();
        } else {
            animateBreadcrumbsCollapsing();
        }

        denyBreadcrumbsSliding();
    }

    private void animateNavigationBarExpanding() {
        // The navigation bar starts at the top breadcrumbs' height and both breadcrumb views drop
        // to 0 at once. The bar then grows to its own initial height.
        navigationBar.getLayoutParams().height = topBreadcrumbsView.getHeight();
        bottomBreadcrumbsView.getLayoutParams().height = 0;
        topBreadcrumbsView.getLayoutParams().height = 0;
        changeViewHeightWithAnim(navigationBar, topBreadcrumbsView.getHeight(), navigationBar.getInitialHeight(), null);
    }

    /**
     * Which breadcrumbs shrink depends on whether the bottom ones are visible. Clearing the flag
     * makes the next expansion start from 0 through shouldExpandBreadcrumbsFromTheStart().
     */
    private void animateBreadcrumbsCollapsing() {
        if (bottomBreadcrumbsView.getVisibility() != View.VISIBLE) {
            collapseTopBreadcrumbs();
        } else {
            collapseBottomBreadcrumbs();
        }

        programaticallyExpandedBreadcrumbs = false;
    }

    private void collapseTopBreadcrumbs() {
        if (screenConfiguration.large(topAppBarLayout.getContext())) {
            collapseTopBreadcrumbsTablet();
        } else  {
            collapseTopBreadcrumbsPhones();
        }
    }

    /**
     * On phones the bottom breadcrumbs drop to 0 at once, only the top ones animate, and the top
     * bar is drawn above the bottom one.
     */
    private void collapseTopBreadcrumbsPhones() {
        bottomBreadcrumbsView.getLayoutParams().height = 0;
        changeViewHeightWithAnim(topBreadcrumbsView, topBreadcrumbsView.getHeight(), 0, null);
        topAppBarLayout.bringToFront();
    }
    /**
     * On tablets both breadcrumb views animate to 0 and the bottom bar is drawn on top.
     */
    private void collapseTopBreadcrumbsTablet() {
        changeViewHeightWithAnim(bottomBreadcrumbsView, bottomBreadcrumbsView.getHeight(), 0, null);
        changeViewHeightWithAnim(topBreadcrumbsView, topBreadcrumbsView.getHeight(), 0, null);
        bottomAppBarLayout.bringToFront();
    }

    private void collapseBottomBreadcrumbs() {
        if (screenConfiguration.large(topAppBarLayout.getContext())) {
            // Tablets animate only the top breadcrumbs here; phones zero the top at once and
            // animate the bottom.
            changeViewHeightWithAnim(topBreadcrumbsView, topBreadcrumbsView.getHeight(), 0, null);
        } else {
            topBreadcrumbsView.getLayoutParams().height = 0;
            changeViewHeightWithAnim(bottomBreadcrumbsView, bottomBreadcrumbsView.getHeight(), 0, null);
        }
        // Keeps the bottom bar drawn above the top one after the collapse.
        bottomAppBarLayout.bringToFront();
    }

    private void denyBreadcrumbsSliding() {
        setScrollFlagForView(bottomBreadcrumbsView, SCROLL_DISABLED_FLAG);
    }

    private void animateBreadcrumbsShowing() {
        // Treated as the first drawing while the top breadcrumbs' initial height is still 0.
        if (firstTimeDrawing()) {
            configureViewsForFirstTime();
        } else {
            configureViewsAsRegular();
        }
    }

    /**
     * Hides the bottom bar and its breadcrumbs and fixes them. On phones the content follows the
     * top bar.
     */
    private void configureViewsForFirstTime() {
        bottomAppBarLayout.setVisibility(View.GONE);
        bottomBreadcrumbsView.setVisibility(View.INVISIBLE);
        denyBreadcrumbsSliding();
        if (!screenConfiguration.large(bottomAppBarLayout.getContext())) {
            setUnlockedAppBarBehavior();
        }
    }

    private void switchBetweenCollapsedAppBarLayouts() {
        if (mainActivityState.showBreadcrumbs) {
            // Showing breadcrumbs turns the navigation bar into breadcrumbs. Hiding zeroes both
            // breadcrumb heights, makes the top breadcrumbs and bottom bar visible at that zero
            // height, and reapplies the navigation bar flags.
            animateNavigationBarToBreadcrumbHeightChanging();
        } else {
            topBreadcrumbsView.setVisibility(View.VISIBLE);
            topBreadcrumbsView.getLayoutParams().height = 0;
            bottomBreadcrumbsView.getLayoutParams().height = 0;
            bottomAppBarLayout.setVisibility(View.VISIBLE);
            configureNavigationBarLayoutParamsInsideAppBar();
        }
    }

    private void configureViewsAsRegular() {
        // If the navigation bar is scrolled off, both bars collapse instantly; otherwise the top
        // breadcrumbs are shown.
        if (navigationBarHidden()) {
            collapseAppBarLayoutsWithoutAnimation();
        } else {
            showTopBreadcrumbs();
        }
    }

    private void collapseAppBarLayoutsWithoutAnimation() {
        topAppBarLayout.setExpanded(false, false);
        bottomAppBarLayout.setExpanded(false, false);
    }

    /**
     * Marks the breadcrumbs as programmatically expanded, then locks them and lets the navigation
     * panel slide.
     */
    private void showTopBreadcrumbs() {
        topAppBarLayout.setVisibility(View.VISIBLE);
        topBreadcrumbsView.setVisibility(View.VISIBLE);

        if (screenConfiguration.large(topAppBarLayout.getContext())) {
            showTopBreadcrumbsForTablet();
        } else {
            showTopBreadcrumbsForPhone();
        }

        programaticallyExpandedBreadcrumbs = true;
        setupAppBarToLockBreadcrumbsAndSlideNavigationPanel();
    }

    private void showTopBreadcrumbsForTablet() {
        // A zero measured height grows from 0 with animation. An existing height is set directly
        // only when the bottom breadcrumbs are not displayed; otherwise it is left alone.
        if (topBreadcrumbsView.getHeight() == 0) {
            expandTopBreadcrumbsWithAnimation();
        } else if (!isBottomBreadcrumbsDisplayed()) {
            // Top breadcrumbs already have a height and the bottom ones are not shown: restore full height at once
            expandTopBreadcrumbsWithoutAnimation();
        }
    }

    private void showTopBreadcrumbsForPhone() {
        // Acts only when either breadcrumb view's layout height is 0. If the bottom ones are
        // showing, the height is set without animation so there is no visible jump.
        if (topBreadcrumbsView.getLayoutParams().height == 0 ||
            bottomBreadcrumbsView.getLayoutParams().height == 0) {

            if (isBottomBreadcrumbsDisplayed()) {
                expandTopBreadcrumbsWithoutAnimation();
            } else {
                expandTopBreadcrumbsWithAnimation();
            }
        }
    }

    private boolean isBottomBreadcrumbsDisplayed() {
        // Requires both VISIBLE and a positive measured height, so a visible view of height 0
        // counts as not displayed.
        return bottomBreadcrumbsView.getVisibility() == View.VISIBLE && bottomBreadcrumbsView.getHeight() > 0;
    }

    private void expandTopBreadcrumbsWithAnimation() {
        changeViewHeightWithAnim(topBreadcrumbsView, 0, getBreadcrumbsInitialHeight(), null);
    }

    private void expandTopBreadcrumbsWithoutAnimation() {
        topBreadcrumbsView.getLayoutParams().height = getBreadcrumbsInitialHeight();
    }

    private boolean shouldExpandBreadcrumbsFromTheStart() {
        // True after a programmatic collapse, or when both views measure 0 in
        // movable-navigation-bar mode. For example, with the flag set and the top at 40 px, the
        // result is false and the expansion starts from 40.
        return !programaticallyExpandedBreadcrumbs ||
            (bottomBreadcrumbsView.getHeight() == 0 && topBreadcrumbsView.getHeight() == 0
                && mainActivityState.appBarMode == AppBarMode.MOVABLE_NAVIGATION_BAR_MODE);
    }


    private boolean firstTimeDrawing() {
        return topBreadcrumbsView.getInitialHeight() == 0;
    }

    private void animateBreadcrumbsToNavigationBarHeightChanging() {
        // The layout height is set at once to the breadcrumb initial height. The animation then
        // runs from the top breadcrumbs' initial height to the navigation bar's own initial
        // height.
        navigationBar.getLayoutParams().height = getBreadcrumbsInitialHeight();
        changeViewHeightWithAnim(navigationBar, topBreadcrumbsView.getInitialHeight(), navigationBar.getInitialHeight(), breadcrumbsToNavigationBarAnimationListener);
    }

    private void animateNavigationBarToBreadcrumbHeightChanging() {
        // The top breadcrumbs start at the navigation bar's current height and grow to their
        // initial height, so one bar seems to turn into the other.
        topBreadcrumbsView.getLayoutParams().height = navigationBar.getHeight();
        topBreadcrumbsView.setVisibility(View.VISIBLE);
        bottomAppBarLayout.setVisibility(View.VISIBLE);
        changeViewHeightWithAnim(topBreadcrumbsView, navigationBar.getHeight(), getBreadcrumbsInitialHeight(), navigationBarToBreadcrumbAnimationListener);
    }

    /**
     * The top breadcrumbs leave the layout, the top bar moves above, and the navigation bar stops
     * scrolling.
     */
    private void setupAppBarToLockNavigationPanelAndSlideBreadcrumbs() {
        topBreadcrumbsView.setVisibility(View.GONE);
        topAppBarLayout.bringToFront();
        setScrollFlagForView(navigationBar, SCROLL_DISABLED_FLAG);
    }

    /**
     * The bottom breadcrumbs leave the layout and stop scrolling. On phones the content follows
     * the top bar.
     */
    private void setupAppBarToLockBreadcrumbsAndSlideNavigationPanel() {
        bottomBreadcrumbsView.setVisibility(View.GONE);
        denyBreadcrumbsSliding();
        if (!screenConfiguration.large(bottomAppBarLayout.getContext())) {
            setUnlockedAppBarBehavior();
        }
    }

    private boolean navigationBarHidden() {
        // Any negative offset, even -1, counts as hidden.
        return topAppBarOffset < 0;
    }

    private boolean bottomBreadcrumbsCollapsed() {
        return bottomAppBarOffset < 0;
    }

    /**
     * Once the shrink finishes, both breadcrumb views stop scrolling.
     */
    final Animator.AnimatorListener animatorListenerForDisabledBreadcrumbs = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {}
        @Override
        public void onAnimationRepeat(Animator animation) {}
        @Override
        public void onAnimationCancel(Animator animation) {}
        @Override
        public void onAnimationEnd(Animator animation) {
            setScrollFlagForView(bottomBreadcrumbsView, SCROLL_DISABLED_FLAG);
            setScrollFlagForView(topBreadcrumbsView, SCROLL_DISABLED_FLAG);
        }
    };

    private final Animator.AnimatorListener breadcrumbsToNavigationBarAnimationListener = new Animator.AnimatorListener() {
        // Runs as soon as the navigation bar starts growing, so the breadcrumbs leave before the
        // bar reaches its full height.
        @Override
        public void onAnimationStart(Animator animation) {
            bottomBreadcrumbsView.setVisibility(View.GONE);
            setupAppBarToLockNavigationPanelAndSlideBreadcrumbs();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Restores the bottom breadcrumbs at full height inside a collapsed bottom bar, so
            // they stay off screen. With breadcrumbs on, the snap flags let them be pulled back;
            // if breadcrumbs were turned off in the meantime, they are hidden and fixed.
            bottomBreadcrumbsView.getLayoutParams().height = getBreadcrumbsInitialHeight();
            bottomAppBarLayout.setExpanded(false, false);
            bottomAppBarLayout.setVisibility(View.VISIBLE);
            bottomBreadcrumbsView.setVisibility(View.VISIBLE);
            if (!screenConfiguration.large(bottomAppBarLayout.getContext())) {
                setLockedAppBarBehavior();
            }

            if (mainActivityState.showBreadcrumbs) {
                setScrollFlagForView(bottomBreadcrumbsView, SCROLL_SNAP_ALLOWED_FLAGS);
            } else {
                bottomBreadcrumbsView.setVisibility(View.GONE);
                setScrollFlagForView(bottomBreadcrumbsView, SCROLL_DISABLED_FLAG);
            }
        }

        @Override public void onAnimationRepeat(Animator animation) {}

        @Override public void onAnimationCancel(Animator animation) {}
    };

    /**
     * When the breadcrumb shrink ends, the navigation panel is locked and the top breadcrumbs are
     * removed.
     */
    private final Animator.AnimatorListener animatorListenerForEnabledBreadcrumbs = new Animator.AnimatorListener() {
        @Override public void onAnimationEnd(Animator animation) {
            setupAppBarToLockNavigationPanelAndSlideBreadcrumbs();
        }

        @Override public void onAnimationStart(Animator animation) {}
        @Override public void onAnimationRepeat(Animator animation) {}
        @Override public void onAnimationCancel(Animator animation) {}
    };

    /**
     * Locks the breadcrumbs as soon as the navigation bar starts turning into them.
     */
    private final Animator.AnimatorListener navigationBarToBreadcrumbAnimationListener = new Animator.AnimatorListener() {
        @Override public void onAnimationStart(Animator animation) {
            setupAppBarToLockBreadcrumbsAndSlideNavigationPanel();
        }

        @Override public void onAnimationEnd(Animator animation) {}
        @Override public void onAnimationRepeat(Animator animator) {}
        @Override public void onAnimationCancel(Animator animator) {}
    };

    /**
     * Waits for the view's next global layout pass and only then starts the animator. The start
     * value is the captured argument, not the height measured at that moment. Each frame writes
     * the animated value into the layout height and requests layout.
     */
    private void changeViewHeightWithAnim(final View view, final int currentHeight, final int targetHeight, final Animator.AnimatorListener animatorListener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it fire once; left in place, every later
                // layout would start another animator.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                valueAnimator = ValueAnimator.ofInt(currentHeight, targetHeight);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        view.getLayoutParams().height = (int) animation.getAnimatedValue();
                        view.requestLayout();
                    }
                });

                // The listener is optional; callers pass null when nothing must happen at the
                // start or end.
                if (animatorListener != null) {
                    valueAnimator.addListener(animatorListener);
                }

                valueAnimator.setDuration(ANIMATION_DURATION);
                valueAnimator.start();
            }
        });
    }


    /**
     * Makes the content follow the top bar, with bottom padding equal to the status bar height.
     */
    private void setUnlockedAppBarBehavior() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) llContentMain.getLayoutParams();
        layoutParams.setBehavior(new UnlockedAppBarBehavior());
        llContentMain.setPadding(0, 0, 0, AndroidHelper.getStatusBarHeight(llContentMain.getContext())
        );
    }

    /**
     * Makes the content follow the bottom bar. Its bottom padding is the status bar height plus
     * the navigation_layout_height dimension.
     */
    private void setLockedAppBarBehavior() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) llContentMain.getLayoutParams();
        layoutParams.setBehavior(new LockedAppBarBehavior());

        int statusBarHeight = AndroidHelper.getStatusBarHeight(llContentMain.getContext());
        int bottomPanelHeight = llContentMain.getResources().getDimensionPixelSize(R.dimen.navigation_layout_height);
        llContentMain.setPadding(0, 0, 0,statusBarHeight + bottomPanelHeight);
    }

    private void setScrollFlagForView(View view, int flag) {
        // The cast requires the view to be a direct child of an AppBarLayout; any other parent
        // throws ClassCastException.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setScrollFlags(flag);
    }

    /**
     * Positions the content below the bottom AppBarLayout only, by ignoring every other
     * dependency.
     */
    private class LockedAppBarBehavior extends AppBarLayout.ScrollingViewBehavior {
        LockedAppBarBehavior() {
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency.equals(bottomAppBarLayout);
        }
    }

    /**
     * Same positioning, but tied only to the top AppBarLayout.
     */
    private class UnlockedAppBarBehavior extends AppBarLayout.ScrollingViewBehavior {
        UnlockedAppBarBehavior() {
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency.equals(topAppBarLayout);
        }
    }
}
