/*
 * Base for helpers that drive a NavigationView given at construction. Subclasses reach it through
 * getView, and getChilds forwards to its getViews.
 */
package com.sellalin.zuzik.navigationview.core.wrapper;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;

import java.util.List;

public abstract class NavigationViewWrapper {

    private final NavigationView view;

    protected NavigationViewWrapper(NavigationView view) {
        this.view = view;
    }

    protected final NavigationView getView() {
        return view;
    }

    public final List<NavigationView> getChilds() {
        return view.getViews();
    }
}
