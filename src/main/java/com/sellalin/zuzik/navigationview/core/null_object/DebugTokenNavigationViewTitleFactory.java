/*
 * Title factory that shows a token's own text: a CharSequence token is returned as is and anything
 * else goes through toString, so a null token throws.
 */
package com.sellalin.zuzik.navigationview.core.null_object;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewTitleFactory;

public class DebugTokenNavigationViewTitleFactory implements NavigationViewTitleFactory {
    public static final DebugTokenNavigationViewTitleFactory INSTANCE = new DebugTokenNavigationViewTitleFactory();

    @Override
    public CharSequence create(Object token) {
        return token instanceof CharSequence ? (CharSequence) token : token.toString();
    }

    private DebugTokenNavigationViewTitleFactory() {
    }
}
