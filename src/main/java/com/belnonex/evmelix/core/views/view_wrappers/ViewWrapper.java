/*
 * Holds one view, possibly null, and lets subclasses reach it; each operation is skipped when the
 * view is null.
 */
package com.belnonex.evmelix.core.views.view_wrappers;

import android.view.View;

public class ViewWrapper<T extends View> {

    private final T view;

    public ViewWrapper(T view) {
        this.view = view;
    }

    protected final T getView() {
        return view;
    }

    public final void setVisibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
