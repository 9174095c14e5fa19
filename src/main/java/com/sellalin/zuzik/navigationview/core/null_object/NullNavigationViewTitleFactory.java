/*
 * Shared title factory that returns the same empty text for every token, null included; the
 * private constructor keeps INSTANCE the only one.
 */
package com.sellalin.zuzik.navigationview.core.null_object;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewTitleFactory;

public class NullNavigationViewTitleFactory implements NavigationViewTitleFactory {
    public static final NullNavigationViewTitleFactory INSTANCE = new NullNavigationViewTitleFactory();


    @Override
    public CharSequence create(Object token) {
        return "";
    }

    private NullNavigationViewTitleFactory() {

    }
}
