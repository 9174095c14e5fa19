/*
 * Converts each DeviceInfoKey into the lowercase snake_case string used as its parameter name. For
 * example, CAMERA_UPLOAD_MOBILE becomes "camera_upload_mobile". The class is open, so subclasses
 * may override convert.
 */
package app.settings.keys

import com.belnonex.evmelix.core.tracker.param.ParamConverter

open class DeviceSettingKeys: ParamConverter<app.session2.DeviceInfoProvider.DeviceInfoKey, String> {
    override fun convert(input: app.session2.DeviceInfoProvider.DeviceInfoKey): String {
        // The when is the return expression and has no else branch, so it compiles only while
        // every DeviceInfoKey has a case. A new key needs its own line here. Names must stay
        // distinct from one another, or two keys would report under one parameter.
        return when(input) {
            app.session2.DeviceInfoProvider.DeviceInfoKey.APP_VERSION -> "app_version"
            app.session2.DeviceInfoProvider.DeviceInfoKey.OS_VERSION -> "os_version"
            app.session2.DeviceInfoProvider.DeviceInfoKey.OS_NAME -> "os_name"
            app.session2.DeviceInfoProvider.DeviceInfoKey.LANGUAGE -> "language"
            app.session2.DeviceInfoProvider.DeviceInfoKey.DEVICE_VERSION -> "device_version"
            app.session2.DeviceInfoProvider.DeviceInfoKey.TOTAL_STORAGE -> "total_storage"
            app.session2.DeviceInfoProvider.DeviceInfoKey.SHOW_FILETYPE -> "show_filetype"
            app.session2.DeviceInfoProvider.DeviceInfoKey.SHOW_PREVIEW -> "show_preview"
            app.session2.DeviceInfoProvider.DeviceInfoKey.SEND_ERROR_DATA -> "send_error_data"
            app.session2.DeviceInfoProvider.DeviceInfoKey.SEND_USAGE_DATA -> "send_usage_data"
            app.session2.DeviceInfoProvider.DeviceInfoKey.CAMERA_UPLOAD -> "camera_upload"
            app.session2.DeviceInfoProvider.DeviceInfoKey.CAMERA_UPLOAD_VIDEO -> "camera_upload_video"
            app.session2.DeviceInfoProvider.DeviceInfoKey.CAMERA_UPLOAD_MOBILE -> "camera_upload_mobile"
            app.session2.DeviceInfoProvider.DeviceInfoKey.PIN_PROTECT -> "pin_protect"
            app.session2.DeviceInfoProvider.DeviceInfoKey.SHOW_SYSTEM_FOLDER -> "show_system_folder"
            app.session2.DeviceInfoProvider.DeviceInfoKey.UI_MODE -> "ui_mode"
            // Only the name "encryption_key" is produced here, since convert receives the key
            // constant and never a key value.
            app.session2.DeviceInfoProvider.DeviceInfoKey.ENCRYPTION_KEY -> "encryption_key"
        }
    }
}
