/*
 * Keeps OAuth access, refresh and private-folder tokens plus a user id in a private preferences
 * file wrapped by SecureSharedPreferences with the given CipherWrapper. It also republishes the
 * access-token state through a BehaviorSubject. The constructor seeds the subject from what is
 * already stored and then registers a change listener. Subscribers therefore get the current value
 * at once, and a new Result whenever a change to the access_token key is reported. Getters return
 * an empty string for absent keys.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belnonex.evmelix.oauth.settings.SecureSharedPreferences;

import crypto.cipher.CipherWrapper;

import java.util.Objects;

import io.reactivex.rxjava3.core.Observable;

import app.result.Result;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class OAuthTokenStorage {
    private final BehaviorSubject<Result<String>> authState;
    private final SharedPreferences preferences;

    public OAuthTokenStorage(Context context, CipherWrapper cipherWrapper) {
        SharedPreferences rawPrefs = context.getSharedPreferences("oauth_preference", Context.MODE_PRIVATE);
        this.preferences = new SecureSharedPreferences(rawPrefs, cipherWrapper);
        // Seeded before the listener exists, so the first emitted value reflects the stored state
        // rather than waiting for a change.
        this.authState = BehaviorSubject.createDefault(buildAuthToken());
        registerListener();
    }

    private Result<String> buildAuthToken() {
        // Presence decides, not content: a stored empty string yields Result.of("") rather than
        // Result.empty().
        return hasAccessToken() ? Result.of(getAccessToken()) : Result.empty();
    }

    private SharedPreferences getPreferences() {
        return preferences;
    }

    private void onPreferenceChanged(SharedPreferences prefs, String key) {
        // Only access_token changes push a value; refresh-token, user-id or private-folder writes
        // never reach subscribers.
        if (Objects.equals(key, "access_token")) {
            authState.onNext(buildAuthToken());
        }
    }

    private void registerListener() {
        getPreferences().registerOnSharedPreferenceChangeListener(
                (prefs, key) -> onPreferenceChanged(prefs, key));
    }

    public String getAccessToken() {
        // A missing key and an empty stored token both come back as an empty string;
        // hasAccessToken tells them apart.
        return getPreferences().getString("access_token", "");
    }

    public String getPrivateFolderToken() {
        return getPreferences().getString("access_token_for_private_folder", "");
    }

    public String getRefreshToken() {
        return getPreferences().getString("refresh_token", "");
    }

    public String getUserId() {
        return getPreferences().getString("user_id", "");
    }

    public boolean hasAccessToken() {
        return getPreferences().contains("access_token");
    }

    public boolean hasRefreshToken() {
        // Unlike hasAccessToken, this treats an empty stored refresh token the same as a missing
        // one.
        return getPreferences().contains("refresh_token")
                && !TextUtils.isEmpty(getPreferences().getString("refresh_token", ""));
    }

    public Observable<Result<String>> getAuthState() {
        return authState;
    }

    /**
     * Removes both tokens in one edit, so a reported access_token change yields Result.empty() for
     * subscribers; the user id and private-folder token stay.
     */
    public void clearTokens() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove("access_token");
        editor.remove("refresh_token");
        // commit blocks until the write is persisted, unlike the apply used for the user id; its
        // boolean result is ignored.
        editor.commit();
    }

    public void clearPrivateFolderToken() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove("access_token_for_private_folder");
        editor.commit();
    }

    public void clearUserId() {
        getPreferences().edit().remove("user_id").apply();
    }

    public void setAccessToken(String token) {
        getPreferences().edit().putString("access_token", token).commit();
    }

    public void setPrivateFolderToken(String token) {
        getPreferences().edit().putString("access_token_for_private_folder", token).commit();
    }

    public void setRefreshToken(String token) {
        getPreferences().edit().putString("refresh_token", token).commit();
    }

    public void saveTokens(String accessToken, String refreshToken) {
        // The two keys go in separate commits, so an observer woken by the access-token change can
        // still read the previous refresh token.
        getPreferences().edit().putString("access_token", accessToken).commit();
        getPreferences().edit().putString("refresh_token", refreshToken).commit();
    }

    public void setUserId(String userId) {
        getPreferences().edit().putString("user_id", userId).apply();
    }
}
