/*
 * Static setter that assigns NavigationItemView's package-private theme checker field.
 */
package app.navigation;

import app.settings.theme.DarkThemeChecker;

public abstract class NavigationItemViewInjector
{
  public static void setSettingsSource(NavigationItemView view, DarkThemeChecker settingsSource)
  {
    view.settingsSource = settingsSource;
  }
}
