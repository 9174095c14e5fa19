/*
 * Classifies files by extension into image, video, audio, PDF, web page, WebView-viewable and
 * Chromecast-playable groups, and builds Android intents and queries for apps that can view or
 * send a file. Each check applies one or more shared extension predicates. The FileInfo overloads
 * mostly lowercase the extension first through getExtension. Among the String overloads, only the
 * video and image ones lowercase their input, so for the others the caller supplies the case. The
 * intent helpers use MimeTypeMap to turn the raw extension into a MIME type, then ask
 * PackageManager for activities in the default category.
 */
package com.belnonex.evmelix.core.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.predicate.AllowedAudioFormatPredicate;
import com.belnonex.evmelix.core.manager.predicate.AllowedChromecastMediaFormatPredicate;
import com.belnonex.evmelix.core.manager.predicate.AllowedStreamedVideoFormatPredicate;
import com.belnonex.evmelix.core.manager.predicate.AllowedWebPageFormatPredicate;
import com.belnonex.evmelix.core.manager.predicate.AllowedWebViewFormatPredicate;
import com.belnonex.evmelix.core.manager.predicate.ExtendedImageFormatPredicate;
import com.belnonex.evmelix.core.manager.predicate.NativeImageFormatPredicate;
import com.belnonex.evmelix.core.manager.predicate.PdfFormatPredicate;
import com.belnonex.evmelix.core.manager.predicate.VideoFormatPredicate;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.LocaleUtils;

import java.io.File;
import java.util.List;

public class FileProcessingManager {
    /**
     * The predicates are created once and shared by every static call.
     */
    private static final NativeImageFormatPredicate nativeImageFormatPredicate = new NativeImageFormatPredicate();
    private static final ExtendedImageFormatPredicate extendedImageFormatPredicate = new ExtendedImageFormatPredicate();
    private static final PdfFormatPredicate pdfFormatPredicate = new PdfFormatPredicate();
    private static final AllowedAudioFormatPredicate allowedAudioFormatPredicate = new AllowedAudioFormatPredicate();
    private static final AllowedStreamedVideoFormatPredicate allowedStreamedVideoFormatPredicate = new AllowedStreamedVideoFormatPredicate();
    private static final AllowedChromecastMediaFormatPredicate allowedChromecastMediaFormatPredicate = new AllowedChromecastMediaFormatPredicate();
    private static final AllowedWebViewFormatPredicate allowedWebViewFormatPredicate = new AllowedWebViewFormatPredicate();
    private static final VideoFormatPredicate videoFormatPredicate = new VideoFormatPredicate();

    public static boolean canBeOpenedInWebViewInternally(FileInfo file) {
        // Passes FileUtils.getExtension unlowercased, unlike the other FileInfo checks, so
        // "PAGE.HTML" is tested as "HTML".
        return allowedWebViewFormatPredicate.satisfied(FileUtils.getExtension(file));
    }

    public static boolean isVideoContent(FileInfo file) {
        final String extension = getExtension(file);
        // True for either a plain video format or a streamable one.
        return videoFormatPredicate.satisfied(extension) || allowedStreamedVideoFormatPredicate.satisfied(extension);
    }

    public static boolean isVideoContent(String fileExtension) {
        // Lowercases with the app's default locale, as getExtension does, and throws
        // NullPointerException on a null argument.
        final String extension = fileExtension.toLowerCase(LocaleUtils.getDefault());
        return videoFormatPredicate.satisfied(extension) || allowedStreamedVideoFormatPredicate.satisfied(extension);
    }

    public static boolean isImageContent(FileInfo file) {
        final String extension = getExtension(file);
        return nativeImageFormatPredicate.satisfied(extension) || extendedImageFormatPredicate.satisfied(extension);
    }

    public static boolean isImageContent(String fileExtension) {
        final String extension = fileExtension.toLowerCase(LocaleUtils.getDefault());
        return nativeImageFormatPredicate.satisfied(extension) || extendedImageFormatPredicate.satisfied(extension);
    }

    public static boolean isNativeTypeImageContent(FileInfo file) {
        final String extension = getExtension(file);
        return nativeImageFormatPredicate.satisfied(extension);
    }

    public static boolean isNativeTypeImageContent(String fileExtension) {
        final String extension = fileExtension.toLowerCase(LocaleUtils.getDefault());
        return nativeImageFormatPredicate.satisfied(extension);
    }

    public static boolean isExtendedTypeImageContent(FileInfo file) {
        final String extension = getExtension(file);
        return extendedImageFormatPredicate.satisfied(extension);
    }

    public static boolean isExtendedTypeImageContent(String fileExtension) {
        final String extension = fileExtension.toLowerCase(LocaleUtils.getDefault());
        return extendedImageFormatPredicate.satisfied(extension);
    }

    public static boolean isPdfContent(FileInfo file) {
        // Delegates with the already lowercased extension from getExtension.
        return isPdfContent(getExtension(file));
    }

    public static boolean isPdfContent(String fileExtension) {
        // Tests the extension exactly as given, so "PDF" and "pdf" are checked as different
        // strings.
        return pdfFormatPredicate.satisfied(fileExtension);
    }

    public static boolean isWebPageContent(FileInfo file) {
        // Creates a new predicate on each call, rather than using a shared field.
        final AllowedWebPageFormatPredicate allowedWebPageFormatPredicate = new AllowedWebPageFormatPredicate();
        return allowedWebPageFormatPredicate.satisfied(getExtension(file));
    }


    public static boolean isPossiblyCanStreamContent(FileInfo file) {
        // False whenever the file has a decoded name, whatever its format. Otherwise it is true
        // for an audio format or a streamable video format.
        return !file.hasDecodedName() &&
                (isAudioStreamedContent(file) || isVideoStreamedContent(file));
    }

    public static boolean isAudioStreamedContent(FileInfo file) {
        return allowedAudioFormatPredicate.satisfied(getExtension(file));
    }

    public static boolean isVideoStreamedContent(FileInfo file) {
        return allowedStreamedVideoFormatPredicate.satisfied(getExtension(file));
    }

    public static boolean isVideoStreamedContent(String fileExtension) {
        // Like the other String overloads without lowercasing, the caller must pass the extension
        // in the case the predicate expects.
        return allowedStreamedVideoFormatPredicate.satisfied(fileExtension);
    }

    public static boolean isAllowedChromecastMediaFormat(FileInfo file) {
        return isAllowedChromecastMediaFormat(getExtension(file));
    }

    public static boolean isAllowedChromecastMediaFormat(String fileExtension) {
        return allowedChromecastMediaFormatPredicate.satisfied(fileExtension);
    }

    public static String getExtension(FileInfo file) {
        // For example, "Movie.MP4" gives "mp4".
        return FileUtils.getExtension(file).toLowerCase(LocaleUtils.getDefault());
    }

    public static Intent getAppByFileType(FileInfo file, Uri fileData) {
        // Passes the raw extension, not lowercased, for the MIME lookup.
        return getAppByFileExtension(FileUtils.getExtension(file), fileData);
    }

    public static Intent getAppByFileExtension(String fileExtension, Uri fileData) {
        Intent intent = new Intent();

        // Rejects a null Uri with IllegalArgumentException before anything is set on the intent.
        if (fileData == null) {
            throw new IllegalArgumentException("File data is empty.");
        }

        intent.setAction(Intent.ACTION_VIEW);
        // An unknown extension yields a null MIME type, so the intent is resolved by its data
        // alone.
        intent.setDataAndType(fileData, MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension));
        // Lets the receiving app read and write the content behind the Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static List<ResolveInfo> getExternalApplicationsForViewing(final Context context, FileInfo file, Uri fileData) {
        final Intent intent = getAppByFileType(file, fileData);
        PackageManager packageManager = context.getPackageManager();

        // With MATCH_DEFAULT_ONLY only activities in the default category are returned.
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    @SuppressWarnings("squid:S1192")
    public static List<ResolveInfo> getExternalApplicationsForViewing(final Context context, String url) {
        // Sets no MIME type, so matching relies on the URL's scheme and data.
        final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        PackageManager packageManager = context.getPackageManager();

        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static boolean isFileCanBeOpened(final Context context, FileInfo fileInfo) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);

        // Only the name is used, so the Uri is a file-scheme probe that lets the resolver match on
        // scheme and MIME type. It does not point at the real file.
        final Uri data = Uri.fromFile(new File(fileInfo.getName()));
        final String extension = FileUtils.getExtension(fileInfo);
        final String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        intent.setDataAndType(data, type);

        List<ResolveInfo> availableApplications =
                context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one default-category activity resolves.
        return !availableApplications.isEmpty();
    }

    public static List<ResolveInfo> getExternalApplicationsForSending(Context context, String type) {
        Intent intent = new Intent();
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setAction(Intent.ACTION_SEND);

        PackageManager packageManager = context.getPackageManager();
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static Intent getIntentForUploadWithInternalBrowser() {
        // Opens the system document picker for any type with multiple selection enabled, so
        // results may carry several Uris.
        return new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .setType("*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }
}
