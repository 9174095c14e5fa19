/*
 * Lets a settings fragment supply its screen title.
 */
package com.belnonex.evmelix.settings.presentation;

public interface SettingsNavigationFragment {
    String getTitle();
}
