/*
 * Callbacks that receive a navigation view when it starts and when it stops.
 */
package com.sellalin.zuzik.navigationview.core.interfaces;

public interface NavigationViewListener {
    void onStart(NavigationView view);
    void onStop(NavigationView view);
}
