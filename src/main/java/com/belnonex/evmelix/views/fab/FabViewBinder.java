package com.belnonex.evmelix.views.fab;

import ui.callback.SelectionCallback;

/**
 * Injects the presenter into a {@link FabView}.
 */
public abstract class FabViewBinder {


    /**
     * Sets the package-private field on the view directly.
     */
    public static void setPresenter(FabView fabView, SelectionCallback presenter) {
        fabView.presenter = presenter;
    }

}
