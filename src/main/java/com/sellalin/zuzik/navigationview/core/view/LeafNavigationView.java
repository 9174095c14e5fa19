/*
 * Navigation view that never has children. Every child query answers empty, null, false or
 * failure, and beginTransaction hands out Transaction.empty(), so only lifecycle and identity come
 * from the base class.
 */
package com.sellalin.zuzik.navigationview.core.view;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.interfaces.Action;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.ParamAction;
import com.sellalin.zuzik.navigationview.core.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

public abstract class LeafNavigationView extends CompositeNavigationView {

    public LeafNavigationView(Context context,
                              Object token, NavigationViewContainer container, NavigationView parent) {
        super(context, token, container, parent);
    }

    @Override
    public final List<NavigationView> getViews() {
        // Returns a fresh empty list on each call, so a caller that adds to it changes nothing
        // here.
        return new ArrayList<>();
    }

    @Override
    public final void getCurrentView(ParamAction<NavigationView> onReceive, Action onFailure) {
        // There is never a current child, so onFailure runs at once and onReceive is never called.
        onFailure.execute();
    }

    @Override
    public final Transaction beginTransaction() {
        return Transaction.empty();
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
