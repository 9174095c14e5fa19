package app.di6

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.preference.PreferenceManager

/**
 * Provides Android specific resources.
 */
class AppResources(val application: Application) {

    /**
     * Returns an [AssetManager].
     */
    val assets: AssetManager
        get() = application.assets

    /**
     * Returns an application [Context].
     */
    val context: Context
        get() = application

    /**
     * Returns a [SharedPreferences].
     */
    val sharedPreferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(application)
}
