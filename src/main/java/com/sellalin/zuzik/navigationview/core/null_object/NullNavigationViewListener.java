package com.sellalin.zuzik.navigationview.core.null_object;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewListener;

/**
 * Stands in where no view listener is wanted, so callers can notify without a null check.
 */
public class NullNavigationViewListener implements NavigationViewListener {
    public static final NullNavigationViewListener INSTANCE = new NullNavigationViewListener();

    @Override
    public void onStart(NavigationView view) {
    }

    @Override
    public void onStop(NavigationView view) {
    }

    private NullNavigationViewListener() {
    }
}
