/*
 * Base for helpers that work on a single NavigationView. The protected accessors read its children
 * afresh through getViews() on each call rather than caching them.
 */
package com.dorrero.develop.navigationview.core.wrapper;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import java.util.List;

public abstract class NavigationViewWrapper {

    private final NavigationView view;

    protected NavigationViewWrapper(NavigationView view) {
        this.view = view;
    }

    public final List<NavigationView> getChilds() {
        return view.getViews();
    }

    protected final NavigationView getView() {
        return view;
    }

    protected final NavigationView getViewByIndex(int index){
        // index must be in 0..getViewsSize()-1, or List.get throws IndexOutOfBoundsException.
        return getChilds().get(index);
    }

    protected final int getViewsSize() {
        return getChilds().size();
    }
}
