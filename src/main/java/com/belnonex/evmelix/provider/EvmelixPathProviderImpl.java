/*
 * Builds the app's folder paths by joining two Android Context directories (files and cache) and
 * fixed folder names with the interface's SEPARATOR. The remote-side paths, such as the users
 * folder and the current user's folder, are relative strings that start at root and are not device
 * paths. The current user's part is read from the preference settings manager on every call, so it
 * reflects the stored name at that moment.
 */
package com.belnonex.evmelix.provider;

import android.content.Context;

import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

public class EvmelixPathProviderImpl implements EvmelixPathProvider {

    private final Context context;

    public EvmelixPathProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getCachePublicFolderPath() {
        // Relative result, root plus separator plus public; unlike getCacheRootFolderPath, it is
        // not placed under any device directory.
        return getCacheRootFolderName() + SEPARATOR + getCachePublicFolderName();
    }

    @Override
    public String getCacheFolderPath() {
        // The cache folder is the app's private files directory, so cached copies and temp media
        // land there.
        return getCacheStorageFolderPath();
    }

    @Override
    public String getThumbnailCacheFolderPath() {
        // Thumbnails live under the system cache directory, not the files directory.
        // LocalFileInfoCacheProvider relies on swapping one of these prefixes for the other.
        return getSystemCacheFolderPath() + SEPARATOR + "thumbnails";
    }

    @Override
    public String getTempMediaFolderPath() {
        return getCacheFolderPath() + SEPARATOR + "temp_media";
    }

    @Override
    public String getCacheRootFolderPath() {
        return getCacheFolderPath() + SEPARATOR + "root";
    }

    @Override
    public String getUsersFolderPath() {
        return "root" + SEPARATOR + "users";
    }

    @Override
    public String getCurrentUserFolderPath() {
        // Example: with the stored user name alice, this gives root, users and alice joined by the
        // separator, the prefix that RemoteFilePredicate tests for.
        return getUsersFolderPath() + SEPARATOR + getUserName();
    }

    @Override
    public String getCachePublicFolderName() {
        return "public";
    }

    @Override
    public String getCacheRootFolderName() {
        return "root";
    }

    @Override
    public String getCacheUserFolderName() {
        return "users";
    }

    @Override
    public String getCacheStorageFolderPath() {
        return context.getFilesDir().toString();
    }

    @Override
    public String getTeamfolderPath() {
        return "root";
    }

    protected String getSystemCacheFolderPath() {
        return context.getCacheDir().toString();
    }

    String getUserName() {
        // Looks up the app-wide component through the context on each call, so no user name is
        // cached in this class.
        return ApplicationComponent.from(context).preferenceSettingsManager().getUserName();
    }

    @Override
    public String getPlayerCacheFolderName() {
        return "player";
    }

    @Override
    public String getCacheStorageFolderName() {
        return "EvmeLixCacheStorage";
    }
}
