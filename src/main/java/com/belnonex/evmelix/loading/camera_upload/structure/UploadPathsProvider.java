/*
 * Builds remote folder paths for uploading local files. Each path is a root (a directory saved in
 * preferences, or a default under the current user's folder), then the full device name, then a
 * month folder taken from the file's timestamp. When the file's local parent matches a configured
 * auto-upload source folder, a subpath rebuilt from that folder's name is added at the end.
 * getFinalUploadDirPath serves files reached through document URIs and getFinalMigrationDirPath
 * serves plain file-system paths, and both finish with normalizePath. Source folders come from
 * AutoUploadRepository and the remote tree from a cached remote file manager, and both are read
 * with blocking calls that hold the calling thread until they return.
 */
package com.belnonex.evmelix.loading.camera_upload.structure;

import android.net.Uri;
import android.os.Environment;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.device_info.DeviceNameProvider;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.LocaleUtils;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Builds remote EvmeLix folder paths for camera and auto upload, nested as upload root, device
 * name, then a "yyyy-MM" month folder, with a local subfolder appended when one applies.
 */
@Singleton
public class UploadPathsProvider {
    /**
     * Folder name that getOldCameraUploadFolderPath joins to the current user's folder; unlike the
     * default folder name it is not read from string resources, so it is the same in every locale.
     */
    private static final String OLD_CAMERA_UPLOAD_FOLDER_NAME = "mobile upload";
    private static final String EMPTY_STRING = "";

    private final EvmelixPathProvider evmelixPathProvider;
    private final DeviceNameProvider deviceNameProvider;
    /**
     * Held as a Provider, so the remote file manager is only resolved when
     * getUploadDirEncryptedPathWithDeviceName calls get().
     */
    private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;
    private final AutoUploadRepository autoUploadRepository;
    private final StringResourceProvider stringResourceProvider;
    private final PreferenceSettingsManager preferenceSettingsManager;

    @Inject
    UploadPathsProvider(EvmelixPathProvider evmelixPathProvider,
                        DeviceNameProvider deviceNameProvider,
                        Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
                        AutoUploadRepository autoUploadRepository,
                        StringResourceProvider stringResourceProvider,
                        PreferenceSettingsManager preferenceSettingsManager) {
        this.evmelixPathProvider = evmelixPathProvider;
        this.deviceNameProvider = deviceNameProvider;
        this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
        this.autoUploadRepository = autoUploadRepository;
        this.stringResourceProvider = stringResourceProvider;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    /**
     * A directory saved in preferences wins over the default, and every path builder below starts
     * from this result, so changing the setting changes where all later uploads go.
     */
    public synchronized String getUploadDirPath() {
        if (preferenceSettingsManager.hasCameraUploadDirectory()) {
            return preferenceSettingsManager.cameraUploadDirectory();
        } else {
            return getDefaultUploadDirPath();
        }
    }

    public String getDefaultUploadDirPath() {
        return String.format(Locale.ENGLISH,
                "%s/%s",
                evmelixPathProvider.getCurrentUserFolderPath(),
                stringResourceProvider.getString(R.string.camera_upload_default_folder));
    }

    public String getOldCameraUploadFolderPath() {
        return String.format(Locale.ENGLISH,
                "%s/%s",
                evmelixPathProvider.getCurrentUserFolderPath(),
                OLD_CAMERA_UPLOAD_FOLDER_NAME);
    }

    public String getUploadDirPathWithDeviceName() {
        return String.format(Locale.ENGLISH,
                "%s/%s",
                getUploadDirPath(),
                deviceNameProvider.getFullDeviceName());
    }

    /**
     * Looks up the upload root in the remote file cache and returns the full path of the first
     * child directory whose decoded name equals the device name; returns an empty string when the
     * root is not cached or no child matches.
     */
    public String getUploadDirEncryptedPathWithDeviceName() {
        FileInfo dir = cachedRemoteFileMgrProvider.get().blockingGetDirFromCache(getUploadDirPath());
        if (dir != null)
            for (FileInfo child : dir.getChilds())
                if (child.isDirectory() && (child.getDecodedName().equals(deviceNameProvider.getFullDeviceName())))
                    return child.getFullPath();
        return "";
    }

    public String getUploadDirPathWithDeviceNameAndDate(long dateInMillis) {
        return String.format(Locale.ENGLISH,
                "%s/%s/%s",
                getUploadDirPath(),
                deviceNameProvider.getFullDeviceName(),
                getMonthDirName(dateInMillis));
    }

    /**
     * The parent's last URI segment, such as "primary:DCIM/Camera", is matched against source
     * folders; a file with no parent gives an empty segment and lands directly in the month
     * folder.
     */
    public String getFinalUploadDirPath(DocumentFileContract file) {
        return normalizePath(getPathAccordingToSourceFolder(getParentFolderPath(file), file.lastModified()));
    }

    public String getFinalMigrationDirPath(String filePath, long lastModified) {
        return normalizePath(getMigrationDirPath(filePath, lastModified));
    }

    /**
     * Example: for "<storage root>/DCIM/Camera/a.jpg" the local parent is "DCIM/Camera"; a source
     * folder whose URI ends in "primary:DCIM" reduces to "DCIM", which it contains, so with folder
     * name "DCIM" the result is the month folder plus "/DCIM/Camera". A file directly in the
     * storage root goes straight into the month folder.
     */
    private String getMigrationDirPath(String filePath, long lastModified) {
        String localParentDirPath = getLocalParentPath(filePath);

        if(localParentDirPath.isEmpty()) {
            return getUploadDirPathWithDeviceNameAndDate(lastModified);
        }

        List<AutoUploadSourceFolder> sourceFolders = autoUploadRepository.getSourceFolders().blockingGet();
        if (sourceFolders.size() > 0) {
            for (AutoUploadSourceFolder sourceFolder : sourceFolders) {
                String sourceFolderPath = getSourceFolderPath(sourceFolder.toUri());
                // The first source folder whose path occurs anywhere in the local parent decides
                // the result, so the repository's order settles overlapping folders.
                if (sourceFolderPath != null && !sourceFolderPath.isEmpty() && localParentDirPath.contains(sourceFolderPath)) {
                    // indexOf returns -1 when the folder name is absent although the path matched;
                    // such a folder is skipped.
                    int beginIndex = localParentDirPath.indexOf(sourceFolder.getFolderName());
                    if (beginIndex < 0) {
                        continue;
                    }
                    return String.format(Locale.ENGLISH,
                            "%s/%s",
                            getUploadDirPathWithDeviceNameAndDate(lastModified),
                            localParentDirPath.substring(beginIndex));
                }
            }
        }

        // With no matching source folder the whole local parent is appended; a parent outside the
        // storage root keeps its leading slash, and the double slash this makes is collapsed later
        // by normalizePath.
        return getUploadDirPathWithDeviceNameAndDate(lastModified) + File.separator + localParentDirPath;
    }

    /**
     * Replaces each pair of slashes with one, e.g. "a//b" becomes "a/b"; it runs last so that
     * joins with a slash-led segment come out with one separator.
     */
    private String normalizePath(String path) {
        return path.replaceAll("//", "/");
    }

    /**
     * Keeps the text after the last colon of the URI's last segment, e.g. "primary:DCIM/Camera"
     * gives "DCIM/Camera"; a segment with no colon is returned whole, because lastIndexOf gives -1
     * and substring then starts at 0.
     */
    private String getSourceFolderPath(Uri folderUri) {
        String sourcePath = folderUri.getLastPathSegment();
        return sourcePath.substring(sourcePath.lastIndexOf(":") + 1);
    }

    /**
     * Makes a path relative to external storage: a file at the storage root gets an empty string,
     * a deeper file loses the root prefix, and a path not containing the root is returned
     * unchanged.
     */
    private String getLocalParentPath(String filePath) {
        String localParentDirPath = FileUtils.getParentDirPath(filePath);

        if (Environment.getExternalStorageDirectory().getPath().equals(localParentDirPath)) {
            return EMPTY_STRING;
        }

        return localParentDirPath.replace(Environment.getExternalStorageDirectory().getPath() + File.separator, EMPTY_STRING);
    }

    /**
     * Same routing as getMigrationDirPath but on document URI segments: a source folder matches
     * when its last URI segment occurs in the parent segment, and the first match decides the
     * subpath.
     */
    private String getPathAccordingToSourceFolder(String parentFolderPath, long lastModified) {
        List<AutoUploadSourceFolder> sourceFolders = autoUploadRepository.getSourceFolders().blockingGet();

        if (!parentFolderPath.isEmpty()) {
            for (AutoUploadSourceFolder sourceFolder : sourceFolders) {
                String sourceLastPathSegment = sourceFolder.toUri().getLastPathSegment();
                if (sourceLastPathSegment == null || !parentFolderPath.contains(sourceLastPathSegment)) {
                    continue;
                }

                return String.format(Locale.ENGLISH,
                        "%s/%s",
                        getUploadDirPathWithDeviceNameAndDate(lastModified),
                        createTargetRemotePathSegment(parentFolderPath, sourceFolder));
            }
        }

        return getUploadDirPathWithDeviceNameAndDate(lastModified);
    }

    /**
     * Replaces the source's URI segment inside the parent segment with the folder's display name.
     * For a whole-volume source "primary:" and parent "primary:DCIM", the name plus "/" is used,
     * giving "Name/DCIM". For source "primary:DCIM" and parent "primary:DCIM/Camera", the name
     * alone replaces it, giving "Name/Camera".
     */
    private String createTargetRemotePathSegment(String parentFolderPath, AutoUploadSourceFolder sourceFolder) {
        String sourceLastPathSegment = sourceFolder.toUri().getLastPathSegment();
        if (sourceLastPathSegment != null) {
            if (containsOnlyStorageVolume(sourceLastPathSegment) &&
                    foldersHaveDifferentSegments(parentFolderPath, sourceLastPathSegment)) {
                return parentFolderPath.replace(sourceLastPathSegment, sourceFolder.getFolderName() + "/");
            } else {
                return parentFolderPath.replace(sourceLastPathSegment, sourceFolder.getFolderName());
            }
        }

        return EMPTY_STRING;
    }

    /**
     * String.split drops trailing empty strings, so "primary:" splits into one part and counts as
     * volume-only, while "primary:DCIM" gives two parts.
     */
    private boolean containsOnlyStorageVolume(String sourceLastPathSegment) {
        String[] segments = sourceLastPathSegment.split(":");
        return segments.length <= 1;
    }

    private boolean foldersHaveDifferentSegments(String parentFolderPath, String sourceLastPathSegment) {
        return !parentFolderPath.equals(sourceLastPathSegment);
    }

    /**
     * Uses a new SimpleDateFormat on each call, so no instance of that non-thread-safe class is
     * shared, and formats in the device's default time zone. The result is a four-digit year, a
     * hyphen and a two-digit month; upper-casing leaves digits and the hyphen as they are.
     */
    public String getMonthDirName(long dateInMillis) {
        DateFormat format = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        return format.format(new Date(dateInMillis)).toUpperCase(LocaleUtils.getDefault());
    }

    /**
     * Returns the parent's last URI segment, or an empty string when the file has no parent.
     */
    private String getParentFolderPath(DocumentFileContract file) {
        DocumentFileContract parent = file.getParentFile();
        return (parent != null) ? parent.getUri().getLastPathSegment() : EMPTY_STRING;
    }
}
