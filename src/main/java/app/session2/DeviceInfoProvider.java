/*
 * Gathers app, device and settings state as a list of SessionParameter entries keyed by
 * DeviceInfoKey, and supplies a hashed device id. getDeviceInfo calls one private getter per
 * entry, and each reads a single source: the settings manager, the encryption manager, the version
 * source, the optional storage Result, the Context, or static build and locale values. Boolean
 * settings all pass through toStatusString, so they read "activated" or "deactivated". Nothing is
 * cached, and each call reflects the current state.
 */
package app.session2;

import app.crypto.EncryptionManager;

import app.common.SaltedHasher;

import com.belnonex.evmelix.core.base.intefaces.IBaseUtils;

import app.flags.FeatureFlags;

import app.result.Result;

import app.quota.StorageQuota;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceInfoProvider implements DeviceInfoSource {
    private final IBaseUtils appVersionSource;
    private final String deviceId;
    private final EncryptionManager importState;
    private final PreferenceSettingsManager settings;
    private final Result storageSource;
    private final Context context;

    /**
     * Entry keys; getDeviceInfo adds them in its own order (LANGUAGE before DEVICE_VERSION), and
     * TOTAL_STORAGE only when storage data is present.
     */
    public enum DeviceInfoKey {
        APP_VERSION,
        OS_VERSION,
        OS_NAME,
        DEVICE_VERSION,
        LANGUAGE,
        TOTAL_STORAGE,
        SHOW_FILETYPE,
        SHOW_PREVIEW,
        SEND_ERROR_DATA,
        SEND_USAGE_DATA,
        CAMERA_UPLOAD,
        CAMERA_UPLOAD_VIDEO,
        CAMERA_UPLOAD_MOBILE,
        PIN_PROTECT,
        SHOW_SYSTEM_FOLDER,
        UI_MODE,
        ENCRYPTION_KEY
    }

    /**
     * storageSource may be empty; when present, its value must be a StorageQuota, or getDeviceInfo
     * throws ClassCastException.
     */
    public DeviceInfoProvider(Context context, PreferenceSettingsManager settings, EncryptionManager encryptionManager, IBaseUtils appVersionSource, Result storageSource, String deviceId) {
        this.context = context;
        this.settings = settings;
        this.importState = encryptionManager;
        this.appVersionSource = appVersionSource;
        this.storageSource = storageSource;
        this.deviceId = deviceId;
    }

    @Override
    public String getDeviceId() throws NoSuchAlgorithmException {
        // Returns the SaltedHasher output for the stored id, never the raw id; the checked
        // NoSuchAlgorithmException passes up to the caller.
        SaltedHasher hasher = new SaltedHasher();
        return hasher.saltedHash(this.deviceId);
    }

    private String getCameraUploadState() {
        return toStatusString(this.settings.isCameraUploadEnabled());
    }

    private String getCameraUploadMobileState() {
        return toStatusString(this.settings.isCameraUploadMobileEnabled());
    }

    private String getCameraUploadVideoState() {
        return toStatusString(this.settings.isCameraUploadVideoEnabled());
    }

    private String getLanguage() {
        // The default locale's language name written in that same locale, e.g. "English" for
        // en_US.
        return Locale.getDefault().getDisplayLanguage();
    }

    private String getDeviceModel() {
        return Build.MODEL;
    }

    private String getEncryptionKeyState() {
        // Only the presence of the root key name is checked; the result is one of two fixed
        // strings.
        return this.importState.hasKey(EncryptionManager.ROOT_KEY_NAME) ? "key_imported" : "key_not_imported";
    }

    private String toStatusString(boolean condition) {
        return condition ? "activated" : "deactivated";
    }

    private String getPinProtectState() {
        return toStatusString(this.settings.isPinProtectEnabled());
    }

    private String getSendErrorState() {
        return toStatusString(this.settings.isSendErrorDataEnabled());
    }

    private String getSendUsageState() {
        // The send-usage preference is optional, and an absent value reports "deactivated", the
        // same as false.
        Result result = this.settings.getSendUsageData();
        return toStatusString(result.isPresent() && ((Boolean) result.get()).booleanValue());
    }

    private String getShowFileTypeState() {
        return toStatusString(this.settings.isShowFileTypeEnabled());
    }

    private String getShowPreviewState() {
        return toStatusString(this.settings.isShowPreviewEnabled());
    }

    private String getShowSystemFolderState() {
        return toStatusString(this.settings.isShowSystemFolderEnabled());
    }

    private String formatSize(long sizeInBytes) {
        // A new ByteFormatter per call; for example, 1610612736 bytes is 1.5 GiB and Math.round
        // makes it "2", while 0 bytes gives "0".
        ByteFormatter byteFormatter = new ByteFormatter();
        return byteFormatter.format(sizeInBytes);
    }

    private String getAutoUiMode() {
        // night-mode bits of the current configuration
        int flags = this.context.getResources().getConfiguration().uiMode;
        // Any night mode other than UI_MODE_NIGHT_YES counts as light.
        return (flags & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "auto.dark" : "auto.light";
    }

    private String getUiMode() {
        int mode = this.settings.getUiMode();
        // Stored mode 1 gives "light" and 2 gives "dark"; any other value, including 0 or a
        // negative, falls back to the system night setting and yields "auto.dark" or "auto.light".
        switch (mode) {
            case 1: return "light";
            case 2: return "dark";
            default: return getAutoUiMode();
        }
    }

    private String getAppVersion() {
        return this.appVersionSource.getAppVersionName(this.context);
    }

    @Override
    public List getDeviceInfo() {
        // Insertion order here is the order consumers see: 16 entries, or 17 when storage data is
        // present.
        List parameters = new ArrayList();
        parameters.add(new SessionParameter(DeviceInfoKey.APP_VERSION, getAppVersion()));
        // OS_VERSION comes from the static FeatureFlags.osVersion, and OS_NAME is always the
        // literal "Android".
        parameters.add(new SessionParameter(DeviceInfoKey.OS_VERSION, FeatureFlags.osVersion));
        parameters.add(new SessionParameter(DeviceInfoKey.OS_NAME, "Android"));
        parameters.add(new SessionParameter(DeviceInfoKey.LANGUAGE, getLanguage()));
        parameters.add(new SessionParameter(DeviceInfoKey.DEVICE_VERSION, getDeviceModel()));

        // TOTAL_STORAGE is left out, not sent as a blank, when storageSource is empty.
        if (this.storageSource.isPresent()) {
            StorageQuota quota = (StorageQuota) this.storageSource.get();
            parameters.add(new SessionParameter(DeviceInfoKey.TOTAL_STORAGE, formatSize(quota.getTrashSpace())));
        }

        parameters.add(new SessionParameter(DeviceInfoKey.SHOW_FILETYPE, getShowFileTypeState()));
        parameters.add(new SessionParameter(DeviceInfoKey.SHOW_PREVIEW, getShowPreviewState()));
        parameters.add(new SessionParameter(DeviceInfoKey.SEND_ERROR_DATA, getSendErrorState()));
        parameters.add(new SessionParameter(DeviceInfoKey.SEND_USAGE_DATA, getSendUsageState()));
        parameters.add(new SessionParameter(DeviceInfoKey.CAMERA_UPLOAD, getCameraUploadState()));
        parameters.add(new SessionParameter(DeviceInfoKey.CAMERA_UPLOAD_VIDEO, getCameraUploadVideoState()));
        parameters.add(new SessionParameter(DeviceInfoKey.CAMERA_UPLOAD_MOBILE, getCameraUploadMobileState()));
        parameters.add(new SessionParameter(DeviceInfoKey.PIN_PROTECT, getPinProtectState()));
        parameters.add(new SessionParameter(DeviceInfoKey.SHOW_SYSTEM_FOLDER, getShowSystemFolderState()));
        parameters.add(new SessionParameter(DeviceInfoKey.UI_MODE, getUiMode()));
        parameters.add(new SessionParameter(DeviceInfoKey.ENCRYPTION_KEY, getEncryptionKeyState()));

        return parameters;
    }
}
