/*
 * Callback that receives the navigation view whose children have changed.
 */
package com.sellalin.zuzik.navigationview.core.interfaces;

public interface NavigationViewChildrenChangedListener {
    void onChildrenChanged(NavigationView view);
}
