/*
 * Wraps the app's default SharedPreferences, and each getter or setter maps a string-resource key
 * to a stored value with a default chosen per key. The constructor registers a change listener
 * whose callback feeds dispatchChange. That method pushes each changed key into changeTracker, and
 * for the first-run and tracking keys it re-reads the stored boolean and hands it to the matching
 * listener list. A separate BehaviorSubject, notifier, carries the value of the key from
 * getSettingKey and is updated only by setSettingEnabled. View state for three list sections is
 * stored under paired keys as a LIST boolean plus a sort number, and read back either as
 * SortOptions or as EntityViewDisplayParams.
 */
package com.belnonex.evmelix.settings.presentation;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.preference.PreferenceManager;

import com.belnonex.evmelix.R;

import app.di2.AppComponent;
import app.layout2.ViewMode;
import app.log.Log2;
import app.settings.theme.ThemeMapper;
import app.sort.SortType;
import app.sort3.SortOptions;
import app.taltafen.TaltafenInfo;
import crypto.cipher.CipherWrapper;
import com.belnonex.evmelix.core.utils.file_view_display_params.DisplayMode;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.syvera.backup_settings.BackupPeriod;

import java.util.ArrayList;
import java.util.List;

public class PreferenceSettingsManager {

    /**
     * The context's default shared preferences, fixed in the constructor; every read and write
     * goes through this one instance.
     */
    private final SharedPreferences preferences;

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; a lambda
     * that nothing else references could be collected and stop receiving changes.
     */
    @Keep
    private final SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener;

    /**
     * Told the stored first-run value after each change of the first_run key; the class offers no
     * way to remove an entry.
     */
    private final List<SettingChangeListener> listeners = new ArrayList<>();

    /**
     * Told the stored tracking value after each change of the pref_tracking key.
     */
    private final List<SettingChangeListener> trackingListeners = new ArrayList<>();

    private final Context context;

    /**
     * Emits each changed key name; as a PublishSubject it gives a subscriber only the keys changed
     * after it subscribed.
     */
    private final PublishSubject<String> changeTracker = PublishSubject.create();

    /**
     * Starts with the stored value of getSettingKey() at construction and then emits each value
     * passed to setSettingEnabled; writes of that key made any other way do not reach it.
     */
    private final BehaviorSubject<Boolean> notifier;

    public PreferenceSettingsManager(Context context) {
        onSharedPreferenceChangeListener = (sharedPreferences, key) -> handlePreferenceChange(sharedPreferences, key);
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Registered after context is set, because dispatchChange resolves key names through
        // context.
        preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        // Must follow the assignment of preferences, since isSettingEnabled reads from it.
        notifier = BehaviorSubject.createDefault(isSettingEnabled());
    }

    /**
     * Looked up from the app component on each call rather than kept in a field.
     */
    private CipherWrapper getCipher() {
        return AppComponent.from(context).getFiProvider();
    }

    /**
     * A missing sort key reads as 0 before SortType.fromValue maps it.
     */
    private SortType readSortOption(int optionId) {
        return SortType.fromValue(preferences.getInt(getString(optionId), 0));
    }

    private String getString(int resId) {
        return context.getString(resId);
    }

    private void handlePreferenceChange(SharedPreferences sharedPreferences, String key) {
        dispatchChange(key);
    }

    private void dispatchChange(String key) {
        // A null key is ignored entirely; SharedPreferences can report null, for example when
        // preferences are cleared on newer platform versions.
        if (key != null) {
            changeTracker.onNext(key);
            // Key names come from string resources, so each one is resolved and compared as a
            // string on every change.
            if (key.equals(getString(R.string.first_run))) {
                // The value is read back from preferences rather than taken from the callback, so
                // listeners get what is stored when the callback runs.
                boolean available = isFirstRunCompleted();
                Stream.of(listeners)
                        .forEach(listener -> notifyListener(available, listener));
            }
            // Tracking listeners get the tracking setting as it is now stored.
            if (key.equals(getString(R.string.pref_tracking))) {
                boolean allowed = isTrackingEnabled();
                // Listeners run in the order they were added, on the thread that delivered the
                // change.
                Stream.of(trackingListeners)
                        .forEach(listener -> notifyListener(allowed, listener));
            }
        }
    }

    private static void notifyListener(boolean available, SettingChangeListener listener) {
        listener.onChanged(available);
    }

    public void setLegacyMode(boolean legacy) {
        preferences.edit()
                .putBoolean(getString(R.string.pref_legacy_mode), legacy)
                .apply();
    }

    /**
     * The key name comes from getEncryptionKeyName(), the same name that clearAllSettings removes.
     */
    public void setEncryptionKeyFlag(boolean flagValue) {
        preferences.edit()
                .putBoolean(getEncryptionKeyName(), flagValue)
                .apply();
    }

    public void writePrimaryViewState(SortOptions options) {
        // The primary keys are shared with the EntityViewDisplayParams methods further down, so
        // writing here changes what getEntityViewDisplayParams reads; the secondary and tertiary
        // pairs work the same way.
        writeViewState(options, R.string.primary_section_layout, R.string.primary_section_order);
    }

    public void writeSecondaryViewState(SortOptions options) {
        writeViewState(options, R.string.secondary_section_layout, R.string.secondary_section_order);
    }

    public void setFirstRunCompleted(boolean completed) {
        preferences.edit()
                .putBoolean(getString(R.string.first_run), completed)
                .apply();
    }

    public void setCompactLayout(boolean useCompactLayout) {
        preferences.edit().putBoolean(getString(R.string.pref_compact_layout), useCompactLayout).apply();
    }

    /**
     * Unlike the other setters, this one also pushes the value to notifier right after the edit is
     * applied.
     */
    public void setSettingEnabled(boolean enable) {
        preferences.edit().putBoolean(getSettingKey(), enable).apply();
        notifier.onNext(enable);
    }

    public void setCameraUploadFolder(String was_path) {
        preferences.edit().putString(getString(R.string.pref_newImagePath), was_path).apply();
    }

    public void setCameraUploadOption(boolean enable) {
        preferences.edit().putBoolean(getString(R.string.pref_cameraupload), enable).apply();
    }

    /**
     * Removing the key makes hasTimestamp false again.
     */
    public void clearTimestamp() {
        preferences.edit().remove(getString(R.string.Akt_Zeitstempel)).apply();
    }

    public String getSearchHistoryItems() {
        return preferences.getString(getString(R.string.pref_search_history_items), "");
    }

    public void setSearchHistoryItems(String searchHistoryItems) {
        preferences.edit().putString(getString(R.string.pref_search_history_items), searchHistoryItems).apply();
    }

    public void setUserName(String userName) {
        preferences.edit().putString(getString(R.string.pref_user_name), userName).apply();
    }

    public void setDebugMode(boolean value) {
        preferences.edit().putBoolean(getString(R.string.pref_debug_mode_enabled_key), value).apply();
    }

    public void setCredentialsFlag(boolean value) {
        preferences.edit().putBoolean(getString(R.string.pref_credentials_set), value).apply();
    }

    public void setDeviceName(String deviceName) {
        preferences.edit().putString(getString(R.string.pref_device_name), deviceName).apply();
    }

    public void setServerUrl(String serverUrl) {
        preferences.edit().putString(getString(R.string.pref_server_url), serverUrl).apply();
    }

    public void setWifiOnly(boolean wifiOnly) {
        preferences.edit().putBoolean(getString(R.string.pref_wifionly), wifiOnly).apply();
    }

    /**
     * Stored as a long under Akt_Zeitstempel; clearTimestamp and clearAllSettings both remove it.
     */
    public void setTimestamp(long timestamp) {
        preferences.edit().putLong(getString(R.string.Akt_Zeitstempel), timestamp).apply();
    }

    public void markTutorialShown() {
        preferences.edit().putBoolean(getString(R.string.pref_tutorial_shown), true).apply();
    }

    public void setBackgroundUpload(boolean enable) {
        preferences.edit().putBoolean(getString(R.string.pref_background_enabled), enable).apply();
    }

    public void setFlag172(boolean andLd172) {
        preferences.edit().putBoolean(getString(R.string.pref_andld172), andLd172).apply();
    }

    public void setAdvancedOptionEnabled(boolean enable) {
        preferences.edit().putBoolean(getAdvancedOptionKey(), enable).apply();
    }

    public void setNotificationsEnabled(boolean enable) {
        preferences.edit().putBoolean(getString(R.string.pref_notifications), enable).apply();
    }

    public void setSleepPeriod(boolean value) {
        preferences.edit().putBoolean(getString(R.string.pref_sleep_period), value).apply();
    }

    public void clearDeviceName() {
        preferences.edit().remove(getString(R.string.pref_device_name)).apply();
    }

    /**
     * Removes a fixed set of keys in one edit; keys not listed here, such as pref_password,
     * pref_encrypted, the section view state and the backup settings, stay. Because first_run and
     * pref_tracking are in the list, the change listener then tells both listener lists false (the
     * default read after removal) for whichever of them had been stored.
     */
    public void clearAllSettings() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getString(R.string.pref_show_hidden));
        editor.remove(getString(R.string.pref_logfiles_enabled));
        editor.remove(getString(R.string.pref_autoSync));
        editor.remove(getString(R.string.pref_cellular));
        editor.remove(getString(R.string.pref_user_name));
        editor.remove(getString(R.string.pref_newImagePath));
        editor.remove(getString(R.string.pref_cameraupload));
        editor.remove(getString(R.string.pref_device_name));
        editor.remove(getString(R.string.pref_tracking));
        editor.remove(getString(R.string.pref_advanced_option_enabled));
        editor.remove(getEncryptionKeyName());
        editor.remove(getString(R.string.pref_status_flag_1));
        editor.remove(getString(R.string.pref_status_flag_2));
        editor.remove(getString(R.string.pref_server_url));
        editor.remove(getString(R.string.pref_andld172));
        editor.remove(getString(R.string.first_run));
        editor.remove(getString(R.string.Akt_Zeitstempel));
        editor.apply();
    }

    public void setStorageQuota(long storageQuota) {
        preferences.edit()
                .putLong(getString(R.string.Storage_quota), storageQuota)
                .apply();
    }

    /**
     * Listeners are kept in the order added, and a listener added twice is told twice.
     */
    public void addListener(SettingChangeListener settingChangeListener) {
        listeners.add(settingChangeListener);
    }

    /**
     * Told the new value each time the tracking setting is written.
     */
    public void addTrackingAllowedListener(SettingChangeListener listener) {
        trackingListeners.add(listener);
    }

    public void setTrackingEnabled(boolean enable) {
        preferences.edit().putBoolean(getString(R.string.pref_tracking), enable).apply();
    }

    public void setFlag992(boolean value) {
        preferences.edit().putBoolean(getString(R.string.pref_andld992), value).apply();
    }

    /**
     * On success the encrypted flag and the cipher text go into the same edit. If encryption
     * throws, the error is logged and an empty edit is applied, so whatever password was stored
     * before stays as it was.
     */
    public void setPassword(String password) {
        SharedPreferences.Editor editor = preferences.edit();
        try {
            String encrypted = getCipher().encrypt(password);
            editor.putBoolean(getString(R.string.pref_encrypted), true);
            editor.putString(getString(R.string.pref_password), encrypted);
        } catch (Exception e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
        }
        editor.apply();
    }

    public void clearPrimaryViewState() {
        removePreferences(R.string.primary_section_layout, R.string.primary_section_order);
    }

    public void clearCameraUploadFolders() {
        preferences.edit().remove(getString(R.string.pref_newImagePath)).apply();
    }

    /**
     * Both flags are written in one edit, so readers see either both old or both new values.
     */
    public void saveStatusFlags(TaltafenInfo info) {
        preferences.edit()
                .putBoolean(getString(R.string.pref_status_flag_1), info.getHasReadableTeamfolder())
                .putBoolean(getString(R.string.pref_status_flag_2), info.getHasWritableTeamfolder())
                .apply();
    }

    public void clearSecondaryViewState() {
        removePreferences(R.string.secondary_section_layout, R.string.secondary_section_order);
    }

    public void clearTertiaryViewState() {
        removePreferences(R.string.tertiary_section_layout, R.string.tertiary_section_order);
    }

    public void setSendErrorReports(boolean enable) {
        preferences.edit().putBoolean(getString(R.string.pref_send_error_reports), enable).apply();
    }

    /**
     * Whether crash and error reports may be sent; off until the user allows it.
     */
    public boolean sendErrorReports() {
        return preferences.getBoolean(getString(R.string.pref_send_error_reports), false);
    }

    /**
     * Marks the one-time switch-off of usage data and error reports as done.
     */
    public void setDeactivateUsageDataAndErrorReports(boolean done) {
        preferences.edit().putBoolean(getString(R.string.pref_deactivate_usage_data_and_error_reports), done).apply();
    }

    public boolean hasDeactivateUsageDataAndErrorReports() {
        return preferences.getBoolean(getString(R.string.pref_deactivate_usage_data_and_error_reports), false);
    }

    public void setLoggingEnabled(boolean enable) {
        preferences.edit().putBoolean(getString(R.string.pref_logfiles_enabled), enable).apply();
    }

    public void clearPassword() {
        preferences.edit().remove(getString(R.string.pref_password)).apply();
    }

    /**
     * Typed as Observable; a new subscriber first receives the latest value.
     */
    public Observable<Boolean> getNotifier() {
        return notifier;
    }

    /**
     * Keys arrive on the main thread, where SharedPreferences delivers its change callbacks; no
     * scheduler is applied here.
     */
    public Observable<String> getChangeTracker() {
        return changeTracker;
    }

    public boolean isCompactLayout() {
        return preferences.getBoolean(getString(R.string.pref_compact_layout), false);
    }

    public boolean hasPassword() {
        // Both conditions are needed: a stored empty string, or a value that fails to decrypt
        // (getPassword then returns ""), counts as no password. Calling getPassword here can also
        // rewrite a plain-text password in encrypted form.
        return preferences.contains(getString(R.string.pref_password)) && !getPassword().equals("");
    }

    public boolean isSecondaryFlagEnabled() {
        return preferences.getBoolean(getString(R.string.pref_status_flag_2), false);
    }

    public boolean isAdvancedOptionEnabled() {
        return preferences.getBoolean(getAdvancedOptionKey(), false);
    }

    public boolean getFlag172(boolean defaultValue) {
        return preferences.getBoolean(getString(R.string.pref_andld172), defaultValue);
    }

    public boolean getStatusOne() {
        return preferences.getBoolean(getString(R.string.pref_status_flag_1), false);
    }

    public boolean isOnboardingDone() {
        return preferences.getBoolean(getString(R.string.pref_onboarding_shown), false);
    }

    public boolean isNotificationsEnabled() {
        return preferences.getBoolean(getString(R.string.pref_notifications), false);
    }

    public boolean isEncryptionKeyFlagSet() {
        return preferences.getBoolean(getEncryptionKeyName(), false);
    }

    public boolean isSleepPeriod() {
        return preferences.getBoolean(getString(R.string.pref_sleep_period), false);
    }

    public boolean isFirstRunCompleted() {
        return preferences.getBoolean(getString(R.string.first_run), false);
    }

    public boolean isCacheCleaned() {
        return preferences.getBoolean(getString(R.string.pref_cache_cleaned), false);
    }

    public void setCacheCleaned() {
        preferences.edit().putBoolean(getString(R.string.pref_cache_cleaned), true).apply();
    }

    public boolean hasServerUrl() {
        return preferences.contains(getString(R.string.pref_server_url));
    }

    public boolean hasCredentials() {
        // Only presence is tested, not the stored boolean, so even setCredentialsFlag(false) makes
        // this true.
        return preferences.contains(getString(R.string.pref_credentials_set));
    }

    public boolean isSyncOnCellular() {
        return preferences.getBoolean(getString(R.string.pref_cellular), false);
    }

    public boolean hasTimestamp() {
        return preferences.contains(getString(R.string.Akt_Zeitstempel));
    }

    public boolean isBackgroundUpload() {
        return preferences.getBoolean(getString(R.string.pref_background_enabled), false);
    }

    public boolean isDebugMode() {
        return preferences.getBoolean(getString(R.string.pref_debug_mode_enabled_key), false);
    }

    public boolean isInterstitialDelayEnabled() {
        return preferences.getBoolean(getString(R.string.pref_interstitial_delay_enabled), false);
    }

    public boolean isCameraUploadWorkerDisabled() {
        return preferences.getBoolean(getString(R.string.pref_camera_upload_worker_disabled), false);
    }

    /** Whether the one-time auto-upload information prompt may be offered; off unless stored. */
    public boolean isPromptEnabled() {
        return preferences.getBoolean(getString(R.string.pref_auto_upload_prompt_enabled), false);
    }

    public boolean isPromptShown() {
        return preferences.getBoolean(getString(R.string.pref_auto_upload_prompt_shown), false);
    }

    public void setPromptShown(boolean shown) {
        preferences.edit().putBoolean(getString(R.string.pref_auto_upload_prompt_shown), shown).apply();
    }

    public Optional<Boolean> getCameraUploadOption() {
        String key = getString(R.string.pref_cameraupload);
        // Tells never-set apart from false: Optional.empty() when the key is absent, otherwise the
        // stored boolean.
        return preferences.contains(key)
                ? Optional.of(preferences.getBoolean(key, false))
                : Optional.empty();
    }

    public boolean isTrackingEnabled() {
        return preferences.getBoolean(getString(R.string.pref_tracking), false);
    }

    public String getAdvancedOptionKey() {
        return getString(R.string.pref_advanced_option_enabled);
    }

    public SortOptions readTertiaryViewState(boolean defaultLayoutMode) {
        return readViewState(R.string.tertiary_section_layout, defaultLayoutMode, R.string.tertiary_section_order);
    }

    public void writeTertiaryViewState(SortOptions options) {
        writeViewState(options, R.string.tertiary_section_layout, R.string.tertiary_section_order);
    }

    /**
     * Both keys go in one edit; the next read falls back to the defaults of whichever reader is
     * used.
     */
    private void removePreferences(int listPrefKey, int sortOrderPrefKey) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getString(listPrefKey));
        editor.remove(getString(sortOrderPrefKey));
        editor.apply();
    }

    private ViewMode readViewMode(int layoutModeResourceId, boolean defaultValue) {
        // A stored true gives LIST, and a stored false gives GRID; with no key stored,
        // defaultValue decides in the same way.
        return preferences.getBoolean(getString(layoutModeResourceId), defaultValue) ? ViewMode.LIST : ViewMode.GRID;
    }

    private void writeViewState(SortOptions sortOptions, int layoutModeResourceId, int orderResourceId) {
        SharedPreferences.Editor editor = preferences.edit();
        // The layout is stored as a boolean that is true only for LIST, and the order as
        // SortType's number; readViewState reverses both.
        editor.putBoolean(getString(layoutModeResourceId), sortOptions.getLayout() == ViewMode.LIST);
        editor.putInt(getString(orderResourceId), sortOptions.getOrder().getValue());
        editor.apply();
    }

    public SortOptions readSecondaryViewState(boolean defaultListLayout) {
        return readViewState(R.string.secondary_section_layout, defaultListLayout, R.string.secondary_section_order);
    }

    public SortOptions readPrimaryViewState(boolean defaultListLayout) {
        return readViewState(R.string.primary_section_layout, defaultListLayout, R.string.primary_section_order);
    }

    public int getNightMode() {
        // Stored as a string. With nothing stored, "2" is parsed and mapped; a stored string that
        // is not a number makes Integer.parseInt throw NumberFormatException.
        String intervalStr = preferences.getString(getString(R.string.pref_interval), "2");
        return ThemeMapper.map(Integer.parseInt(intervalStr));
    }

    private SortOptions readViewState(int listLayoutOptionId, boolean defaultListLayout, int sortOrderOptionId) {
        ViewMode layout = readViewMode(listLayoutOptionId, defaultListLayout);
        SortType order = readSortOption(sortOrderOptionId);
        // The hidden flag is one global key, not one per section, so all three sections share it.
        boolean hidden = isShowHidden();
        return new SortOptions(layout, order, hidden);
    }

    // A password stored in plain text is encrypted again when it is read.
    public String getPassword() {
        String password;
        // pref_encrypted marks that pref_password holds cipher text written by setPassword.
        if (preferences.getBoolean(getString(R.string.pref_encrypted), false)) {
            try {
                password = preferences.getString(getString(R.string.pref_password), "");
                // Any failure here, including decrypting an empty or missing value, yields the
                // empty string.
                password = getCipher().decrypt(password);
            } catch (Exception e) {
                Log2.debug(PreferenceSettingsManager.class.getSimpleName(), "Can not decrypt password. Is it blank?");
                password = "";
            }
        } else {
            password = preferences.getString(getString(R.string.pref_password), "");
            // Going through setPassword also sets pref_encrypted on success, so later reads take
            // the decrypt branch; an absent password is read as "" and that empty string is
            // encrypted and stored as well.
            setPassword(password);
        }
        return password;
    }

    public String getDeviceName() {
        return preferences.getString(getString(R.string.pref_device_name), "");
    }

    public boolean isWifiOnly() {
        // Defaults to true, unlike most flags in this class.
        return preferences.getBoolean(getString(R.string.pref_wifionly), true);
    }

    public String getCameraUploadFolder() {
        return preferences.getString(getString(R.string.pref_newImagePath), "");
    }

    public long getStorageQuota() {
        return preferences.getLong(getString(R.string.Storage_quota), 0);
    }

    public boolean isTutorialShown() {
        return preferences.getBoolean(getString(R.string.pref_tutorial_shown), false);
    }

    public boolean isLoggingEnabled() {
        // Defaults to true when never stored.
        return preferences.getBoolean(getString(R.string.pref_logfiles_enabled), true);
    }

    public boolean isAutoSyncOn() {
        // Defaults to true when never stored.
        return preferences.getBoolean(getString(R.string.pref_autoSync), true);
    }

    public boolean isLegacyMode() {
        return preferences.getBoolean(getString(R.string.pref_legacy_mode), false);
    }

    public String getEncryptionKeyName() {
        return getString(R.string.pref_andld166);
    }

    public String getUserName() {
        return preferences.getString(getString(R.string.pref_user_name), "");
    }

    public boolean hasUserName() {
        // A stored empty string counts the same as no user name.
        return !TextUtils.isEmpty(getUserName());
    }

    public String getSettingKey() {
        return getString(R.string.pref_language_option);
    }

    public boolean isSettingEnabled() {
        // Read with default false; the constructor seeds notifier from this value.
        return preferences.getBoolean(getSettingKey(), false);
    }

    public boolean isShowHidden() {
        // Defaults to true and feeds the hidden flag of every SortOptions built by readViewState.
        return preferences.getBoolean(getString(R.string.pref_show_hidden), true);
    }

    public String getServerUrl() {
        // Falls back to the default_server_url resource when nothing is stored, so only
        // hasServerUrl tells whether a URL was ever set.
        return preferences.getString(getString(R.string.pref_server_url), getString(R.string.default_server_url));
    }

    public void markOnboardingDone() {
        preferences.edit().putBoolean(getString(R.string.pref_onboarding_shown), true).apply();
    }

    public void clearServerUrl() {
        preferences.edit().remove(getString(R.string.pref_server_url)).apply();
    }

    // Members under the names the callers use; each reads or writes one key of the same
    // preferences.

    public boolean cameraPhotoUpload() {
        // Shared by the photo, camera and auto-upload aliases below; all of them read
        // pref_cameraupload with default false.
        return preferences.getBoolean(getString(R.string.pref_cameraupload), false);
    }

    public void setCameraPhotoUpload(boolean enable) {
        setCameraUploadOption(enable);
    }

    public boolean isPhotoUploadEnabled() {
        return cameraPhotoUpload();
    }

    public boolean isCameraUploadEnabled() {
        return cameraPhotoUpload();
    }

    public void setCameraUploadEnabled(boolean enable) {
        setCameraUploadOption(enable);
    }

    public boolean isAutoUploadEnabled() {
        return cameraPhotoUpload();
    }

    public boolean isAutoUploadSettingEnabled() {
        return cameraPhotoUpload();
    }

    public void setAutoUploadEnabled(boolean enable) {
        setCameraUploadOption(enable);
    }

    public String getCameraUploadKey() {
        return getString(R.string.pref_cameraupload);
    }

    public String getCameraVideoUploadKey() {
        // The video flag has its own key, separate from pref_cameraupload.
        return getString(R.string.preference_camera_upload_video);
    }

    public boolean cameraVideoUpload() {
        return preferences.getBoolean(getCameraVideoUploadKey(), false);
    }

    public void setCameraVideoUpload(boolean enable) {
        preferences.edit().putBoolean(getCameraVideoUploadKey(), enable).apply();
    }

    public boolean isVideoUploadEnabled() {
        return cameraVideoUpload();
    }

    public boolean isCellNetAllowedForCameraUpload() {
        return preferences.getBoolean(getString(R.string.preference_camera_upload_cell_allowed), false);
    }

    public void setCellNetAllowedForCameraUpload(boolean allowed) {
        preferences.edit().putBoolean(getString(R.string.preference_camera_upload_cell_allowed), allowed).apply();
    }

    public boolean showThumbnails() {
        // Defaults to true; isShowPreviewEnabled and isThumbnailsEnabled read through it.
        return preferences.getBoolean(getString(R.string.preference_show_thumbnails), true);
    }

    public boolean isShowPreviewEnabled() {
        return showThumbnails();
    }

    public boolean isThumbnailsEnabled() {
        return showThumbnails();
    }

    public boolean showSystemFolder() {
        return preferences.getBoolean(getString(R.string.preference_show_system_folders), false);
    }

    public boolean showExtention() {
        // Defaults to true; isShowFileTypeEnabled reads through it.
        return preferences.getBoolean(getString(R.string.preference_show_extension), true);
    }

    /**
     * Usage statistics are the tracking setting; absent until it is stored.
     */
    public com.belnonex.evmelix.core.optional.Optional<Boolean> isUsageStatisticsEnabled() {
        String key = getString(R.string.pref_tracking);
        // Absent when pref_tracking was never written, where isTrackingEnabled on the same key
        // would return false instead.
        return preferences.contains(key)
                ? com.belnonex.evmelix.core.optional.Optional.of(preferences.getBoolean(key, false))
                : com.belnonex.evmelix.core.optional.Optional.absent();
    }

    public void setUsageStatisticsEnabled(boolean enable) {
        setTrackingEnabled(enable);
    }

    /**
     * The PIN is kept as the stored password, so protection is on while one is stored.
     */
    public boolean isPasswordProtectionEnabled() {
        return hasPassword();
    }

    public boolean isSetPasscode() {
        return hasPassword();
    }

    public boolean isPinProtectEnabled() {
        return hasPassword();
    }

    public boolean isCameraUploadMobileEnabled() {
        return isCellNetAllowedForCameraUpload();
    }

    public boolean isCameraUploadVideoEnabled() {
        return cameraVideoUpload();
    }

    public boolean isSendErrorDataEnabled() {
        return sendErrorReports();
    }

    public app.result.Result<Boolean> getSendUsageData() {
        String key = getString(R.string.pref_tracking);
        // Uses the same presence test as isUsageStatisticsEnabled, wrapped in Result.
        return preferences.contains(key)
                ? app.result.Result.of(preferences.getBoolean(key, false))
                : app.result.Result.empty();
    }

    public boolean isShowFileTypeEnabled() {
        return showExtention();
    }

    public boolean isShowSystemFolderEnabled() {
        return showSystemFolder();
    }

    public boolean showHiddenItems() {
        return isShowHidden();
    }

    public int getUiMode() {
        return getNightMode();
    }

    public boolean hasLastSuccessfulCameraUploadDate() {
        return preferences.contains(getString(R.string.pref_last_successful_camera_upload_date));
    }

    public void setLastSuccessfulCameraUploadDate(long timeMillis) {
        preferences.edit().putLong(getString(R.string.pref_last_successful_camera_upload_date), timeMillis).apply();
    }

    public void setLastSuccessfulUploadDate(long timeMillis) {
        setLastSuccessfulCameraUploadDate(timeMillis);
    }

    public void clearLastSuccessfulCameraUploadDate() {
        preferences.edit().remove(getString(R.string.pref_last_successful_camera_upload_date)).apply();
    }

    public boolean hasCameraUploadDirectory() {
        return preferences.contains(getString(R.string.pref_newImagePath));
    }

    public String cameraUploadDirectory() {
        return getCameraUploadFolder();
    }

    public void setCameraUploadDirectory(String path) {
        setCameraUploadFolder(path);
    }

    public void clearCameraUploadDirectory() {
        clearCameraUploadFolders();
    }

    public boolean cameraUploadStructureMigrated() {
        return preferences.getBoolean(getString(R.string.pref_camera_upload_structure_migrated), false);
    }

    public void setCameraUploadStructureMigrated() {
        preferences.edit().putBoolean(getString(R.string.pref_camera_upload_structure_migrated), true).apply();
    }

    public boolean isCrashReportingEnabled() {
        return sendErrorReports();
    }

    public boolean isCameraUploadInterstitialCompleted() {
        return preferences.getBoolean(getString(R.string.pref_camera_upload_interstitial_completed), false);
    }

    public void setCameraUploadInterstitialCompleted(boolean completed) {
        preferences.edit().putBoolean(getString(R.string.pref_camera_upload_interstitial_completed), completed).apply();
    }

    public void setCameraUploadInterstitialPostponed(boolean postponed) {
        preferences.edit().putBoolean(getString(R.string.pref_camera_upload_interstitial_postponed), postponed).apply();
    }

    public void setCameraUploadFoldersChanged(boolean changed) {
        preferences.edit().putBoolean(getString(R.string.pref_camera_upload_folders_changed), changed).apply();
    }

    public boolean isFavoriteHintEnabled(boolean defaultValue) {
        return preferences.getBoolean(getString(R.string.pref_favorite_hint_enabled), defaultValue);
    }

    public void setFavoriteHintEnabled(boolean enabled) {
        preferences.edit().putBoolean(getString(R.string.pref_favorite_hint_enabled), enabled).apply();
    }

    public boolean autoUploadInterstitialHasBeenProceed() {
        return isCameraUploadInterstitialCompleted();
    }

    public void setAutoUploadInterstitialHasBeenProceed(boolean proceed) {
        setCameraUploadInterstitialCompleted(proceed);
    }

    /**
     * Whether the user has gone through the data-protection (privacy policy) screen.
     */
    public boolean dataProtectionHasBeenProceed() {
        return isPrivacyPolicyAccepted();
    }

    public boolean isOnboardingCompleted() {
        return isOnboardingDone();
    }

    public void setOnboardingCompleted(boolean completed) {
        // Uses the same key as markOnboardingDone, but can also set it back to false.
        preferences.edit().putBoolean(getString(R.string.pref_onboarding_shown), completed).apply();
    }

    public void setIntroSeen(boolean seen) {
        // Writes pref_tutorial_shown, the key that isTutorialShown and markTutorialShown use.
        preferences.edit().putBoolean(getString(R.string.pref_tutorial_shown), seen).apply();
    }

    public void setTermsAccepted(boolean accepted) {
        preferences.edit().putBoolean(getString(R.string.pref_terms_accepted), accepted).apply();
    }

    /**
     * The privacy choice is made in onboarding, which marks itself completed once it is stored.
     */
    public boolean isPrivacyPolicyAccepted() {
        return isOnboardingCompleted();
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean(getString(R.string.pref_logged_in), loggedIn).apply();
    }

    public boolean isLoginCompleted() {
        return preferences.getBoolean(getString(R.string.pref_logged_in), false);
    }

    public boolean isStartupComplete() {
        return isLoginCompleted();
    }

    public int getThemeMode() {
        return getNightMode();
    }

    public Observable<String> observeChangedKeys() {
        return getChangeTracker();
    }

    /**
     * Remembers that the user chose to keep the platform's unused-app restrictions on.
     */
    public void setKeepUnusedAppRestrictions(boolean keep) {
        preferences.edit().putBoolean(getString(R.string.pref_keep_unused_app_restrictions), keep).apply();
    }

    /**
     * The auto-upload switch: its value now, then each new value written under its key.
     */
    public Observable<Boolean> getAutoUploadActivationObservable() {
        String key = getString(R.string.pref_cameraupload);
        // defer makes each subscription read the current value when it subscribes, not when this
        // method runs. Each later pref_cameraupload change re-reads the stored value, and
        // distinctUntilChanged drops repeats. For example, starting at true, writing false emits
        // false, and writing false again emits nothing.
        return Observable.defer(() -> changeTracker.filter(key::equals)
                .map(changedKey -> isAutoUploadEnabled())
                .startWithItem(isAutoUploadEnabled())
                .distinctUntilChanged());
    }

    public boolean thumbnailsWithOverlayMigrated() {
        return preferences.getBoolean(getString(R.string.pref_thumbnails_with_overlay_migrated), false);
    }

    public void setThumbnailsWithOverlayMigrated() {
        preferences.edit().putBoolean(getString(R.string.pref_thumbnails_with_overlay_migrated), true).apply();
    }

    // Display params of the file lists: the entity view keeps the primary section's keys, the
    // favorites the secondary's and the shares the tertiary's (layout as LIST flag, sort as number).

    public EntityViewDisplayParams getEntityViewDisplayParams(boolean defaultListLayout) {
        return readDisplayParams(R.string.primary_section_layout, defaultListLayout, R.string.primary_section_order);
    }

    public void setEntityViewDisplayParams(EntityViewDisplayParams params) {
        writeDisplayParams(params, R.string.primary_section_layout, R.string.primary_section_order);
    }

    public void clearEntityViewDisplayParams() {
        clearPrimaryViewState();
    }

    public EntityViewDisplayParams getFavoritesViewDisplayParams(boolean defaultListLayout) {
        return readDisplayParams(R.string.secondary_section_layout, defaultListLayout, R.string.secondary_section_order);
    }

    public void setFavoritesViewDisplayParams(EntityViewDisplayParams params) {
        writeDisplayParams(params, R.string.secondary_section_layout, R.string.secondary_section_order);
    }

    public void clearFavoritesViewDisplayParams() {
        clearSecondaryViewState();
    }

    public EntityViewDisplayParams getShareViewDisplayParams(boolean defaultListLayout) {
        return readDisplayParams(R.string.tertiary_section_layout, defaultListLayout, R.string.tertiary_section_order);
    }

    public void setShareViewDisplayParams(EntityViewDisplayParams params) {
        writeDisplayParams(params, R.string.tertiary_section_layout, R.string.tertiary_section_order);
    }

    public void clearShareViewDisplayParams() {
        clearTertiaryViewState();
    }

    private EntityViewDisplayParams readDisplayParams(int layoutModeResourceId, boolean defaultListLayout, int orderResourceId) {
        // Uses the same keys as readViewMode but maps to DisplayMode.
        DisplayMode mode = preferences.getBoolean(getString(layoutModeResourceId), defaultListLayout) ? DisplayMode.LIST : DisplayMode.GRID;
        // findByKey receives the stored number, or NAME_ASC's number when no order is stored.
        return new EntityViewDisplayParams(mode, com.belnonex.evmelix.core.utils.file_view_display_params.SortType.findByKey(
                preferences.getInt(getString(orderResourceId), com.belnonex.evmelix.core.utils.file_view_display_params.SortType.NAME_ASC.getNumber())));
    }

    private void writeDisplayParams(EntityViewDisplayParams params, int layoutModeResourceId, int orderResourceId) {
        preferences.edit()
                .putBoolean(getString(layoutModeResourceId), params.getDisplayMode() == DisplayMode.LIST)
                .putInt(getString(orderResourceId), params.getSortType().getNumber())
                .apply();
    }

    // Automatic backup: the keys of the automatic backup preference screen.

    public boolean hasAutomaticBackupPeriod() {
        return preferences.contains(getString(R.string.automatic_backup_backup_period_key));
    }

    public String getAutomaticBackupPeriod() {
        return preferences.getString(getString(R.string.automatic_backup_backup_period_key), "");
    }

    public void setAutomaticBackupPeriod(BackupPeriod backupPeriod) {
        // Stored as the enum constant's name, so getAutomaticBackupPeriod returns that name, or ""
        // when nothing is stored.
        preferences.edit().putString(getString(R.string.automatic_backup_backup_period_key), backupPeriod.name()).apply();
    }

    public boolean hasLastAutomaticBackupTime() {
        return preferences.contains(getString(R.string.pref_last_automatic_backup_time));
    }

    public long getLastAutomaticBackupTime() {
        // Returns 0L when never stored; hasLastAutomaticBackupTime tells that case apart from a
        // stored 0.
        return preferences.getLong(getString(R.string.pref_last_automatic_backup_time), 0L);
    }

    public void setLastAutomaticBackupTime(long lastBackupTime) {
        preferences.edit().putLong(getString(R.string.pref_last_automatic_backup_time), lastBackupTime).apply();
    }

    /**
     * When the in-app update prompt was last shown, in milliseconds; 0 if never.
     */
    public long getLastUpdatePromptTime() {
        return preferences.getLong(getString(R.string.pref_last_update_prompt_time), 0L);
    }

    public void setLastUpdatePromptTime(long timeMillis) {
        preferences.edit().putLong(getString(R.string.pref_last_update_prompt_time), timeMillis).apply();
    }

    public String getAutomaticBackupConnectionType(String defaultValue) {
        return preferences.getString(getString(R.string.automatic_backup_connection_type_key), defaultValue);
    }

    public String getAutomaticBackupName(String defaultValue) {
        return preferences.getString(getString(R.string.automatic_backup_backup_name_key), defaultValue);
    }

    public boolean getAutomaticBackupPhotosAllowed(boolean defaultValue) {
        return preferences.getBoolean(getString(R.string.automatic_backup_data_photos_key), defaultValue);
    }

    public boolean getAutomaticBackupVideosAllowed(boolean defaultValue) {
        return preferences.getBoolean(getString(R.string.automatic_backup_data_videos_key), defaultValue);
    }

    public boolean getAutomaticBackupAudiosAllowed(boolean defaultValue) {
        return preferences.getBoolean(getString(R.string.automatic_backup_data_audios_key), defaultValue);
    }

    public boolean getAutomaticBackupContactsAllowed(boolean defaultValue) {
        return preferences.getBoolean(getString(R.string.automatic_backup_data_contacts_key), defaultValue);
    }

    public boolean getAutomaticBackupCalenderAllowed(boolean defaultValue) {
        return preferences.getBoolean(getString(R.string.automatic_backup_data_calendar_key), defaultValue);
    }

    /**
     * The screen stores "remove deleted files", the inverse of keeping them.
     */
    public boolean getAutomaticBackupKeepDeletedFiles(boolean defaultValue) {
        // The default is inverted before the lookup and the result after it. With nothing stored
        // and defaultValue true, the lookup default is false, so the method returns true; a stored
        // remove flag of true returns false.
        return !preferences.getBoolean(getString(R.string.automatic_backup_remove_deleted_files_key), !defaultValue);
    }

    /**
     * Any stored automatic backup setting counts as present.
     */
    public boolean isBackupSettingsPresent() {
        return isAutomaticBackupConfigured();
    }

    public boolean isAutomaticBackupConfigured() {
        // True once any of the period, name or connection-type keys exists; the data-type flags
        // alone do not count.
        return hasAutomaticBackupPeriod()
                || preferences.contains(getString(R.string.automatic_backup_backup_name_key))
                || preferences.contains(getString(R.string.automatic_backup_connection_type_key));
    }

    public void clearBackupSettings() {
        // Removes all automatic backup keys and the last automatic backup time in one edit; the
        // manual backup name and the last-successful-backup entries stay.
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(getString(R.string.automatic_backup_backup_period_key));
        editor.remove(getString(R.string.automatic_backup_backup_name_key));
        editor.remove(getString(R.string.automatic_backup_connection_type_key));
        editor.remove(getString(R.string.automatic_backup_data_photos_key));
        editor.remove(getString(R.string.automatic_backup_data_videos_key));
        editor.remove(getString(R.string.automatic_backup_data_audios_key));
        editor.remove(getString(R.string.automatic_backup_data_contacts_key));
        editor.remove(getString(R.string.automatic_backup_data_calendar_key));
        editor.remove(getString(R.string.automatic_backup_remove_deleted_files_key));
        editor.remove(getString(R.string.pref_last_automatic_backup_time));
        editor.apply();
    }

    public String getManualBackupName() {
        return preferences.getString(getString(R.string.pref_manual_backup_name), "");
    }

    public void setLastBackupSuccessful(boolean successful) {
        preferences.edit().putBoolean(getString(R.string.pref_last_backup_successful), successful).apply();
    }

    public boolean hasLastSuccessfulBackupDate() {
        return preferences.contains(getString(R.string.pref_last_successful_backup_date));
    }

    public long getLastSuccessfulBackupDate(long defaultValue) {
        return preferences.getLong(getString(R.string.pref_last_successful_backup_date), defaultValue);
    }

    public void setLastSuccessfulBackupDate(long timeMillis) {
        preferences.edit().putLong(getString(R.string.pref_last_successful_backup_date), timeMillis).apply();
    }

    public int getLaunchCount(int defaultValue) {
        return preferences.getInt(getString(R.string.pref_launch_count), defaultValue);
    }

    public void setLaunchCount(int count) {
        preferences.edit().putInt(getString(R.string.pref_launch_count), count).apply();
    }

    // Access: the privacy restriction needs the accepted policy, the PIN restriction hides the
    // content while a PIN is set.

    public boolean isAccessEnabled() {
        return isPrivacyPolicyAccepted();
    }

    public boolean isContentHidden() {
        return isPasswordProtectionEnabled();
    }

    // Encryption key.

    public String getEncryptionImportKeyPassword() {
        return preferences.getString(getString(R.string.pref_encryption_import_key_password), "");
    }

    public void setEncryptionImportKeyPassword(String password) {
        preferences.edit().putString(getString(R.string.pref_encryption_import_key_password), password).apply();
    }

    public void clearEncryptionKeyImportPassword() {
        preferences.edit().remove(getString(R.string.pref_encryption_import_key_password)).apply();
    }

    /** Drops the stored import key password, so the key import prompt is not offered again. */
    public void resetEncryptionPrompt() {
        clearEncryptionKeyImportPassword();
    }

    public void setEncryptionPromptShown(boolean shown) {
        preferences.edit().putBoolean(getString(R.string.pref_encryption_prompt_shown), shown).apply();
    }

    public boolean isEncryptionKeyMigrationCompleted() {
        return preferences.getBoolean(getString(R.string.pref_encryption_key_migration_completed), false);
    }

    public void setEncryptionKeyMigrationCompleted(boolean completed) {
        preferences.edit().putBoolean(getString(R.string.pref_encryption_key_migration_completed), completed).apply();
    }

    public boolean isX64MigrationCompleted() {
        return preferences.getBoolean(getString(R.string.pref_x64_migration_completed), false);
    }

    public void setX64MigrationCompleted(boolean completed) {
        preferences.edit().putBoolean(getString(R.string.pref_x64_migration_completed), completed).apply();
    }

    public boolean isConfirmationRequired() {
        return preferences.getBoolean(getString(R.string.pref_confirmation_required), false);
    }

    public boolean isEncryptionEnabled() {
        // Alias for the flag stored under getEncryptionKeyName().
        return isEncryptionKeyFlagSet();
    }

    public void setEncryptionEnabled(boolean enabled) {
        setEncryptionKeyFlag(enabled);
    }

    public long getMaxCacheSize() {
        return preferences.getLong(getString(R.string.pref_max_cache_size), 0L);
    }

    public void setMaxCacheSize(long maxCacheSize) {
        preferences.edit().putLong(getString(R.string.pref_max_cache_size), maxCacheSize).apply();
    }

    public boolean isAudioPlayerRepeatMode() {
        return preferences.getBoolean(getString(R.string.pref_audio_player_repeat_mode), false);
    }

    public void setAudioPlayerRepeatMode(boolean enabled) {
        preferences.edit().putBoolean(getString(R.string.pref_audio_player_repeat_mode), enabled).apply();
    }

    public boolean isAudioPlayerRandomMode() {
        return preferences.getBoolean(getString(R.string.pref_audio_player_random_mode), false);
    }

    public void setAudioPlayerRandomMode(boolean enabled) {
        preferences.edit().putBoolean(getString(R.string.pref_audio_player_random_mode), enabled).apply();
    }

    public void setPrivateFolderToken(String token) {
        preferences.edit().putString(getString(R.string.pref_private_folder_token), token).apply();
    }

    /**
     * Called with the stored boolean of whichever key the listener list is tied to: first_run for
     * addListener, pref_tracking for addTrackingAllowedListener.
     */
    public interface SettingChangeListener {
        void onChanged(boolean is_finished);
    }
}
