/*
 * Builds the session parameters sent with tracking from device facts, optional storage figures and
 * current settings flags. Each call to getSessionParameters reads the settings again and turns
 * every boolean setting into the word activated or deactivated, so the list reflects the
 * preferences at call time. The user id is fixed at construction.
 */
package com.belnonex.evmelix.tracking.param.session;

import android.content.Context;
import android.os.Build;

import com.belnonex.evmelix.core.base.intefaces.IBaseUtils;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfo;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.webtrek.SessionUtils;

import java.util.ArrayList;
import java.util.List;

public class SessionImpl implements Session
{
    private final Context context;
    private final PreferenceSettingsManager preferenceSettingsManager;
    private final IBaseUtils baseUtils;
    /**
     * When empty, the storage entries are left out of the parameter list rather than sent with a
     * placeholder.
     */
    private final Optional<IUserSpaceInfo> userSpaceInfo;
    private final String userId;

    /**
     * Nothing is read here; all settings and device values are fetched later, each time parameters
     * are requested.
     */
    public SessionImpl(Context context, PreferenceSettingsManager preferenceSettingsManager, IBaseUtils baseUtils, Optional<IUserSpaceInfo> userSpaceInfo, String userId)
    {
        this.context = context;
        this.preferenceSettingsManager = preferenceSettingsManager;
        this.baseUtils = baseUtils;
        this.userSpaceInfo = userSpaceInfo;
        this.userId = userId;
    }

    /**
     * Returns a new list in fixed order: three device entries, then the two storage entries when
     * space info is present, then nine settings flags. That gives 14 entries, or 12 without
     * storage.
     */
    @Override
    public List<SessionParameter> getSessionParameters()
    {
        List<SessionParameter> parameters = new ArrayList<>();

        parameters.add(new SessionParameter(ID.APP_VERSION, getVersionName()));
        parameters.add(new SessionParameter(ID.OS_VERSION, getOSVersion()));
        parameters.add(new SessionParameter(ID.DEVICE_VERSION, getDeviceName()));

        if(userSpaceInfo.isPresent()) {
            parameters.add(new SessionParameter(ID.USED_STORAGE, getStorageSpaceAsString(userSpaceInfo.get().getUsedSpace())));
            parameters.add(new SessionParameter(ID.TOTAL_STORAGE, getStorageSpaceAsString(userSpaceInfo.get().getQuota())));
        }

        parameters.add(new SessionParameter(ID.SHOW_FILETYPE, getShowFileType()));
        parameters.add(new SessionParameter(ID.SHOW_PREVIEW, getShowPreview()));
        parameters.add(new SessionParameter(ID.SEND_ERROR_DATA, getSendErrorData()));
        parameters.add(new SessionParameter(ID.SEND_USAGE_DATA, getSendUsageData()));
        parameters.add(new SessionParameter(ID.CAMERA_UPLOAD, getCameraUpload()));
        parameters.add(new SessionParameter(ID.CAMERA_UPLOAD_VIDEO, getCameraUploadVideo()));
        parameters.add(new SessionParameter(ID.CAMERA_UPLOAD_MOBILE, getCameraUploadMobile()));
        parameters.add(new SessionParameter(ID.PIN_PROTECT, getPinProtect()));
        parameters.add(new SessionParameter(ID.SHOW_SYSTEM_FOLDER, getShowSystemFolder()));

        return parameters;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    private String getVersionName(){
        return baseUtils.getAppVersionName(context);
    }

    /**
     * Reports the API level number rather than a release name; for example, SDK_INT 30 becomes the
     * string 30.
     */
    private String getOSVersion(){
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    private String getDeviceName(){
        return Build.MODEL;
    }

    /**
     * Formats a space value through a new SessionUtils created on every call, so used space and
     * quota each get their own instance.
     */
    private String getStorageSpaceAsString(long space){
        SessionUtils sessionUtils = new SessionUtils();
        return sessionUtils.formatSize(space);
    }

    private String getShowFileType() {
        return getFlagStatusString(preferenceSettingsManager.showExtention());
    }

    private String getShowSystemFolder() {
        return getFlagStatusString(preferenceSettingsManager.showSystemFolder());
    }

    /**
     * PIN_PROTECT is derived from whether a password is set in the preferences.
     */
    private String getPinProtect() {
        return getFlagStatusString(preferenceSettingsManager.hasPassword());
    }

    private String getCameraUploadMobile() {
        return getFlagStatusString(preferenceSettingsManager.isCellNetAllowedForCameraUpload());
    }

    private String getCameraUploadVideo() {
        return getFlagStatusString(preferenceSettingsManager.cameraVideoUpload());
    }

    private String getCameraUpload() {
        return getFlagStatusString(preferenceSettingsManager.cameraPhotoUpload());
    }

    private String getSendUsageData() {
        // An absent setting counts as off, so both an empty Optional and false yield deactivated.
        Optional<Boolean> enabledOptional = preferenceSettingsManager.isUsageStatisticsEnabled();
        return getFlagStatusString(enabledOptional.isPresent() && enabledOptional.get());
    }

    private String getSendErrorData() {
        return getFlagStatusString(preferenceSettingsManager.sendErrorReports());
    }

    private String getShowPreview() {
        return getFlagStatusString(preferenceSettingsManager.showThumbnails());
    }

    /**
     * Shared mapping for all flag entries: true becomes activated and false becomes deactivated.
     */
    private String getFlagStatusString(boolean status) {
        return status ? "activated" : "deactivated";
    }

    /**
     * Keys for session entries; USED_STORAGE and TOTAL_STORAGE appear only when space info was
     * supplied.
     */
    public enum ID{
        APP_VERSION,
        OS_VERSION,
        DEVICE_VERSION,
        USED_STORAGE,
        TOTAL_STORAGE,
        SHOW_FILETYPE,
        SHOW_PREVIEW,
        SEND_ERROR_DATA,
        SEND_USAGE_DATA,
        CAMERA_UPLOAD,
        CAMERA_UPLOAD_VIDEO,
        CAMERA_UPLOAD_MOBILE,
        PIN_PROTECT,
        SHOW_SYSTEM_FOLDER
    }
}
