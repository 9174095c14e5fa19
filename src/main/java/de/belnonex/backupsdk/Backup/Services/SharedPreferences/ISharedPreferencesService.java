/*
 * Key-value string storage. Note that setString takes the value before the key.
 */
package de.belnonex.backupsdk.Backup.Services.SharedPreferences;

public interface ISharedPreferencesService {
  void setString(String value, String key);
  String getString(String key);
  void removeString(String key);
}
