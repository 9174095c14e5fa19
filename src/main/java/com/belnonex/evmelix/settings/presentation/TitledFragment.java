/*
 * Lets a settings fragment supply the title passed to SettingsView.setPageTitle.
 */
package com.belnonex.evmelix.settings.presentation;

public interface TitledFragment {

    String getTitle();
}
