/*
 * Stores string values in a private Android shared-preferences file named
 * "BackupSDK_SharedPreferences", opened once from the given backup context's Android context.
 */
package de.belnonex.backupsdk.Backup.Services.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import app.backup15.BackupContext;

public class SharedPreferencesService implements ISharedPreferencesService {
  private SharedPreferences sharedPreferences;
  private BackupContext deviceAdapter;

  public SharedPreferencesService(BackupContext deviceAdapter) {
    this.deviceAdapter = deviceAdapter;
    sharedPreferences = deviceAdapter.getContext().getSharedPreferences("BackupSDK_SharedPreferences", Context.MODE_PRIVATE);
  }

  @Override
  public void setString(String value, String key) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(key, value);
    // commit writes synchronously, so the value is stored by the time this call returns.
    editor.commit();
  }

  @Override
  public String getString(String key) {
    // Returns null when the key was never set or has been removed.
    return sharedPreferences.getString(key, null);
  }

  @Override
  public void removeString(String key) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.remove(key);
    editor.commit();
  }
}
