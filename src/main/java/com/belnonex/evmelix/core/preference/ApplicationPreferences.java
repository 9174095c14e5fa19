/*
 * Reads and writes the stored app version code in the default shared preferences, under a key
 * taken from a string resource.
 */
package com.belnonex.evmelix.core.preference;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.belnonex.evmelix.R;

public class ApplicationPreferences {

    private final Context context;

    public ApplicationPreferences(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 when no version code has been stored yet.
     */
    public int getAppVersionCode() {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getInt(context.getString(R.string.preference_app_version_code), 0);
    }

    public void setAppVersionCode(int value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get sees the new value.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putInt(context.getString(R.string.preference_app_version_code), value)
                .apply();
    }
}
