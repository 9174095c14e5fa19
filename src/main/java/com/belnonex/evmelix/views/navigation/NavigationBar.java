/*
 * A bar with a title, a navigation button and a ContextActionBar. As the toolbar listener, it
 * passes click filters and screen dependencies on to the action bar. When dependencies arrive, it
 * counts the items placed in the toolbar or the popup and hides the action bar when there are
 * none. It also records its height once, from the first layout pass, through a one-shot global
 * layout listener, so callers of getInitialHeight can read it.
 */
package com.belnonex.evmelix.views.navigation;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import com.annimon.stream.function.Predicate;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.screen.deps.ScreenDependencies;
import app.toolbar2.ToolbarItemFilter;
import app.toolbar2.ToolbarListener;
import app.ui.menu.MenuButtonConfiguration;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.views.contextbar.ContextActionBar;

import java.util.List;

import toolbar.items.BackupEvent;
import items.ItemLocation;

public class NavigationBar extends RelativeLayout implements ToolbarListener {

    private int initialHeight = 0;
    private final TextView titleView;
    private final ImageButton navigationButton;
    private final ContextActionBar actionBar;

    public NavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_navigation_bar, this);
        titleView = findViewById(R.id.view_title);
        navigationButton = findViewById(R.id.button_nav);
        actionBar = findViewById(R.id.context_action_bar);
        ViewTreeObserver vto = getViewTreeObserver();
        // get navigation bar height
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the height is captured
                // once. Until that pass has run, getInitialHeight returns 0.
                NavigationBar.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (initialHeight == 0) {
                    initialHeight = getHeight();
                }
            }
        });
    }

    /**
     * Keeps only the items whose location is TOOLBAR or POPUP and returns how many there are. For
     * example, two toolbar items, one popup item and one item elsewhere give 3.
     */
    private int countToolbarItems(ScreenDependencies dependencies) {
        return ((List<?>) Stream.of((List<BackupEvent>) dependencies.getItems())
                .filter(new Predicate<BackupEvent>() {
                    @Override
                    public boolean test(BackupEvent backupEvent) {
                        return backupEvent.getLocation() == ItemLocation.TOOLBAR
                                || backupEvent.getLocation() == ItemLocation.POPUP;
                    }
                })
                .collect(Collectors.toList()))
                .size();
    }

    private void hideActionBar() {
        actionBar.setVisibility(GONE);
    }

    private static void handleNavigationClick(MenuButtonConfiguration configuration, View view) {
        // The clicked view is not used; a click only calls release on the click listener of the
        // configuration.
        configuration.getClickListener().release();
    }

    private void showActionBar() {
        actionBar.setVisibility(VISIBLE);
    }

    public void bindItem(MenuButtonConfiguration configuration) {
        navigationButton.setImageResource(configuration.getImageResource());
        // Each call replaces both the button image and its click listener, and the lambda keeps a
        // reference to this configuration.
        navigationButton.setOnClickListener(view -> handleNavigationClick(configuration, view));
    }

    public int getInitialHeight() {
        return initialHeight;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Makes the action bar refresh its layout for the new configuration, for example after a
        // rotation.
        actionBar.refreshLayout();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setToolbarItemClickListener(ToolbarItemFilter toolbarListener) {
        actionBar.setToolbarItemClickListener(toolbarListener);
    }

    @Override
    public void setToolbarStrategy(ScreenDependencies dependencies) {
        // The action bar gets the dependencies and the top more-menu position before visibility is
        // decided. A screen whose items all sit in other locations therefore leaves the action bar
        // GONE.
        actionBar.setToolbarStrategy(dependencies);
        actionBar.setMoreMenuPosition(ContextActionBar.MoreMenuPosition.TOP_POSITION);
        if (countToolbarItems(dependencies) == 0) {
            hideActionBar();
        } else {
            showActionBar();
        }
    }
}
