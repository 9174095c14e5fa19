package com.sellalin.zuzik.navigationview.core.null_object;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.model.NavigationModelListener;
import com.sellalin.zuzik.navigationview.core.model.NavigationModelState;

/**
 * Stands in where no model listener is wanted, so the model can notify without a null check.
 */
public class NullNavigationModelListener implements NavigationModelListener<NavigationView> {
    public static final NullNavigationModelListener INSTANCE = new NullNavigationModelListener();

    @Override
    public void onUpdate(NavigationModelState<NavigationView> state) {
    }

    private NullNavigationModelListener() {
    }
}
