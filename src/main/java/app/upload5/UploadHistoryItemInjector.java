/*
 * Static setters that fill UploadHistoryItemView's six package-private service fields, which they
 * can reach because they are in the same package. Parameter names differ from field names. For
 * example, the FileTypeResolver goes into imageLoader, which resolves file category icons, and the
 * ThumbnailSize goes into thumbnailView, whose width and height size every image request.
 */
package app.upload5;

import app.filetype2.FileTypeResolver;
import app.image.ImageRequest;
import app.ralretor.Converter;
import app.storage3.RemoteStorage;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import files.FileItemFormatter;

public abstract class UploadHistoryItemInjector {

    public static void injectPreviewLoader(UploadHistoryItemView view, RemoteStorage previewLoaderService) {
        view.previewLoader = previewLoaderService;
    }

    public static void injectResourceLoader(UploadHistoryItemView view, Converter resourceLoader) {
        view.resourceLoader = resourceLoader;
    }

    public static void injectImageCache(UploadHistoryItemView view, FileItemFormatter cacheService) {
        view.imageCache = cacheService;
    }

    public static void injectImageLoader(UploadHistoryItemView view, FileTypeResolver imageLoader) {
        view.imageLoader = imageLoader;
    }

    public static void injectImageRequestBuilder(UploadHistoryItemView view, ImageRequest imageRequestBuilder) {
        view.imageRequestBuilder = imageRequestBuilder;
    }

    public static void injectThumbnailView(UploadHistoryItemView view, ThumbnailSize size) {
        view.thumbnailView = size;
    }
}
