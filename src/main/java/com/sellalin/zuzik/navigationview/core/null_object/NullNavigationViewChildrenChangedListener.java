/*
 * Shared no-op listener for changes to a view's children; onChildrenChanged ignores its argument.
 * The private constructor keeps INSTANCE the only object, usable wherever a listener is required
 * but nothing should react.
 */
package com.sellalin.zuzik.navigationview.core.null_object;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewChildrenChangedListener;

public class NullNavigationViewChildrenChangedListener implements NavigationViewChildrenChangedListener {
    public static final NullNavigationViewChildrenChangedListener INSTANCE = new NullNavigationViewChildrenChangedListener();

    @Override
    public void onChildrenChanged(NavigationView view) {
    }

    private NullNavigationViewChildrenChangedListener() {
    }
}
