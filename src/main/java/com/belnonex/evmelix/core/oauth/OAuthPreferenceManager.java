/*
 * Stores the login state as strings under fixed keys in one private preferences file, wrapped by
 * SecureSharedPreferences with the given encryptor. Each setter opens an editor and commits at
 * once, so the value is written before the call returns. saveTokens writes three keys in a single
 * commit. Removing the access token or the private folder token leaves the refresh token in place.
 */
package com.belnonex.evmelix.core.oauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.oauth.settings.SecureSharedPreferences;

/**
 * Keeps the login in encrypted preferences: the access token, the refresh token, the access token
 * of the app's private folder and the user name. The user counts as signed in while a refresh
 * token is stored. Missing values read as empty strings.
 */
public class OAuthPreferenceManager {

    private static final String PREFERENCES_NAME = "oauth_preference";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String PRIVATE_FOLDER_ACCESS_TOKEN = "access_token_for_private_folder";
    private static final String USERNAME = "username";

    private final SharedPreferences preferences;

    public OAuthPreferenceManager(Context context, SecureEncryptor secureEncryptor) {
        this.preferences = new SecureSharedPreferences(
                context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE), secureEncryptor);
    }

    public boolean isAuthorized() {
        // A missing refresh token reads as "" through getRefreshToken, so both a missing key and
        // an empty stored value count as not signed in.
        return !TextUtils.isEmpty(getRefreshToken());
    }

    public String getAccessToken() {
        return preferences.getString(ACCESS_TOKEN, "");
    }

    public String getRefreshToken() {
        return preferences.getString(REFRESH_TOKEN, "");
    }

    public String getAccessTokenForPrivateFolder() {
        return preferences.getString(PRIVATE_FOLDER_ACCESS_TOKEN, "");
    }

    public String getUsername() {
        return preferences.getString(USERNAME, "");
    }

    public void saveAccessToken(String accessToken) {
        preferences.edit().putString(ACCESS_TOKEN, accessToken).commit();
    }

    public void saveRefreshToken(String refreshToken) {
        preferences.edit().putString(REFRESH_TOKEN, refreshToken).commit();
    }

    public void saveAccessTokenForPrivateFolder(String accessToken) {
        preferences.edit().putString(PRIVATE_FOLDER_ACCESS_TOKEN, accessToken).commit();
    }

    /**
     * One editor and one commit, so the access token, refresh token and user name are applied
     * together as a single batch rather than one by one.
     */
    public void saveTokens(String accessToken, String refreshToken, String username) {
        preferences.edit()
                .putString(ACCESS_TOKEN, accessToken)
                .putString(REFRESH_TOKEN, refreshToken)
                .putString(USERNAME, username)
                .commit();
    }

    /**
     * Only the access token goes. The refresh token stays, so isAuthorized keeps returning true if
     * one was stored.
     */
    public void removeAccessToken() {
        preferences.edit().remove(ACCESS_TOKEN).commit();
    }

    public void removePrivateToken() {
        preferences.edit().remove(PRIVATE_FOLDER_ACCESS_TOKEN).commit();
    }
}
