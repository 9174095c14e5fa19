package app.crypto;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.model.FileInfo2;
import app.model.RemoteFileInfo;

import com.belnonex.evmelix.core.manager.predicate.AllowedAudioFormatPredicate;
import com.belnonex.evmelix.core.manager.predicate.AllowedWebPageFormatPredicate;
import com.belnonex.evmelix.core.manager.predicate.AllowedWebViewFormatPredicate;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.LocaleUtils;

import java.io.File;

import javax.inject.Inject;

/**
 * Injectable face of the static content-type checks in
 * {@link com.belnonex.evmelix.core.manager.FileProcessingManager} for app.model file items.
 * The extension is taken from the shown name (the decoded one of an encrypted item), "" for a
 * directory, as the core checks do for their FileInfo.
 */
public class FileProcessingManager {
    private static final AllowedAudioFormatPredicate allowedAudioFormatPredicate = new AllowedAudioFormatPredicate();
    private static final AllowedWebViewFormatPredicate allowedWebViewFormatPredicate = new AllowedWebViewFormatPredicate();

    @Inject
    public FileProcessingManager() {
    }

    /** Natively shown image formats; extended ones are asked apart with {@link #isExtendedType}. */
    public boolean isImage(FileInfo2 file) {
        return com.belnonex.evmelix.core.manager.FileProcessingManager.isNativeTypeImageContent(extension(file));
    }

    public boolean isImage(RemoteFileInfo file) {
        return com.belnonex.evmelix.core.manager.FileProcessingManager.isNativeTypeImageContent(extension(file));
    }

    public boolean isExtendedType(FileInfo2 file) {
        return com.belnonex.evmelix.core.manager.FileProcessingManager.isExtendedTypeImageContent(extension(file));
    }

    /**
     * The names the camera upload filter, the viewer router and the local copy lookup use for the
     * two image checks: isEncryptable is the natively shown formats, isDecryptable the extended
     * ones (taken from the path's extension for a path).
     */
    public boolean isEncryptable(FileInfo2 file) {
        return isImage(file);
    }

    public boolean isDecryptable(FileInfo2 file) {
        return isExtendedType(file);
    }

    public boolean isEncryptable(String path) {
        return com.belnonex.evmelix.core.manager.FileProcessingManager.isNativeTypeImageContent(
                FileUtils.extractFileExtension(path).toLowerCase(LocaleUtils.getDefault()));
    }

    public boolean isDecryptable(String path) {
        return com.belnonex.evmelix.core.manager.FileProcessingManager.isExtendedTypeImageContent(
                FileUtils.extractFileExtension(path).toLowerCase(LocaleUtils.getDefault()));
    }

    /** Whether files of this extension are extended image formats (the cache cleaner's check). */
    public boolean isProcessing(String extension) {
        return com.belnonex.evmelix.core.manager.FileProcessingManager.isExtendedTypeImageContent(
                extension.toLowerCase(LocaleUtils.getDefault()));
    }

    public boolean isVideo(FileInfo2 file) {
        return com.belnonex.evmelix.core.manager.FileProcessingManager.isVideoContent(extension(file));
    }

    public boolean isVideo(RemoteFileInfo file) {
        return com.belnonex.evmelix.core.manager.FileProcessingManager.isVideoContent(extension(file));
    }

    public boolean isAudio(FileInfo2 file) {
        return allowedAudioFormatPredicate.satisfied(extension(file));
    }

    public boolean isAudio(RemoteFileInfo file) {
        return allowedAudioFormatPredicate.satisfied(extension(file));
    }

    /** Files whose embedded picture the metadata loader reads: the audio formats. */
    public boolean supports(FileInfo2 file) {
        return isAudio(file);
    }

    public boolean isPdfPreviewRequired(FileInfo2 file) {
        return com.belnonex.evmelix.core.manager.FileProcessingManager.isPdfContent(extension(file));
    }

    public boolean isText(FileInfo2 file) {
        return new app.filter2.TxtFilter().isTxt(extension(file));
    }

    /** A file with a decoded name is never streamed, whatever its extension. */
    public boolean isStreamSupported(RemoteFileInfo file) {
        return !file.hasDecodedName() && (isAudio(file)
                || com.belnonex.evmelix.core.manager.FileProcessingManager.isVideoStreamedContent(extension(file)));
    }

    public boolean isStreamSupported(FileInfo2 file) {
        return !file.hasDecodedName() && (isAudio(file)
                || com.belnonex.evmelix.core.manager.FileProcessingManager.isVideoStreamedContent(extension(file)));
    }

    public boolean isWebPageContent(RemoteFileInfo file) {
        return new AllowedWebPageFormatPredicate().satisfied(extension(file));
    }

    public boolean isWebPageContent(FileInfo2 file) {
        return new AllowedWebPageFormatPredicate().satisfied(extension(file));
    }

    /** Opened inside the app's web view; the extension is passed without lowercasing. */
    public boolean isNativelySupported(RemoteFileInfo file) {
        return allowedWebViewFormatPredicate.satisfied(rawExtension(file.isDirectory(), file.getDisplayName()));
    }

    public boolean isNativelySupported(FileInfo2 file) {
        return allowedWebViewFormatPredicate.satisfied(rawExtension(file.isDirectory(), file.getDisplayName()));
    }

    /** True when at least one installed activity can view this type. */
    public boolean isSupportedByApp(Context context, RemoteFileInfo file) {
        final Intent intent = com.belnonex.evmelix.core.manager.FileProcessingManager.getAppByFileExtension(
                rawExtension(file.isDirectory(), file.getDisplayName()), Uri.fromFile(new File(file.getName())));
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public boolean isSupportedByApp(Context context, FileInfo2 file) {
        final Intent intent = com.belnonex.evmelix.core.manager.FileProcessingManager.getAppByFileExtension(
                rawExtension(file.isDirectory(), file.getDisplayName()), Uri.fromFile(new File(file.getName())));
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /** The installed activities that view the link (default-category ones only). */
    public java.util.List<android.content.pm.ResolveInfo> findTargets(Context context, String link) {
        return com.belnonex.evmelix.core.manager.FileProcessingManager.getExternalApplicationsForViewing(context, link);
    }

    /** The installed activities that view the file behind the uri (default-category ones only). */
    public java.util.List<android.content.pm.ResolveInfo> queryResolvers(Context context, FileInfo2 file, Uri uri) {
        final Intent intent = com.belnonex.evmelix.core.manager.FileProcessingManager.getAppByFileExtension(
                rawExtension(file.isDirectory(), file.getDisplayName()), uri);
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /**
     * The installed activities that take the file behind the content uri as a send; the type is
     * taken from the file's extension (any type when it is unknown).
     */
    public java.util.List<android.content.pm.ResolveInfo> queryShareActivities(Context context, FileInfo2 file, Uri uri) {
        String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(file));
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type != null ? type : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    private static String extension(FileInfo2 file) {
        return rawExtension(file.isDirectory(), file.getDisplayName()).toLowerCase(LocaleUtils.getDefault());
    }

    private static String extension(RemoteFileInfo file) {
        return rawExtension(file.isDirectory(), file.getDisplayName()).toLowerCase(LocaleUtils.getDefault());
    }

    private static String rawExtension(boolean isDirectory, String shownName) {
        return isDirectory ? "" : FileUtils.extractFileExtension(shownName);
    }
}
