/*
 * Builds a navigation view for a token, given its container and parent.
 */
package com.sellalin.zuzik.navigationview.core.interfaces;

public interface NavigationViewFactory {
    NavigationView create(Object token, NavigationViewContainer container, NavigationView parent);
}
