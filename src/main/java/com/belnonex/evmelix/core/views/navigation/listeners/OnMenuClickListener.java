/*
 * Callback pair reporting a menu-button tap and a back tap as separate events.
 */
package com.belnonex.evmelix.core.views.navigation.listeners;

public interface OnMenuClickListener {

    void onMenuClicked();

    void onBackClicked();
}
