/*
 * ImageSourceFactory for FileInfo2 items that picks the thumbnail size from the current layout
 * mode. Each create call reads the mode, picks coverTransformer for LIST and listTransformer for
 * any other mode, and builds a new ImageLoader with that size inside a BitmapImageSource. Since
 * the size is chosen when the source is made, a later layout change does not affect sources that
 * already exist.
 */
package app.imagesource;

import app.layout.LayoutProvider;

import app.layout2.ViewMode;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

import app.evrimex.move.BitmapLoadTaskFactory;

import app.remote.api.RemoteFileService;

import app.filetype2.FileTypeResolver;

import app.model.FileInfo2;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public class ImageSourceFactoryImpl implements ImageSourceFactory {

    private final ThumbnailSize coverTransformer;
    private final ThumbnailSize listTransformer;
    private final BitmapLoadTaskFactory imageClient;
    private final LayoutProvider layoutProvider;
    private final RemoteFileService cacheRepo;
    private final PreferenceSettingsManager settings;
    private final FileTypeResolver preferences;

    public ImageSourceFactoryImpl(ThumbnailSize coverTransformer, ThumbnailSize listTransformer, BitmapLoadTaskFactory imageClient,
                                 LayoutProvider layoutProvider, RemoteFileService cacheRepo,
                                 PreferenceSettingsManager settings, FileTypeResolver preferences) {
        this.coverTransformer = coverTransformer;
        this.listTransformer = listTransformer;
        this.imageClient = imageClient;
        this.layoutProvider = layoutProvider;
        this.cacheRepo = cacheRepo;
        this.settings = settings;
        this.preferences = preferences;
    }

    private ThumbnailSize selectLayout() {
        // The mode is read fresh on every call, so sources made after a layout switch get the new
        // size.
        ViewMode mode = layoutProvider.getLayoutMode().get();
        // For example, mode LIST gives coverTransformer, and any other ViewMode value gives
        // listTransformer.
        return mode == ViewMode.LIST ? coverTransformer : listTransformer;
    }

    @Override
    public ImageSource create(Object item) {
        // The item must be a FileInfo2; anything else throws ClassCastException.
        return createListSource((FileInfo2) item);
    }

    public ImageSource createListSource(FileInfo2 fileItem) {
        return new BitmapImageSource(
            fileItem,
            settings,
            new ImageLoader(imageClient, cacheRepo, selectLayout(), settings, preferences)
        );
    }
}
