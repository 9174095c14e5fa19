/*
 * Marker interface with no methods, used as a navigation view's container.
 */
package com.sellalin.zuzik.navigationview.core.interfaces;

public interface NavigationViewContainer {
}
