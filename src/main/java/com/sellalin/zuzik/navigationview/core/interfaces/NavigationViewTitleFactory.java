/*
 * Makes a displayable title for a given view token.
 */
package com.sellalin.zuzik.navigationview.core.interfaces;

public interface NavigationViewTitleFactory {
    CharSequence create(Object token);
}
