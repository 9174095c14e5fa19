package com.ixmevel.android.sdk.repo

/**
 * Preference key for the unique ID.
 */
const val KEY_UNIQUE_ID = "PREF_UNIQUE_ID"

/**
 * Preference key for the last update.
 */
const val KEY_LAST_UPDATE = "PREF_LAST_UPDATE"
