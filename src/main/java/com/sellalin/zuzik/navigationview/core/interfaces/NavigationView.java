/*
 * Contract for a node in a tree of navigation views. Each node is identified by a token, sits in a
 * container and holds child views and an optional current child. It offers lookup by token,
 * transactions that change children, start/stop and children-changed listeners, and lifecycle
 * callbacks.
 */
package com.sellalin.zuzik.navigationview.core.interfaces;

import com.sellalin.zuzik.navigationview.core.transaction.Transaction;

import java.util.List;

public interface NavigationView {

    Object getToken();

    NavigationView findParent();

    NavigationView findViewWithToken(Object token);

    NavigationView findCurrentView();

    List<NavigationView> getViews();

    NavigationViewContainer getContainer();

    Transaction beginTransaction();

    void getCurrentView(ParamAction<NavigationView> requiredNavigationView, Action noRequiredView);

    boolean isStarted();

    void setListener(NavigationViewListener listener);

    //lifecycle

    void onCreate();

    void beforeStart();

    void onStart();

    void onStop();

    void onDestroy();


    boolean viewWithTokenExists(Object token);

    void setChildrenChangedListener(NavigationViewChildrenChangedListener listener);
}
