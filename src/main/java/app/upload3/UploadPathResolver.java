/*
 * Computes remote folder paths for automatic uploads. Dated paths take the form upload
 * root/account name/month. The upload root is the configured camera upload folder or, when that
 * setting is empty, the home path plus a default folder name from resources. getLocalPath derives
 * the subfolder from a file path relative to external storage, and getRemotePath derives it from a
 * document's parent URI segment. Both may block on storageRoots to read the source folders, and
 * both finish with normalizeSlashes.
 */
package app.upload3;

import com.belnonex.evmelix.R;
import android.net.Uri;
import android.os.Environment;

import app.common.LocaleUtils;
import app.config.MediaUris;
import app.documentfile.DocumentFileContract;
import app.domain.repository.AutoUploadSourceFolder;
import app.domain.repository.FileRepository;
import app.files.ui.UriResolver;
import app.locale.AccountInfo;
import app.model.FileInfo2;
import app.model.RemoteDir;
import app.storage3.RemoteStorage;
import app.util3.PathUtils;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import javax.inject.Provider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import settings.keys.PathProvider;

import ui.strings.StringSource;

public class UploadPathResolver {

    private final StringSource resources;
    private final PreferenceSettingsManager settings;
    private final FileRepository storageRoots;
    private final PathProvider pathConfig;
    private final Provider<RemoteStorage> remoteStoreProvider;
    private final UriResolver mimeResolver;
    private final AccountInfo accountInfo;

    UploadPathResolver(PathProvider pathConfig,
                              AccountInfo accountInfo,
                              Provider<RemoteStorage> remoteStoreProvider,
                              FileRepository storageRoots,
                              StringSource resources,
                              PreferenceSettingsManager settings,
                              UriResolver mimeResolver) {
        this.pathConfig = pathConfig;
        this.accountInfo = accountInfo;
        this.remoteStoreProvider = remoteStoreProvider;
        this.storageRoots = storageRoots;
        this.resources = resources;
        this.settings = settings;
        this.mimeResolver = mimeResolver;
    }

    /**
     * A name with no ':' is plain. "a" splits into one part and "a:b" into two. "a:" still counts
     * as plain, because split drops trailing empty strings.
     */
    private boolean isPlainName(String folderName) {
        return folderName.split(":").length <= 1;
    }

    private boolean isDifferentName(String localPath, String rootFolder) {
        return !localPath.equals(rootFolder);
    }

    /**
     * A file sitting directly in external storage gets the dated user folder unchanged. Otherwise,
     * the first source folder whose URI id occurs in the relative path anchors the result at its
     * folder name. For example, x/Cam/y with id Cam and folder name Cam gives dated folder/Cam/y.
     * With no match, the whole relative path is appended.
     */
    private String buildLocalPath(String path, long date) {
        String relativePath = relativeLocalPath(path);

        if (relativePath.isEmpty()) {
            return getUserFolderPathForDate(date);
        } else {
            List<app.domain.repository.AutoUploadSourceFolder> folders =
                    storageRoots.observeFiles().blockingGet();

            if (folders.size() > 0) {
                for (app.domain.repository.AutoUploadSourceFolder folder : folders) {
                    String idFromUri = extractId(folder.toUri());
                    String folderIdInLocalUpload = folder.getFolderName();

                    if (idFromUri != null
                            && !idFromUri.isEmpty()
                            && relativePath.contains(idFromUri)) {
                        // indexOf returns -1 when the folder name is absent although the id
                        // matched; such a folder is skipped.
                        int beginIndex = relativePath.indexOf(folderIdInLocalUpload);
                        if (beginIndex < 0) {
                            continue;
                        }
                        return String.format(
                                Locale.ENGLISH,
                                "%s/%s",
                                getUserFolderPathForDate(date),
                                relativePath.substring(beginIndex));
                    }
                }

                return getUserFolderPathForDate(date) + File.separator + relativePath;
            } else {
                return getUserFolderPathForDate(date) + File.separator + relativePath;
            }
        }
    }

    /**
     * Replaces every occurrence of the URI's last segment with the folder name. A plain id that is
     * not the whole path gets a trailing slash. For example, Pics/a with id Pics and name Photos
     * becomes Photos//a, which normalizeSlashes turns into Photos/a. A URI with no segments yields
     * an empty string.
     */
    private String buildUploadPath(String localPath, app.domain.repository.AutoUploadSourceFolder folder) {
        String folderId = folder.toUri().getLastPathSegment();

        if (folderId != null) {
            if (isPlainName(folderId) && isDifferentName(localPath, folderId)) {
                return localPath.replace(folderId, folder.getFolderName() + "/");
            } else {
                return localPath.replace(folderId, folder.getFolderName());
            }
        } else {
            return "";
        }
    }

    /**
     * The first source folder whose last URI segment occurs in localPath decides the subfolder
     * under the dated user folder. An empty localPath, or no match, gives the dated user folder
     * alone.
     */
    private String buildRemotePath(String localPath, long date) {
        List<app.domain.repository.AutoUploadSourceFolder> folders =
                storageRoots.observeFiles().blockingGet();
        if (!localPath.isEmpty()) {
            for (app.domain.repository.AutoUploadSourceFolder folder : folders) {
                String folderId = folder.toUri().getLastPathSegment();
                if (folderId != null && localPath.contains(folderId)) {
                    return String.format(
                            Locale.ENGLISH,
                            "%s/%s",
                            getUserFolderPathForDate(date),
                            buildUploadPath(localPath, folder));
                }
            }
            return getUserFolderPathForDate(date);
        } else {
            return getUserFolderPathForDate(date);
        }
    }

    /**
     * Keeps the text after the last ':'. With no colon, lastIndexOf gives -1 and the whole segment
     * is returned, so a:b gives b and b gives b. The result is null only when the URI has no path
     * segment.
     */
    private String extractId(Uri folderUri) {
        String folderId = folderUri.getLastPathSegment();
        if (folderId == null) {
            return null;
        }
        int index = folderId.lastIndexOf(":");
        return folderId.substring(index + 1);
    }

    /**
     * Takes path's parent directory and strips the external storage path plus a separator. A file
     * directly in the storage root gives an empty string, which buildLocalPath treats as having no
     * subfolder.
     */
    private String relativeLocalPath(String path) {
        String relativePath = PathUtils.getParent(path);

        if (android.os.Environment.getExternalStorageDirectory().getPath().equals(relativePath)) {
            return "";
        } else {
            String externalStoragePath =
                    android.os.Environment.getExternalStorageDirectory().getPath() + File.separator;
            return relativePath.replace(externalStoragePath, "");
        }
    }

    /**
     * Replaces each non-overlapping "//" with "/" in a single pass.
     */
    private String normalizeSlashes(String folderName) {
        return folderName.replaceAll("//", "/");
    }

    /**
     * Uses the parent URI's last segment when one is known. For MediaStore URIs without a parent,
     * it uses the primary prefix plus the path that mimeResolver resolves. Otherwise it returns an
     * empty string, which makes buildRemotePath return the dated user folder.
     */
    private String getFileName(DocumentFileContract file) {
        Uri uri = file.getParentUri();

        if (uri != null) {
            return uri.getLastPathSegment();
        } else if (MediaUris.isMediaStoreUri(file.getUri())) {
            return MediaUris.getPrimaryPrefix() + mimeResolver.resolve(file.getUri()).getPath();
        } else {
            return "";
        }
    }

    public String getRootPath() {
        return String.format(
                Locale.ENGLISH,
                "%s/%s",
                pathConfig.getHomePath(),
                resources.getString(R.string.camera_upload_default_folder));
    }

    /**
     * Formats the millisecond timestamp as yyyy-MM in SimpleDateFormat's default time zone, so the
     * month boundary follows the device's zone. The result is then upper-cased with the app
     * locale.
     */
    public String formatMonth(long timestamp) {
        return new SimpleDateFormat("yyyy-MM", Locale.ENGLISH)
                .format(new Date(timestamp))
                .toUpperCase(LocaleUtils.getLocale());
    }

    public String getLocalPath(String localPath, long date) {
        return normalizeSlashes(buildLocalPath(localPath, date));
    }

    public String getMobileUploadPath() {
        return String.format(
                Locale.ENGLISH,
                "%s/%s",
                pathConfig.getHomePath(),
                "mobile upload");
    }

    /**
     * Reads the upload root from remoteStore's cache only and never refreshes it. Returns the path
     * of the first child directory whose name exactly equals the account name, or an empty string
     * when the root is uncached or has no such child.
     */
    public String getAccountFolderPath() {
        RemoteDir folder = remoteStoreProvider.get().loadItem(getUploadRoot());

        if (folder != null) {
            for (FileInfo2 item : (List<FileInfo2>) folder.getChildren()) {
                if (item.isDirectory() && (item.getName().equals(accountInfo.getName()))) {
                    return item.getPath();
                }
            }
        }

        return "";
    }

    /**
     * A non-empty camera upload folder setting takes precedence over getRootPath.
     * FileUploader.containsRootMarker compares path hierarchies against this value.
     */
    public synchronized String getUploadRoot() {
        if (!settings.getCameraUploadFolder().isEmpty()) {
            return settings.getCameraUploadFolder();
        } else {
            return getRootPath();
        }
    }

    public String getUserFolderPath() {
        return String.format(
                Locale.ENGLISH,
                "%s/%s",
                getUploadRoot(),
                accountInfo.getName());
    }

    /**
     * With root R and account A, the result is R/A/ followed by formatMonth of the timestamp.
     */
    public String getUserFolderPathForDate(long date) {
        return String.format(
                Locale.ENGLISH,
                "%s/%s/%s",
                getUploadRoot(),
                accountInfo.getName(),
                formatMonth(date));
    }

    public String getRemotePath(DocumentFileContract file) {
        // filename holds the parent URI's last segment or a resolved media path, not the
        // document's own name.
        String filename = getFileName(file);
        // Passes file.getSize() as the date argument, so the month folder is derived from that value.
        return normalizeSlashes(buildRemotePath(filename, file.getSize()));
    }
}
