/*
 * Callbacks SettingsNavigationView uses to set the page title and menu and to return to the
 * settings home.
 */
package com.belnonex.evmelix.settings.presentation;

import app.permission.Completion;
import app.screen.deps.ScreenDependencies;

public interface SettingsView extends Completion {

    void setPageTitle(String title, ScreenDependencies dependencies);
    void showHome();
}
