package com.dorrero.develop.navigationview.core.interfaces;

import navigation.Callback;
import navigation.ChildrenChangedListener;
import navigation.NavigationItem;
import navigation.NavigationViewListener;
import navigation.ViewContainer;

import app.navigation6.Transaction;

import java.util.List;

/**
 * implementation of UI navigation, it can contain views with tokens
 */
public interface NavigationView {

    /**
     * Returns the selected child, or null when there is none.
     */
    NavigationView findCurrentView();

    /**
     * passes the current view to findCurrentViewMethod, or calls predicate when there is none
     */
    void getCurrentView(NavigationItem findCurrentViewMethod, Callback predicate);

    /**
     * get NavigationView with appropriate token
     */
    NavigationView findViewWithToken(Object token);

    /**
     * check if view with this token exists
     */
    boolean viewWithTokenExists(Object token);

    /**
     * Returns the parent passed at construction, which may be null for a root.
     */
    NavigationView findParent();

    Transaction beginTransaction();

    List<NavigationView> getViews();

    ViewContainer getContainer();

    void setListener(NavigationViewListener listener);

    void setChildrenChangedListener(ChildrenChangedListener listener);

    boolean isStarted();

    Object getToken();


    /**
     * Lifecycle hooks; onStart and onStop track the started state that isStarted reports.
     */
    void beforeStart();

    void onStart();

    void onCreate();

    void onStop();

    void onDestroy();
}
