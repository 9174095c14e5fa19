/*
 * Decides how file entries are shown and whether they count as encrypted: which icon or thumbnail
 * to draw, the displayed name and date strings, and where encrypted folder key files are.
 * getImageResource checks local entries first, then directories, then files eligible for
 * thumbnails, and otherwise falls back to a type icon from getIconResIdByType. The encryption
 * checks combine name patterns, decoded names and a path predicate. findEncryptedFolderKeyFile
 * scans a folder's children and may hand subdirectories to a loader on the io scheduler.
 * getDecodedPath climbs parents through the cached remote file manager until it reaches the
 * current user's folder.
 */
package com.belnonex.evmelix.dal.decor;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.core.util.Pair;

import com.annimon.stream.Stream;
import com.sellalin.zuzik.itemsview.recyclerview.ItemWrapper;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.bll.encrypting.predicate.EncryptionDataPathPredicate;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.dal.LocalFileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.dal.decor.ImageResource;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.encryption.DirectoryAndKeyPair;
import com.belnonex.evmelix.encryption.predicate.RootEncryptedDirectoryAndKeyPairLoader;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.ResourceManager;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.DateUtils;
import com.belnonex.evmelix.utils.FrequentlyUsedBitmapResources;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class FileInfoDecorator implements IFileInfoDecorator {

    private final EvmelixPathProvider pathProvider;
    private final ThumbnailCacheManager<FileInfo> thumbnailCacheManager;
    private final EvmelixPathUtils pathUtils;
    private final PidRepository pidRepository;
    private final EncryptionManager encryptionManager;
    private final ResourceManager resourceManager;
    private final UploadPathsProvider uploadPathsProvider;
    private final FrequentlyUsedBitmapResources frequentlyUsedBitmapResources;
    private final EncryptionDataPathPredicate encryptionDataPathPredicate;
    private final PreferenceSettingsManager preferenceSettingsManager;
    private final DateUtils dateUtils;

    @Inject
    FileInfoDecorator(EvmelixPathProvider pathProvider, ThumbnailCacheManager<FileInfo> thumbnailCacheManager,
                      EvmelixPathUtils pathUtils, PidRepository pidRepository, EncryptionManager encryptionManager,
                      ResourceManager resourceManager, UploadPathsProvider uploadPathsProvider,
                      FrequentlyUsedBitmapResources frequentlyUsedBitmapResources, PreferenceSettingsManager preferenceSettingsManager, DateUtils dateUtils) {
        this.pathProvider = pathProvider;
        this.thumbnailCacheManager = thumbnailCacheManager;
        this.pathUtils = pathUtils;
        this.pidRepository = pidRepository;
        this.encryptionManager = encryptionManager;
        this.resourceManager = resourceManager;
        this.uploadPathsProvider = uploadPathsProvider;
        this.frequentlyUsedBitmapResources = frequentlyUsedBitmapResources;
        // The path predicate is built here rather than injected, so each decorator owns its own
        // instance.
        this.encryptionDataPathPredicate = new EncryptionDataPathPredicate();
        this.preferenceSettingsManager = preferenceSettingsManager;
        this.dateUtils = dateUtils;
    }

    /**
     * Order matters: local entries are handled before the directory check, so a local directory
     * gets only the plain type icon, never the selected, encrypted or auto-upload folder icons.
     * Thumbnails are requested only when the setting is on and both sizes are non-zero; for
     * example, a 0 by 120 request falls back to the type icon.
     */
    @Override
    public ImageResource getImageResource(ItemWrapper<FileInfo> itemWrapper, int width, int height) {
        FileInfo info = itemWrapper.getItem();
        if (info instanceof LocalFileInfo) {
            return obtainLocalFileImageResource(info);
        }

        if (info.isDirectory()) {
            return obtainDirectoryImageResource(itemWrapper);
        }

        if (preferenceSettingsManager.showThumbnails() && width != 0 && height != 0) {
            return obtainFileImageResource(info, width, height);
        }

        return ImageResource.createWithResource(getIconResIdByType(info));
    }

    /**
     * Wraps the bare entry so the same branching applies; the folder branch then reads selection
     * from this new wrapper.
     */
    @Override
    public ImageResource getImageResource(FileInfo info, int width, int height) {
        return getImageResource(new ItemWrapper<>(info), width, height);
    }

    /**
     * Only native image types carry the file itself for loading; other local files get just the
     * type icon.
     */
    private ImageResource obtainLocalFileImageResource(FileInfo localFileInfo) {
        if (FileProcessingManager.isNativeTypeImageContent(localFileInfo)) {
            return ImageResource.createWithResourceAndFile(getIconResIdByType(localFileInfo),
                    new File(localFileInfo.getFullPath()));
        } else {
            return ImageResource.createWithResource(getIconResIdByType(localFileInfo));
        }
    }

    /**
     * The encrypted icon takes precedence over the auto-upload icon, and auto-upload is matched by
     * exact, case-sensitive equality with the upload directory path.
     */
    private ImageResource obtainDirectoryImageResource(ItemWrapper<FileInfo> itemWrapper) {
        FileInfo info = itemWrapper.getItem();
        if (shouldDisplayEncryptedFolderIcon(info)) {
            return getFolderImageResource(itemWrapper.isSelected(), R.drawable.ic_folder_encrypted, R.drawable.ic_folder_selected_encrypted);
        } else if (folderIsTargetForAutoUpload(info.getPath(), uploadPathsProvider.getUploadDirPath())) {
            return getFolderAutoUploadImageResource(itemWrapper);
        } else {
            return getFolderImageResource(itemWrapper.isSelected(), R.drawable.folder_icon, R.drawable.selected_folder_icon);
        }
    }

    private ImageResource getFolderAutoUploadImageResource(ItemWrapper<FileInfo> itemWrapper) {
        if (itemWrapper.isSelected()) {
            return ImageResource.createWithResource(R.drawable.selected_autoupload_folder_icon);
        } else {
            return ImageResource.createWithResource(R.drawable.autoupload_folder_icon);
        }
    }

    private boolean folderIsTargetForAutoUpload(String folderPath, String uploadFolderPath) {
        return folderPath.equals(uploadFolderPath);
    }

    /**
     * Video files get their cached thumbnail file with an overlay drawable on top, and other files
     * get the thumbnail without one; both also carry the type icon.
     */
    private ImageResource obtainFileImageResource(FileInfo info, int width, int height) {
        if (FileProcessingManager.isVideoContent(info)) {
            return ImageResource.createWithResourceAndFileAndOverlay(
                    getIconResIdByType(info),
                    thumbnailCacheManager.getThumbnailFile(info, width, height),
                    R.drawable.ic_video_thumbnail_overlay);
        } else {
            return imageResourceWithThumbnail(info, width, height);
        }
    }

    /**
     * A top-level encrypted folder shows the encrypted icon while its name is undecoded or no key
     * is held; once it is decoded and a key exists, it falls through to the other folder icons.
     */
    private boolean shouldDisplayEncryptedFolderIcon(FileInfo info) {
        return isTopLevelEncryptedFolder(info) && (!info.hasDecodedName() || !encryptionManager.hasAtLeastOneKey());
    }

    private ImageResource imageResourceWithThumbnail(FileInfo fileInfo, int width, int height) {
        return ImageResource.createWithResourceAndFile(
                getIconResIdByType(fileInfo),
                thumbnailCacheManager.getThumbnailFile(fileInfo, width, height));
    }

    private ImageResource getFolderImageResource(boolean isSelected, @DrawableRes int baseResource, @DrawableRes int selectedResource) {
        return isSelected ? ImageResource.createWithResource(selectedResource)
                : ImageResource.createWithResource(baseResource);
    }

    /**
     * Looks up the shared bitmap for the same resource that getIconResIdByType picks.
     */
    @Override
    public Bitmap getDefaultIcon(FileInfo info) {
        return frequentlyUsedBitmapResources.get(getIconResIdByType(info));
    }

    /**
     * Directories always map to the plain folder icon here, whatever their encryption or upload
     * state; files map by extension through the resource manager.
     */
    @Override
    public int getIconResIdByType(FileInfo info) {
        return info.isDirectory() ? R.drawable.folder_icon
                : resourceManager.getIconByType(FileUtils.getExtension(info));
    }

    @Override
    public boolean hasThumbnail(FileInfo fileInfo, int width, int height) {
        return thumbnailCacheManager.hasThumbnail(fileInfo, width, height);
    }

    /**
     * The extension is stripped only when the setting is off, the entry is a file and its raw name
     * has a dot; the test reads getName, but the trimming is applied to the decoded name. For
     * example, report.pdf with the setting off shows as report.
     */
    @Override
    public String getDisplayName(FileInfo fileInfo) {
        if (preferenceSettingsManager.showExtention() || fileInfo.isDirectory() || !fileInfo.getName().contains(".")) {
            return fileInfo.getDecodedName();
        } else {
            return FileUtils.extractFileNameWithoutExtension(fileInfo.getDecodedName());
        }
    }

    /**
     * True only for a remote directory directly under the users folder whose name differs,
     * ignoring case, from the stored user name.
     */
    @Override
    public boolean isShadowFile(FileInfo fileInfo) {
        return fileInfo instanceof RemoteFileInfo && fileInfo.isDirectory() &&
                pathUtils.getParentPath(fileInfo.getPath()).equalsIgnoreCase(pathProvider.getUsersFolderPath())
                && !fileInfo.getName().equalsIgnoreCase(preferenceSettingsManager.getUserName());
    }

    @Override
    public String getLastModifiedDateDescription(FileInfo fileInfo) {
        // A zero timestamp is treated as unknown and yields an empty string rather than a date at
        // the epoch.
        if(fileInfo.getLastModified() == 0){
            return "";
        } else {
            return dateUtils.getDateDescription(fileInfo.getLastModified());
        }
    }

    @Override
    public String getLastModifiedTextRepresentation(FileInfo fileInfo) {
        if(fileInfo.getLastModified() == 0){
            return "";
        } else {
            return dateUtils.getTextRepresentation(new Date(fileInfo.getLastModified()));
        }
    }

    @Override
    public String getCreateDateDescription(FileInfo fileInfo) {
        // Creation time follows the same rule, where zero gives an empty string.
        if(fileInfo.getCreationTime() == 0){
            return "";
        } else{
            return dateUtils.getTextRepresentation(new Date(fileInfo.getCreationTime()));
        }
    }

    /**
     * Looks only at direct children, not deeper; a null entry, a file, or a directory whose
     * children are not loaded all give false.
     */
    @Override
    public boolean isRootOfEncryptedFolder(FileInfo fileInfo) {
        if (fileInfo != null && fileInfo.isDirectory() && fileInfo.getChilds() != null) {
            for (FileInfo child : fileInfo.getChilds()) {
                if (isLookLikeEncryptedFolderRootKeyFile(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches by name alone, so no file content is read; directories never match.
     */
    @Override
    public boolean isLookLikeEncryptedFolderRootKeyFile(FileInfo fileInfo) {
        return fileInfo != null
                && !fileInfo.isDirectory()
                && fileInfo.getName().startsWith("{B72CB30E-D9C5-4475-8BD2-664E03A5DF62}.")
                && fileInfo.getName().endsWith(".0.k");
    }

    /**
     * Emits one pair for each child that resolves to a key file, and Optional filtering drops
     * children that do not resolve. Because flatMap merges the inner streams and some of them run
     * on the io scheduler, emissions need not follow child order. An entry without loaded children
     * gives an empty stream.
     */
    @Override
    public Observable<Pair<FileInfo, FileInfo>> findEncryptedFolderKeyFile(FileInfo fileInfo, ApiClientWrapper client) {
        if (fileInfo != null && fileInfo.isDirectory() && fileInfo.getChilds() != null) {
            return Observable.fromIterable(fileInfo.getChilds())
                    .flatMap(child -> findEncryptedFolderKeyFile(fileInfo, child, client))
                    .filter(Optional::isPresent)
                    .map(Optional::get);
        }
        return Observable.empty();
    }

    /**
     * There are three cases. A child whose name fits the current or the legacy key file pattern
     * pairs with the scanned folder at once. A visible subdirectory with the top-level encrypted
     * prefix is resolved by the loader, whose pair names its own directory and key file. Anything
     * else yields absent.
     */
    private Observable<Optional<Pair<FileInfo, FileInfo>>> findEncryptedFolderKeyFile(FileInfo fileInfo, FileInfo child, ApiClientWrapper client) {
        String childName = child.getName();
        boolean isFileEncrypted = childName.startsWith("{B72CB30E-D9C5-4475-8BD2-664E03A5DF62}.") && childName.endsWith(".0.k");
        boolean isLegacyFileEncrypted = childName.startsWith("B") && childName.endsWith(".-.0.k");

        if (isFileEncrypted || isLegacyFileEncrypted) {
            return Observable.just(Optional.of(new Pair<>(fileInfo, child)));//We are pretty sure, that this file IS a key file
        } else if (childName.startsWith("D_HDTLRN_") && child.isDirectory() && !child.isHidden()) {
            // The loader gets this decorator for its own checks, and subscribeOn moves its work
            // off the subscribing thread.
            return new RootEncryptedDirectoryAndKeyPairLoader(client, pidRepository, this).load(child)
                    .subscribeOn(Schedulers.io())
                    .map(this::mapDirectoryAndKeyPairToPair);
        } else {
            return Observable.just(Optional.absent());
        }
    }

    /**
     * Converts the loader's result into the same directory and key file pair shape and passes
     * absence through unchanged.
     */
    private Optional<Pair<FileInfo, FileInfo>> mapDirectoryAndKeyPairToPair(Optional<DirectoryAndKeyPair> optional) {
        if (optional.isPresent()) {
            DirectoryAndKeyPair directoryAndKeyPair = optional.get();
            return Optional.of(new Pair<>(directoryAndKeyPair.directory, directoryAndKeyPair.directoryKeyFile));
        }
        return Optional.absent();
    }

    /**
     * A directory counts as encrypted if any one of four signs holds: a remote exported directory
     * key, a decoded name, the top-level name pattern, or a path accepted by the encryption data
     * predicate. Files always give false.
     */
    @Override
    public boolean isEncryptedFolder(FileInfo fileInfo) {
        return fileInfo != null
                && fileInfo.isDirectory()
                && (((fileInfo instanceof RemoteFileInfo) && (((RemoteFileInfo) fileInfo).getExportedDirectoryKey() != null))
                || fileInfo.hasDecodedName()
                || isTopLevelEncryptedFolder(fileInfo)
                || encryptionDataPathPredicate.satisfied(fileInfo.getPath()));
    }

    /**
     * This is a name test only, with no directory check, so a file with this prefix and the .c
     * ending also passes.
     */
    @Override
    public boolean isTopLevelEncryptedFolder(FileInfo fileInfo) {
        String fileInfoName = fileInfo.getName();
        return fileInfoName.startsWith("D_HDTLRN_") && fileInfoName.endsWith(".c");
    }

    /**
     * Unlike isEncryptedFolder, this applies to files too and ignores name patterns; null gives
     * false.
     */
    @Override
    public boolean isFileContentEncrypted(FileInfo fileInfo) {
        if (fileInfo == null) {
            return false;
        }
        return fileInfo.hasDecodedName() || encryptionDataPathPredicate.satisfied(fileInfo.getPath());
    }

    /**
     * Builds the decoded path from the file upward. Each parent's decoded name is prepended until
     * a parent's path equals the current user folder path, and then that real path is prepended
     * instead. Example: a.txt inside folder Docs inside user folder /u becomes Docs/a.txt after
     * the first step, then /u/Docs/a.txt, and the loop ends. The loop ends only when it reaches
     * that folder or when a parent lookup returns null.
     */
    @Override
    public Optional<String> getDecodedPath(FileInfo fileInfo, ICachedRemoteFileMgr cachedRemoteFileMgr) {
        String pathSuffix = fileInfo.getDecodedName();
        boolean pathFormingFinished = false;
        while (!pathFormingFinished) {
            fileInfo = cachedRemoteFileMgr.blockingFindParent(fileInfo);
            if (fileInfo == null) { //In case if file is missing on the server
                return Optional.absent();
            }
            pathFormingFinished = pathProvider.getCurrentUserFolderPath().equals(fileInfo.getPath());
            pathSuffix = constructPathFormatted(pathFormingFinished, fileInfo, pathSuffix);
        }

        return Optional.fromNullable(pathSuffix);
    }

    /**
     * An empty suffix adds no separator, so the result never ends in a dangling separator.
     */
    private String constructPathFormatted(boolean pathFormingFinished, FileInfo fileInfo, String pathSuffix) {
        return String.format("%s%s%s",
                pathFormingFinished ? fileInfo.getPath() : fileInfo.getDecodedName(),
                pathSuffix.isEmpty() ? "" : File.separator,
                pathSuffix);
    }

    /**
     * An empty list gives false, and the check stops at the first encrypted entry.
     */
    @Override
    public boolean containsEncryptedItems(List<FileInfo> selectedFiles) {
        return Stream.of(selectedFiles)
                .anyMatch(fileInfo -> this.isFileContentEncrypted(fileInfo));
    }

    /**
     * Uses the name-only top-level test, so non-directories matching the pattern count too; an
     * empty list gives false.
     */
    @Override
    public boolean containsEncryptedRootFolder(List<FileInfo> selectedFiles) {
        return Stream.of(selectedFiles)
                .anyMatch(fileInfo -> this.isTopLevelEncryptedFolder(fileInfo));
    }
}
