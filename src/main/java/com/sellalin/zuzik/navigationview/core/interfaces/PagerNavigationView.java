/*
 * Navigation view that also exposes a title for display.
 */
package com.sellalin.zuzik.navigationview.core.interfaces;

public interface PagerNavigationView extends NavigationView {

    CharSequence getDisplayTitle();

}
