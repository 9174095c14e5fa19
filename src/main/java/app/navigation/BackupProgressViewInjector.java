/*
 * Static setters that assign BackupProgressView's package-private backup state source and theme
 * checker fields.
 */
package app.navigation;

import app.backup7.BackupController;
import app.settings.theme.DarkThemeChecker;

public abstract class BackupProgressViewInjector
{
  public static void setProgressSource(BackupProgressView view, BackupController progressSource)
  {
    view.progressSource = progressSource;
  }
  
  public static void setSettingsSource(BackupProgressView view, DarkThemeChecker settingsSource)
  {
    view.settingsSource = settingsSource;
  }
}
