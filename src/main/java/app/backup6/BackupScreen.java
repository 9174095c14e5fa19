/*
 * Passive view contract driven by the presenter. It offers setters for each category's checkbox
 * and summary text, the frequency and network type values and the backup button, plus one show
 * method per warning or error. requestAccess takes a callback and the permissions to request, and
 * the view answers later through that callback.
 */
package app.backup6;

import factory.Permission;
import factory.ResultCallback;

public interface BackupScreen {
    void setPartiallyGranted(boolean b);
    void showBackupReady();
    void hideBackupReady();
    void showBackupCancelled();
    void showBackupName(String name);
    void showError(String errorMessage);
    void showTimeoutError();
    void showNetworkError();
    void showLowBatteryWarning();
    void showLowDiskWarning();
    void showWifiRequired();
    /**
     * textId is a resource id, such as the media, contacts or calendar permission message.
     */
    void showPermissionRequired(int textId);
    void showAllPermissionsDenied();
    void showLowAccountStorage();
    void openAppSettings();
    void setBackupButtonEnabled(boolean enabled);
    void setFrequencyValue(BackupFrequency frequency);
    void setNetworkTypeValue(NetworkType networkType);
    void setVideosChecked(boolean checked);
    void setVideosSummary(String text);
    void setAudiosChecked(boolean checked);
    void setAudioSummary(String text);
    void setContactsChecked(boolean checked);
    void setContactsSummary(String text);
    void setCalendarsChecked(boolean checked);
    void setCalendarsSummary(String text);
    void setImagesChecked(boolean checked);
    void setImagesSummary(String text);
    void setVideosSummaryText(String formatMediaMetaData);


    /**
     * Varargs, but the presenter always passes exactly one permission per request.
     */
    void requestAccess(ResultCallback callback, Permission... permissions);
}
