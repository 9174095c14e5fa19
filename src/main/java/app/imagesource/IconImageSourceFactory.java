/*
 * ImageSourceFactory for FileItem objects. Each create call builds a fresh ImageLoader from the
 * stored thumbnail size, bitmap task factory, remote file service, settings and file type
 * resolver, and wraps it in a BitmapIconImageSource. The size is fixed when the factory is
 * constructed, unlike the layout-dependent factory.
 */
package app.imagesource;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

import app.evrimex.move.BitmapLoadTaskFactory;

import app.remote.api.RemoteFileService;

import app.filetype2.FileTypeResolver;

import app.model.FileItem;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public class IconImageSourceFactory implements ImageSourceFactory {

    private final ThumbnailSize transformer;
    private final BitmapLoadTaskFactory imageClient;
    private final RemoteFileService cacheRepo;
    private final PreferenceSettingsManager settings;
    private final FileTypeResolver preferences;

    public IconImageSourceFactory(ThumbnailSize thumbnailSize, BitmapLoadTaskFactory bitmapLoadTaskFactory,
                               RemoteFileService remoteFileService, PreferenceSettingsManager preferenceSettingsManager,
                               FileTypeResolver fileTypeResolver) {
        this.transformer = thumbnailSize;
        this.imageClient = bitmapLoadTaskFactory;
        this.cacheRepo = remoteFileService;
        this.settings = preferenceSettingsManager;
        this.preferences = fileTypeResolver;
    }

    @Override
    public ImageSource create(Object item) {
        // The item must be a FileItem; any other object fails here with ClassCastException.
        return createIconSource((FileItem) item);
    }

    /**
     * Each call makes a new loader, so sources share the collaborators but not a loader instance.
     */
    public ImageSource createIconSource(FileItem fileItem) {
        return new BitmapIconImageSource(
            fileItem,
            settings,
            new ImageLoader(imageClient, cacheRepo, transformer, settings, preferences)
        );
    }
}
