/*
 * Typed read and write access to the app's default SharedPreferences, where every key is a string
 * resource resolved through the Context at each access. Getters pair with has* checks that tell a
 * stored value from a default, and each setter writes one key with apply(). clear() removes all
 * fourteen keys the class reads, after which every getter falls back to its default.
 */
package settings2;

import app.backup2.LayoutIds;
import app.backup2.ResourceIds;
import app.backup6.BackupFrequency;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

public class AppPreferences {
    private final Context context;
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Reads the resLowerQ key; only getInvertedFlag calls it.
     */
    private boolean readFlag(boolean defaultValue) {
        String key = resolveKey(ResourceIds.resLowerQ);
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Context.getString throws Resources.NotFoundException when the id has no string, so every
     * accessor fails on an unknown id.
     */
    private String resolveKey(int stringResourceId) {
        return context.getString(stringResourceId);
    }

    private String[] resolveKeyArray(int arrayResourceId) {
        Resources resources = context.getResources();
        return resources.getStringArray(arrayResourceId);
    }

    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();

        editor.remove(resolveKey(ResourceIds.resLowerX1));
        editor.remove(resolveKey(ResourceIds.resLowerD));
        editor.remove(resolveKey(ResourceIds.resLowerN));
        editor.remove(resolveKey(ResourceIds.resLowerO));
        editor.remove(resolveKey(ResourceIds.resLowerK));
        editor.remove(resolveKey(ResourceIds.resLowerM));
        editor.remove(resolveKey(ResourceIds.resLowerL));
        editor.remove(resolveKey(ResourceIds.resLowerF));
        editor.remove(resolveKey(ResourceIds.resLowerP));
        editor.remove(resolveKey(ResourceIds.resLowerJ));
        editor.remove(resolveKey(ResourceIds.resLowerQ));
        editor.remove(resolveKey(ResourceIds.resQ0));
        editor.remove(resolveKey(ResourceIds.resS0));
        editor.remove(resolveKey(ResourceIds.resM));

        // apply() updates the in-memory map at once and writes to disk in the background, so
        // readers see the removals immediately.
        editor.apply();
    }

    public boolean getFlagK(boolean defaultValue) {
        String key = resolveKey(ResourceIds.resLowerK);
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean getFlagL(boolean defaultValue) {
        String key = resolveKey(ResourceIds.resLowerL);
        return preferences.getBoolean(key, defaultValue);
    }

    public String getStringJ(String defaultValue) {
        String key = resolveKey(ResourceIds.resLowerJ);
        return preferences.getString(key, defaultValue);
    }

    public boolean getFlagM(boolean defaultValue) {
        String key = resolveKey(ResourceIds.resLowerM);
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean getInvertedFlag(boolean defaultValue) {
        // The default is negated going in and the result negated coming out, so an absent key
        // still yields defaultValue: default true reads false and returns true, while a stored
        // true returns false.
        boolean value = readFlag(!defaultValue);
        return !value;
    }

    public String getStringD(String defaultValue) {
        String key = resolveKey(ResourceIds.resLowerD);
        return preferences.getString(key, defaultValue);
    }

    public String getStringF() {
        String key = resolveKey(ResourceIds.resLowerF);
        // Absent yields an empty string; hasStringF tells that apart from a stored empty value.
        return preferences.getString(key, "");
    }

    public boolean getFlagN(boolean defaultValue) {
        String key = resolveKey(ResourceIds.resLowerN);
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean getFlagO(boolean defaultValue) {
        String key = resolveKey(ResourceIds.resLowerO);
        return preferences.getBoolean(key, defaultValue);
    }

    public long getLongP() {
        String key = resolveKey(ResourceIds.resLowerP);
        // Absent yields 0; hasLongP tells that apart from a stored 0.
        return preferences.getLong(key, 0L);
    }

    public long getLongS(long defaultValue) {
        String key = resolveKey(ResourceIds.resS0);
        return preferences.getLong(key, defaultValue);
    }

    public int getIntM(int defaultValue) {
        String key = resolveKey(ResourceIds.resM);
        return preferences.getInt(key, defaultValue);
    }

    public String getDeviceModel() {
        String key = resolveKey(ResourceIds.resLowerX1);
        String currentModel = Build.MODEL;
        // Until something stores this key, the result is the running device's model.
        return preferences.getString(key, currentModel);
    }

    public boolean hasStringF() {
        String key = resolveKey(ResourceIds.resLowerF);
        return preferences.contains(key);
    }

    public boolean isBackupAllowed() {
        // With nothing stored, backup is allowed.
        String key = resolveKey(ResourceIds.resQ0);
        return preferences.getBoolean(key, true);
    }

    public boolean hasLongP() {
        String key = resolveKey(ResourceIds.resLowerP);
        return preferences.contains(key);
    }

    public boolean hasLongS() {
        String key = resolveKey(ResourceIds.resS0);
        return preferences.contains(key);
    }

    public boolean hasFlagN() {
        String key = resolveKey(ResourceIds.resLowerN);
        return preferences.contains(key);
    }

    public void setMode(BackupFrequency options) {
        String[] strings = resolveKeyArray(LayoutIds.backupFrequencyValues);
        // Stores the array entry at the enum's ordinal, so the resource array must list values in
        // BackupFrequency's constant order; an ordinal past the array's end throws
        // ArrayIndexOutOfBoundsException. For example, the third constant, ordinal 2, stores
        // strings[2].
        String mode = strings[options.ordinal()];

        String key = resolveKey(ResourceIds.resLowerF);
        preferences.edit().putString(key, mode).apply();
    }

    public void setTimestamp(long timestamp) {
        // Writes the resLowerP key read by getLongP and hasLongP.
        String key = resolveKey(ResourceIds.resLowerP);
        preferences.edit().putLong(key, timestamp).apply();
    }

    /**
     * Writes the resQ0 key that isBackupAllowed reads.
     */
    public void setStartAllowed(boolean value) {
        String key = resolveKey(ResourceIds.resQ0);
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setLongS(long value) {
        // Writes the resS0 key read by getLongS and hasLongS.
        String key = resolveKey(ResourceIds.resS0);
        preferences.edit().putLong(key, value).apply();
    }
}
