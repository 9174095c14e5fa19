/*
 * Gives BaseNavigationView fixed, child-free answers so that concrete leaf screens only supply
 * their own content.
 */
package com.dorrero.develop.navigationview.core.view;

import navigation.Callback;
import navigation.NavigationItem;
import navigation.ViewContainer;

import app.navigation6.Transaction;

import android.content.Context;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigation View without children: it has no current view and its transactions are empty
 */
public abstract class LeafNavigationView extends BaseNavigationView {

    public LeafNavigationView(Context context, Object token, ViewContainer container, NavigationView parent) {
        super(context, token, container, parent);
    }

    @Override
    public final Transaction beginTransaction() {
        // Final, like every override here, so a leaf subclass cannot replace this with a
        // transaction of its own.
        return Transaction.empty();
    }

    @Override
    public final void getCurrentView(NavigationItem findCurrentViewMethod, Callback callback) {
        // The item consumer is never called and the callback always is, which matches
        // findCurrentView() returning null.
        callback.call();
    }

    @Override
    public final List<NavigationView> getViews() {
        // A new empty list is returned on every call, so callers that add to it change nothing in
        // this view.
        return new ArrayList<>();
    }

    @Override
    public final NavigationView findCurrentView() {
        return null;
    }

    @Override
    public final NavigationView findViewWithToken(Object token) {
        return null;
    }

    @Override
    public final boolean viewWithTokenExists(Object token) {
        return false;
    }
}
