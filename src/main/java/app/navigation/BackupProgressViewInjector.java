package app.navigation;

import app.backup7.BackupController;
import app.settings.theme.DarkThemeChecker;

/**
 * Field setters used by dependency injection to fill the package-visible fields.
 */
public abstract class BackupProgressViewInjector
{
  public static void setProgressSource(BackupProgressView paramBackupProgressView, BackupController paramBackupController)
  {
    paramBackupProgressView.progressSource = paramBackupController;
  }
  
  public static void setSettingsSource(BackupProgressView paramBackupProgressView, DarkThemeChecker paramDarkThemeChecker)
  {
    paramBackupProgressView.settingsSource = paramDarkThemeChecker;
  }
}
