/*
 * Adapts a DrawerLayout with a start drawer and an end drawer to SlidingPaneContainer. The
 * constructor registers one drawer listener and sets each drawer's lock mode from its
 * allow-by-user flag. Drawer events are sent to the left or right pane listener according to the
 * gravity in the drawer view's layout params. A drawer is unlocked while it is open, and when it
 * closes it returns to the lock mode its flag gives, so a drawer the user may not open is locked
 * closed again after every close.
 */
package com.belnonex.evmelix.core.activity.main;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.belnonex.evmelix.core.activity.main.interfaces.SlidingPanelContainerListener;

class DrawerSlidingPanelContainer extends AbstractSlidingPanelContainer {

    private static final int LEFT_PANEL_GRAVITY = Gravity.START;
    private static final int RIGHT_PANEL_GRAVITY = Gravity.END;

    private final DrawerLayout drawerLayout;

    private final boolean allowOpenLeftPanelByUser;
    private final boolean allowOpenRightPanelByUser;

    private final DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            otherListenerByView(drawerView).onSlide(drawerView, slideOffset);
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            otherListenerByView(drawerView).onOpened(drawerView);
            // Unlocking while the drawer is open keeps a locked-closed mode from applying to a
            // drawer opened through openLeftPane or openRightPane; onDrawerClosed restores the
            // configured mode.
            setDrawerLayoutLockMode(getDrawerViewGravity(drawerView), DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            otherListenerByView(drawerView).onClosed(drawerView);
            int gravity = getDrawerViewGravity(drawerView);
            // The flag is looked up again by gravity, so a left drawer built with
            // allowOpenLeftPanelByUser false goes back to LOCK_MODE_LOCKED_CLOSED.
            setDrawerLayoutLockMode(gravity, getPanelLockMode(gravity));
        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };

    public DrawerSlidingPanelContainer(DrawerLayout drawerLayout, boolean allowOpenLeftPanelByUser,
                                       boolean allowOpenRightPanelByUser) {
        this.drawerLayout = drawerLayout;
        drawerLayout.addDrawerListener(drawerListener);

        this.allowOpenLeftPanelByUser = allowOpenLeftPanelByUser;
        this.allowOpenRightPanelByUser = allowOpenRightPanelByUser;

        // Initial lock modes come straight from the flags: true gives LOCK_MODE_UNLOCKED and false
        // gives LOCK_MODE_LOCKED_CLOSED.
        setDrawerLayoutLockMode(LEFT_PANEL_GRAVITY, mapToLockMode(allowOpenLeftPanelByUser));
        setDrawerLayoutLockMode(RIGHT_PANEL_GRAVITY, mapToLockMode(allowOpenRightPanelByUser));
    }

    @Override
    public boolean isLeftPaneOpen() {
        return drawerLayout.isDrawerOpen(LEFT_PANEL_GRAVITY);
    }

    @Override
    public void closeLeftPane() {
        drawerLayout.closeDrawer(LEFT_PANEL_GRAVITY);
    }

    @Override
    public void openLeftPane() {
        drawerLayout.openDrawer(LEFT_PANEL_GRAVITY);
    }

    @Override
    public boolean isRightPaneOpen() {
        return drawerLayout.isDrawerOpen(RIGHT_PANEL_GRAVITY);
    }

    @Override
    public void openRightPane() {
        drawerLayout.openDrawer(RIGHT_PANEL_GRAVITY);
    }

    @Override
    public void closeRightPane() {
        drawerLayout.closeDrawer(RIGHT_PANEL_GRAVITY);
    }

    private SlidingPanelContainerListener otherListenerByView(View drawerView) {
        int drawerGravity = getDrawerViewGravity(drawerView);
        // Only a gravity exactly equal to Gravity.START selects the left listener; every other
        // value goes to the right listener.
        return drawerGravity == LEFT_PANEL_GRAVITY ? getLeftPanelListener() : getRightPanelListener();
    }

    private int getPanelLockMode(int gravity) {
        // The same START-only test as otherListenerByView decides which flag applies.
        boolean isEnabled = gravity == LEFT_PANEL_GRAVITY ? allowOpenLeftPanelByUser : allowOpenRightPanelByUser;
        return mapToLockMode(isEnabled);
    }

    private int getDrawerViewGravity(View drawerView) {
        // The cast throws ClassCastException if the drawer view's layout params are not
        // DrawerLayout.LayoutParams.
        return ((DrawerLayout.LayoutParams) drawerView.getLayoutParams()).gravity;
    }

    private void setDrawerLayoutLockMode(int gravity, int lockMode) {
        // DrawerLayout takes the lock mode first and the gravity second, the reverse of this
        // helper's parameters.
        drawerLayout.setDrawerLockMode(lockMode, gravity);
    }

    private int mapToLockMode(boolean allowOpenByUser) {
        return allowOpenByUser ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    }
}
