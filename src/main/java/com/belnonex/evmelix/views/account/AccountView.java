/*
 * An account header panel that grows from initialHeight to the full display height to reveal a
 * list, then shrinks back to hide it. Clicking the name row toggles the panel: the click is
 * reported to the tracker, the expanded flag and arrow rotation change at once, and a height
 * animation runs. The animation listeners show or hide the list and disable the arrow while it
 * moves. The list holds a single logout entry, and a click on it is passed by id to the panel
 * listener. The tracker and the preferences manager are package-visible fields that other code
 * fills in.
 */
package com.belnonex.evmelix.views.account;

import com.belnonex.evmelix.core.views.navigationpanel.NavigationPanelItem;
import com.belnonex.evmelix.views.navigationpanel.RecyclerViewOnItemClickListener;

import com.belnonex.evmelix.views.navigationpanel.adapter.NavigationPanelRecyclerAdapter;

import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.NavigationPanelListener;

import app.analytics4.UseCase;
import app.analytics4.ScreenState;

import query.attributes.AndroidEnvironment;

import ui.callback.SelectionCallback;

import app.display2.DisplayUtils;
import app.display2.DefaultScreenQuery;

import app.di2.AppComponent;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import java.util.ArrayList;
import java.util.List;

public class AccountView extends LinearLayout {
    private View arrowView;
    private boolean expanded;
    /**
     * Starts as the dimension resource. Only when that value is -1 does onWindowFocusChanged
     * replace it with the measured height.
     */
    private int initialHeight;
    private final List<NavigationPanelItem> items;
    private RecyclerView recyclerView;
    private final RecyclerViewOnItemClickListener dataListener;
    private NavigationPanelListener panelListener;
    SelectionCallback tracker;
    PreferenceSettingsManager preferenceSettingsManager;
    private final View.OnClickListener toggleClickListener;
    private View slideLeftView;

    public AccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.items = new ArrayList();
        this.initialHeight = getContext().getResources().getDimensionPixelSize(R.dimen.account_view_initial_height);
        this.toggleClickListener = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                ScreenState screenState = new ScreenState.AccountPanel().withEnvironment(new AndroidEnvironment(AccountView.this.getContext()));
                // Collapse path: collapse() resets the flag and the arrow first. The height then
                // animates from the display height down to initialHeight, and the list is hidden
                // at the end, or on cancel or repeat.
                if (AccountView.this.expanded) {
                    AccountView.this.tracker.update(screenState, new UseCase.AccountCollapse());
                    AccountView.this.collapse();
                    AccountView.this.animateHeight(DisplayUtils.getDisplayHeight(AccountView.this.getContext()), AccountView.this.initialHeight, new Animator.AnimatorListener() {
                        @Override // android.animation.Animator.AnimatorListener
                        public void onAnimationCancel(Animator animator) {
                            AccountView.this.recyclerView.setVisibility(View.GONE);
                        }

                        @Override // android.animation.Animator.AnimatorListener
                        public void onAnimationEnd(Animator animator) {
                            AccountView.this.recyclerView.setVisibility(View.GONE);
                            AccountView.this.arrowView.setEnabled(true);
                        }

                        @Override // android.animation.Animator.AnimatorListener
                        public void onAnimationRepeat(Animator animator) {
                            AccountView.this.recyclerView.setVisibility(View.GONE);
                        }

                        @Override // android.animation.Animator.AnimatorListener
                        public void onAnimationStart(Animator animator) {
                            AccountView.this.recyclerView.setVisibility(View.VISIBLE);
                            AccountView.this.arrowView.setEnabled(false);
                        }
                    });
                    return;
                }
                // Expand path: expand() runs its own animation from initialHeight up to the
                // display height.
                AccountView.this.tracker.update(screenState, new UseCase.AccountExpand());
                AccountView.this.expand();
            }
        };
        this.dataListener = new RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClick(NavigationPanelItem item) {
                // Forwards the id of the clicked row, for the single row this is
                // MainMenuItems.LOGOUT.
                AccountView.this.notifyPanel(item.getId());
            }
        };
        initView();
    }

    /**
     * Each animation frame writes the animated value into the layout params height and requests
     * layout. For example, with an initialHeight of 120 and a display of 1920, the view grows
     * through the heights in between. The listener is optional.
     */
    private void animateHeight(int fromHeight, int toHeight, Animator.AnimatorListener listener) {
        ValueAnimator expandAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator animation) {
                AccountView.this.getLayoutParams().height = ((Integer) animation.getAnimatedValue()).intValue();
                AccountView.this.requestLayout();
            }
        });
        if (listener != null) {
            expandAnimator.addListener(listener);
        }
        expandAnimator.start();
    }

    private void setupAdapter() {
        // The panel list has exactly one entry, the logout item. Its row clicks reach dataListener
        // through the adapter.
        this.items.add(new NavigationPanelItem(MainMenuItems.LOGOUT, R.drawable.ic_panel_logout, R.drawable.ic_panel_logout_selected, R.string.panel_logout));
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The list's size does not depend on its contents, which lets RecyclerView skip some
        // layout work when items change.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        NavigationPanelRecyclerAdapter adapter = new NavigationPanelRecyclerAdapter(this.items);
        adapter.setListener(this.dataListener);
        this.recyclerView.setAdapter(adapter);
    }

    private void bindViews() {
        this.arrowView = findViewById(R.id.ivArrow);
        this.slideLeftView = findViewById(R.id.ivSlideLeft);
        findViewById(R.id.llName).setOnClickListener(this.toggleClickListener);
        ((TextView) findViewById(R.id.tvName)).setText(this.preferenceSettingsManager.getUserName());
        // On screens that are not large, the slide-left control is made invisible but still keeps
        // its space.
        if (!new DefaultScreenQuery().isLargeScreen(getContext())) {
            this.slideLeftView.setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        // Injection runs before the views are bound, because bindViews reads the user name from
        // preferenceSettingsManager.
        AppComponent.from(getContext()).injectAccountView(this);
        LayoutInflater.from(getContext()).inflate(R.layout.view_account, this, true);
        // In the layout editor only the inflated layout is shown: no binding, no list and no
        // drawing flag.
        if (!isInEditMode()) {
            bindViews();
            setupAdapter();
            setWillNotDraw(false);
        }
    }

    private void notifyPanel(MainMenuItems type) {
        NavigationPanelListener navigationPanelListener = this.panelListener;
        // With no panel listener set, item selections are dropped.
        if (navigationPanelListener != null) {
            navigationPanelListener.onItemSelected(type);
        }
    }

    public int getInitialHeight() {
        return this.initialHeight;
    }

    public void collapse() {
        // Does nothing unless the panel is expanded. The list is kept visible here so it shows
        // while the collapse animation shrinks the view, and the animation listener then hides it.
        if (this.expanded) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.arrowView.setRotation(0.0f);
            this.expanded = false;
        }
    }

    /**
     * Returns to the collapsed state at once, without animation or tracking. The new height
     * applies on the next layout pass.
     */
    public void reset() {
        hideRecyclerView();
        this.arrowView.setRotation(0.0f);
        this.expanded = false;
        getLayoutParams().height = getInitialHeight();
    }

    public void hideRecyclerView() {
        this.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Unlike collapse, there is no check of the current state here. The flag and arrow rotation
     * are set as soon as the animation starts, not when it ends.
     */
    public void expand() {
        animateHeight(this.initialHeight, DisplayUtils.getDisplayHeight(getContext()), new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                AccountView.this.recyclerView.setVisibility(View.VISIBLE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                AccountView.this.recyclerView.setVisibility(View.VISIBLE);
                AccountView.this.arrowView.setEnabled(true);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
                AccountView.this.recyclerView.setVisibility(View.VISIBLE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                AccountView.this.recyclerView.setVisibility(View.VISIBLE);
                AccountView.this.arrowView.setEnabled(false);
            }
        });
        this.arrowView.setRotation(180.0f);
        this.expanded = true;
    }

    @Override // android.view.View
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every row so it picks up resources for the new configuration.
        this.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override // android.view.View
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Only the first window focus while the view is visible fills in a -1 height. After that
        // initialHeight keeps the measured value.
        if (this.initialHeight == -1 && getVisibility() == View.VISIBLE) {
            this.initialHeight = getHeight();
        }
    }

    public void setNavigationPanelListener(NavigationPanelListener panelListener) {
        this.panelListener = panelListener;
    }

    public void setOnSlideLeftClickListener(View.OnClickListener onSlideLeftClickListener) {
        this.slideLeftView.setOnClickListener(onSlideLeftClickListener);
    }
}
